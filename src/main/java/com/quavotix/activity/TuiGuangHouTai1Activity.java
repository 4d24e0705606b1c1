/*
 * Shows the user's promotion progress toward a money threshold and lets them open a distributor
 * account once the threshold is reached. onCreate fetches the figures through initDate, which
 * fills the banner, the two amounts and the progress bar. It shows the open button only when
 * total_money has reached money. Tapping that button calls openDistribution, which isclick guards
 * against repeated requests. On success it posts to updateFiveFragment, starts
 * TuiGuangHouTai2Activity and closes this screen.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.quavotix.bean.TuiGuangHouTai1ActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广后台
 */
public class TuiGuangHouTai1Activity extends BaseActivity {


    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_current)
    TextView tvMoneyCurrent;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.btn_go_first)
    TextView btnGoFirst;
    @BindView(R.id.btn_go_kaitong)
    TextView btnGoKaitong;

    @Override
    public int setBaseView() {
        return R.layout.activity_tui_guang_hou_tai1;
    }

    @Override
    public String setTitleText() {
        return "我的推广";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.promoteSet, TuiGuangHouTai1Activity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("推广后台", response.body());
                TuiGuangHouTai1ActivityBean tuiGuangHouTai1ActivityBean = new Gson()
                        .fromJson(response.body(), TuiGuangHouTai1ActivityBean.class);
                // The screen is filled only on the success code; otherwise the server msg is
                // toasted.
                if (Contans.LOGIN_CODE1 == tuiGuangHouTai1ActivityBean.getCode()) {
                    GlideUtil.ShowImage(mContext, tuiGuangHouTai1ActivityBean.getData().getImage(), ivTop);
                    tvMoney.setText("¥" + tuiGuangHouTai1ActivityBean.getData().getMoney());
                    tvMoneyCurrent.setText("¥" + tuiGuangHouTai1ActivityBean.getData().getTotal_money());
                    // The bar works in whole units: both strings are parsed as doubles and
                    // truncated to int, so a money value of "100.5" gives a max of 100.
                    progress.setMax((int) Double.parseDouble(tuiGuangHouTai1ActivityBean.getData().getMoney()));
                    progress.setProgress((int) Double.parseDouble(tuiGuangHouTai1ActivityBean.getData().getTotal_money()));
                    // This test uses the full doubles. With money "100.5" and total_money "100.2",
                    // the bar shows full at 100/100, yet the button stays hidden because 100.2 is
                    // below 100.5.
                    if (Double.parseDouble(tuiGuangHouTai1ActivityBean.getData().getTotal_money())
                            >= Double.parseDouble(tuiGuangHouTai1ActivityBean.getData().getMoney())) {
                        btnGoKaitong.setVisibility(View.VISIBLE);
                    } else {
                        btnGoKaitong.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(tuiGuangHouTai1ActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @OnClick({R.id.btn_go_first, R.id.btn_go_kaitong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_first://回到首页
                // Posts 0 on the updateMainActivity channel after a 300 ms delay, then closes this
                // screen.
                LiveEventBus.get().with("updateMainActivity").postDelay(0, 300L);
                finish();
                break;
            case R.id.btn_go_kaitong://跳转开通分销
                openDistribution();
                break;
        }
    }

    /**
     * True while an open request is in flight; both callbacks reset it, so rapid repeated taps
     * send only one request.
     */
    private boolean isclick;

    /**
     * 开通分销商
     */
    private void openDistribution() {
        if (isclick) {
            return;
        }
        isclick = true;
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.openDistribution, TuiGuangHouTai1Activity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Reset before parsing, so a later tap can retry whatever the reply says.
                isclick = false;
                Logger.d("推广后台开通", response.body());
                TuiGuangHouTai1ActivityBean tuiGuangHouTai1ActivityBean = new Gson()
                        .fromJson(response.body(), TuiGuangHouTai1ActivityBean.class);
                ToastUtils.showToast(tuiGuangHouTai1ActivityBean.getMsg());
                // The server msg is toasted for every parsed reply, but only the success code
                // moves on to the next screen.
                if (Contans.LOGIN_CODE1 == tuiGuangHouTai1ActivityBean.getCode()) {
                    LiveEventBus.get().with("updateFiveFragment").post("");//更新我的fragment界面
                    startActivity(new Intent(mContext, TuiGuangHouTai2Activity.class));
                    finish();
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
