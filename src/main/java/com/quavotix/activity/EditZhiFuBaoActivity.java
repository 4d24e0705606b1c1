/*
 * Lets the user edit the Alipay withdrawal account and real name, with both fields prefilled from
 * the "code" and "name" intent extras. A submit tap checks that both fields are non-empty and then
 * calls cashAccount. cashAccount posts the two values with the stored login token and type "2".
 * Only when the reply carries the success code does it post an empty string on the
 * "updateTixianActivity" event channel and close the screen. Every reply's message is shown as a
 * toast, and network errors show a generic error string.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * @describe：编辑支付宝
 */
public class EditZhiFuBaoActivity extends BaseActivity {


    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.et_zhifubao_code)
    EditText etZhifubaoCode;
    @BindView(R.id.et_zhifubao_name)
    EditText etZhifubaoName;

    @Override
    public int setBaseView() {
        return R.layout.activity_edit_zh_i_fu_bao;
    }

    @Override
    public String setTitleText() {
        return "支付宝";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and setText(null) leaves the field
        // empty, so the screen also works for a first-time entry.
        etZhifubaoCode.setText(getIntent().getStringExtra("code"));
        etZhifubaoName.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.btn_comit)
    public void onViewClicked() {
        // TextUtils.isEmpty rejects only null or zero length, so a value made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(etZhifubaoCode.getText().toString())) {
            ToastUtils.showToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(etZhifubaoName.getText().toString())) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        }
        cashAccount();
    }


    /**
     * 提现账号设置
     */
    private void cashAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", "2");
        map.put("withdrawal_alipay", etZhifubaoCode.getText().toString());
        map.put("alipay_realname", etZhifubaoName.getText().toString());
        // only the keys are logged so the token stays out of the log
        Logger.d("map", map.keySet().toString());
        OkgoUtils.postRequest(MyUrl.cashAccount, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提现账号设置", response.body());
                // The body is parsed only for its code and msg, and msg is shown whatever the
                // code.
                TixianActivityBean tixianActivityBean = new Gson().fromJson(response.body(), TixianActivityBean.class);
                ToastUtils.showToast(tixianActivityBean.getMsg());
                // On any other code the user stays on the screen with the server message and can
                // correct the fields and resubmit.
                if (Contans.LOGIN_CODE1 == tixianActivityBean.getCode()) {
                    // The event is posted before finish so listeners on that channel receive it
                    // while this screen is closing.
                    LiveEventBus.get().with("updateTixianActivity").post("");
                    finish();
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
