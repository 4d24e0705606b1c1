/*
 * Shows the members of the user's team as RecyclerView rows, each with a round avatar, username,
 * invitation time and total amount. Data comes from the caller's list, read on every bind, and row
 * taps go with their position to one OnItemClickListener. The caller fills or replaces the list
 * contents and notifies the adapter.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.MineTeamActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 我的团队成员列表
 */
public class MineTeamListAdapter extends RecyclerView.Adapter<MineTeamListAdapter.ViewHolder> {

    private Context mContext;
    private List<MineTeamActivityBean.DataBeanX.ListBean.DataBean> mList;
    /**
     * Receives row taps. It has to be set through setOnItemClickListener before the user can tap,
     * because onClick calls it directly.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Holds the passed list by reference. It must not be null, since getItemCount calls size on
     * it.
     */
    public MineTeamListAdapter(List<MineTeamActivityBean.DataBeanX.ListBean.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_team_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineTeamActivityBean.DataBeanX.ListBean.DataBean bean = mList.get(position);
        // GlideUtil.ShowCircleImg receives the context, the avatar value and the target image
        // view, and does the loading itself.
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        // The creation time is shown after a fixed label, so "2023" would appear with that label
        // in front of it.
        holder.tvTime.setText("邀请时间：" + bean.getCreatetime());
        // Prefixes the yuan sign. For example, a total_money of "88.00" is shown as "¥88.00".
        holder.tvMoney.setText("¥" + bean.getTotal_money());
        // The listener is replaced on every bind because holders are recycled across positions.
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
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
