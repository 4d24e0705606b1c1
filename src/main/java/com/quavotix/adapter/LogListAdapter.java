/*
 * Shows one row per ChoujiangListBean.DataBean with its title and creation time, and reports taps
 * on a row with its position.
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
import com.quavotix.bean.ChoujiangListBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 我的抽奖记录
 */
public class LogListAdapter extends RecyclerView.Adapter<LogListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size on every layout, so it must not be null, and
     * changes need a notify call.
     */
    private List<ChoujiangListBean.DataBean> mList;

    public LogListAdapter(List<ChoujiangListBean.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_log_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never shows the previous record's
        // text.
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvTime.setText(mList.get(position).getCreatetime());
        // onItemClickListener must be set before a row is tapped, because the click handler calls
        // it directly.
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

    /**
     * Finds the two text views once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
