/*
 * Shows a full-screen popup that collects a six-digit payment password, displays the given
 * balance, and hands the entered code to the caller's listener. The constructor builds the view,
 * wires the confirm button and shows the window at once, so creating an instance is enough to
 * display it. Touching the dimmed root area sends a cancel request for the given order number and
 * payment type through payDown and then closes. A confirmed code closes the popup without that
 * request.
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

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.tuo.customview.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

public class DialogPasswordHint extends PopupWindow {
    private String realCode;


    ImageView imageViewCode;

    /**
     * Callback for a confirmed password; it is called only when the code has exactly six
     * characters.
     */
    public interface setOnDialogClickListener {
        public void onClick(String code);
    }

    /**
     * The constructor shows the popup as a side effect, so callers make no further call. balance
     * is printed after a yuan sign exactly as passed, with no formatting or checks.
     */
    public DialogPasswordHint(final Context context, String balance, final String out_trade_no, final String pay_type, final setOnDialogClickListener onDialogClick) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.pw_dialog_password, null);
        final TextView tve_gover_opinion = (TextView) view.findViewById(R.id.tv_yue);
        tve_gover_opinion.setText("¥" + balance);
        final VerificationCodeView etCode = view.findViewById(R.id.icv_1);
        final TextView btnConfirm = (TextView) view.findViewById(R.id.pw_dialog_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String code = etCode.getInputContent();
                // Empty input and any length other than six each show a toast and leave the popup
                // open for another try. For example, a four-digit entry fails code.length() == 6
                // and gets the six-digit prompt.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入支付密码");
                } else if (code.length() == 6) {
                    // Hides the soft keyboard before handing off the code, so it is not left over
                    // the screen once the popup is gone.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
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
        // Focusable lets the password field take keyboard input while the popup is showing.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // The animation style is set before showAtLocation, because PopupWindow applies it when
        // the window is next shown.
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The window is full screen, so the root view covers all of it, and touches that no child
        // consumes reach the root listener below.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touching outside cancels the pending payment before closing
        view.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cancel call does not block: dismiss runs straight after without waiting for
                // the server's reply.
                payDown(out_trade_no,pay_type);
                dismiss();
                return true;
            }
        });
    }

    /**
     * Posts the login token, order number and payment type as JSON to the payDown endpoint. The
     * token is read from shared preferences at call time. Both callbacks only log the response
     * body, so the user sees nothing whether the cancel succeeds or fails.
     */
    private void payDown(String out_trade_no, String pay_type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("out_trade_no", out_trade_no);
        map.put("pay_type", pay_type);
        Logger.d("map", "out_trade_no=" + out_trade_no + ", pay_type=" + pay_type);
        OkgoUtils.upJson(MyUrl.payDown, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("支付取消前置",response.body());

            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d("支付取消前置失败",response.body());

            }

        });
    }



}
