/*
 * Wraps one inflated list item for a RecyclerView and caches its child views by id, so an adapter
 * that binds the same row many times calls findViewById only once per id. createViewHolder
 * inflates the layout and builds the holder. getView and setText then go through the cache, which
 * lives as long as the holder does.
 */
package com.quavotix.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用ViewHolder，按id缓存找到的控件
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps each view id to the child found under the item view, filled lazily by getView.
     */
    private SparseArray<View> mViews;
    private View mConvertView;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the RecyclerView adds the item itself; parent is still
        // passed so the layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public <T extends View> T getView(int viewId) {
        // On a miss, the item tree is searched and the result stored. If the id is absent, null is
        // stored, so every later call searches again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // This cast is unchecked, so asking for the wrong T fails with ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Returns this so calls can be chained. It throws if the id is not found under the item or is
     * not a TextView.
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
