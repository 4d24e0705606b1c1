/*
 * A read-only list of the service items chosen for an order. Each row shows the item's name,
 * duration and price, and no click handling is attached.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.ConfirmOrderActivityBean;

import java.util.List;

/**
 * 确认订单：已选的服务小项
 */
public class ConfirmJiShiXiaoXiangListAdapter extends RecyclerView.Adapter<ConfirmJiShiXiaoXiangListAdapter.ViewHolder> {

    private Context mContext;
    private List<ConfirmOrderActivityBean.DataBean.ProjectInfoBean.ServiceLittleBean> mList;

    public ConfirmJiShiXiaoXiangListAdapter(List<ConfirmOrderActivityBean.DataBean.ProjectInfoBean.ServiceLittleBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_confirm_ji_shi_xiao_xiang_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConfirmOrderActivityBean.DataBean.ProjectInfoBean.ServiceLittleBean bean = mList.get(position);
        holder.tvTitile.setText(bean.getName());
        // Duration is shown in minutes, e.g. timename_min "30" gives 30分钟. Price "88" gives ¥88.
        // Values are printed as they come, with no formatting.
        holder.tvTime.setText(bean.getTimename_min() + "分钟");
        holder.tvPrice.setText("¥" + bean.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitile;
        TextView tvTime;
        TextView tvPrice;

        /**
         * Views are looked up once per inflated row. Each id must exist in
         * item_confirm_ji_shi_xiao_xiang_list_adapter, or the field stays null and binding fails.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitile = itemView.findViewById(R.id.tv_titile);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
