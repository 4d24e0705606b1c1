/*
 * Shows a list of image strings, one image per row, each loaded through
 * GlideUtil.ShowRoundCornerImg with the fixed value 8 as its last argument. Only the image view
 * takes clicks, and it reports them with the row's position.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavotix.R;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;

import java.util.List;

/**
 * 技师相册
 */
public class JiShiPhotoListAdapter extends RecyclerView.Adapter<JiShiPhotoListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Each entry is handed to GlideUtil unchanged; the list is kept by reference, so changes by
     * the caller need an adapter notification.
     */
    private List<String> mList;

    public JiShiPhotoListAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ji_shi_photo_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtil.ShowRoundCornerImg(mContext, mList.get(position), holder.ivPic, 8);
        // The listener goes on ivPic rather than itemView, so only taps on the image reach
        // onItemClickListener, which must be set beforehand.
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
        }
    }
}
