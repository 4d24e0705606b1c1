/*
 * Edits the WeChat withdrawal account. The form is pre-filled from the "nameId" and "name" intent
 * extras, and the submit button checks that both fields are non-empty. cashAccount then posts the
 * two values with the token and type "1" to MyUrl.cashAccount. The server message is always shown;
 * on a success code the screen posts "updateTixianActivity" on the bus and finishes.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.TixianActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe：编辑微信提现账号
 */
public class EditWeiXinActivity extends BaseActivity {

    private EditText etWeixinCode;
    private EditText etWeixinName;

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_wei_xin;
    }

    @Override
    public String setTitleText() {
        return "微信";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etWeixinCode = findViewById(R.id.et_weixin_code);
        etWeixinName = findViewById(R.id.et_weixin_name);
        // A missing extra gives null, which setText shows as an empty field.
        etWeixinCode.setText(getIntent().getStringExtra("nameId"));
        etWeixinName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, so only the first empty one is reported.
                if (TextUtils.isEmpty(etWeixinCode.getText().toString())) {
                    ToastUtils.showToast("请输入微信账号");
                    return;
                }
                if (TextUtils.isEmpty(etWeixinName.getText().toString())) {
                    ToastUtils.showToast("请输入真实姓名");
                    return;
                }
                cashAccount();
            }
        });
    }

    /**
     * 提现账号设置，type 1 微信
     */
    private void cashAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", "1");
        map.put("withdrawal_wechat", etWeixinCode.getText().toString());
        map.put("realname", etWeixinName.getText().toString());
        OkgoUtils.postRequest(MyUrl.cashAccount, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提现账号设置", response.body());
                TixianActivityBean bean = new Gson().fromJson(response.body(), TixianActivityBean.class);
                // The message is shown before the code check, so both success and failure replies
                // are toasted.
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Posts an empty string; the event name alone signals that the account
                    // changed.
                    LiveEventBus.get().with("updateTixianActivity").post("");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On network failure the screen stays open with the entered values kept.
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
