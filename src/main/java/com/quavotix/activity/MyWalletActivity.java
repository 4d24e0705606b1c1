/*
 * Shows the wallet balance and links to recharge, balance details, withdrawal and withdrawal
 * records. initDate fetches the balance with the login token and writes it to tvMoney. It runs on
 * every onResume, including the first display after onCreate, and again whenever
 * "updateMyWalletActivity" is posted.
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
import com.quavotix.bean.MyWalletActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包：余额，充值、余额明细、提现、提现记录
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The only view updated from the network; it keeps its last text when a request fails.
     */
    private TextView tvMoney;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public String setTitleText() {
        return "我的钱包";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMoney = findViewById(R.id.tv_money);
        findViewById(R.id.btn_chongzhi).setOnClickListener(this);
        findViewById(R.id.btn_yue_mingxi).setOnClickListener(this);
        findViewById(R.id.btn_tixian).setOnClickListener(this);
        findViewById(R.id.btn_tixian_jilu).setOnClickListener(this);
        //充值成功后刷新余额
        LiveEventBus.get().with("updateMyWalletActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate();
            }
        });
    }

    /**
     * 每次回到钱包都刷新余额（提现等都会改变余额）
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onCreate makes no fetch, so this first onResume performs the initial load.
        initDate();
    }

    @Override
    public void onClick(View view) {
        // Each button only opens its screen; onResume picks up any balance change made there when
        // the user returns.
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                startActivity(new Intent(mContext, ChongzhiZhekouActivity.class));
                break;
            case R.id.btn_yue_mingxi:
                startActivity(new Intent(mContext, YuEDesActivity.class));
                break;
            case R.id.btn_tixian:
                startActivity(new Intent(mContext, TixianActivity.class));
                break;
            case R.id.btn_tixian_jilu:
                startActivity(new Intent(mContext, TiXianDesActivity.class));
                break;
        }
    }

    /**
     * 钱包余额
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The token is the only parameter.
        OkgoUtils.postRequest(MyUrl.myWallet, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的钱包", response.body());
                MyWalletActivityBean bean = new Gson().fromJson(response.body(), MyWalletActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Example: a money value of "12.50" is shown as "¥ 12.50"; the string is not
                    // reformatted.
                    tvMoney.setText("¥ " + bean.getData().getMoney());
                } else {
                    // A non-success code shows the server message and leaves the old balance on
                    // screen.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network errors show a generic message; the next resume tries again.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
