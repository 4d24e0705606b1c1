/*
 * Base for single-layout lists. Every row is created from mLayoutId through
 * ViewHolder.createViewHolder and filled by a subclass's convert with the item at its position.
 * The item count is always the current size of mDatas.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用单布局列表适配器，子类在convert里填充每一行
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Receives only the holder and the item; the position is not passed, so subclasses that need
     * the index must get it from the holder.
     */
    public abstract void convert(ViewHolder holder, T t);
}
