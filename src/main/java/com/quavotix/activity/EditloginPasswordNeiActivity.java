/*
 * Changes the login password after SMS verification of the phone number passed in the "phone"
 * extra. A tap on the code button calls initData, which posts that number with event "notice" to
 * the send-SMS endpoint. On a success code it starts a TimeCount on the same button. A tap on
 * submit reads the code and both password fields, validates them in order, and then calls
 * comitDate, which posts the token, phone, both passwords and code and closes the screen on
 * success. Both requests share isClick, so while either is in flight, further taps on either
 * button are ignored.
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

/**
 * @describe：修改登陆密码
 */
public class EditloginPasswordNeiActivity extends BaseActivity {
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
     * Set once from the intent; both requests send it as "mobile".
     */
    private String phone;
    /**
     * True from the start of a request until its success or error callback runs; each callback
     * clears it.
     */
    private boolean isClick;
    /**
     * code, password and repassword are filled by the submit branch just before validation, so
     * comitDate sends exactly the values that passed the checks.
     */
    private String code;
    private String password;
    private String repassword;

    @Override
    public int setBaseView() {
        return R.layout.activity_editlogin_nei_password;
    }

    @Override
    public String setTitleText() {
        return "修改登录密码";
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
        // Both buttons share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.btn_tv_code:
                initData();
                break;
            case R.id.btn_comit:
                password = etNewWord.getText().toString();
                repassword = etNewWord2.getText().toString();
                code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入新的密码");
                    return;
                }
                // Both bounds are inclusive, so 6 and 20 characters pass and 5 or 21 are rejected,
                // for example "abc12" fails.
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils.showToast("登录密码至少6~20位");
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.showToast("请确认登录密码");
                    return;
                }
                // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as
                // different.
                if (!repassword.equals(password)) {
                    ToastUtils.showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                comitDate();
                break;
        }
    }


    /**
     * 获取验证码
     */
    private void initData() {
        // Drops the tap while any request is pending, including a password submit.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", "notice");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The flag is cleared before parsing, so the user can ask again whether or not the
                // send succeeded.
                isClick = false;
                Logger.d("获取验证码", response.body());
                RegisterActivityCodeBean registerActivityCodeBean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                if (Contans.LOGIN_CODE1 == registerActivityCodeBean.getCode()) {
                    // The timer gets 60000 ms in total with 1000 ms ticks and is given btnTvCode.
                    // It starts only on the success code; otherwise the server message is shown.
                    TimeCount timer = new TimeCount(60000L, 1000L, btnTvCode);
                    timer.start();
                } else {
                    ToastUtils.showToast(registerActivityCodeBean.getMsg());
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
     * 提交数据
     */
    private void comitDate() {
        // If a code request is still pending, the submit is dropped with no toast, and the user
        // must tap again.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("mobile", phone);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("code", code);
        // only the keys are logged so token and passwords stay out of the log
        Logger.d("map", map.keySet().toString());
        OkgoUtils.postRequest(MyUrl.changeLoginPassword, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("修改登录密码", response.body());
                RegisterActivityBean registerActivityBean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                ToastUtils.showToast(registerActivityBean.getMsg());
                // On a failure code the screen stays open with the server message, and the entered
                // values remain in the fields.
                if (Contans.LOGIN_CODE1 == registerActivityBean.getCode()) {
                    finish();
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


}
