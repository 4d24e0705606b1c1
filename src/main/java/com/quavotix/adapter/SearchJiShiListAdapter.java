/*
 * Shows technician search results in a RecyclerView, one row per bean in the caller's list. Rows
 * are inflated from one layout, and ButterKnife fills the holder's view fields. Each bind fills
 * the avatar, texts, booking state and level badge from the bean at that position. The adapter
 * reads the caller's list by reference, so list changes appear only after the caller notifies the
 * adapter. Taps on the row, the shop area and the booking button all go to the one listener given
 * through setOnItemClickListener, which must be set before any of them is tapped.
 */
package com.quavotix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.bean.ClassifyListActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 搜索技师
 */
public class SearchJiShiListAdapter extends RecyclerView.Adapter<SearchJiShiListAdapter.ViewHolder> {


    private Context mContext;
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mList;

    public SearchJiShiListAdapter(List<ClassifyListActivityBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    @NonNull
    @Override
    public SearchJiShiListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With parent passed and attachToRoot false, the row gets the parent's layout params, and
        // RecyclerView stays in charge of attaching it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_jishi_new, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SearchJiShiListAdapter.ViewHolder holder, int position) {

        ClassifyListActivityBean.DataBeanX.DataBean bean = mList.get(position);
        // The avatar is loaded through the project's Glide helper in its circular form.
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);

        // Only the exact string "1" shows the badge background, and any other value, null
        // included, hides it. The hide must be explicit because a recycled row still has the
        // visibility of the row it showed before.
        if ("1".equals(bean.getIs_new())) {
            holder.ivHeadBg.setVisibility(View.VISIBLE);
        } else {
            holder.ivHeadBg.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getUsername());
        holder.tvProName.setText(bean.getProject_name());
        // Counts and scores get a unit suffix appended. For example, an order count of 12 gives
        // "12单", and a score of 4.8 gives "4.8分".
        holder.tvServerNum.setText(bean.getOrder_count() + "单");
        holder.tvPingfen.setText(bean.getEvaluation_score() + "分");
        holder.tvJuli.setText(bean.getDistance());
        holder.tvShopName.setText(bean.getShop_name());

        //设置预约状态
        if ("1".equals(bean.getIs_can_appointment())) {
            // An appointment value of "1" gives this bookable state, "2" gives the in-service
            // state, and anything else, null included, gives the not-bookable state. Every branch
            // sets the same text, two text colours and two backgrounds, so a recycled row never
            // keeps another state's look.
            holder.tvState.setText("可预约");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            holder.tvYueTime.setTextColor(mContext.getResources().getColor(R.color.themeColor));
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yue_ke_left));
            holder.tvYueTime.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_yue));
        } else if ("2".equals(bean.getIs_can_appointment())) {
            holder.tvState.setText("服务中");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.colorlan2));
            holder.tvYueTime.setTextColor(mContext.getResources().getColor(R.color.colorlan2));
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yue_ke_left_lan));
            holder.tvYueTime.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_yuelan));
        } else {
            holder.tvState.setText("不预约");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color88));
            holder.tvYueTime.setTextColor(mContext.getResources().getColor(R.color.color88));
            holder.tvState.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yue_keno_left));
            holder.tvYueTime.setBackground(mContext.getResources().getDrawable(R.drawable.background_gradient_yueno));
        }
        // The earliest time is set after the branch, so it shows in every state. For example, a
        // time of 14:00 reads "最早可约14:00".
        holder.tvYueTime.setText("最早可约" + bean.getCan_order_time());

        // Level "0" clears the badge with resource 0, and "1" to "3" each pick one of three badge
        // images.
        switch (bean.getLevel_id()) {
            case "0":
                holder.ivPicLevel.setImageResource(0);
                break;
            case "1":
                holder.ivPicLevel.setImageResource(R.mipmap.xinxiu);
                break;
            case "2":
                holder.ivPicLevel.setImageResource(R.mipmap.zishen);
                break;
            case "3":
                holder.ivPicLevel.setImageResource(R.mipmap.wangpai);
                break;
        }

        // Each listener captures the position of this bind. All three views send that same
        // position, so the callback tells them apart by the view it receives.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

        holder.llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

        holder.tvYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size of the caller's list, so an empty list shows no rows.
        return mList.size();
    }

    /**
     * One listener shared by every row; only the setter assigns it.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills each field by the id in its annotation, before
     * onBindViewHolder touches any of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_head_bg)
        ImageView ivHeadBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.iv_pic_level)
        ImageView ivPicLevel;
        @BindView(R.id.tv_server_num)
        TextView tvServerNum;
        @BindView(R.id.tv_pingfen)
        TextView tvPingfen;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.iv_shop_pic)
        ImageView ivShopPic;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_yue_time)
        TextView tvYueTime;
        @BindView(R.id.tv_yuyue)
        TextView tvYuyue;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
