/*
 * Full-screen confirm popup with title, content, cancel and confirm, shown as soon as it is built.
 * Only confirm reaches the caller: it calls the listener and then closes. Cancel and any
 * unconsumed touch just close it, so the caller never learns of a cancel.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavotix.R;

/**
 * 确认提示框，构造时即显示：只有点"确定"才回调，"取消"和点外部只关闭
 */
public class DialogHint extends PopupWindow {

    public interface setOnDialogClickListener {
        void onClick(View view);
    }

    /**
     * onDialogClick is not checked for null. It is first used on confirm, so a null listener fails
     * only at that click.
     */
    public DialogHint(Context context, String title, String content, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_hint, null);

        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(content);
        contentView.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key input and the back key can close it.
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //点击外部消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs for any touch no child consumes, including taps on non-clickable parts of
                // the layout, and dismisses at once.
                dismiss();
                return true;
            }
        });
    }
}
