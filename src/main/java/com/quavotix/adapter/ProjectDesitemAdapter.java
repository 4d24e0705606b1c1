/*
 * Shows a list of named groups, each row holding a title and a nested vertical list driven by a
 * ProjectDesitem2Adapter over that group's project list. Every bind builds a fresh inner adapter
 * and wires its item clicks back out through the second listener, tagged with both the outer row
 * position and the inner item position.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.bean.OneFragmentBean4;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.OnItemClickListener2;
import com.quavotix.view.NoScrollRecycleView;

import java.util.List;

public class ProjectDesitemAdapter extends RecyclerView.Adapter<ProjectDesitemAdapter.ViewHolder>{

    /**
     * Held by reference and read on every bind and count, so a caller that changes it must notify
     * the adapter.
     */
    private List<OneFragmentBean4.DataBean> mList;

    private Context mContext;

    public ProjectDesitemAdapter(List<OneFragmentBean4.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ProjectDesitemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._project_des_list_item,parent,false));
    }
    
    @Override
    public void onBindViewHolder(ProjectDesitemAdapter.ViewHolder holder, final int position) {
        final OneFragmentBean4.DataBean dataBean = mList.get(position);
        holder.tvTitle.setText(dataBean.getName());

        // A new inner adapter and layout manager on each bind mean a recycled holder never keeps
        // the previous group's nested list.
        final ProjectDesitem2Adapter projectDesitem2Adapter = new ProjectDesitem2Adapter(dataBean.getProjectlist(), mContext);
        holder.projectRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        holder.projectRecycle.setAdapter(projectDesitem2Adapter);
        projectDesitem2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                // Reports both indices: tapping the third project of the second group passes
                // position 1 and position2 2. onItemClickListener2 must be set before such a tap,
                // as it is called directly.
                onItemClickListener2.onItemClick(view,position,position2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    OnItemClickListener2 onItemClickListener2;
    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2){
        this.onItemClickListener2=onItemClickListener2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.project_recycle)
        NoScrollRecycleView projectRecycle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }


}
