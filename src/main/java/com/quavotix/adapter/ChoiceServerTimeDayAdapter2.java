/*
 * Shows the days that can be chosen for a service time as tiles with a day name and a date, and
 * highlights the tile whose bean has its check flag set. A tap only reports the position through
 * OnItemClickListener. The highlight moves only after the caller changes the beans' check flags
 * and notifies the adapter.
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
 * 选择服务时间：日期
 */
public class ChoiceServerTimeDayAdapter2 extends RecyclerView.Adapter<ChoiceServerTimeDayAdapter2.ViewHolder> {

    private Context mContext;
    private List<ChoiceServerTimeActivityBean2.DataBean> mList;

    public ChoiceServerTimeDayAdapter2(List<ChoiceServerTimeActivityBean2.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_server_time_day_adapter2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoiceServerTimeActivityBean2.DataBean bean = mList.get(position);
        holder.tvDatename.setText(bean.getDatename());
        holder.tvDate.setText(bean.getDate());
        // One color is resolved once and applied to both labels: white on the checked tile,
        // color66 otherwise. This keeps the two labels matching.
        int color = mContext.getResources().getColor(bean.isCheck() ? R.color.white : R.color.color66);
        holder.tvDatename.setTextColor(color);
        holder.tvDate.setTextColor(color);
        // The background is set in both cases, banner_theme when checked and bg_white_cor6
        // otherwise, so a recycled tile never keeps another day's highlight.
        holder.itemView.setBackgroundResource(bean.isCheck() ? R.drawable.banner_theme : R.drawable.bg_white_cor6);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set before the tiles
                // can be tapped.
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

        TextView tvDatename;
        TextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDatename = itemView.findViewById(R.id.tv_datename);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
