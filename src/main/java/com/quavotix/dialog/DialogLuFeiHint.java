/*
 * Shows a content text in a full-screen popup with one acknowledge button, displayed from the
 * constructor. The button calls the listener and then dismisses. Any touch that no child consumes
 * dismisses without calling it, so the listener hears only of the button.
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
 * 路费说明，构造时即显示；点"我知道了"回调后关闭，点外部直接关闭
 */
public class DialogLuFeiHint extends PopupWindow {

    public interface setOnDialogClickListener {
        void onClick(View view);
    }

    public DialogLuFeiHint(Context context, String content, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_lu_fei_hint, null);

        ((TextView) contentView.findViewById(R.id.tv_content)).setText(content);
        contentView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDialogClick is not null-checked. A null one throws on the click before
                // dismiss, leaving the popup up.
                onDialogClick.onClick(v);
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Shown last, after content, size, focus, backdrop and animation are set, so it opens with
        // all of them in effect.
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //点击外部消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }
}
