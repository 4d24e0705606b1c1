/*
 * Lets the user edit the bank-card withdrawal account. The bank name and card number arrive
 * prefilled from the "name" and "code" intent extras, the submit button checks both fields, and
 * cashAccount posts them to the server. On a success code it broadcasts "updateTixianActivity" and
 * closes. On any other outcome the screen stays open with the entered values, so the user can
 * retry.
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
 * @describe：编辑银行卡提现账号
 */
public class EditYinHangkaActivity extends BaseActivity {

    /**
     * Both fields are read again when the user submits, so the request always carries what is on
     * screen, not the original intent extras.
     */
    private EditText etBankName;
    private EditText etBankCode;

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_yin_hangka;
    }

    @Override
    public String setTitleText() {
        return "银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etBankName = findViewById(R.id.et_bank_name);
        etBankCode = findViewById(R.id.et_bank_code);
        etBankName.setText(getIntent().getStringExtra("name"));
        etBankCode.setText(getIntent().getStringExtra("code"));
        findViewById(R.id.btn_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty does not trim, so a value made only of spaces passes this check and is
                // sent as is.
                if (TextUtils.isEmpty(etBankName.getText().toString())) {
                    ToastUtils.showToast("请输入开户银行");
                    return;
                }
                if (TextUtils.isEmpty(etBankCode.getText().toString())) {
                    ToastUtils.showToast("请输入银行卡号");
                    return;
                }
                cashAccount();
            }
        });
    }

    /**
     * 提现账号设置，type 3 银行卡
     */
    private void cashAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", "3");
        map.put("withdrawal_bankname", etBankName.getText().toString());
        map.put("withdrawal_banknum", etBankCode.getText().toString());
        OkgoUtils.postRequest(MyUrl.cashAccount, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提现账号设置", response.body());
                TixianActivityBean bean = new Gson().fromJson(response.body(), TixianActivityBean.class);
                // The server message is shown whatever the code, so the user sees the reason on
                // failure and the confirmation on success.
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The event carries an empty string, so only its arrival on
                    // "updateTixianActivity" matters. The screen closes only on the success code.
                    LiveEventBus.get().with("updateTixianActivity").post("");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or server error shows a generic message and leaves the form filled in.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
