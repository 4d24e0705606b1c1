/*
 * Lists the technicians attached to an order in RecyclerView rows with a round avatar, a name and
 * a distance. The technician list from the order details is shown in its given order by reference.
 * Tapping a row passes the view and position to one OnItemClickListener, which can look the
 * technician up in the same list.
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
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 订单详情--服务技师，点击联系技师
 */
public class OrderDesJiShiListAdapter extends RecyclerView.Adapter<OrderDesJiShiListAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderDetailsActivityBean.DataBean.TechnicianinfoBean> mList;
    /**
     * The receiver of row taps. It is invoked without a null check, so set it through
     * setOnItemClickListener before the list can be tapped.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Holds the order's technician list by reference. It must be non-null because getItemCount
     * reads its size.
     */
    public OrderDesJiShiListAdapter(List<OrderDetailsActivityBean.DataBean.TechnicianinfoBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_des_ji_shi_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailsActivityBean.DataBean.TechnicianinfoBean bean = mList.get(position);
        // GlideUtil.ShowCircleImg gets the context, the technician avatar value and the target
        // view.
        GlideUtil.ShowCircleImg(mContext, bean.getTechnician_avatar(), holder.ivHead);
        holder.tvName.setText(bean.getTechnician_username());
        // The distance text is shown as returned, with no unit added here.
        holder.tvJuli.setText(bean.getTechnician_distance());
        // Replaced on every bind so a recycled holder reports the position it now shows.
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvJuli;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvJuli = itemView.findViewById(R.id.tv_juli);
        }
    }
}
