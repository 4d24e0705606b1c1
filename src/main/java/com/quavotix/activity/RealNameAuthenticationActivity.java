/*
 * Collects a real name and ID number, pre-filled from the intent extras "name" and "cert_no", and
 * posts them with the stored login token to MyUrl.verifyAlipayIdentify. The URL in the reply is
 * handed to AlipayUtils.login. The result comes back as a String on the LiveEventBus channel
 * "updateRealNameAuthenticationActivity" and goes to initDate(String). That method sends it to
 * MyUrl.exchangeAccesstoken with the verify_id kept from the first reply and the same name and
 * number. The flag isclick stays set from the first request until the second one answers or either
 * one fails.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.alipay.AlipayUtils;
import com.quavotix.bean.RealNameAuthenticationActivityBean;
import com.quavotix.bean.RealNameAuthenticationActivityBean2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class RealNameAuthenticationActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_shenfenzhenghao)
    EditText tvShenfenzhenghao;
    @BindView(R.id.tv_shiming)
    TextView tvShiming;
    @BindView(R.id.btn_shouquan)
    LinearLayout btnShouquan;
    /**
     * Set when the first request is sent and cleared only by a failed first step or by any answer
     * to the second step, so taps made while the external step is open are ignored.
     */
    private boolean isclick = false;
    /**
     * name and code are captured at click time and reused by the second request, so edits made
     * after the click are not sent.
     */
    private String name;
    private String code;
    /**
     * Filled only when the first step matches Contans.LOGIN_CODE1; it is still null if a bus event
     * arrives before that.
     */
    private String verify_id;

    @Override
    public int setBaseView() {
        return R.layout.activity_real_name_authentication;
    }

    @Override
    public String setTitleText() {
        return "实名认证";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Observing with this activity as owner ties the subscription to its lifecycle, so auth
        // codes are delivered only while the screen exists.
        LiveEventBus.get().with("updateRealNameAuthenticationActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate(s);
            }
        });
        tvName.setText(getIntent().getStringExtra("name"));
        tvShenfenzhenghao.setText(getIntent().getStringExtra("cert_no"));
    }

    @OnClick(R.id.btn_shouquan)
    public void onViewClicked() {
        name = tvName.getText().toString();
        code = tvShenfenzhenghao.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入身份证号");
            return;
        }
        UtilBox.hintKeyboard(this);
        initDate();
    }

    /**
     * First step: it needs name and code already set by onViewClicked.
     */
    private void initDate() {
        // Guards against duplicate verification requests while one is in progress.
        if (isclick) {
            return;
        }
        isclick = true;
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("name", name);
        map.put("cert_no", code);
        OkgoUtils.postRequest(MyUrl.verifyAlipayIdentify, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("支付宝验证1", response.body());
                RealNameAuthenticationActivityBean bean = new Gson().fromJson(response.body(), RealNameAuthenticationActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Stored before the external flow starts, because the exchange step must send
                    // the same verify_id.
                    verify_id = bean.getData().getVerify_id();
                    String url = bean.getData().getUrl();
                    Logger.d("支付宝验证2",url);
                    new AlipayUtils(mContext).login(url);
                } else {
                    // Reset only on failure so the user can retry; on a match the flag stays set
                    // until the exchange step answers.
                    isclick = false;
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isclick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Runs for every String posted on the bus channel and does not check isclick.
     */
    private void initDate(String authCode) {
        Map<String, String> map = new HashMap<>();
        map.put("auth_code", authCode);
        map.put("verify_id", verify_id);
        map.put("name", name);
        map.put("cert_no", code);
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.exchangeAccesstoken, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared on any server answer, passed or not, which lets a new verification
                // start.
                isclick = false;
                Logger.d("支付宝获取令牌", response.body());
                RealNameAuthenticationActivityBean2 bean = new Gson().fromJson(response.body(), RealNameAuthenticationActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Only the exact values "F" and "T" are handled; any other passed value shows
                    // nothing and keeps the screen open.
                    if ("F".equals(bean.getData().getPassed())) {
                        ToastUtils.showToast(bean.getData().getFail_reason());
                    } else if ("T".equals(bean.getData().getPassed())) {
                        // The empty payload is only a signal for the account safety screen to
                        // refresh.
                        LiveEventBus.get().with("updateAccountSafetyActivity").post("");
                        ToastUtils.showToast("实名认证通过");
                        finish();
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isclick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
