/*
 * A full-screen popup that hands url to UtilBox.showInfo for the CorWebView and shows itself
 * centred straight away. Touches that reach the root view dismiss it.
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

import com.quavotix.R;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.CorWebView;

public class DialogWebViewHint extends PopupWindow {
    public interface setOnDialogClickListener {
        void onClick(View view);
    }

    public DialogWebViewHint(Context context, String url, String s) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pw_dialog_webview, null);

        // The web view comes from pw_dialog_webview and is loaded before the popup is shown.
        CorWebView webView = contentView.findViewById(R.id.webView);

        UtilBox.showInfo(webView,url);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //点击外部消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches that child views do not handle are dispatched to this root
                // listener. Any such touch, starting with ACTION_DOWN, dismisses the popup.
                dismiss();
                return true;
            }
        });

    }
}
