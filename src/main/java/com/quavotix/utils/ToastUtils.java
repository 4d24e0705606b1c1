/*
 * Shows short, centered messages through a single Toast with a custom item_toast layout, which is
 * made on the first call and reused after that. Later calls only change the text of that shared
 * toast, so a new message replaces the old one instead of stacking another toast.
 */
package com.quavotix.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavotix.MyApplication;
import com.quavotix.R;

public class ToastUtils {

    private static Toast toast;
    private static View view;
    private static TextView textView_toast;

    public static void showToast(String msg){
        // The toast, its inflated view and the TextView are built once, using the application
        // context so no activity is held.
        if (toast==null){
            toast = new Toast(MyApplication.getApp().getApplicationContext());
            // Centered, then moved 150 px down.
            toast.setGravity(Gravity.CENTER,0,150);
            toast.setDuration(Toast.LENGTH_SHORT);
            view = LayoutInflater.from(MyApplication.getApp().getApplicationContext()).inflate(R.layout.item_toast,null);
            textView_toast = view.findViewById(R.id.textView_toast);
            textView_toast.setText(msg);
        }else {
            textView_toast.setText(msg);
        }

        // The same view is set again on every call, so the reused toast always shows the inflated
        // layout.
        toast.setView(view);
        toast.show();
    }

}
