/*
 * Login chooser screen. It either sends the user to the password, code or registration screens, or
 * signs in through WeChat using the Umeng social SDK. A WeChat click first checks that the client
 * is installed, then asks Umeng for the user's profile. authListener then passes the openid,
 * nickname and avatar URL to loginApp, which posts them to the server. On a success code the reply
 * either stores the token and user id and opens the main screen, or, when no phone number is
 * linked, opens BangPhoneActivity with the token. Any String posted on the closeLoginActivity bus
 * key finishes this screen.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.btn_fanhui)
    ImageView btnFanhui;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.btn_code_login)
    LinearLayout btnCodeLogin;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_weixin_login)
    LinearLayout btnWeixinLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id._login_code)
    TextView LoginCode;
    /**
     * Taken from the launching intent's "from" extra, and 0 when the extra is absent.
     */
    private int from;

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    UMShareAPI umShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so it must run before anything reads
        // them.
        ButterKnife.bind(this);

        SetTranslanteBar();

        from=getIntent().getIntExtra("from",0
        );

        // Observing with this activity as lifecycle owner ties the subscription to the activity's
        // lifecycle. Whatever string value is posted, the screen closes.
        LiveEventBus.get()
                .with("closeLoginActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        finish();
                    }
                });


        // umShareAPI is created here and read in onViewClicked, so the WeChat button depends on
        // onCreate having run first.
        umShareAPI = UMShareAPI.get(LoginActivity.this);
        UMShareConfig config = new UMShareConfig();
        // The option is set on the config before the config is applied, so it takes effect for the
        // later getPlatformInfo call.
        config.isNeedAuthOnGetUserInfo(false);
        umShareAPI.setShareConfig(config);
    }

    @OnClick({R.id.btn_fanhui,  R.id.btn_login, R.id.btn_register,  R.id.btn_weixin_login,R.id.btn_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back opens MainActivity and finishes this screen, instead of only returning to
            // whatever screen launched it.
            case R.id.btn_fanhui:
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.btn_register:
                // Registration, password login and code login open on top of this screen without
                // finishing it, so pressing back in them returns here.
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.btn_login:
                startActivity(new Intent(mContext, PasswordLoginActivity.class));
                break;
            case R.id.btn_code_login:
                startActivity(new Intent(mContext, CodeLoginActivity.class));
                break;

            case R.id.btn_weixin_login:
                // WeChat login starts only if the client is installed. Otherwise a toast asks the
                // user to install it and no request is made.
                if (umShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    //授权
                    umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.showToast("请先安装微信客户端");
                }
                break;

        }
    }

    /**
     * Handles the Umeng authorization results. Only onComplete continues the login; errors and
     * cancels just show a long toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //openid是第三方(微信)的唯一id,在第三方登陆时才会获取
            String openid = data.get("openid");
            //name是用户在第三方(微信)的用户名
            String name = data.get("screen_name");
            //iconurl是用户在第三方(微信)的头像
            String iconurl = data.get("iconurl");
            // The values come straight from the Umeng result map. A missing key gives null, which
            // is still placed into the request map.
            loginApp(openid,name,iconurl);

        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    private void loginApp(String openId, String name, String iconurl) {
        // The form body carries three keys: openid, nickname and avatar.
        Map<String, String> codemap = new HashMap<>();
        codemap.put("openid", openId);
        codemap.put("nickname", name);
        codemap.put("avatar", iconurl);
        Logger.d("map",codemap.toString());

        OkgoUtils.postRequest(MyUrl.wechatLogin, null, null, codemap, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed as RegisterActivityBean. A code equal to Contans.LOGIN_CODE1
                // counts as success; any other code shows the server's msg as a toast.
                RegisterActivityBean registerActivityBean =
                        new Gson().fromJson(response.body(), RegisterActivityBean.class);
                if (Contans.LOGIN_CODE1==registerActivityBean.getCode()) {
                    // A non-empty mobile means the account already has a phone number. The token
                    // and user id are saved, MainActivity is started, and only then is
                    // finishAllActivity called, so the new screen is launched before the others
                    // close.
                    if (!TextUtils.isEmpty(registerActivityBean.getData().getMobile())){
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, registerActivityBean.getData().getToken());
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, registerActivityBean.getData().getUser_id());
                        startActivity(new Intent(mContext, MainActivity.class));
                        ActivityUtils.getInstance().finishAllActivity();
                    }else {
                        // When there is no phone number, nothing is saved. The token is passed to
                        // BangPhoneActivity in the intent under the Contans.LOGIN_TOKEN key, and
                        // this screen stays open.
                        startActivity(new Intent(mContext, BangPhoneActivity.class).putExtra(Contans.LOGIN_TOKEN, registerActivityBean.getData().getToken()));
                    }

                }else{
                    ToastUtils.showToast(registerActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request shows the generic errintent string rather than a message from
                // the server.
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));

            }
        });
    }
}
