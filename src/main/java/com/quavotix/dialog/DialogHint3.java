/*
 * Update prompt popup with title, content and two buttons, shown from the constructor. The single
 * flag force drives four switches: cancel is hidden, confirm no longer closes, focus is off so the
 * back key cannot close it, and outside touches are swallowed. With force set, the popup stays
 * until code outside these listeners dismisses it.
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
 * 版本更新提示，构造时即显示。forceUpdate 为 1（强制更新）时没有"暂不更新"，
 * 返回键和点外部都关不掉，点"立即更新"后也不关闭。
 */
public class DialogHint3 extends PopupWindow {

    public interface setOnDialogClickListener {
        void onClick(View view);
    }

    public DialogHint3(Context context, String title, String content, int forceUpdate, final setOnDialogClickListener onDialogClick) {
        super(context);
        // Any value other than 1 means optional; 0 and 2 both leave cancel visible and every close
        // path active.
        final boolean force = forceUpdate == 1;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_hint3, null);

        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(content);
        View btnCancel = contentView.findViewById(R.id.pw_dialog_cancel);
        btnCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under force, the listener runs on every confirm tap while the popup stays open,
                // so it can fire repeatedly.
                onDialogClick.onClick(v);
                if (!force) {
                    dismiss();
                }
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //不获取焦点时返回键不会关闭弹窗
        setFocusable(!force);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //点击外部消失（强制更新除外）
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!force) {
                    dismiss();
                }
                // Returns true in both modes, so the touch is consumed even when nothing closes.
                return true;
            }
        });
    }
}
