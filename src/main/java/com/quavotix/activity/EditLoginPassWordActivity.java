/*
 * Lets a user reset the login password by phone. The code button sends an SMS code request for the
 * typed number. The submit button checks the inputs and posts the number, the new password, its
 * confirmation and the code. Both requests share the isClick flag, so only one can be in flight at
 * a time, and a tap during the other is dropped silently. A successful reset stores the returned
 * token and user id in shared preferences, opens MainActivity and calls finishAllActivity. Any
 * failure only shows a toast and leaves the form as it is.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.quavotix.bean.EditLoginPassWordActivityBean;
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

public class EditLoginPassWordActivity extends BaseActivity {

    @BindView(R.id.btn_fanhui)
    ImageView btnFanhui;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.icv_1)
    EditText icv1;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.mPwdEyeBtn)
    CheckBox mPwdEyeBtn;
    @BindView(R.id.mPwdEyeBtn2)
    CheckBox mPwdEyeBtn2;
    /**
     * Set just before either request is posted and cleared in both of its callbacks; while it is
     * true, initData and editPassword return at once without sending anything.
     */
    private boolean isClick;
    /**
     * This field and the three after it hold snapshots of the form taken on click; the request
     * methods read them rather than the views, so onViewClicked must fill them first.
     */
    private String phone;
    private String password;
    private String repassword;
    private String code;
    private String invitecode;

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_login_pass_word;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing
        // it when a field gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        SetTranslanteBar();

        // When checked, the first password shows as plain text; when unchecked, it is masked
        // again.
        mPwdEyeBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为普通明文
                    etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密文
                    etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the current text.
                etPassword1.setSelection(etPassword1.getText().toString().length());
            }

        });
        // Same toggle for the confirmation field, working independently of the first one.
        mPwdEyeBtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为普通明文
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密文
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword2.setSelection(etPassword2.getText().toString().length());
            }

        });
    }

    @OnClick({R.id.btn_fanhui, R.id.btn_getcode, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fanhui:
                finish();
                break;
            case R.id.btn_getcode:
                // Only the phone number is needed to ask for a code; an empty number stops here
                // with a toast and sends no request.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                initData();
                break;
            case R.id.btn_login:
                phone = etPhone.getText().toString();
                password = etPassword1.getText().toString();
                repassword = etPassword2.getText().toString();
                code = icv1.getText().toString();
                // Checks run in this order and stop at the first failure, each with its own toast:
                // phone, password, length, confirmation, match, then code.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请设置登录密码");
                    return;
                }
                // Accepts 6 to 20 characters inclusive: 5 is rejected, 6 and 20 pass, and 21 is
                // rejected.
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils.showToast("登录密码至少6~20位");
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.showToast("请确认登录密码");
                    return;
                }
                // Compared exactly, so case and spaces count: 'abc123' and 'abc123 ' do not match.
                if (!repassword.equals(password)) {
                    ToastUtils.showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                editPassword();
                break;
        }
    }

    /**
     * Requests an SMS code with event 'resetpwd' for the phone captured by the last code click.
     */
    private void initData() {
        if (isClick) {
            return;
        }

        isClick = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("event", "resetpwd");
        Logger.d("map", params.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("获取验证码", response.body());
                RegisterActivityCodeBean registerActivityBean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                // Only the parsed code decides the outcome: a match starts TimeCount on the code
                // button with 60000 and 1000, and any other code shows the server's message.
                if (Contans.LOGIN_CODE1 == registerActivityBean.getCode()) {
                    new TimeCount(60000, 1000, btnGetcode).start();

                } else {
                    ToastUtils.showToast(registerActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Posts the reset using the fields captured by the last submit click.
     */
    private void editPassword() {
        if (isClick) {
            return;
        }

        isClick = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("code", code);
        OkgoUtils.postRequest(MyUrl.forgotPassword, null, null, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("修改密码", response.body());
                EditLoginPassWordActivityBean registerActivityBean = new Gson().fromJson(response.body(), EditLoginPassWordActivityBean.class);
                // On success the reply also serves as a login: its token and user id replace the
                // stored values before MainActivity is opened.
                if (Contans.LOGIN_CODE1 == registerActivityBean.getCode()) {
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, registerActivityBean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, registerActivityBean.getData().getUser_id());
                    startActivity(new Intent(mContext, MainActivity.class));
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(registerActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error releases the flag so the user can submit again, and the form
                // keeps its input.
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
