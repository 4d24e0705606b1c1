/*
 * Drives a login screen with two modes, password and SMS code, chosen by the tab index that the
 * two tab buttons set. ButterKnife fills the view fields in onCreate, and initView then wires
 * every click: the tabs call changeTab to swap the background, the colours and the input block
 * shown; the agreement icon toggles ischeck; the text links open XieYiActivity with a type extra.
 * The login button dispatches on tabIndex to loginByPass or loginBySms, which validate the input,
 * require ischeck, post a form with OkGo and parse the reply with Gson. A success code stores the
 * token and user id in shared preferences and moves to MainActivity, while isClick blocks a second
 * request until the first one answers.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class LoginActivityNew extends BaseActivity {

    /**
     * Layout resource handed to BaseActivity. Every ID bound below must exist in it, because the
     * binding class throws on any view that is missing.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_login_new;
    }

    @Override
    public String setTitleText() {
        return "";
    }

    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    @BindView(R.id.mTab1Btn)
    FrameLayout mTab1Btn;

    @BindView(R.id.mTab2Btn)
    FrameLayout mTab2Btn;

    @BindView(R.id.mTab1Text)
    TextView mTab1Text;

    @BindView(R.id.mTab2Text)
    TextView mTab2Text;

    @BindView(R.id.mTab1Line)
    View mTab1Line;

    @BindView(R.id.mTab2Line)
    View mTab2Line;

    @BindView(R.id.mPasswordRoot)
    LinearLayout mPasswordRoot;

    @BindView(R.id.mSmsCodeRoot)
    LinearLayout mSmsCodeRoot;

    //协议状态
    @BindView(R.id.btn_select)
    ImageView btnSelect;

    /**
     * Agreement consent flag, false at start. Only btnSelect's click flips it, and both login
     * methods check it before sending a request; sendSms does not read it.
     */
    private boolean ischeck;

    //用户协议
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;

    //隐私协议
    @BindView(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;

    //平台政策
    @BindView(R.id.tv_pingtai_zhengce)
    TextView tvPingtaiZhengce;

    //登录
    @BindView(R.id.mPhoneEt)
    EditText mPhoneEt;
    @BindView(R.id.mPasswordEt)
    EditText mPasswordEt;
    @BindView(R.id.mSmsCodeEt)
    EditText mSmsCodeEt;

    @BindView(R.id.mSendCodeBtn)
    TextView mSendCodeBtn;

    @BindView(R.id.mLoginBtn)
    TextView mLoginBtn;


    /**
     * 0 selects password login and 1 selects SMS login. It starts at 0, but initView never calls
     * changeTab, so the first screen shows whatever the XML declares until a tab is tapped.
     */
    int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences the bound fields at once.
        // ButterKnife.bind(Activity) looks the views up from the window's decor view.
        ButterKnife.bind(this);
        SetTranslanteBar();
        initView();
    }

    public void initView() {
        mTab1Btn.setOnClickListener(view -> {
            tabIndex = 0;
            changeTab();
        });

        mTab2Btn.setOnClickListener(view -> {
            tabIndex = 1;
            changeTab();
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image follows the flag: xuanze when checked, weixuanzhonga when not. The
                // icon shown before the first tap comes from the layout.
                ischeck = !ischeck;
                if (ischeck) {
                    btnSelect.setImageResource(R.mipmap.xuanze);
                } else {
                    btnSelect.setImageResource(R.mipmap.weixuanzhonga);
                }
            }
        });

        /**
         * // 1:用户服务协议 2隐私政策协议
         */

        tvFuwuxieyi.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, XieYiActivity.class).putExtra("type", "1");
            startActivity(intent);
        });

        tvYinsixieyi.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, XieYiActivity.class).putExtra("type", "2");
            startActivity(intent);
        });

        tvPingtaiZhengce.setOnClickListener(v -> {
            // This link opens the same agreement screen with type "5", which the comment above
            // does not list; the type string is the only thing that differs between the three
            // links.
            Intent intent = new Intent(mContext, XieYiActivity.class).putExtra("type", "5");
            startActivity(intent);
        });


        //忘记密码
        findViewById(R.id.mFindPasswordBtn).setOnClickListener(view -> {
            startActivity(new Intent(mContext, EditLoginPassWordActivity.class));
        });

        //注册
        findViewById(R.id.mToRegActivity).setOnClickListener(view -> {
            startActivity(new Intent(mContext, RegisterActivity.class));
        });


        mLoginBtn.setOnClickListener(view -> {
            // Only tabIndex picks the login path, so the hidden block's field is never read: on
            // tab 0 the SMS code box is ignored, and on tab 1 the password box is ignored.
            if (tabIndex == 0) {
                loginByPass();
            } else {
                loginBySms();
            }
        });

        mSendCodeBtn.setOnClickListener(view -> {
            sendSms();
        });

    }



    public void sendSms() {

        // Only emptiness is checked, so the phone text is sent as typed, including any spaces.
        String phoneNumber = mPhoneEt.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }

        Map<String, String> pairs = new HashMap<>();
        pairs.put("mobile", phoneNumber);
        pairs.put("event", "mobilelogin");
        Logger.d("map", pairs.toString());

        OkgoUtils.postRequest(MyUrl.sendSms, null, null, pairs, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取验证码", response.body());

                Gson gson = new Gson();
                RegisterActivityCodeBean bean = gson.fromJson(response.body(), RegisterActivityCodeBean.class);
                // Only the LOGIN_CODE1 reply starts the countdown; any other code shows the
                // server's msg and leaves the button as it is. TimeCount is given 60000 ms in all,
                // in 1000 ms steps (60 ticks), and the send button.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    TimeCount timeCount = new TimeCount(60000L, 1000L, mSendCodeBtn);
                    timeCount.start();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network or HTTP failure a generic string resource is shown and no countdown
                // starts, so the user can tap send again.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }

    public void loginBySms() {
        String phoneNumber = mPhoneEt.getText().toString();
        String smsCode = mSmsCodeEt.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        // Consent is checked after the field checks, so an empty phone number or code is reported
        // first even when the box is unticked.
        if (!ischeck) {
            ToastUtils.showToast("请先阅读服务协议和隐私协议及平台声明并勾选同意");
            return;
        }

        // While a request is in flight, further taps do nothing. isClick is set before posting and
        // both callbacks clear it, so a new attempt is possible once either callback runs.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> pairs = new HashMap<>();
        pairs.put("mobile", phoneNumber);
        pairs.put("code", smsCode);
        Logger.d("map", pairs.toString());

        // SMS login posts mobile and code to MyUrl.login; the password branch posts to login2
        // instead. This call passes one null fewer than the one in sendSms.
        OkgoUtils.postRequest(MyUrl.login, null, pairs, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("验证码登录", response.body());

                Gson gson = new Gson();
                RegisterActivityBean bean = gson.fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    // Token and user id are saved before startActivity, so they are already stored
                    // when MainActivity is created.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, bean.getData().getUser_id());

                    startActivity(new Intent(mContext, MainActivity.class));

                    // finishAllActivity is called only after startActivity, so the launch of
                    // MainActivity is requested before the existing activities are closed.
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(bean.getMsg());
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
     * Shared by both login methods, so only one login request is in flight at a time, whichever
     * tab is active.
     */
    private boolean isClick;

    public void loginByPass() {

        String phoneNumber = mPhoneEt.getText().toString();
        String password = mPasswordEt.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        if (!ischeck) {
            ToastUtils.showToast("请先阅读服务协议和隐私协议及平台声明并勾选同意");
            return;
        }

        if (isClick) {
            return;
        }

        isClick = true;

        Map<String, String> pairs = new HashMap<>();
        pairs.put("mobile", phoneNumber);
        pairs.put("password", password);
        // the password is kept out of the log
        Logger.d("map", "{mobile=" + phoneNumber + "}");

        // Password login posts mobile and password to login2 and handles the reply the same way as
        // loginBySms.
        OkgoUtils.postRequest(MyUrl.login2, null, pairs, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isClick = false;
                Logger.d("密码登录", response.body());

                Gson gson = new Gson();
                RegisterActivityBean bean = gson.fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, bean.getData().getUser_id());
                    startActivity(new Intent(mContext, MainActivity.class));
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    ToastUtils.showToast(bean.getMsg());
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
     * Each branch sets both tabs and both input blocks, so the screen is consistent whatever it
     * showed before. The active tab gets #51AAB7 text and a visible underline, the inactive tab
     * black text and its underline GONE. GONE, unlike INVISIBLE, removes the hidden block from the
     * layout.
     */
    public void changeTab() {
        if (tabIndex == 0) {
            mRootView.setBackgroundResource(R.mipmap.login_bg_left);
            mTab1Text.setTextColor(Color.parseColor("#51AAB7"));
            mTab1Line.setVisibility(View.VISIBLE);
            mTab2Text.setTextColor(Color.parseColor("#000000"));
            mTab2Line.setVisibility(View.GONE);

            mPasswordRoot.setVisibility(View.VISIBLE);
            mSmsCodeRoot.setVisibility(View.GONE);

        } else {
            // Tab 1 uses the right-hand background and shows the SMS block. Any tabIndex other
            // than 0 also lands here.
            mRootView.setBackgroundResource(R.mipmap.login_bg_right);
            mTab2Text.setTextColor(Color.parseColor("#51AAB7"));
            mTab2Line.setVisibility(View.VISIBLE);
            mTab1Text.setTextColor(Color.parseColor("#000000"));
            mTab1Line.setVisibility(View.GONE);


            mSmsCodeRoot.setVisibility(View.VISIBLE);
            mPasswordRoot.setVisibility(View.GONE);
        }
    }


}
