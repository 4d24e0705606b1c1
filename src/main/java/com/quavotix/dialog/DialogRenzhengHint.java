/*
 * Shows a full-screen popup that asks the user to type the text of a generated image captcha
 * before the caller's action goes ahead. initCode draws a new image and stores its text in
 * realCode; it runs once at construction, on a tap of the image, and after each wrong entry.
 * Confirm compares the trimmed input with realCode, ignoring case, and calls the listener with the
 * button view only on a match before closing.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavotix.R;
import com.quavotix.utils.ToastUtils;
import com.quavotix.view.Code;
import com.quavotix.view.RoundImageView;

public class DialogRenzhengHint extends PopupWindow {
    /**
     * Text of the captcha now on screen; each initCode call replaces it, and confirm compares
     * against it.
     */
    private String realCode;


    RoundImageView imageViewCode;

    public interface setOnDialogClickListener {
        public void onClick(View v);
    }

    public DialogRenzhengHint(final Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_renzheng, null);

        imageViewCode = (RoundImageView) view.findViewById(R.id.iv_code);
        final EditText etCode = view.findViewById(R.id.et_text);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pw_dialog_confirm);

        // Must run after imageViewCode is looked up, since initCode draws into it, and before any
        // confirm, so realCode is set.
        initCode();
        imageViewCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initCode();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                } else if (code.equalsIgnoreCase(realCode)) {
                    onDialogClick.onClick(v);
                    dismiss();
                } else {
                    ToastUtils.showToast("验证码错误");
                    // A wrong answer replaces the captcha, so each guess is checked against a
                    // fresh image.
                    initCode();
                }
            }
        });
        this.setContentView(view);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that no child consumes close the popup without calling the listener.
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    // Draws a new captcha image and remembers its text
    private void initCode() {
        // The stored text is read from the same Code instance just after the bitmap is drawn, so
        // image and answer are updated together.
        imageViewCode.setImageBitmap(Code.getInstance().createBitmap());
        realCode = Code.getInstance().getCode();
    }

}
