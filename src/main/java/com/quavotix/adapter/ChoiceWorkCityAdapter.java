/*
 * Shows work cities to choose from when a technician settles in, styling each name as a selected
 * or unselected chip based on its bean's check flag. Clicks are attached to the name view rather
 * than to itemView. A tap only reports the position to an OnItemClickListener, so the caller
 * updates the flags and notifies the adapter to move the highlight.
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
import com.quavotix.bean.SettledJiShiActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 入驻时选择工作城市
 */
public class ChoiceWorkCityAdapter extends RecyclerView.Adapter<ChoiceWorkCityAdapter.ViewHolder> {

    private Context mContext;
    private List<SettledJiShiActivityBean.DataBean> mList;

    public ChoiceWorkCityAdapter(Context context, List<SettledJiShiActivityBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_work_city_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SettledJiShiActivityBean.DataBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // Checked gives white text on banner_theme, unchecked gives color66 on bg_white_cor6. Both
        // properties are set on every bind so recycled chips take on the right state.
        holder.tvName.setTextColor(mContext.getResources().getColor(bean.isCheck() ? R.color.white : R.color.color66));
        holder.tvName.setBackgroundResource(bean.isCheck() ? R.drawable.banner_theme : R.drawable.bg_white_cor6);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must come
                // before any tap.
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

        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
