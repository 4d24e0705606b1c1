/*
 * Shows the promotion totals for a user who already has distribution enabled, and links to the
 * withdrawal, withdrawal-record, earnings, team and invite screens. onCreate finds the four
 * labels, registers itself as click handler for five buttons and calls initDate, which posts the
 * login token and fills the labels from the reply. It also observes the
 * "updateTuiGuangHouTai2Activity" event; each event it receives calls initDate again, so the
 * totals shown are refreshed without reopening the screen.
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
import com.quavotix.bean.TuiGuangHouTai2ActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广后台（已开通分销）
 */
public class TuiGuangHouTai2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled only by initDate's success callback; until the reply arrives they keep the layout's
     * text.
     */
    private TextView tvMoneyKeti;
    private TextView tvMoneyTotal;
    private TextView tvMoneyYiti;
    private TextView tvTeamCount;

    @Override
    public int setBaseView() {
        return R.layout.activity_tui_guang_hou_tai2;
    }

    @Override
    public String setTitleText() {
        return "我的推广";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMoneyKeti = findViewById(R.id.tv_money_keti);
        tvMoneyTotal = findViewById(R.id.tv_money_total);
        tvMoneyYiti = findViewById(R.id.tv_money_yiti);
        tvTeamCount = findViewById(R.id.tv_team_count);
        findViewById(R.id.btn_tixian).setOnClickListener(this);
        findViewById(R.id.btn_tixian_jilu).setOnClickListener(this);
        findViewById(R.id.btn_shouyi).setOnClickListener(this);
        findViewById(R.id.btn_team).setOnClickListener(this);
        findViewById(R.id.btn_yaoqing).setOnClickListener(this);
        initDate();
        //提现成功后刷新
        LiveEventBus.get().with("updateTuiGuangHouTai2Activity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initDate();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each of the five ids opens one screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_tixian:
                startActivity(new Intent(mContext, TixianActivity.class));
                break;
            case R.id.btn_tixian_jilu:
                startActivity(new Intent(mContext, TiXianDesActivity.class));
                break;
            case R.id.btn_shouyi:
                startActivity(new Intent(mContext, ShouYiListActivity.class));
                break;
            case R.id.btn_team:
                startActivity(new Intent(mContext, MineTeamActivity.class));
                break;
            case R.id.btn_yaoqing:
                startActivity(new Intent(mContext, InviteFriendsActivity.class));
                break;
        }
    }

    /**
     * 推广数据
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Posts only the saved login token; the reply's code is compared with LOGIN_CODE1 to
        // choose between showing data and showing the server message.
        OkgoUtils.postRequest(MyUrl.promotion, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("推广后台", response.body());
                TuiGuangHouTai2ActivityBean bean = new Gson().fromJson(response.body(), TuiGuangHouTai2ActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Amounts are shown as the server sends them with a "¥ " prefix, so "12.50"
                    // becomes "¥ 12.50"; the team count gets a "人" suffix, so 3 becomes "3人".
                    tvMoneyKeti.setText("¥ " + bean.getData().getDistribution_money());
                    tvMoneyTotal.setText("¥ " + bean.getData().getTotal_money());
                    tvMoneyYiti.setText("¥ " + bean.getData().getWithdrawal_money());
                    tvTeamCount.setText(bean.getData().getTeam_count() + "人");
                } else {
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
