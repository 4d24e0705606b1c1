// Stand-in for XPopup's ConfirmPopupView (com.lxj:xpopup): title, content and the two buttons
// R.id.tv_cancel / R.id.tv_confirm; each button calls its listener and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quavotix.R;

public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence mTitle;
    private final CharSequence mContent;
    private final CharSequence mCancelText;
    private final CharSequence mConfirmText;
    private final OnConfirmListener mConfirmListener;
    private final OnCancelListener mCancelListener;
    private final boolean mHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelText = cancelText;
        mConfirmText = confirmText;
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mHideCancel = isHideCancel;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        // A null or empty title or content still gets its own blank text line here; the library
        // hides those text views.
        TextView title = text(mTitle, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(title);
        TextView content = text(mContent, 15);
        content.setPadding(0, pad, 0, pad);
        box.addView(content);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        // A null or empty button text leaves that button blank here, where the library keeps its
        // own default cancel and confirm labels.
        TextView cancel = text(mCancelText, 16);
        cancel.setId(R.id.tv_cancel);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        cancel.setVisibility(mHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                dismiss();
            }
        });
        buttons.addView(cancel);
        TextView confirm = text(mConfirmText, 16);
        confirm.setId(R.id.tv_confirm);
        confirm.setPadding(pad, pad / 2, pad, pad / 2);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
        buttons.addView(confirm);
        box.addView(buttons);
        centerPopupContainer.addView(box);
    }

    private TextView text(CharSequence s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        return tv;
    }
}
