/*
 * Shows a full-screen popup that collects a six-digit payment password for a points payment and
 * displays the given amount followed by a points label. Construction inflates the layout, wires
 * the confirm button and shows the window at once. Only a six-character code reaches the caller's
 * listener. A touch on the dimmed root just closes the popup, with no server call and no callback.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavotix.R;
import com.quavotix.utils.ToastUtils;
import com.tuo.customview.VerificationCodeView;

public class DialogPasswordJIfenHint extends PopupWindow {
    private String realCode;


    ImageView imageViewCode;

    /**
     * Callback for a confirmed password; it always receives exactly six characters.
     */
    public interface setOnDialogClickListener {
        public void onClick(String code);
    }

    /**
     * jifen is shown as passed, followed by the points suffix. It is not parsed or validated.
     */
    public DialogPasswordJIfenHint(final Context context, String jifen, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_password_jifen, null);
        final VerificationCodeView etCode = view.findViewById(R.id.icv_1);
        final TextView tve_gover_opinion = (TextView) view.findViewById(R.id.tv_yue);
        tve_gover_opinion.setText(jifen + "积分");
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pw_dialog_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String code = etCode.getInputContent();
                // Empty input and wrong lengths keep the popup open with a toast. For example, a
                // five-digit entry fails code.length() == 6 and shows the six-digit prompt.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入支付密码");
                } else if (code.length() == 6) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the callback and dismiss, so it does not outlive
                    // the popup.
                    imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                    onDialogClick.onClick(code);
                    dismiss();
                } else {
                    ToastUtils.showToast("请输入6位支付密码");
                }
            }
        });
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        // Focusable is needed so the password field can get keyboard input.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that neither the password field nor the button consume reach the root and close
        // the popup, dropping any partial input.
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
