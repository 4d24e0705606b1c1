/*
 * Shows a full-screen popup for editing one profile field, using title to build both the heading
 * and the input hint. The constructor inflates the layout, wires the confirm button and shows the
 * window immediately. On confirm, the trimmed text goes to the caller's listener and the popup
 * closes. Blank input keeps the popup open with a toast. A touch on the dimmed root closes it
 * without calling the listener.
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

public class DialogPersonInfoHint extends PopupWindow {

    /**
     * Receives the trimmed, non-empty text the user entered.
     */
    public interface setOnDialogClickListener {
        public void onClick(String content);
    }

    /**
     * title appears in the heading, the hint and the empty-input toast, so one label keeps all
     * three consistent.
     */
    public DialogPersonInfoHint(final Context context, final String title, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_personinfo, null);
        final EditText etCode = view.findViewById(R.id.et_text);
        ((TextView)view.findViewById(R.id.tv_title)).setText("修改"+title);
        etCode.setHint("请输入"+title);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pw_dialog_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Trimming first turns whitespace-only input, such as three spaces, into an empty
                // string, which the check below rejects.
                String content = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入"+title);
                    return;
                }
                // Hides the keyboard before the listener runs, so it is not left showing after
                // dismiss.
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
        // Touches that no child consumes close the popup and discard the typed text without a
        // callback.
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

}
