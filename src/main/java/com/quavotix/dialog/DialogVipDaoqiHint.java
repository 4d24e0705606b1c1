/*
 * A full-screen notice popup that shows daoqi as the title and queding as the hint of tv_text,
 * with a single confirm button. Confirm calls the listener and then dismisses. A touch on the
 * background dismisses the popup without calling the listener.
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

public class DialogVipDaoqiHint extends PopupWindow {

    public interface setOnDialogClickListener {
        void onClick(View view);
    }


    public DialogVipDaoqiHint(Context context, String daoqi, String queding, setOnDialogClickListener onDialogClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pw_dialog_vipdaoqi, null);

        TextView tvText = contentView.findViewById(R.id.tv_text);

        TextView tvTitle = contentView.findViewById(R.id.tv_title);

        tvTitle.setText(daoqi);
        // queding is set as the hint rather than the text, so it appears in hint styling and only
        // while tv_text holds no text.
        tvText.setHint(queding);

        TextView pw_dialog_confirm = contentView.findViewById(R.id.pw_dialog_confirm);
        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener receives the confirm button view and runs before the popup is
                // dismissed.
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
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //点击外部消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event that reaches the root, including the first ACTION_DOWN, closes
                // the popup without notifying the listener.
                dismiss();
                return true;
            }
        });

    }

}
