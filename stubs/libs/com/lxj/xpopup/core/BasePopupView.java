// Stand-in for XPopup's BasePopupView (com.lxj:xpopup): a dimmed full-screen layer shown in its own
// Dialog over the activity. Subclasses add their content in initPopupContent(); onCreate() runs
// once after that, and popupInfo's callback gets onShow() after show() has returned.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    protected abstract void initPopupContent();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (mDialog == null) {
            mDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(this);
            initPopupContent();
            onCreate();
        }
        mDialog.setCancelable(popupInfo.dismissOnBackPressed);
        mDialog.show();
        if (popupInfo.callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    popupInfo.callback.onShow();
                }
            });
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
