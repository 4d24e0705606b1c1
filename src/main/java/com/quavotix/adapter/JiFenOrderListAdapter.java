/*
 * Shows one order row per bean: order number, a status label, the goods image, name, score and
 * quantity. The status string picks the label, and the right button is shown only for status "2".
 * Three views in a row share one click listener, so the receiver tells which one was tapped from
 * the view argument passed along with the position.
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
import com.quavotix.bean.JIfenOrderListActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 积分兑换订单；status 1待发货 2待收货 3已完成
 */
public class JiFenOrderListAdapter extends RecyclerView.Adapter<JiFenOrderListAdapter.ViewHolder> {

    private Context mContext;
    private List<JIfenOrderListActivityBean.DataBean.ListBean> mList;

    public JiFenOrderListAdapter(List<JIfenOrderListActivityBean.DataBean.ListBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ji_fen_order_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JIfenOrderListActivityBean.DataBean.ListBean bean = mList.get(position);
        holder.tvOrderSn.setText(bean.getOrder_sn());
        // Comparing against the literal first means a null status does not throw; any value other
        // than "1" or "2", null included, ends in the last branch.
        if ("1".equals(bean.getStatus())) {
            holder.tvState.setText("待发货");
        } else if ("2".equals(bean.getStatus())) {
            holder.tvState.setText("待收货");
        } else {
            holder.tvState.setText("已完成");
        }
        // Visibility is set for both outcomes because a recycled holder may still carry the state
        // of its previous row.
        holder.btnRight.setVisibility("2".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        GlideUtil.ShowImage(mContext, bean.getGoods_img(), holder.ivPic);
        holder.tvName.setText(bean.getGoods_name());
        holder.tvScore.setText(bean.getGoods_score() + "积分");
        // The quantity gets an "x" prefix, so 3 shows as "x3".
        holder.tvNum.setText("x" + bean.getGoods_num());

        // One listener instance serves the row and both buttons; the receiver gets the tapped view
        // and can tell them apart by it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        };
        holder.llItem.setOnClickListener(listener);
        holder.btnLeft.setOnClickListener(listener);
        holder.btnRight.setOnClickListener(listener);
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
     * btnLeft and btnRight are TextViews that act as the row's buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llItem;
        TextView tvOrderSn;
        TextView tvState;
        ImageView ivPic;
        TextView tvName;
        TextView tvScore;
        TextView tvNum;
        TextView btnLeft;
        TextView btnRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvOrderSn = itemView.findViewById(R.id.tv_order_sn);
            tvState = itemView.findViewById(R.id.tv_state);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvNum = itemView.findViewById(R.id.tv_num);
            btnLeft = itemView.findViewById(R.id.btn_left);
            btnRight = itemView.findViewById(R.id.btn_right);
        }
    }
}
