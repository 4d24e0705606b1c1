/*
 * Binds platform announcement records to RecyclerView rows, showing each record's title, content
 * and creation time. The adapter keeps the caller's list by reference, so the caller changes that
 * same list and then notifies the adapter. Row clicks go to a single OnItemClickListener with the
 * row's position, and the caller decides what happens next.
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
import com.quavotix.bean.MessagePingtaiListActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 平台公告列表
 */
public class MessagePingtaiListAdapter extends RecyclerView.Adapter<MessagePingtaiListAdapter.ViewHolder> {

    private Context mContext;
    private List<MessagePingtaiListActivityBean.DataBeanX.DataBean> mList;

    /**
     * Stores the list passed in, not a copy. It must be non-null, because getItemCount reads its
     * size whenever the RecyclerView lays out.
     */
    public MessagePingtaiListAdapter(List<MessagePingtaiListActivityBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the parent's
        // layout params still shape the inflated view.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_pingtai_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessagePingtaiListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreatetime());
        // The click listener is set again on every bind because RecyclerView reuses a holder for
        // other positions. setOnItemClickListener must be called before any row can be clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was last bound.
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

        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
