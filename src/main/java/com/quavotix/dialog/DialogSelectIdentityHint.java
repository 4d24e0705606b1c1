/*
 * Shows a full-screen popup for choosing between two options. Each option forwards the tapped view
 * to the caller's listener and then closes. The first option is visible only when identity equals
 * "1"; otherwise it is removed from the layout and the second option's left margin is set to zero.
 * A touch on the dimmed root closes the popup without calling the listener.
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

public class DialogSelectIdentityHint extends PopupWindow {

    public interface setOnDialogClickListener {
        public void onClick(View v);
    }

    public DialogSelectIdentityHint(final Context context,String identity, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_select_identity, null);
        LinearLayout btn_jishi = (LinearLayout) view.findViewById(R.id.btn_jishi);
        // GONE, not INVISIBLE, so the hidden option takes no space. Any identity other than "1",
        // null included, hides it.
        btn_jishi.setVisibility("1".equals(identity) ?View.VISIBLE:View.GONE);
        LinearLayout btn_shangjia = (LinearLayout) view.findViewById(R.id.btn_shangjia);
        if (!"1".equals(identity)){
            // The layout params are changed in place; this takes effect because the view is laid
            // out only after showAtLocation below.
            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) btn_shangjia.getLayoutParams();
            lllp.leftMargin=0;
        }
        // Both options share the same handling, so the caller tells them apart by view id.
        btn_jishi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        btn_shangjia.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
