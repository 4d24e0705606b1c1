/*
 * Handles phone and password sign-in. A login tap reads both fields and checks in turn that the
 * phone is filled in, that the password is filled in, and that the agreement checkbox state
 * ischeck is on. Only then does loginApp post the mobile and password map to MyUrl.login2. On a
 * success code it stores the token and user id in shared preferences, opens MainActivity and
 * finishes the activities tracked by ActivityUtils; any other code shows the server message. The
 * isClick flag blocks a second request while one is pending, and the other clicks open the
 * agreement, privacy, policy or password-reset screens.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.bean.RegisterActivityBean;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录界面
 */

public class PasswordLoginActivity extends BaseActivity {
    @BindView(R.id.btn_fanhui)
    ImageView btnFanhui;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;
    @BindView(R.id.btn_select)
    ImageView btnSelect;
    @BindView(R.id.btn_password_forget)
    TextView btnPasswordForget;
    @BindView(R.id.tv_pingtai_zhengce)
    TextView tvPingtaiZhengce;

    /**
     * Copied from the inputs when the login button is tapped and read later by loginApp when it
     * builds the request map.
     */
    private String phone;
    private String password;
    /**
     * Starts false, so the checkbox must be tapped an odd number of times before login passes the
     * agreement check.
     */
    private boolean ischeck = false;
    /**
     * Set to true while a login request is in flight and reset in both onSuccess and onError.
     */
    private boolean isClick = false;

    @Override
    public int setBaseView() {
        return R.layout.activity_password_login;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the views can be found; binding earlier would fail for any
        // view not yet in the window.
        ButterKnife.bind(this);
        SetTranslanteBar();
    }

    @OnClick({R.id.btn_fanhui, R.id.btn_login, R.id.tv_fuwuxieyi, R.id.tv_yinsixieyi, R.id.btn_select, R.id.btn_password_forget, R.id.tv_pingtai_zhengce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fanhui:
                finish();
                break;
            case R.id.btn_login:
                phone = etPhone.getText().toString();
                password = etPassword.getText().toString();
                // TextUtils.isEmpty is true for null or "", so input made only of spaces passes
                // this check.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入密码");
                    break;
                }
                // The checks run in a fixed order, and the first failure shows its toast and
                // leaves the switch without sending anything.
                if (!ischeck) {
                    ToastUtils.showToast("请先阅读服务协议和隐私协议及平台声明并勾选同意");
                    break;
                }
                loginApp();
                break;
            case R.id.tv_fuwuxieyi:
                // The three agreement links all open XieYiActivity and differ only in the "type"
                // string extra: "1" here, "2" for the privacy text and "5" for the platform
                // policy.
                startActivity(new Intent(mContext, XieYiActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.tv_yinsixieyi:
                startActivity(new Intent(mContext, XieYiActivity.class)
                        .putExtra("type", "2"));
                break;
            case R.id.btn_select:
                // Flips the flag and swaps the icon to match, so the image always shows the
                // current ischeck value.
                ischeck = !ischeck;
                if (ischeck) {
                    btnSelect.setImageResource(R.mipmap.xuanze);
                } else {
                    btnSelect.setImageResource(R.mipmap.weixuanzhonga);
                }
                break;
            case R.id.btn_password_forget:
                startActivity(new Intent(mContext, EditLoginPassWordActivity.class));
                break;
            case R.id.tv_pingtai_zhengce:
                startActivity(new Intent(mContext, XieYiActivity.class)
                        .putExtra("type", "5"));
        }
    }

    /**
     * 密码登录
     */
    private void loginApp() {
        // Drops a login tap that arrives while the previous request has not yet reported success
        // or error.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        // Logs only the key names, mobile and password, and not their values.
        Logger.d("map", map.keySet().toString());
        OkgoUtils.postRequest(MyUrl.login2, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared before parsing so the button works again after any server reply.
                isClick = false;
                Logger.d("密码登录", String.valueOf(response.code()));
                RegisterActivityBean bean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 counts as success; every other code
                // shows bean.getMsg() and keeps the user on this screen.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The token and user id are saved before MainActivity is started, so they are
                    // already in preferences when it opens.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, bean.getData().getUser_id());
                    startActivity(new Intent(mContext, MainActivity.class));
                    // Runs after startActivity, so the launch of MainActivity is already requested
                    // when the tracked activities are finished.
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP failure also clears the guard, so the user can retry; only the
                // generic errintent string is shown.
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
