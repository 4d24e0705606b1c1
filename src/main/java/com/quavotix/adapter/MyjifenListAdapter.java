/*
 * Shows points history entries in RecyclerView rows with a memo, the time and the score. The list
 * comes from the caller by reference and is read again on every bind. Row taps go with their
 * position to one OnItemClickListener that the caller must set.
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
import com.quavotix.bean.JifenDesListActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 积分明细
 */
public class MyjifenListAdapter extends RecyclerView.Adapter<MyjifenListAdapter.ViewHolder> {

    private Context mContext;
    private List<JifenDesListActivityBean.DataBean.ListBean> mList;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because onClick calls
     * it directly.
     */
    OnItemClickListener onItemClickListener;

    /**
     * The list is stored as given and must be non-null, since getItemCount calls size on it.
     */
    public MyjifenListAdapter(List<JifenDesListActivityBean.DataBean.ListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_myjifen_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JifenDesListActivityBean.DataBean.ListBean bean = mList.get(position);
        // The memo is used as the row title.
        holder.tvTitle.setText(bean.getMemo());
        holder.tvTime.setText(bean.getCreatetime());
        // The score value is passed to setText as returned, without a prefix.
        holder.tvScore.setText(bean.getScore());
        // A fresh listener on each bind keeps the reported position in step with recycled holders.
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
        TextView tvScore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
