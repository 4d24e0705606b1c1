/*
 * Shows a RecyclerView list of service projects, one row per
 * OneFragmentBean4.DataBean.ProjectlistBean. Each row has an image, name, price and duration, and
 * a time window shown only for time-limited projects. onBindViewHolder fills the views bound by
 * the ViewHolder. It also sets a click listener on the row that reports the bound position to
 * onItemClickListener.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.bean.OneFragmentBean4;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.view.RoundImageView;

import java.util.List;

public class ProjectDesitem2Adapter extends RecyclerView.Adapter<ProjectDesitem2Adapter.ViewHolder> {

    OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so the item count follows later changes made by the caller.
     */
    private List<OneFragmentBean4.DataBean.ProjectlistBean> mList;
    private Context mContext;

    public ProjectDesitem2Adapter(List<OneFragmentBean4.DataBean.ProjectlistBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ProjectDesitem2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._project_des2_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ProjectDesitem2Adapter.ViewHolder holder, final int position) {
        OneFragmentBean4.DataBean.ProjectlistBean projectlistBean = mList.get(position);
        GlideUtil.ShowImage(mContext, projectlistBean.getService_image(), holder.ivPic);
        holder.tvTitle.setText(projectlistBean.getService_name());
        holder.tvPrice.setText(projectlistBean.getPrice());
        // The duration is shown in minutes, so a time_name of 30 gives "30分钟".
        holder.tvTime.setText(projectlistBean.getTime_name() + "分钟");
        // "1".equals stays safe when the flag is null, and a null flag hides the time window.
        if ("1".equals(projectlistBean.getIs_timelimit())) {
            holder.llXianshi.setVisibility(View.VISIBLE);
            // The start and end are joined with a dash, so "09:00" and "18:00" show as
            // "09:00-18:00".
            holder.tvTimeOpen.setText(projectlistBean.getTimelimit_statrt() + "-" + projectlistBean.getTimelimit_end());
        } else {
            // GONE also removes the space the window takes up, so the rows of projects without a
            // time limit are shorter.
            holder.llXianshi.setVisibility(View.GONE);
        }

        // The text colour and background are set on every bind, so each row looks the same
        // whatever it showed before being recycled.
        holder.tvYuyue.setTextColor(mContext.getResources().getColor(R.color.white));
        holder.tvYuyue.setBackground(mContext.getResources().getDrawable(R.drawable.project_des2_item_bg));

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the position captured when the row was bound. onItemClickListener must be
                // set before the first tap, because it is called without a null check.
                onItemClickListener.onItemClick(v,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, because size is called on it directly.
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        RoundImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_open)
        TextView tvTimeOpen;
        @BindView(R.id.tv_yuyue)
        TextView tvYuyue;
        @BindView(R.id.ll_xianshi)
        LinearLayout llXianshi;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all eight @BindView fields, which onBindViewHolder uses without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
