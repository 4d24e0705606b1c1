/*
 * Callback for a tap on a list item, passing its View and position.
 */
package com.quavotix.utils;

import android.view.View;

/**
 * Item点击接口
 */
public interface OnItemClickListener {
    void onItemClick(View view, int postion);
}
