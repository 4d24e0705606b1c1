/*
 * Logs a user in with a phone number and an SMS code. sendSms posts the number with event
 * "mobilelogin" and, on a success code, starts a TimeCount on the get-code button. loginApp posts
 * the number and the code, saves the returned token and user id, opens MainActivity, then calls
 * ActivityUtils.finishAllActivity(). A login tap checks the phone, then the code, then the
 * agreement box, and isClick blocks a second request while one is pending.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.bean.RegisterActivityBean;
import com.quavotix.bean.RegisterActivityCodeBean;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.TimeCount;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录界面
 */
public class CodeLoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private TextView btnGetcode;
    private ImageView btnSelect;
    /**
     * Starts unchecked, so login is refused until the user taps btn_select.
     */
    private boolean ischeck = false;
    /**
     * Set by loginApp and reset in both callbacks, so a failed request still allows a retry.
     */
    private boolean isClick = false;

    @Override
    public int setBaseView() {
        return R.layout.activity_code_login;
    }

    @Override
    public String setTitleText() {
        return "验证码登录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnGetcode = findViewById(R.id.btn_getcode);
        btnSelect = findViewById(R.id.btn_select);
        btnGetcode.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_fuwuxieyi).setOnClickListener(this);
        findViewById(R.id.tv_yinsixieyi).setOnClickListener(this);
        findViewById(R.id.tv_pingtai_zhengce).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // Only emptiness is checked here; the number's format is not validated.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    break;
                }
                sendSms();
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    break;
                }
                // Checked last, so a missing phone or code is reported before the agreement.
                if (!ischeck) {
                    ToastUtils.showToast("请先阅读服务协议和隐私协议及平台声明并勾选同意");
                    break;
                }
                loginApp();
                break;
            case R.id.btn_select:
                // Each tap toggles the flag and swaps the icon to match.
                ischeck = !ischeck;
                btnSelect.setImageResource(ischeck ? R.mipmap.xuanze : R.mipmap.weixuanzhonga);
                break;
            case R.id.tv_fuwuxieyi:
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_yinsixieyi:
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_pingtai_zhengce:
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "5"));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendSms() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("event", "mobilelogin");
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取验证码", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // 60000 ms in total with a 1000 ms interval, so the countdown ticks about 60
                    // times.
                    new TimeCount(60000L, 1000L, btnGetcode).start();
                } else {
                    // No countdown starts on a failure code, so the user can request another code
                    // at once.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 验证码登录
     */
    private void loginApp() {
        // Taps that arrive while a request is pending are dropped.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("code", etCode.getText().toString());
        OkgoUtils.postRequest(MyUrl.login, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Reset before the reply is parsed, so a failure code also allows another attempt.
                isClick = false;
                Logger.d("验证码登录", response.body());
                RegisterActivityBean bean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The token and user id are saved before MainActivity starts, so screens that
                    // read Contans.LOGIN_TOKEN find the new value.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, bean.getData().getUser_id());
                    startActivity(new Intent(mContext, MainActivity.class));
                    // Called after startActivity, so MainActivity's launch has already been
                    // requested when the registered screens are closed.
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Also reset on network failure; without this, every later login tap would be
                // ignored.
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
