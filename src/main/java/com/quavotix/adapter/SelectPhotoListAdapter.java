/*
 * Shows picked photos plus an add-photo cell, built from a list of strings. An entry equal to the
 * decimal string of the add-picture drawable's resource id marks the add cell. Every other entry
 * is passed to the Glide helper as an image source. Taps on the image and on the close button both
 * reach the one listener with the cell's position, so the caller tells add, open and remove apart
 * by the view it gets.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.R;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.view.RoundImageView;

import java.util.List;

public class SelectPhotoListAdapter extends RecyclerView.Adapter<SelectPhotoListAdapter.ViewHolder> {


    private Context mContext;
    private List<String> mList;

    public SelectPhotoListAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }


    @NonNull
    @Override
    public SelectPhotoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._select_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPhotoListAdapter.ViewHolder holder, int position) {

        // The marker is compared as text, so the caller must put String.valueOf of this same
        // resource id in the list. The add cell loads the drawable itself and hides the close
        // button, since it has nothing to remove.
        if (String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(position))) {
            GlideUtil.ShowImage(mContext, R.mipmap.tianjiatupian, holder.ivHead);
            holder.ivClose.setVisibility(View.GONE);
        } else {
            // Photo cells must show the close button again, because a recycled add cell left it
            // hidden.
            holder.ivClose.setVisibility(View.VISIBLE);
            GlideUtil.ShowImage(mContext, mList.get(position), holder.ivHead);
        }

        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

        // Same callback and position as the image tap; only the view passed differs.
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the marker entry as well, so a list holding only the marker shows just the add
        // cell.
        return mList.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
