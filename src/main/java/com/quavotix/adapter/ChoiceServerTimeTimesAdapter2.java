/*
 * Shows the start times offered on a chosen day, each with a bookable or fully-booked label, and
 * reports taps to an OnItemClickListener. Every row, free or not, gets the same click handler, so
 * the listener receives taps on full slots too and has to check is_free itself.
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
import com.quavotix.bean.ChoiceServerTimeActivityBean2;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 选择服务时间：时间点，is_free 为 "1" 时可预约
 */
public class ChoiceServerTimeTimesAdapter2 extends RecyclerView.Adapter<ChoiceServerTimeTimesAdapter2.ViewHolder> {

    private Context mContext;
    private List<ChoiceServerTimeActivityBean2.DataBean.ListBean> mList;

    public ChoiceServerTimeTimesAdapter2(List<ChoiceServerTimeActivityBean2.DataBean.ListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_server_time_times_adapter2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoiceServerTimeActivityBean2.DataBean.ListBean bean = mList.get(position);
        // Only the start time is shown; the bean's other time fields are not displayed here.
        holder.tvTime.setText(bean.getStart_time());
        // Only is_free equal to "1" marks a slot as bookable, shown as a themeColor time on
        // bg_white_cor6. Anything else, null included, shows 已约满 with color66 on banner_gray.
        if ("1".equals(bean.getIs_free())) {
            holder.tvState.setText("可预约");
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            holder.itemView.setBackgroundResource(R.drawable.bg_white_cor6);
        } else {
            holder.tvState.setText("已约满");
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.color66));
            // Each branch sets text, color and background, so a recycled row can't keep the other
            // state's look.
            holder.itemView.setBackgroundResource(R.drawable.banner_gray);
        }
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

        TextView tvTime;
        TextView tvState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
