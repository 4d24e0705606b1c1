/*
 * Lists technicians who can perform the booked service. Each row has an avatar, name, shop, a
 * booking-state badge and, below it, a nested list of service items with check marks.
 * OnItemClickListener gets row-level taps with the technician position. OnItemClickListener2 gets
 * item taps with both the technician position and the item index. The nested item views are
 * rebuilt from the beans on every bind, so check marks change only after the caller updates the
 * beans' checked flags and notifies the adapter. Both listeners are called without null checks and
 * must be set before any tap.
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
import com.quavotix.bean.FuwuYuyueActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.OnItemClickListener2;

import java.util.List;

/**
 * 服务预约：可做该项目的技师，每行下面是可多选的服务小项
 */
public class FuwuTaocanListAdapter extends RecyclerView.Adapter<FuwuTaocanListAdapter.ViewHolder> {

    private Context mContext;
    private List<FuwuYuyueActivityBean.DataBean> mList;

    public FuwuTaocanListAdapter(List<FuwuYuyueActivityBean.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fuwu_taocan_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FuwuYuyueActivityBean.DataBean bean = mList.get(position);
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        holder.tvShopName.setText(bean.getShop_name());
        //3休息中
        boolean rest = "3".equals(bean.getIs_can_appointment());
        holder.tvState.setText(rest ? "休息中" : "预约");
        holder.tvState.setTextColor(mContext.getResources().getColor(rest ? R.color.color66 : R.color.white));
        holder.tvState.setBackgroundResource(rest ? R.drawable.banner_gray : R.drawable.banner_theme);

        // The avatar, the shop area and the row body all share this listener, so the receiver
        // tells them apart by the view it gets.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        };
        holder.ivHead.setOnClickListener(listener);
        holder.llShop.setOnClickListener(listener);
        holder.llItem.setOnClickListener(listener);

        // Holders are recycled, so without clearing first a reused row would keep the previous
        // technician's item views and then add this one's after them.
        holder.llXiaoxiang.removeAllViews();
        // getService_little() is read on every pass and must not return null, since size() would
        // throw; an empty list leaves the section blank. For example, three items inflate three
        // child rows with childPos 0, 1 and 2.
        for (int i = 0; i < bean.getService_little().size(); i++) {
            FuwuYuyueActivityBean.DataBean.ServiceLittleBean little = bean.getService_little().get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_little, holder.llXiaoxiang, false);
            ((ImageView) view.findViewById(R.id.iv_check)).setImageResource(little.isChecked() ? R.mipmap.xuanze : R.mipmap.xuanze_nor);
            ((TextView) view.findViewById(R.id.tv_titile)).setText(little.getName());
            ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + little.getPrice());
            // Copied into a final local so each anonymous listener captures its own index; the
            // changing loop variable i can't be captured.
            final int childPos = i;
            View.OnClickListener listener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener2.onItemClick(v, position, childPos);
                }
            };
            // The item row and its title both fire the same callback, so a tap on the title counts
            // as a tap on that item.
            view.findViewById(R.id.ll_item).setOnClickListener(listener2);
            view.findViewById(R.id.tv_titile).setOnClickListener(listener2);
            holder.llXiaoxiang.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Both fields are package-private and stay null until their setters run.
     */
    OnItemClickListener onItemClickListener;
    OnItemClickListener2 onItemClickListener2;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llItem;
        ImageView ivHead;
        TextView tvName;
        LinearLayout llShop;
        TextView tvShopName;
        TextView tvState;
        LinearLayout llXiaoxiang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            llShop = itemView.findViewById(R.id.ll_shop);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvState = itemView.findViewById(R.id.tv_state);
            llXiaoxiang = itemView.findViewById(R.id.ll_xiaoxiang);
        }
    }
}
