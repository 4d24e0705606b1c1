/*
 * Shows the user's withdrawable balance and saved WeChat, Alipay and bank-card payout accounts,
 * and submits a withdrawal. Two token-authenticated POST requests fill shared fields: initDate
 * loads the balance and accounts and writes them to the bound views, while initDate2 loads the
 * fee, the minimum amount and the payout cycle. The withdraw button checks these fields before
 * opening DialogTixianHint, whose callback passes the amount, type and password to toWithdraw; a
 * successful withdrawal reloads the account data. The account rows open edit screens prefilled
 * with the current values, and an "updateTixianActivity" event on LiveEventBus reloads the account
 * data.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.quavotix.bean.TixianActivityBean;
import com.quavotix.bean.TuiGuangHouTai1ActivityBean;
import com.quavotix.dialog.DialogTixianHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class TixianActivity extends BaseActivity {


    @BindView(R.id.tv_money_tui)
    TextView tvMoneyTui;
    @BindView(R.id.btn_tv_tixian)
    TextView btnTvTixian;
    @BindView(R.id.tv_weixin_code)
    TextView tvWeixinCode;
    @BindView(R.id.btn_edit_weixin)
    ImageView btnEditWeixin;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.tv_zhifubao_code)
    TextView tvZhifubaoCode;
    @BindView(R.id.btn_edit_zhifubao)
    ImageView btnEditZhifubao;
    @BindView(R.id.btn_zhifubao)
    LinearLayout btnZhifubao;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.btn_edit_bank)
    ImageView btnEditBank;
    @BindView(R.id.btn_yinhangka)
    LinearLayout btnYinhangka;

    /**
     * Balance and payout account details from the withdrawNum response. They are all null until
     * initDate succeeds and are overwritten on every later success.
     */
    private String distribution_money;
    private String withdrawal_wechat;
    private String withdrawal_wechat_name;
    private String withdrawal_alipay;
    private String withdrawal_bankname;
    private String withdrawal_banknum;
    private String alipay_realname;

    /**
     * Withdrawal settings from the promoteSet response, null until initDate2 succeeds. They are
     * not shown on this screen; they only feed the minimum check and the dialog.
     */
    private String min_withdral_money;
    private String service_money;
    private String cash_cycle;


    @Override
    public int setBaseView() {
        return R.layout.activity_tixian;
    }

    @Override
    public String setTitleText() {
        return "去提现";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the requests start, because their callbacks write to the
        // bound text views.
        ButterKnife.bind(this);
        // The two requests run independently, so either may finish first. The withdraw button
        // handles either result still being missing.
        initDate();
        initDate2();

        // Observing with this activity as lifecycle owner ties the subscription to this screen. An
        // event reloads only the account data, not the withdrawal settings.
        LiveEventBus.get().with("updateTixianActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String event) {
                initDate();
            }
        });
    }

    @OnClick({R.id.btn_tv_tixian, R.id.btn_weixin, R.id.btn_zhifubao, R.id.btn_yinhangka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tv_tixian:
                // At least one payout account must be set. Only the WeChat account, the Alipay
                // account and the card number count; a bank name alone is not enough.
                if (TextUtils.isEmpty(withdrawal_wechat) && TextUtils.isEmpty(withdrawal_alipay) && TextUtils.isEmpty(withdrawal_banknum)) {
                    ToastUtils.showToast("请先设置至少一种提现方式");
                    return;
                }
                // Both values are server strings. If either has not arrived yet, it is requested
                // again and the tap ends here. If either is not a number, parseDouble throws.
                // Example: a balance of "50.00" against a minimum of "100" shows the toast instead
                // of the dialog.
                if (TextUtils.isEmpty(distribution_money) || TextUtils.isEmpty(min_withdral_money)) {
                    if (TextUtils.isEmpty(distribution_money)) {
                        initDate();
                    }
                    if (TextUtils.isEmpty(min_withdral_money)) {
                        initDate2();
                    }
                    return;
                }
                if (Double.parseDouble(distribution_money) >= Double.parseDouble(min_withdral_money)) {
                    // The dialog receives the balance, account details and settings as they are at
                    // this tap. The amount, type and password it returns go straight to
                    // toWithdraw.
                    new DialogTixianHint(mContext, distribution_money, withdrawal_wechat_name, withdrawal_wechat_name, withdrawal_alipay, withdrawal_bankname, withdrawal_banknum, service_money, min_withdral_money, cash_cycle, new DialogTixianHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(final String money, final String type, final String password) {
                            toWithdraw(money, type, password);
                        }
                    });
                } else {
                    ToastUtils.showToast("余额达不到最低提现金额");
                }

                break;
            case R.id.btn_weixin:
                // Each edit screen is prefilled with the current values, which are null if the
                // account data has not loaded yet.
                startActivity(new Intent(mContext, EditWeiXinActivity.class).putExtra("name", withdrawal_wechat_name).putExtra("nameId", withdrawal_wechat));
                break;
            case R.id.btn_zhifubao:
                startActivity(new Intent(mContext, EditZhiFuBaoActivity.class).putExtra("code", withdrawal_alipay).putExtra("name", alipay_realname));
                break;
            case R.id.btn_yinhangka:
                startActivity(new Intent(mContext, EditYinHangkaActivity.class).putExtra("name", withdrawal_bankname).putExtra("code", withdrawal_banknum));
                break;
        }
    }


    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The token is read from shared preferences on each call, so a changed login is used by
        // the next request.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.withdrawNum, TixianActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提现账号页", response.body());
                // Gson throws on malformed JSON, in which case no fields or views are updated.
                TixianActivityBean bean = new Gson().fromJson(response.body(), TixianActivityBean.class);
                // State changes only when the code matches. Otherwise the server's message is
                // shown and the previous values and texts stay.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    distribution_money = bean.getData().getDistribution_money();
                    withdrawal_wechat = bean.getData().getWithdrawal_wechat();
                    withdrawal_wechat_name = bean.getData().getRealname();
                    withdrawal_alipay = bean.getData().getWithdrawal_alipay();
                    alipay_realname = bean.getData().getAlipay_realname();
                    withdrawal_bankname = bean.getData().getWithdrawal_bankname();
                    withdrawal_banknum = bean.getData().getWithdrawal_banknum();

                    tvMoneyTui.setText("¥ " + bean.getData().getDistribution_money());
                    // The WeChat row shows the real name, not the WeChat account. A null value is
                    // concatenated as the text "null" after the prefix.
                    tvWeixinCode.setText("账号：" + withdrawal_wechat_name);
                    tvZhifubaoCode.setText("账号：" + bean.getData().getWithdrawal_alipay());
                    tvBankName.setText(bean.getData().getWithdrawal_bankname());
                    tvBankCode.setText("账号：" + bean.getData().getWithdrawal_banknum());

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures leave the fields and views as they were, and only a
                // generic error text is shown.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 提现设置
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.promoteSet, TixianActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("推广后台", response.body());
                TuiGuangHouTai1ActivityBean bean = new Gson().fromJson(response.body(), TuiGuangHouTai1ActivityBean.class);
                // A success stores the three settings but updates no views; they are read only
                // when the withdraw button is tapped.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    service_money = bean.getData().getService_money();
                    min_withdral_money = bean.getData().getMin_withdral_money();
                    cash_cycle = bean.getData().getCash_cycle();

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


    /**
     * 提交提现
     *
     * @param money    提现金额
     * @param type     提现类型
     * @param password 提现密码
     */
    private void toWithdraw(final String money, final String type, final String password) {
        // The amount, type and password come unchanged from the dialog and are sent as form values
        // together with the token.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("money", money);
        map.put("type", type);
        map.put("password", password);
        OkgoUtils.postRequest(MyUrl.toWithdraw, TixianActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提现", response.body());
                TuiGuangHouTai1ActivityBean bean = new Gson().fromJson(response.body(), TuiGuangHouTai1ActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Another screen is notified through an event with an empty payload. initDate
                    // then reloads the balance here, while the settings are left as they are.
                    LiveEventBus.get().with("updateTuiGuangHouTai2Activity").post("");
                    initDate();
                } else {
                    // After a rejected withdrawal, nothing is reloaded and the balance shown stays
                    // as it was.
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
