/*
 * Shows a full-screen popup for editing one profile field; it behaves the same as
 * DialogPersonInfoHint and differs only in the layout it inflates. title builds the heading, the
 * hint and the empty-input toast. Confirm passes the trimmed, non-empty text to the listener and
 * closes the popup. Blank input keeps it open with a toast, and a touch on the dimmed root closes
 * it without a callback.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavotix.R;
import com.quavotix.utils.ToastUtils;

public class DialogPersonInfoHint2 extends PopupWindow {

    /**
     * Receives the trimmed, non-empty text the user entered.
     */
    public interface setOnDialogClickListener {
        public void onClick(String content);
    }

    public DialogPersonInfoHint2(final Context context, final String title, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must provide et_text, tv_title and pw_dialog_confirm, since the code below
        // looks up each of these ids.
        final View view = inflater.inflate(R.layout.pw_dialog_personinfo2, null);
        final EditText etCode = view.findViewById(R.id.et_text);
        ((TextView) view.findViewById(R.id.tv_title)).setText("修改" + title);
        etCode.setHint("请输入" + title);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pw_dialog_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Whitespace-only input becomes empty after trim and is rejected, so the listener
                // never gets a blank value.
                String content = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入" + title);
                    return;
                }
                // Hides the keyboard before the callback, so it is not left on screen once the
                // popup is dismissed.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(), 0);
                onDialogClick.onClick(content);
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
        // Touches that no child consumes close the popup and drop the input without calling the
        // listener.
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
