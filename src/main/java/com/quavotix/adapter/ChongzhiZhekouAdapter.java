/*
 * Shows recharge packages as amount chips prefixed with ¥ and highlights the one whose bean has
 * its check flag set. A tap on the amount reports its position to an OnItemClickListener.
 * Selection exists only in the beans, so the highlight moves after the caller changes the check
 * flags and notifies the adapter.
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
import com.quavotix.bean.ChongzhiZhekouActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 充值套餐
 */
public class ChongzhiZhekouAdapter extends RecyclerView.Adapter<ChongzhiZhekouAdapter.ViewHolder> {

    private Context mContext;
    private List<ChongzhiZhekouActivityBean.DataBean> mList;

    public ChongzhiZhekouAdapter(List<ChongzhiZhekouActivityBean.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chongzhi_zhekou_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChongzhiZhekouActivityBean.DataBean bean = mList.get(position);
        // The amount is printed as it comes, e.g. money "100" displays as ¥100.
        holder.tvMoney.setText("¥" + bean.getMoney());
        holder.tvMoney.setTextColor(mContext.getResources().getColor(bean.isCheck() ? R.color.white : R.color.color66));
        // Text color and background are both reset on every bind, white on banner_theme or color66
        // on bg_white_cor8, so recycled chips don't keep an old highlight.
        holder.tvMoney.setBackgroundResource(bean.isCheck() ? R.drawable.banner_theme : R.drawable.bg_white_cor8);
        holder.tvMoney.setOnClickListener(new View.OnClickListener() {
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

        TextView tvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
