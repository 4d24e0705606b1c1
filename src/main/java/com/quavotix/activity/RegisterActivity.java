/*
 * Registration screen with two server calls that share one in-flight flag, isClick. "Get code"
 * posts the phone number with event "register" to MyUrl.sendSms and, if the reply matches
 * Contans.LOGIN_CODE1, starts a TimeCount on btnGetcode. "Register" checks every field and the
 * agreement toggle, then posts to MyUrl.register. On a match it stores the token and user id,
 * opens MainActivity and asks ActivityUtils to finish all activities. While either request is
 * pending, the other button does nothing.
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

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;
    @BindView(R.id.tv_pingtai_zhengce)
    TextView tvPingtaiZhengce;
    @BindView(R.id.btn_select)
    ImageView btnSelect;
    @BindView(R.id.mPwdEyeBtn)
    CheckBox mPwdEyeBtn;
    @BindView(R.id.mPwdEyeBtn2)
    CheckBox mPwdEyeBtn2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.icv_1)
    TextView icv1;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.et_invite)
    EditText et_invite;
    /**
     * Starts false, so the user must tap btnSelect once before registration is allowed.
     */
    private boolean ischeck = false;
    private String phone;
    private String password;
    private String repassword;
    private String code;
    /**
     * Shared by both requests: a pending SMS request also blocks registration, and the reverse.
     */
    private boolean isClick = false;

    @Override
    public int setBaseView() {
        return R.layout.activity_register;
    }

    @Override
    public String setTitleText() {
        return "";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetTranslanteBar();
        // Pan mode keeps the focused field visible without resizing the layout, and the keyboard
        // stays closed until a field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // The back button is not among the bound fields, so it is looked up directly.
        findViewById(R.id.mBackBtn).setOnClickListener(v -> finish());
        // Each tap flips ischeck and swaps the image to match, so the image always shows the
        // current agreement state.
        btnSelect.setOnClickListener(v -> {
            ischeck = !ischeck;
            if (ischeck) {
                btnSelect.setImageResource(R.mipmap.xuanze);
            } else {
                btnSelect.setImageResource(R.mipmap.weixuanzhonga);
            }
        });
        // The three links open the same XieYiActivity and differ only in the "type" extra: "1",
        // "2" and "5".
        tvFuwuxieyi.setOnClickListener(v -> startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "1")));
        tvYinsixieyi.setOnClickListener(v -> startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "2")));
        tvPingtaiZhengce.setOnClickListener(v-> startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "5")));
        // Checked shows the first password as plain text and unchecked masks it. The cursor is
        // then set to the text length because replacing the transformation method would otherwise
        // move it.
        mPwdEyeBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为普通文本
                    etPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密文
                    etPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 保持光标不变
                etPassword1.setSelection(etPassword1.getText().toString().length());

            }
        });
        // Same toggle as above, applied to the confirmation field etPassword2.
        mPwdEyeBtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // 显示为普通文本
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 显示为密文
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 保持光标不变
                etPassword2.setSelection(etPassword2.getText().toString().length());

            }
        });
    }

    @OnClick({R.id.btn_getcode, R.id.btn_login})
    public void onViewClicked(View view) {
        // One handler serves both buttons. Only btn_getcode and btn_login reach it, so there is no
        // default branch.
        switch (view.getId()) {
            case R.id.btn_getcode:
                // Only emptiness is checked here; the number's format is left to the server's
                // reply.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                initData();
                break;
            case R.id.btn_login:
                // All four fields are read before any check, so the values sent are the ones shown
                // at the moment of the tap.
                phone = etPhone.getText().toString();
                password = etPassword1.getText().toString();
                repassword = etPassword2.getText().toString();
                code = icv1.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请设置登录密码");
                    return;
                }
                // Length is checked after emptiness. Example: 5 characters is rejected, 6 and 20
                // are accepted, and 21 is rejected.
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils.showToast("登录密码至少6~20位");
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.showToast("请确认登录密码");
                    return;
                }
                // Equality is checked after the length rule, so a matching confirmation needs no
                // length check of its own.
                if (!repassword.equals(password)) {
                    ToastUtils.showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // The agreement check comes last, so field errors are reported before the
                // agreement prompt.
                if (!ischeck) {
                    ToastUtils.showToast("请先阅读服务协议和隐私协议及平台声明并勾选同意");
                    return;
                }
                registerApp();
                break;
        }
    }

    /**
     * Sends the registration SMS; it needs phone already read by onViewClicked.
     */
    private void initData() {
        // Repeated taps while a request is pending, or while registration is in flight, return
        // here without sending.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", "register");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared on every answer, so after a rejection the user can request again at
                // once.
                isClick = false;
                Logger.d("获取验证码", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The countdown starts only when the reply matches Contans.LOGIN_CODE1, so a
                    // rejected number leaves btnGetcode untouched.
                    new TimeCount(60000, 1000, btnGetcode).start();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also clears the flag so the button works again.
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Posts the fields checked by onViewClicked. The invite code is read here and sent as typed,
     * even when empty.
     */
    private void registerApp() {
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("repassword", repassword);
        map.put("code", code);
        map.put("invitecode", et_invite.getText().toString());
        OkgoUtils.postRequest(MyUrl.register, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared before parsing, so a rejected registration can be resubmitted after the
                // user corrects the fields.
                isClick = false;
                RegisterActivityBean bean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Token and user id are saved before MainActivity is started, so they are
                    // already stored when it opens.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, bean.getData().getUser_id());
                    startActivity(new Intent(mContext, MainActivity.class));
                    // The finish request follows the startActivity call.
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the flag is reset and a generic network-error string is shown, with
                // no server message.
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
