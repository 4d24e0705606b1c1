/*
 * Sets every item's left and right offset to half of space and its bottom to space, so neighbours
 * end up a full space apart. Only adapter positions 0 and 1 also get a top offset, which fits the
 * first row of a two-column layout.
 */
package com.quavotix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 瀑布流/网格条目四周留出 space 像素的间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) < 2) {
            outRect.top = space;
        }
    }
}
