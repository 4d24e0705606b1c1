/*
 * Shows discovery posts as cards with a cover picture, the post text, and the author's round
 * avatar and name, and reports card taps to an OnItemClickListener. The cover is the first entry
 * of found_images. A post with an empty or missing image list still gets a bound card.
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
import com.quavotix.bean.FaxianListFragmentBean2;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 发现列表，显示第一张图片
 */
public class FaxianListAdapter extends RecyclerView.Adapter<FaxianListAdapter.ViewHolder> {

    private Context mContext;
    private List<FaxianListFragmentBean2.DataBean> mList;

    public FaxianListAdapter(List<FaxianListFragmentBean2.DataBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_faxian_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FaxianListFragmentBean2.DataBean bean = mList.get(position);
        List<String> images = bean.getFound_images();
        // Passes null when found_images is null or empty, which avoids get(0) on an empty list
        // throwing IndexOutOfBoundsException. How null is displayed is left to
        // GlideUtil.ShowImage.
        GlideUtil.ShowImage(mContext, images != null && images.size() > 0 ? images.get(0) : null, holder.ivPic);
        holder.tvContent.setText(bean.getFound_content());
        GlideUtil.ShowCircleImg(mContext, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        // The whole card is clickable, and the listener is called directly, so it must be set
        // before the list is shown.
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

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        TextView tvContent;
        ImageView ivHead;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
