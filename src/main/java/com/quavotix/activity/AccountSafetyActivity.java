/*
 * Lists account-security entries and opens the matching screen for each. initDate posts the token
 * to MyUrl.personalData and caches mobile, realname, cert_no and the real-name flag in fields,
 * which the click handler later reads when it starts the password and real-name screens. initDate
 * runs on create and again on every "updateAccountSafetyActivity" bus post. Until the first
 * successful reply the fields are null or false, so the password screens get a null phone extra
 * and btn_shiming opens the authentication screen.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.AccountSafetyActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号安全：登录密码、支付密码、实名认证、注销账号
 */
public class AccountSafetyActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPhone;
    private TextView tvShiming;
    /**
     * Filled only by a successful initDate; null until then.
     */
    private String phone;
    private String realname;
    private String cert_no;
    /**
     * True only when is_realname is exactly "1"; any other value, null included, counts as not
     * verified.
     */
    private boolean isRealname;

    @Override
    public int setBaseView() {
        return R.layout.activity_account_safety;
    }

    @Override
    public String setTitleText() {
        return "账号安全";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvPhone = findViewById(R.id.tv_phone);
        tvShiming = findViewById(R.id.tv_shiming);
        findViewById(R.id.btn_login_password).setOnClickListener(this);
        findViewById(R.id.btn_pay_password).setOnClickListener(this);
        findViewById(R.id.btn_shiming).setOnClickListener(this);
        findViewById(R.id.btn_zhuxiao).setOnClickListener(this);
        initDate();
        //实名认证通过后刷新
        LiveEventBus.get().with("updateAccountSafetyActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Fetches again and overwrites all four cached fields and both labels.
                initDate();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_password:
                startActivity(new Intent(mContext, EditloginPasswordNeiActivity.class).putExtra("phone", phone));
                break;
            case R.id.btn_pay_password:
                startActivity(new Intent(mContext, EditPayPasswordActivity.class).putExtra("phone", phone));
                break;
            case R.id.btn_shiming:
                // Verified users only see a toast; the break stops the authentication screen from
                // opening.
                if (isRealname) {
                    ToastUtils.showToast("已实名认证");
                    break;
                }
                // Passes any name and ID number already on record, which may be null or empty when
                // none has been submitted.
                startActivity(new Intent(mContext, RealNameAuthenticationActivity.class)
                        .putExtra("name", realname)
                        .putExtra("cert_no", cert_no));
                break;
            case R.id.btn_zhuxiao:
                startActivity(new Intent(mContext, ZhuxiaoAccountActivity.class));
                break;
        }
    }

    /**
     * 个人信息：手机号和实名认证状态
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.personalData, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("账号安全", response.body());
                AccountSafetyActivityBean bean = new Gson().fromJson(response.body(), AccountSafetyActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    phone = bean.getData().getMobile();
                    realname = bean.getData().getRealname();
                    cert_no = bean.getData().getCert_no();
                    // Comparing against the literal avoids a NullPointerException when the server
                    // omits the field.
                    isRealname = "1".equals(bean.getData().getIs_realname());
                    tvPhone.setText(phone);
                    tvShiming.setText(isRealname ? "已认证" : "未认证");
                } else {
                    // On a failure code the cached fields keep their previous values.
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
}
