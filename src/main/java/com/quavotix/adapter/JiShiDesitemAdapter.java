/*
 * Shows one row per bean: avatar, name, project, order count, score, distance and shop name, plus
 * an appointment badge and a level icon. The is_can_appointment string picks a text, a color and
 * two backgrounds for the badge and the earliest-time line, and level_id picks one of three icons
 * or none. Four views in each row share one click listener that reports the position, so the
 * receiver decides the action from the view it gets.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.OneFragmentBean5;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 技师列表，行布局与搜索技师相同
 */
public class JiShiDesitemAdapter extends RecyclerView.Adapter<JiShiDesitemAdapter.ViewHolder> {

    private Context mContext;
    private List<OneFragmentBean5.DataBeanX.DataBean> mList;

    public JiShiDesitemAdapter(List<OneFragmentBean5.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_jishi_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OneFragmentBean5.DataBeanX.DataBean bean = mList.get(position);
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);
        // The overlay is shown only when is_new is exactly "1"; setting GONE otherwise matters
        // because recycled holders keep their last visibility.
        holder.ivHeadBg.setVisibility("1".equals(bean.getIs_new()) ? View.VISIBLE : View.GONE);
        holder.tvName.setText(bean.getUsername());
        holder.tvProName.setText(bean.getProject_name());
        // Counts and scores are concatenated with unit suffixes, so an order count of 15 shows as
        // "15单" and a score of 4.8 as "4.8分".
        holder.tvServerNum.setText(bean.getOrder_count() + "单");
        holder.tvPingfen.setText(bean.getEvaluation_score() + "分");
        holder.tvJuli.setText(bean.getDistance());
        holder.tvShopName.setText(bean.getShop_name());

        //设置预约状态
        int color;
        // Values other than "1" or "2", null included, fall to the last branch.
        if ("1".equals(bean.getIs_can_appointment())) {
            holder.tvState.setText("可预约");
            color = R.color.themeColor;
            holder.tvState.setBackgroundResource(R.drawable.bg_yue_ke_left);
            holder.tvYueTime.setBackgroundResource(R.drawable.background_gradient_yue);
        } else if ("2".equals(bean.getIs_can_appointment())) {
            holder.tvState.setText("服务中");
            color = R.color.colorlan2;
            holder.tvState.setBackgroundResource(R.drawable.bg_yue_ke_left_lan);
            holder.tvYueTime.setBackgroundResource(R.drawable.background_gradient_yuelan);
        } else {
            holder.tvState.setText("休息中");
            color = R.color.color88;
            holder.tvState.setBackgroundResource(R.drawable.bg_yue_keno_left);
            holder.tvYueTime.setBackgroundResource(R.drawable.background_gradient_yueno);
        }
        // Resources.getColor resolves the id to a color value, and the same color goes to the
        // badge and the time line so the two match.
        holder.tvState.setTextColor(mContext.getResources().getColor(color));
        holder.tvYueTime.setTextColor(mContext.getResources().getColor(color));
        // The earliest time is appended after a fixed prefix in every state, so can_order_time
        // shows whatever the badge says.
        holder.tvYueTime.setText("最早可约" + bean.getCan_order_time());

        if ("1".equals(bean.getLevel_id())) {
            holder.ivPicLevel.setImageResource(R.mipmap.xinxiu);
        } else if ("2".equals(bean.getLevel_id())) {
            holder.ivPicLevel.setImageResource(R.mipmap.zishen);
        } else if ("3".equals(bean.getLevel_id())) {
            holder.ivPicLevel.setImageResource(R.mipmap.wangpai);
        } else {
            // setImageResource(0) clears the icon; without it a recycled row with an unknown level
            // would keep the previous row's icon.
            holder.ivPicLevel.setImageResource(0);
        }

        // Set on the avatar, the row, the shop area and tvYuyue; the receiver gets the tapped view
        // as well as the position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        };
        holder.ivHead.setOnClickListener(listener);
        holder.llItem.setOnClickListener(listener);
        holder.llShop.setOnClickListener(listener);
        holder.tvYuyue.setOnClickListener(listener);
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

        ImageView ivHead;
        ImageView ivHeadBg;
        TextView tvName;
        TextView tvProName;
        ImageView ivPicLevel;
        TextView tvServerNum;
        TextView tvPingfen;
        TextView tvJuli;
        TextView tvShopName;
        LinearLayout llShop;
        TextView tvState;
        TextView tvYueTime;
        TextView tvYuyue;
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivHeadBg = itemView.findViewById(R.id.iv_head_bg);
            tvName = itemView.findViewById(R.id.tv_name);
            tvProName = itemView.findViewById(R.id.tv_pro_name);
            ivPicLevel = itemView.findViewById(R.id.iv_pic_level);
            tvServerNum = itemView.findViewById(R.id.tv_server_num);
            tvPingfen = itemView.findViewById(R.id.tv_pingfen);
            tvJuli = itemView.findViewById(R.id.tv_juli);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            llShop = itemView.findViewById(R.id.ll_shop);
            tvState = itemView.findViewById(R.id.tv_state);
            tvYueTime = itemView.findViewById(R.id.tv_yue_time);
            tvYuyue = itemView.findViewById(R.id.tv_yuyue);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
