/*
 * Shows technicians to pick from when changing one for an order: round avatar, name, a
 * booking-status label and a check mark. Status and check mark come only from each bean's fields.
 * A tap only reports the position to an OnItemClickListener, so a new selection appears only after
 * the caller changes the beans' checked flags and notifies the adapter.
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
import com.quavotix.bean.ChoiceJishiListActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 下单时更换技师
 */
public class ChoiceJiShiListAdapter extends RecyclerView.Adapter<ChoiceJiShiListAdapter.ViewHolder> {

    private Context mContext;
    private List<ChoiceJishiListActivityBean.DataBean> mList;

    public ChoiceJiShiListAdapter(List<ChoiceJishiListActivityBean.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choice_ji_shi_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChoiceJishiListActivityBean.DataBean bean = mList.get(position);
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        // Only the exact string "1" counts as bookable, shown in themeColor. Any other value, null
        // included, takes the not-bookable branch with color88.
        if ("1".equals(bean.getIs_can_appointment())) {
            holder.tvState.setText("可预约");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.themeColor));
        } else {
            holder.tvState.setText("不可预约");
            // Text and color are both set in each branch, so a recycled row never keeps the
            // previous technician's status.
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color88));
        }
        // Both outcomes set an image, so a reused row never shows the check mark of the row it was
        // recycled from.
        holder.ivCheck.setImageResource(bean.isChecked() ? R.mipmap.xuanze : R.mipmap.xuanze_nor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before the list can be tapped.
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

        ImageView ivHead;
        TextView tvName;
        TextView tvState;
        ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
