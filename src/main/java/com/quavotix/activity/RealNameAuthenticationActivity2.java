/*
 * Checks a name and ID number, pre-filled from the extras "name" and "code", and hands them back
 * on the LiveEventBus channel "updateSettledJiShiActivity" as a RenZhengBean, then closes. It
 * makes no network call.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.RenZhengBean;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.text.ParseException;

public class RealNameAuthenticationActivity2 extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_shenfenzhenghao)
    EditText tvShenfenzhenghao;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    private String name;
    private String code;

    @Override
    public int setBaseView() {
        return R.layout.activity_real_name_authentication2;
    }

    @Override
    public String setTitleText() {
        return "实名认证";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvName.setText(getIntent().getStringExtra("name"));
        tvShenfenzhenghao.setText(getIntent().getStringExtra("code"));
    }

    @OnClick(R.id.btn_comit)
    public void onClick() {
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
        try {
            if (!UtilBox.IDCardValidate(code)) {
                ToastUtils.showToast("请输入正确身份证号");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtils.showToast("请输入正确身份证号");
            return;
        }
        UtilBox.hintKeyboard(this);
        // The posted bean carries the trimmed-free raw text exactly as typed.
        LiveEventBus.get().with("updateSettledJiShiActivity").post(new RenZhengBean(name,code));
        finish();
    }
}
