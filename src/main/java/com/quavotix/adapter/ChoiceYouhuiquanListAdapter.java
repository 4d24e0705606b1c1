/*
 * Lists coupons on the order screen, each shown as a value, a coupon type and a usable or
 * not-usable label, and reports taps to an OnItemClickListener. Two independent checks drive each
 * row. coupon_type_id decides how the value is written. is_can_use decides the status label and
 * the value's color.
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
import com.quavotix.bean.ChoiceCouponActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 下单选择优惠券；coupon_type_id 为 "2" 是折扣券，is_can_use 为 "2" 不可使用
 */
public class ChoiceYouhuiquanListAdapter extends RecyclerView.Adapter<ChoiceYouhuiquanListAdapter.ViewHolder> {

    private Context mContext;
    private List<ChoiceCouponActivityBean.DataBeanX.DataBean> mList;

    public ChoiceYouhuiquanListAdapter(List<ChoiceCouponActivityBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_youhuiquan_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoiceCouponActivityBean.DataBeanX.DataBean bean = mList.get(position);
        // Type "2" is written as discount followed by 折, e.g. discount "8.5" gives 8.5折. Every
        // other type id, null included, is shown as 满减券 with ¥ before price, e.g. price "20" gives
        // ¥20.
        if ("2".equals(bean.getCoupon_type_id())) {
            holder.tvPrice.setText(bean.getDiscount() + "折");
            holder.tvType.setText("折扣券");
        } else {
            holder.tvPrice.setText("¥" + bean.getPrice());
            holder.tvType.setText("满减券");
        }
        // Only "2" marks a coupon as not usable, in color99. All other values count as usable and
        // use themeColor.
        if ("2".equals(bean.getIs_can_use())) {
            holder.tvState.setText("不可使用");
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color99));
        } else {
            holder.tvState.setText("可使用");
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.themeColor));
        }
        // The click handler fires for coupons that can't be used as well, so the listener has to
        // check is_can_use before accepting a choice.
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPrice;
        TextView tvType;
        TextView tvState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvType = itemView.findViewById(R.id.tv_type);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
