/*
 * Click callback carrying the clicked view, its list position and an extra view id.
 */
package com.quavotix.utils;

import android.view.View;

/**
 * 自由定义的RecyclerView 每一项点击监听器
 */

public interface OnItemClickListener2 {
    void onItemClick(View view, int position, int viewid);
}
