/*
 * Shows project beans one per row, each with a rounded image, the service name, a time name and a
 * price prefixed with "¥". Tapping anywhere on a row reports its position to the listener; the
 * adapter only displays data and holds no selection state.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.JiShiDetailActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 技师详情：服务项目
 */
public class JiShiServerListAdapter extends RecyclerView.Adapter<JiShiServerListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference from the constructor; when items are added or removed, the owner must call
     * a notify method before the next layout.
     */
    private List<JiShiDetailActivityBean.DataBean.ProjectListBean> mList;

    public JiShiServerListAdapter(List<JiShiDetailActivityBean.DataBean.ProjectListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ji_shi_server_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JiShiDetailActivityBean.DataBean.ProjectListBean bean = mList.get(position);
        GlideUtil.ShowRoundCornerImg(mContext, bean.getService_image(), holder.ivPic, 8);
        holder.tvName.setText(bean.getService_name());
        holder.tvTime.setText(bean.getTime_name());
        // The price is concatenated as it is, so a price of 99.00 shows as "¥99.00"; no rounding
        // or formatting happens here.
        holder.tvPrice.setText("¥" + bean.getPrice());
        // itemView takes the click, so the whole row is one tap target; the listener is rebound on
        // every bind for recycled holders.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the four views of the inflated row once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
