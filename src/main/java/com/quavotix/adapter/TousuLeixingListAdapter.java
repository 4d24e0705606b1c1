/*
 * Lists complaint types as a single-choice list. Each row shows a name and a checked or unchecked
 * icon, taken from the FenLeiBean's checked flag. The adapter never changes those flags. It only
 * reports the tapped position to OnItemClickListener. To keep exactly one item selected, the
 * caller has to clear the other flags, set the tapped one, and then notify the adapter.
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
import com.quavotix.bean.FenLeiBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 投诉类型，单选
 */
public class TousuLeixingListAdapter extends RecyclerView.Adapter<TousuLeixingListAdapter.ViewHolder> {

    private Context mContext;
    private List<FenLeiBean> mList;
    /**
     * Null until setOnItemClickListener runs. All rows share it.
     */
    OnItemClickListener onItemClickListener;

    public TousuLeixingListAdapter(List<FenLeiBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tousu_leixing_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FenLeiBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        // The icon is set on every bind for both states, so a recycled row never keeps the
        // checkmark of the item it showed before.
        holder.ivCheck.setImageResource(bean.isChecked() ? R.mipmap.xuanze : R.mipmap.weixuanzhonga);
        // The whole row is the tap target, and the position identifies which bean the caller
        // should mark.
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
     * Replaces the current listener. Bound rows read the field at click time, so they use the new
     * one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
}
