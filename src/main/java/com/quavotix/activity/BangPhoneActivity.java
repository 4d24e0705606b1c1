/*
 * Binds a mobile number to an account whose token arrives in the intent. The user first requests
 * an SMS code, which starts a 60-second countdown on the code button. Then they enter the code and
 * tick the agreement box, and submit. On success the returned token and user id replace the saved
 * login, MainActivity starts and all tracked activities finish. The isClick flag blocks a second
 * submit while one request is pending.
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
import com.quavotix.bean.RegisterActivityCodeBean;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.TimeCount;
import com.quavotix.utils.ToastUtils;
import com.tuo.customview.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

public class BangPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_fanhui)
    ImageView btnFanhui;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.icv_1)
    VerificationCodeView icv1;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.btn_select)
    ImageView btnSelect;
    @BindView(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * phone and code are re-read from the inputs on each relevant click, so they always reflect
     * what was typed at that moment.
     */
    private String phone;
    private String code;
    private String password;
    private String repassword;
    private String invitecode;
    /**
     * Starts false, so the agreement must be ticked before a submit is accepted.
     */
    private boolean ischeck;
    private String token;


    @Override
    public int setBaseView() {
        return R.layout.activity_bang_phone;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        // Read from the intent extra keyed by LOGIN_TOKEN, then sent unchanged with the bind
        // request.
        token = getIntent().getStringExtra(Contans.LOGIN_TOKEN);
    }


    /**
     * tv_pingtai_zhengce has no bound field but is still wired here, so the layout must contain
     * that id.
     */
    @OnClick({R.id.btn_fanhui, R.id.tv_pingtai_zhengce, R.id.btn_getcode, R.id.btn_select, R.id.tv_yinsixieyi, R.id.tv_fuwuxieyi, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fanhui:
                finish();
                break;
            case R.id.tv_pingtai_zhengce:
                // Each agreement link opens the same XieYiActivity and differs only in the "type"
                // extra it passes.
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "5"));
                break;
            case R.id.btn_getcode:
                // Only emptiness is checked before requesting the SMS code; the number's format is
                // not checked here.
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                initData();
                break;
            case R.id.btn_select:
                // Each tap flips the flag and swaps the icon to match, so the icon always shows
                // the current state.
                ischeck = !ischeck;
                if (ischeck) {
                    btnSelect.setImageResource(R.mipmap.xuanze);
                } else {
                    btnSelect.setImageResource(R.mipmap.weixuanzhonga);
                }
                break;
            case R.id.tv_yinsixieyi:
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "2"));
                break;
            case R.id.tv_fuwuxieyi:
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "1"));
                break;
            case R.id.btn_login:
                //登录
                phone = etPhone.getText().toString();
                code = icv1.getInputContent();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                if (!ischeck) {
                    ToastUtils.showToast("请先阅读服务协议和隐私协议并勾选同意");
                    return;
                }
                bangPhone();
                break;
        }
    }


    /**
     * Requests an SMS code for the current phone with event "bindmobile". The countdown starts
     * only if the server reports success.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("event", "bindmobile");

        Logger.d("map", params.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, null, null, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取验证码", response.body());
                RegisterActivityCodeBean bean = new Gson().fromJson(response.body(), RegisterActivityCodeBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // 60000 ms total at 1000 ms steps gives 60 ticks of countdown on the code
                    // button.
                    TimeCount timeCount = new TimeCount(60000, 1000, btnGetcode);
                    timeCount.start();
                }
                // The server message is toasted whether the request succeeded or failed.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * True while a bind request is pending. It is reset in both callbacks, so the user can retry
     * after any reply.
     */
    private boolean isClick;

    private void bangPhone() {
        // Extra taps during a pending request return silently and send no duplicate request.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("token", token);
        params.put("code", code);

        Logger.d("map", params.keySet().toString());
        OkgoUtils.postRequest(MyUrl.bindMobile, null, null, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("绑定手机号", response.body());
                RegisterActivityBean bean = new Gson().fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The token and user id returned by the bind overwrite the stored login values
                    // before the main screen opens.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, bean.getData().getUser_id());
                    // MainActivity is started before finishing all tracked activities, so the app
                    // still has a screen to show.
                    startActivity(new Intent(mContext, MainActivity.class));
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The flag is cleared on failure too, so a network error doesn't lock the submit
                // button for good.
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
