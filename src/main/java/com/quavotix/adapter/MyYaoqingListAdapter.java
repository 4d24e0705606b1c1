/*
 * Binds invite records to RecyclerView rows showing an avatar, a username and a creation time,
 * with no click handling. The list can be collapsed: while isMore is false, only the first
 * mListSize records are counted, and setmListSize switches the mode or the limit.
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
import com.quavotix.bean.InviteFriendsActivityBean;
import com.quavotix.utils.Glide.GlideUtil;

import java.util.List;

/**
 * 我的邀请记录，收起时最多显示mListSize条
 */
public class MyYaoqingListAdapter extends RecyclerView.Adapter<MyYaoqingListAdapter.ViewHolder> {

    private Context mContext;
    private List<InviteFriendsActivityBean.DataBean.InviteLogBean> mList;
    /**
     * While false, getItemCount caps the row count at mListSize.
     */
    private boolean isMore = false;
    /**
     * The maximum number of rows shown while collapsed, 5 unless changed through setmListSize.
     */
    private int mListSize = 5;

    public MyYaoqingListAdapter(List<InviteFriendsActivityBean.DataBean.InviteLogBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Only stores the values. The RecyclerView picks up the new count after the caller notifies
     * the adapter, for example with notifyDataSetChanged.
     */
    public void setmListSize(boolean isMore, int mListSize) {
        this.isMore = isMore;
        this.mListSize = mListSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_yaoqing_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InviteFriendsActivityBean.DataBean.InviteLogBean bean = mList.get(position);
        // GlideUtil.ShowCircleImg is given the context, the avatar value and the image view.
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvTime.setText(bean.getCreatetime());
    }

    @Override
    public int getItemCount() {
        // For example, with 12 records and mListSize 5 this returns 5 while collapsed and 12 after
        // isMore is set. With 3 records it returns 3 either way.
        return isMore ? mList.size() : Math.min(mList.size(), mListSize);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
