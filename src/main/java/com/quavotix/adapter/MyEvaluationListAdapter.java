/*
 * Lists the user's reviews in RecyclerView rows, each showing a rating label, the creation time
 * and the review text. The rating label is chosen from the type code, and two action views in each
 * row share one click handler. That handler passes the tapped view and the row position to the
 * caller's OnItemClickListener, which tells the actions apart.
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
import com.quavotix.bean.MyEvaluationListActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 我的评价
 */
public class MyEvaluationListAdapter extends RecyclerView.Adapter<MyEvaluationListAdapter.ViewHolder> {

    private Context mContext;
    private List<MyEvaluationListActivityBean.DataBeanX.DataBean> mList;
    /**
     * Called from both action views of a row, so it has to be set through setOnItemClickListener
     * before either is tapped.
     */
    OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference and must be non-null because getItemCount reads its size.
     */
    public MyEvaluationListAdapter(List<MyEvaluationListActivityBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_evaluation_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyEvaluationListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        // Type "1" gives the positive label and "2" the neutral label. Every other value,
        // including null, gives the negative label, since equals is called on the literal.
        if ("1".equals(bean.getType())) {
            holder.tvType.setText("好评");
        } else if ("2".equals(bean.getType())) {
            holder.tvType.setText("中评");
        } else {
            holder.tvType.setText("差评");
        }
        holder.tvTime.setText(bean.getCreatetime());
        holder.tvContent.setText(bean.getContent());

        // One listener object serves both action views, so the clicked view passed to onItemClick
        // is the only way to tell left from right.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        };
        // Only btnLeft and btnRight are clickable. The row itself gets no click listener.
        holder.btnLeft.setOnClickListener(listener);
        holder.btnRight.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvTime;
        TextView tvContent;
        TextView btnLeft;
        TextView btnRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            btnLeft = itemView.findViewById(R.id.btn_left);
            btnRight = itemView.findViewById(R.id.btn_right);
        }
    }
}
