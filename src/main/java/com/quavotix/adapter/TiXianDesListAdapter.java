/*
 * Lists withdrawal records. Each row shows the amount, the creation time and a status label. The
 * status label is chosen by matching the record's status string against the three known codes, and
 * every other value falls back to the last label. A tap on a row passes its position to
 * OnItemClickListener. The list is the caller's own reference and is read live on each bind.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.bean.TiXianListFragmentBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 提现记录
 */
public class TiXianDesListAdapter extends RecyclerView.Adapter<TiXianDesListAdapter.ViewHolder> {

    private Context mContext;
    private List<TiXianListFragmentBean.DataBeanX.DataBean> mList;
    /**
     * Null until setOnItemClickListener runs. It is shared by every row.
     */
    OnItemClickListener onItemClickListener;

    public TiXianDesListAdapter(List<TiXianListFragmentBean.DataBeanX.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ti_xian_des_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TiXianListFragmentBean.DataBeanX.DataBean bean = mList.get(position);
        // The amount gets a fixed prefix. For example, a money value of 100 shows as 提现 ¥100.
        holder.tvMoney.setText("提现 ¥" + bean.getMoney());
        holder.tvTime.setText(bean.getCreatetime());
        //1待审核 2待打款 3已打款 4无效
        switch (bean.getStatus()) {
            case "1":
                holder.tvState.setText("待审核");
                break;
            case "2":
                holder.tvState.setText("待打款");
                break;
            case "3":
                holder.tvState.setText("已打款");
                break;
            default:
                holder.tvState.setText("无效");
                break;
        }
        // A new handler is attached on every bind, so a recycled row reports its current position.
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

    /**
     * Replaces any earlier listener. The listener must be set before the first tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvTime;
        TextView tvState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
