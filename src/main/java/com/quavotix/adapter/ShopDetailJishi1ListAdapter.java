/*
 * Shows the shop's recommended technicians in a horizontal list, each row with a circular avatar
 * and a username taken from the shop detail data. The whole row is clickable, and a tap hands the
 * row position to OnItemClickListener so the caller can find the technician in its own copy of the
 * list. The adapter holds the caller's list reference, and it shows changes only after the caller
 * notifies it.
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
import com.quavotix.bean.ShopDetailsActivityBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 店铺详情--推荐技师（横向）
 */
public class ShopDetailJishi1ListAdapter extends RecyclerView.Adapter<ShopDetailJishi1ListAdapter.ViewHolder> {

    private Context mContext;
    private List<ShopDetailsActivityBean.DataBean.RecommendTechniciansBean> mList;
    /**
     * Package-private and null until setOnItemClickListener runs. All rows share this one
     * listener.
     */
    OnItemClickListener onItemClickListener;

    public ShopDetailJishi1ListAdapter(List<ShopDetailsActivityBean.DataBean.RecommendTechniciansBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_detail_jishi1_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopDetailsActivityBean.DataBean.RecommendTechniciansBean bean = mList.get(position);
        // The avatar is drawn cropped to a circle by GlideUtil.ShowCircleImg. The same image view
        // is reused for other technicians as rows recycle.
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        // The handler is set on itemView, not on one child view, so a tap anywhere in the row
        // counts. It is reattached on every bind so that a recycled row reports its current
        // position.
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
     * Must be called before the user can tap a row. A later call replaces the listener for all
     * rows.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
