/*
 * Full-screen popup with a number field plus cancel and confirm, shown from the constructor.
 * Confirm trims the text and refuses an empty value with a toast, keeping the popup open.
 * Otherwise it hides the keyboard, passes the text to the callback and closes. Cancel, and any
 * touch no child consumes, simply close it.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quavotix.R;
import com.quavotix.utils.ToastUtils;

/**
 * 输入兑换数量，构造时即显示；确定时把输入的数字回调给页面
 */
public class DialogEditNumHint extends PopupWindow {

    public interface setOnDialogClickListener {
        void onClick(String editNum);
    }

    public DialogEditNumHint(final Context context, final setOnDialogClickListener onDialogClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_edit_num_hint, null);

        final EditText etNum = contentView.findViewById(R.id.et_num);
        contentView.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.pw_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, not number form. "  12 " reaches the callback as
                // "12", while "   " becomes "" and is refused.
                String num = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showToast("请输入兑换数量");
                    return;
                }
                // The keyboard is hidden before dismiss, while etNum is still attached and
                // getWindowToken() is non-null; after dismiss the token would be gone.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etNum.getWindowToken(), 0);
                // The callback runs before dismiss, so the popup is still showing while it runs. A
                // null listener throws here.
                onDialogClick.onClick(num);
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
                dismiss();
                return true;
            }
        });
    }
}
