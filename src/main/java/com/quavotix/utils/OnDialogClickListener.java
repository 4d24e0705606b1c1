/*
 * Callback for a click on a dialog button, passing the clicked View.
 */
package com.quavotix.utils;

import android.view.View;

/**
 * 滚轮选择器，监听按钮（确定按钮、取消按钮）
 */
public interface OnDialogClickListener {

    void onDialogClick(View view);

}
