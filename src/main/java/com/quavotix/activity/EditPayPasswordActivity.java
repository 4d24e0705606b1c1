/*
 * Changes the payment password for the phone number passed in the starting intent's 'phone' extra;
 * the number is shown but cannot be edited here. The code button sends an SMS code request with
 * event 'notice'. The submit button checks the code and both entries, then posts them along with
 * the saved login token. The isClick flag is shared by both requests, so only one runs at a time.
 * The server's message is always toasted, and only a success code closes the screen.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.RegisterActivityBean;
import com.quavotix.bean.RegisterActivityCodeBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.TimeCount;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class EditPayPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_tv_code)
    TextView btnTvCode;
    @BindView(R.id.et_new_word)
    EditText etNewWord;
    @BindView(R.id.et_new_word2)
    EditText etNewWord2;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    /**
     * True from the moment a request is posted until its success or error callback runs; taps
     * during that time are ignored.
     */
    private boolean isClick;
    /**
     * Read once from the intent in onCreate and used by both requests; a missing extra leaves it
     * null.
     */
    private String phone;
    private String password;
    private String repassword;
    private String code;

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_pay_password;
    }

    @Override
    public String setTitleText() {
        return "修改支付密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.btn_tv_code, R.id.btn_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_code:
                //获取验证码
                initData();
                break;
            case R.id.btn_comit:
                password = etNewWord.getText().toString();
                repassword = etNewWord2.getText().toString();
                code = etCode.getText().toString();
                // Validation stops at the first failing check: code first, then password, its
                // length, confirmation and match.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入新的密码");
                    return;
                }
                // Requires exactly six characters, so '12345' and '1234567' are both rejected; the
                // characters themselves are not checked.
                if (password.length()!=6) {
                    ToastUtils.showToast("请输入6位支付密码");
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.showToast("请确认支付密码");
                    return;
                }
                if (!repassword.equals(password)) {
                    ToastUtils.showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                comitDate();
                break;
        }
    }

    /**
     * Asks for an SMS code. Success starts TimeCount on the code button with 60000 and 1000, a
     * different code shows the server's message, and a network error shows the errintent string.
     */
    private void initData() {
        if (isClick) {
            return;
        }

        isClick = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("event", "notice");
        Logger.d("map", params.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("获取验证码", response.body());
                RegisterActivityCodeBean registerActivityBean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                if (Contans.LOGIN_CODE1 == registerActivityBean.getCode()) {
                    new TimeCount(60000, 1000, btnTvCode).start();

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
     * Posts the change. The token is the value stored under LOGIN_TOKEN, which the login-password
     * reset screen writes after a successful reset.
     */
    private void comitDate() {
        if (isClick) {
            return;
        }

        isClick = true;
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        params.put("mobile", phone);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("code", code);
        OkgoUtils.postRequest(MyUrl.changePayPassword, null, null, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("修改支付密码", response.body());
                RegisterActivityBean registerActivityBean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                // The message is toasted before the code is checked, so the user sees the reply
                // whether or not it succeeded.
                ToastUtils.showToast(registerActivityBean.getMsg());
                if (Contans.LOGIN_CODE1 == registerActivityBean.getCode()) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error frees the flag and keeps the screen open with its input for another
                // try.
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
