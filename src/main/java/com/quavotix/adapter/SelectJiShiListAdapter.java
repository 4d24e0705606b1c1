/*
 * Lists the technicians offered with a service package so the user can pick one. Each row shows
 * the avatar, name, project, score, served order count and whether the technician can be booked,
 * all read from the bean at that position in the caller's list. Tapping a row reports its view and
 * position to the listener given through setOnItemClickListener, which must be set before any tap.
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
import com.quavotix.bean.FuwuTaocanActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.view.RoundImageView;

import java.util.List;

public class SelectJiShiListAdapter extends RecyclerView.Adapter<SelectJiShiListAdapter.ViewHolder> {


    private Context mContext;
    private List<FuwuTaocanActivityBean.DataBean.TechnicianListBean> mList;

    public SelectJiShiListAdapter(List<FuwuTaocanActivityBean.DataBean.TechnicianListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    @NonNull
    @Override
    public SelectJiShiListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so its layout params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_jishi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectJiShiListAdapter.ViewHolder holder, int position) {
        FuwuTaocanActivityBean.DataBean.TechnicianListBean bean = mList.get(position);
        GlideUtil.ShowImage(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvProName.setText(bean.getProject_name());
        // For example, a score of 4.9 shows "4.9分", and 30 orders show "已服务：30单".
        holder.tvPingfen.setText(bean.getEvaluation_score() + "分");
        holder.tvServerNum.setText("已服务：" + bean.getOrder_count() + "单");

        // Only "1" counts as bookable; "2", null and every other value show the not-bookable text
        // and colour. Both branches set text and colour, so a recycled row does not keep its old
        // state.
        if ("1".equals(bean.getIs_can_appointment())) {
            holder.tvState.setText("可预约");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.themeColor));
        } else {
            holder.tvState.setText("不可预约");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color88));
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at this bind, along with the row view.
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
     * ButterKnife.bind in the constructor fills the fields from the ids in their annotations.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pingfen)
        TextView tvPingfen;
        @BindView(R.id.tv_server_num)
        TextView tvServerNum;
        @BindView(R.id.tv_renzheng)
        TextView tvRenzheng;
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
