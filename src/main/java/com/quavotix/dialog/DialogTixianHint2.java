/*
 * A full-screen account-type picker with WeChat, Alipay and bank card buttons. Each tap passes the
 * clicked view to the listener, which tells the buttons apart by id, and then dismisses.
 * Background touches are consumed, so the popup only closes through a button.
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

public class DialogTixianHint2 extends PopupWindow {
    /**
     * The view passed in is the clicked button. Callers switch on its getId() against
     * btn_weixin_X, btn_zhifubao_X and btn_yinhangka_X.
     */
    public interface setOnDialogClickListener {
        void onClick(View view);
    }

    public DialogTixianHint2(Context context, setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pw_tixian2, null);

        contentView.findViewById(R.id.btn_weixin_X).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the caller can update its own views while
                // this picker is still attached.
                onDialogClick.onClick(v);
                dismiss();
            }
        });

        contentView.findViewById(R.id.btn_zhifubao_X).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });

        contentView.findViewById(R.id.btn_yinhangka_X).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });


        // The popup is displayed centred as soon as the constructor finishes, with the same
        // backdrop and animation as the withdrawal popup.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //拦截触摸事件，点击外部不消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }


}
