/*
 * Shows the user's unused coupons as RecyclerView rows with the amount or discount, the coupon
 * name and its end date. The binding matches the used-coupon list and differs only in the row
 * layout inflated. The caller's list is read directly, and row taps go with their position to one
 * OnItemClickListener.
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
import com.quavotix.bean.MyCouponListActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 我的优惠券--未使用
 */
public class MyCouponWeiListAdapter extends RecyclerView.Adapter<MyCouponWeiListAdapter.ViewHolder> {

    private Context mContext;
    private List<MyCouponListActivityBean.DataBeanX.DataBean> mList;
    /**
     * Must be assigned through setOnItemClickListener before a row is tapped, because onClick
     * calls it without a check.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Holds the caller's list by reference, so it must be non-null, and edits to it need a notify
     * call to appear.
     */
    public MyCouponWeiListAdapter(List<MyCouponListActivityBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon_wei_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyCouponListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        //类型2为折扣券，其余为满减券
        if ("2".equals(bean.getCoupon_type_id())) {
            // A discount value "9" becomes "9折".
            holder.tvMoney.setText(bean.getDiscount() + "折");
        } else {
            // Any other type shows the price, for example "¥15" for a price of "15".
            holder.tvMoney.setText("¥" + bean.getPrice());
        }
        holder.tvName.setText(bean.getName());
        holder.tvTime.setText("有效期至" + bean.getEndtime());
        // The listener is replaced on every bind so that a reused holder reports its current
        // position.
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
        TextView tvMoney;
        TextView tvName;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
