/*
 * Shows a full-screen popup with two buttons. Each forwards the tapped view to the caller's
 * listener and then closes, so the caller tells them apart by id. The confirm label changes only
 * when the stored version value equals the app's current version code; it then reads "confirm and
 * rate" if a second stored flag is "1", and plain "confirm" otherwise. On a version mismatch the
 * layout's own label stays. A touch on the dimmed root closes the popup without calling the
 * listener.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavotix.R;
import com.quavotix.utils.Contans;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.UtilBox;

public class DialogPingJiaHint extends PopupWindow {
    private String realCode;


    ImageView imageViewCode;

    /**
     * Receives the tapped button; compare v.getId() with the two button ids to choose an action.
     */
    public interface setOnDialogClickListener {
        public void onClick(View v);
    }

    public DialogPingJiaHint(final Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_pingjia, null);

        final TextView shouyeButton = (TextView) view.findViewById(R.id.pw_dialog_shouye);
        final TextView confirmButton = (TextView) view.findViewById(R.id.pw_dialog_confirm);
        // If the stored version does not equal the current version code, neither branch runs and
        // the inflated label is kept.
        if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(context))){
            // Putting the literal first means a missing flag compares false and falls to the plain
            // confirm label instead of throwing.
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                confirmButton.setText("确认并评价");
            }else {
                confirmButton.setText("确认");
            }
        }
        shouyeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener runs before dismiss, so the popup is still showing while the caller
                // handles the click.
                onDialogClick.onClick(v);
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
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
        // Touches that neither button consumes reach the root and only close the popup.
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
