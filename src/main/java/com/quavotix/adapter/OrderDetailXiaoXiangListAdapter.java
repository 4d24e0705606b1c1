/*
 * Turns a list of service line items from an order's detail data into rows, each showing the
 * item's name, time label and price. The adapter keeps the caller's list reference rather than a
 * copy, so any change to that list shows only after the caller notifies the adapter. Rows have no
 * click handling.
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
import com.quavotix.bean.OrderDetailsActivityBean;

import java.util.List;

/**
 * 订单详情--服务小项
 */
public class OrderDetailXiaoXiangListAdapter extends RecyclerView.Adapter<OrderDetailXiaoXiangListAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderDetailsActivityBean.DataBean.ServiceLittleBean> mList;

    /**
     * The list must be non-null, because getItemCount calls size() on it directly.
     */
    public OrderDetailXiaoXiangListAdapter(List<OrderDetailsActivityBean.DataBean.ServiceLittleBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params resolve against the list.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_xiao_xiang_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailsActivityBean.DataBean.ServiceLittleBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvTime.setText(bean.getTimename());
        // The price is built by string concatenation, so a price of 58 shows as ¥58, and a null
        // price shows as ¥null.
        holder.tvPrice.setText("¥" + bean.getPrice());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
