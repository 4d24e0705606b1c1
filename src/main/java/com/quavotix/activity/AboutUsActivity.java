/*
 * Shows the about screen. onCreate binds four text views and the click handlers, then initDate
 * posts the login token to MyUrl.aboutus. When the reply code equals Contans.LOGIN_CODE1, the
 * version, WeChat account, phone and email are filled in; any other code shows the server message,
 * and a network failure shows the errintent string. Tapping the phone number dials it once it has
 * loaded, and the three buttons open other screens.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.AboutUsActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于我们：版本、官方联系方式，平台资质、证照信息、平台声明
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvBanben;
    private TextView tvWeixin;
    private TextView tvPhone;
    private TextView tvEmail;

    @Override
    public int setBaseView() {
        return R.layout.activity_about_us;
    }

    @Override
    public String setTitleText() {
        return "关于我们";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvBanben = findViewById(R.id.tv_banben);
        tvWeixin = findViewById(R.id.tv_weixin);
        tvPhone = findViewById(R.id.tv_phone);
        tvEmail = findViewById(R.id.tv_email);
        tvPhone.setOnClickListener(this);
        findViewById(R.id.btn_zizhi).setOnClickListener(this);
        findViewById(R.id.btn_zhengzhao).setOnClickListener(this);
        findViewById(R.id.btn_shengming).setOnClickListener(this);
        // Runs after all views are bound, because the success callback writes straight into them.
        initDate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The phone text stays empty until the request succeeds, so a tap before that does
                // nothing.
                if (!TextUtils.isEmpty(tvPhone.getText())) {
                    UtilBox.callPhone(mContext, tvPhone.getText().toString());
                }
                break;
            case R.id.btn_zizhi:
                startActivity(new Intent(mContext, PingtaiZizhiActivity.class));
                break;
            case R.id.btn_zhengzhao:
                startActivity(new Intent(mContext, CardInformationActivity.class));
                break;
            case R.id.btn_shengming:
                // type "5" is the same value CodeLoginActivity passes to XieYiActivity for its
                // tv_pingtai_zhengce link.
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "5"));
                break;
        }
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.aboutus, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("关于我们", response.body());
                AboutUsActivityBean bean = new Gson().fromJson(response.body(), AboutUsActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Adds a "v" in front of the server value, so "1.2.0" is shown as "v1.2.0".
                    tvBanben.setText("v" + bean.getData().getVersion());
                    tvWeixin.setText(bean.getData().getOfficial_wechat());
                    tvPhone.setText(bean.getData().getOfficial_phone());
                    tvEmail.setText(bean.getData().getEmail());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only the fixed errintent string is shown; the failed response itself is not
                // displayed.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
