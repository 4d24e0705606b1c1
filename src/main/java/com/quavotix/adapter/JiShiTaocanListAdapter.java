/*
 * Shows project beans, each with a check icon, image, name, time, price and an optional time-limit
 * line, and under each project a nested list of small items built by hand into a LinearLayout. The
 * check icons only mirror isCheckedX() and isChecked() on the beans; the adapter never changes
 * them, so whoever handles the clicks must update the beans and refresh the rows. Taps on a
 * project go to onItemClickListener with its position, and taps on a small item go to
 * onItemClickListener2 with the project position and the item index.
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
import com.quavotix.bean.JiShiYuyueActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.OnItemClickListener2;

import java.util.List;

/**
 * 技师预约：服务项目（单选），每个项目下面是可多选的服务小项
 */
public class JiShiTaocanListAdapter extends RecyclerView.Adapter<JiShiTaocanListAdapter.ViewHolder> {

    private Context mContext;
    private List<JiShiYuyueActivityBean.DataBean.ProjectListBean> mList;

    public JiShiTaocanListAdapter(List<JiShiYuyueActivityBean.DataBean.ProjectListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ji_shi_taocan_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JiShiYuyueActivityBean.DataBean.ProjectListBean bean = mList.get(position);
        holder.ivCheck.setImageResource(bean.isCheckedX() ? R.mipmap.xuanze : R.mipmap.xuanze_nor);
        GlideUtil.ShowRoundCornerImg(mContext, bean.getService_image(), holder.ivPic, 8);
        holder.tvName.setText(bean.getService_name());
        holder.tvTime.setText(bean.getTime_name());
        holder.tvPrice.setText("¥" + bean.getPrice());
        // The limit line appears only when is_timelimit is "1" and reads "限时 start-end", for
        // example "限时 10:00-14:00" for a start of 10:00 and an end of 14:00.
        if ("1".equals(bean.getIs_timelimit())) {
            holder.tvXianshi.setVisibility(View.VISIBLE);
            holder.tvXianshi.setText("限时 " + bean.getTimelimit_statrt() + "-" + bean.getTimelimit_end());
        } else {
            holder.tvXianshi.setVisibility(View.GONE);
        }
        holder.llProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

        // The container must be cleared first because a recycled holder still holds the children
        // of its previous project; without this, small items would pile up.
        holder.llXiaoxiang.removeAllViews();
        // getService_little() is read on every pass and must not be null; an empty list leaves the
        // container empty.
        for (int i = 0; i < bean.getService_little().size(); i++) {
            JiShiYuyueActivityBean.DataBean.ProjectListBean.ServiceLittleBean little = bean.getService_little().get(i);
            // Each small item is inflated with the container as parent but not attached, so its
            // layout params fit a LinearLayout before addView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_little, holder.llXiaoxiang, false);
            ((ImageView) view.findViewById(R.id.iv_check)).setImageResource(little.isChecked() ? R.mipmap.xuanze : R.mipmap.xuanze_nor);
            ((TextView) view.findViewById(R.id.tv_titile)).setText(little.getName());
            ((TextView) view.findViewById(R.id.tv_time)).setText(little.getTimename());
            ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + little.getPrice());
            // The loop index is copied into a final local so the anonymous listener captures this
            // item's index rather than the changing loop variable.
            final int childPos = i;
            View.OnClickListener listener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener2.onItemClick(v, position, childPos);
                }
            };
            // The same listener is set on ll_item and on the title, so a tap on either reports the
            // same pair; the second small item of project 3 reports (3, 1).
            view.findViewById(R.id.ll_item).setOnClickListener(listener2);
            view.findViewById(R.id.tv_titile).setOnClickListener(listener2);
            holder.llXiaoxiang.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    OnItemClickListener onItemClickListener;
    OnItemClickListener2 onItemClickListener2;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener2 onItemClickListener2) {
        this.onItemClickListener2 = onItemClickListener2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llProject;
        ImageView ivCheck;
        ImageView ivPic;
        TextView tvName;
        TextView tvTime;
        TextView tvPrice;
        TextView tvXianshi;
        LinearLayout llXiaoxiang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llProject = itemView.findViewById(R.id.ll_project);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvXianshi = itemView.findViewById(R.id.tv_xianshi);
            llXiaoxiang = itemView.findViewById(R.id.ll_xiaoxiang);
        }
    }
}
