/*
 * Shows a full-screen popup of five share targets. Each target is a clickable layout that passes
 * itself to the caller's listener and then closes the popup. The popup does no sharing itself: the
 * caller must check the tapped view's id to decide the target. Construction shows the window at
 * once, and a touch on the dimmed root closes it without calling the listener.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quavotix.R;

public class DialogShareHint extends PopupWindow {

    /**
     * Receives the tapped target layout; its id tells which of the five was chosen.
     */
    public interface setOnDialogClickListener {
        public void onClick(View v);
    }

    public DialogShareHint(final Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_share, null);
        LinearLayout btn_erweima = (LinearLayout) view.findViewById(R.id.btn_erweima);
        LinearLayout btn_weixn = (LinearLayout) view.findViewById(R.id.btn_weixn);
        LinearLayout btn_pengyouquan = (LinearLayout) view.findViewById(R.id.btn_pengyouquan);
        LinearLayout btn_qq = (LinearLayout) view.findViewById(R.id.btn_qq);
        LinearLayout btn_qqkongjian = (LinearLayout) view.findViewById(R.id.btn_qqkongjian);
        // Each of the five handlers calls the listener before dismiss, so the caller's code runs
        // while the popup is still on screen.
        btn_erweima.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        btn_weixn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        btn_pengyouquan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        btn_qq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        btn_qqkongjian.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        // The window is full screen, so the root view covers all of it, and touches outside the
        // five targets reach the root listener below.
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning true consumes the touch, so views beneath the popup never receive it.
                return true;
            }
        });
    }

}
