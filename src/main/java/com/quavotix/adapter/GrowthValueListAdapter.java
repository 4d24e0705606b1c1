/*
 * Shows one row per growth value record, filling a title, a time and a value text from each bean,
 * and reports row clicks to a listener set from outside. The constructor keeps the caller's list
 * by reference, so the caller owns it and must notify the adapter after changing it.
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
import com.quavotix.bean.GrowthValueActivityBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 成长值明细
 */
public class GrowthValueListAdapter extends RecyclerView.Adapter<GrowthValueListAdapter.ViewHolder> {

    private Context mContext;
    private List<GrowthValueActivityBean.DataBeanX.ListBean.DataBean> mList;

    public GrowthValueListAdapter(List<GrowthValueActivityBean.DataBeanX.ListBean.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets layout params from
        // the parent while RecyclerView itself attaches the view.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_growth_value_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GrowthValueActivityBean.DataBeanX.ListBean.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getMemo());
        holder.tvTime.setText(bean.getCreatetime());
        holder.tvValue.setText(bean.getGrowth_value());
        // A fresh listener is set on every bind because holders are recycled; it reports the bound
        // position to onItemClickListener, which must be set before the first tap.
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

        TextView tvTitle;
        TextView tvTime;
        TextView tvValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
