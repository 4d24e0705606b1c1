/*
 * Shows balance history entries in RecyclerView rows with a memo, the time and the amount. The
 * adapter reads the caller's list on every bind and count query, so list changes appear after a
 * notify call. Row taps go with their position to one OnItemClickListener.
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
import com.quavotix.bean.YuEDesActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 余额明细
 */
public class MyYuEListAdapter extends RecyclerView.Adapter<MyYuEListAdapter.ViewHolder> {

    private Context mContext;
    private List<YuEDesActivityBean.DataBeanX.DataBean> mList;
    /**
     * Invoked directly from each row's click handler, so it must be set through
     * setOnItemClickListener before any tap.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Keeps the passed list, not a copy. It must be non-null for getItemCount.
     */
    public MyYuEListAdapter(List<YuEDesActivityBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_yu_e_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YuEDesActivityBean.DataBeanX.DataBean bean = mList.get(position);
        // The memo fills the title view.
        holder.tvTitle.setText(bean.getMemo());
        holder.tvTime.setText(bean.getCreatetime());
        // The amount is passed to setText as returned, without a currency prefix.
        holder.tvMoney.setText(bean.getMoney());
        // Reassigned on every bind because RecyclerView recycles holders across positions.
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
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
