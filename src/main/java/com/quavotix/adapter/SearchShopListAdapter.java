/*
 * Shows shop search results as RecyclerView rows, each filled from the bean at its position in the
 * caller's list, which is read by reference. A row shows the shop image, name, opening hours,
 * service count and review count. A tap on the row goes to the listener given through
 * setOnItemClickListener, which must be set before rows are tapped.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.bean.SearchShopListBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.view.RoundImageView;

import java.util.List;

public class SearchShopListAdapter extends RecyclerView.Adapter<SearchShopListAdapter.ViewHolder> {


    private Context mContext;
    private List<SearchShopListBean.DataBeanX.DataBean> mList;

    public SearchShopListAdapter(List<SearchShopListBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    @NonNull
    @Override
    public SearchShopListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchShopListAdapter.ViewHolder holder, int position) {
        SearchShopListBean.DataBeanX.DataBean bean = mList.get(position);
        GlideUtil.ShowImage(mContext, bean.getAvatar(), holder.ivHead);
        // The shop name shown here comes from the bean's username field.
        holder.tvShopName.setText(bean.getUsername());
        // Hours read as start + "至" + end. For example, 09:00 and 21:00 give "营业时间：09:00至21:00".
        holder.tvOpenTime.setText("营业时间：" + bean.getStart_business_time() + "至" + bean.getEnd_business_time());
        holder.tvServerNum.setText("服务次数：" + bean.getTotal_sale_out());
        holder.tvPingjiaNum.setText("评价：" + bean.getEvaluation_count());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at this bind together with the tapped row view.
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, which shows no rows.
        return mList.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills the fields from their annotation ids. ivHead must
     * be the project's RoundImageView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_open_time)
        TextView tvOpenTime;
        @BindView(R.id.tv_server_num)
        TextView tvServerNum;
        @BindView(R.id.tv_pingjia_num)
        TextView tvPingjiaNum;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
