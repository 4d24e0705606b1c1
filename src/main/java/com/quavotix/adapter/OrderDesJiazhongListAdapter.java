/*
 * Lists the add-on clock items of an order in RecyclerView rows, each with an image, a service
 * name, a time label, a price and a quantity. The rows are display-only, with no click handling,
 * and the caller's list is read directly on each bind. Values are formatted here with currency and
 * quantity prefixes.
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
import com.quavotix.bean.OrderDetailsActivityBean;
import com.quavotix.utils.Glide.GlideUtil;

import java.util.List;

/**
 * 订单详情--加钟项目
 */
public class OrderDesJiazhongListAdapter extends RecyclerView.Adapter<OrderDesJiazhongListAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderDetailsActivityBean.DataBean.DataAddclockBean> mList;

    /**
     * Keeps the order's add-on list by reference. It must be non-null because getItemCount reads
     * its size.
     */
    public OrderDesJiazhongListAdapter(List<OrderDetailsActivityBean.DataBean.DataAddclockBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_des_jiazhong_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailsActivityBean.DataBean.DataAddclockBean bean = mList.get(position);
        // The 8 is the corner value passed to GlideUtil.ShowRoundCornerImg along with the context,
        // the image value and the view.
        GlideUtil.ShowRoundCornerImg(mContext, bean.getService_image(), holder.ivPic, 8);
        holder.tvName.setText(bean.getService_name());
        holder.tvTime.setText(bean.getTime_name());
        // A price of "99" is shown as "¥99".
        holder.tvPrice.setText("¥" + bean.getPrice());
        // The count gets an "x" prefix, so a project_count of 2 shows as "x2".
        holder.tvNum.setText("x" + bean.getProject_count());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;
        TextView tvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
