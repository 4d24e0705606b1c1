/*
 * Lets the user pick a recharge package from a two-column grid, optionally attach a code looked up
 * through a search request, and pay by one of two routes. onCreate loads the package list and the
 * Alipay and WeChat settings in parallel. The pay button checks that a package and the WeChat pay
 * style are present, posts the order, and hands the response to the WeChat SDK or an external URL
 * viewer depending on payType. State shared across these steps lives in recharge_id, jishiId,
 * weixin_pay_style, weixin_pay_type, from and order_num. After the browser route, onResume polls
 * the server to learn whether the order was paid.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ChongzhiZhekouAdapter;
import com.quavotix.alipay.AlipayUtils;
import com.quavotix.bean.ChongzhiZhekouActivityBean;
import com.quavotix.bean.GoodsConfirmOrderActivityBean2;
import com.quavotix.bean.PayActivityBean;
import com.quavotix.bean.SearchJishiBean;
import com.quavotix.bean.ZhiFuBaoBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseActivity takes its layout from setBaseView; setTitleText returns null here. Every view field
 * below is bound by ButterKnife in onCreate and is null before that call.
 */
public class ChongzhiZhekouActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recycleView)
    NoScrollRecycleView recycleView;
    @BindView(R.id.iv_pay_sate1)
    ImageView ivPaySate1;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.iv_pay_sate2)
    ImageView ivPaySate2;
    @BindView(R.id.btn_zhifubao)
    LinearLayout btnZhifubao;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.mJishiIdEt)
    EditText mJishiIdEt;
    @BindView(R.id.mJishSearchBtn)
    ImageView mJishSearchBtn;
    @BindView(R.id.mJishiRoot)
    LinearLayout mJishiRoot;
    @BindView(R.id.mJishiImg)
    ImageView mJishiImg;
    @BindView(R.id.mJishiName)
    TextView mJishiName;

    /**
     * Wraps mList itself, so any change to mList must be followed by a notify call on this adapter
     * to appear on screen.
     */
    private ChongzhiZhekouAdapter mAdapter;
    private String payType = "11"; //2：支付宝 1：微信
    /**
     * The adapter reads the check flag on each item to draw the selected package, and at most one
     * item carries it.
     */
    private List<ChongzhiZhekouActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Set from the first loaded package or from a tapped item; while it is null or empty the pay
     * button only shows a toast.
     */
    private String recharge_id;
    /**
     * Null until the weixinpay request succeeds, and the pay button refuses to proceed until then,
     * whichever method is picked. In pay(), "1" selects native app payment and any other value
     * opens a mini program.
     */
    private String weixin_pay_style;
    /**
     * Server-supplied value sent as pay_type when the WeChat button (payType "11") is selected.
     */
    private String weixin_pay_type;


    @Override
    public int setBaseView() {
        return R.layout.activity_chongzhi_zhekou;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews and the listeners below, which all touch bound views.
        ButterKnife.bind(this);
        SetTranslanteBar();
        // initViews has to come first because the initDate callback calls notifyDataSetChanged on
        // mAdapter. The three requests that follow are independent, and their responses may arrive
        // in any order.
        initViews();
        initDate();
        initDatePay();
        initDatewxPay();
        // The observer is tied to this activity's lifecycle; when another screen posts to this
        // key, this screen closes.
        LiveEventBus.get().with("closeChongzhiZhekouActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
        mJishiIdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit voids the earlier search result: the card is hidden and jishiId is
                // emptied, so pay sends an empty jsh_id unless the user searches again.
                mJishiRoot.setVisibility(View.GONE);
                mJishiName.setText("");
                jishiId = "";
                mJishiImg.setImageResource(0);
            }
        });
        mJishSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends no request and changes nothing.
                if (!TextUtils.isEmpty(mJishiIdEt.getText().toString())) {
                    // The text is captured before the request so the callback can tell whether the
                    // field changed while the request was in flight.
                    final String searchedCode = mJishiIdEt.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
                    map.put("code", searchedCode);
                    OkgoUtils.postRequest(MyUrl.searchJishi, this, map, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.d("充值列表", response.body());
                            SearchJishiBean bean = new Gson().fromJson(response.body(), SearchJishiBean.class);
                            // A response counts as success only when its code equals
                            // Contans.LOGIN_CODE1; any other code shows the server message and
                            // resets the card and jishiId.
                            if (Contans.LOGIN_CODE1 == bean.getCode()) {
                                mJishiRoot.setVisibility(View.VISIBLE);
                                mJishiName.setText(bean.getData().getUsername());
                                GlideUtil.ShowCircleImg(mContext, bean.getData().getAvatar(), mJishiImg);
                                // The searched code is stored only if the text still matches it.
                                // An edit during the request has already cleared jishiId through
                                // afterTextChanged.
                                if (searchedCode.equals(mJishiIdEt.getText().toString())) {
                                    jishiId = searchedCode;
                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                                mJishiRoot.setVisibility(View.GONE);
                                mJishiName.setText("");
                                jishiId = "";
                                mJishiImg.setImageResource(0);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A network failure hides the card and shows the generic network error
                            // string.
                            mJishiRoot.setVisibility(View.GONE);
                            mJishiName.setText("");
                            mJishiImg.setImageResource(0);
                            ToastUtils.showToast(getResources().getString(R.string.errintent));
                        }
                    });
                }
            }
        });
    }

    /**
     * Time in milliseconds of the last accepted pay tap. It starts at 0, so the first tap always
     * passes the two-second check.
     */
    private long exitTime = 0;
    /**
     * Holds the searched code only after a successful search whose text still matches the field.
     * It is sent as jsh_id, with an empty string meaning none.
     */
    private String jishiId = "";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            String errmsg = uri.getQueryParameter("errmsg");
            String errCode = uri.getQueryParameter("code");
            Logger.d("返参", "errmsg:" + errmsg + ";code:" + errCode);
            // A null code is mapped to "" because switching on a null String throws
            // NullPointerException. Only "cancel" reacts, by showing errmsg.
            switch (errCode == null ? "" : errCode) {
                case "cancel":
                    ToastUtils.showToast(errmsg);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // from becomes "1" only after the browser route in pay(), so returning from the browser
        // triggers the paid-status check. Nothing resets it, so each later resume repeats the
        // check.
        if ("1".equals(from)){
            initDate2();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_weixin, R.id.btn_zhifubao, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_weixin:
                // Marks the WeChat button as chosen by swapping the two backgrounds and check
                // icons; pay() then sends weixin_pay_type.
                payType = "11";
                btnWeixin.setBackground(getResources().getDrawable(R.drawable.bg_09bb07_border_8));
                ivPaySate1.setVisibility(View.VISIBLE);
                btnZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate2.setVisibility(View.GONE);
                break;
            case R.id.btn_zhifubao:
                // The second button sets "12", which pay() handles by opening the returned
                // pay_data URL.
                payType = "12";
                btnWeixin.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                ivPaySate1.setVisibility(View.GONE);
                btnZhifubao.setBackground(getResources().getDrawable(R.drawable.bg_09bb07_border_8));
                ivPaySate2.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay:
                // Checks run in order: a package must be selected, then weixin_pay_style must have
                // loaded, even when the second button is chosen.
                if (TextUtils.isEmpty(recharge_id)) {
                    ToastUtils.showToast("请选择充值套餐");
                } else if (TextUtils.isEmpty(weixin_pay_style)) {
                    ToastUtils.showToast("您操作太快了，系统还没有反应过来，请重新点击支付");
                } else {
                    // Throttle example: with exitTime at 10000 and a tap at 11500, the difference
                    // is 1500, which is not over 2000, so only the toast shows. A tap at 12500
                    // passes and moves exitTime to 12500.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        exitTime = System.currentTimeMillis();
                        pay();
                    } else {
                        ToastUtils.showToast("请不要频繁操作");
                    }
                }
                break;
        }
    }

    /**
     * Builds the two-column package grid and makes its selection single-choice.
     */
    private void initViews() {
        mAdapter = new ChongzhiZhekouAdapter(mList, mContext);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one item
                // selected. A full notifyDataSetChanged is used because the previously checked
                // item can be at any position.
                for (ChongzhiZhekouActivityBean.DataBean dataBean : mList) {
                    dataBean.setCheck(false);
                }
                mList.get(position).setCheck(true);
                recharge_id = mList.get(position).getId();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the package list with the stored login token.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.userRecharge, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("充值列表", response.body());
                ChongzhiZhekouActivityBean bean = new Gson().fromJson(response.body(), ChongzhiZhekouActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Appends to mList rather than replacing it. The shown code calls this only
                    // from onCreate, so items are not duplicated.
                    mList.addAll(bean.getData());
                    // Preselects the first package so paying works without a tap. An empty list
                    // leaves recharge_id null, and the pay button then blocks.
                    if (mList.size() > 0) {
                        mList.get(0).setCheck(true);
                        recharge_id = mList.get(0).getId();
                    }
                    mAdapter.notifyDataSetChanged();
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
     * Shows or hides the second payment button from the server's user_alipay flag. Values other
     * than "0" or "1" leave it as the layout set it, and network errors are silent.
     */
    private void initDatePay() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.upJson(MyUrl.alipaystauts, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("判断支付宝的状态", response.body());
                PayActivityBean bean = new Gson().fromJson(response.body(), PayActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if ("0".equals(bean.getData().getUser_alipay())) {
                        //支付宝支付关闭
                        btnZhifubao.setVisibility(View.GONE);
                    } else if ("1".equals(bean.getData().getUser_alipay())) {
                        //支付宝支付开启
                        btnZhifubao.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads the WeChat pay mode and the pay_type value that pay() depends on. Network errors are
     * silent, which leaves weixin_pay_style null and blocks the pay button.
     */
    private void initDatewxPay() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.upJson(MyUrl.weixinpay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("判断微信的状态", response.body());
                PayActivityBean bean = new Gson().fromJson(response.body(), PayActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    weixin_pay_style = bean.getData().getWeixin_pay_style();
                    weixin_pay_type = bean.getData().getWeixin_pay_type();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Opens a progress dialog that both callbacks dismiss before doing anything else.
     */
    private void pay() {
        UtilBox.showDialog(mContext, "请稍后...");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("jsh_id", jishiId);
        map.put("recharge_id", recharge_id);
        // The WeChat route sends the server-chosen weixin_pay_type; otherwise payType itself is
        // sent as pay_type.
        if ("11".equals(payType)) {
            //微信
            map.put("pay_type", weixin_pay_type);
        } else {
            map.put("pay_type", payType);
        }
        Logger.d("map", map.toString());
        OkgoUtils.upJson(MyUrl.userRechargePay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("支付", response.body());
                ZhiFuBaoBean bean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The branch is chosen from payType as it stands when the response arrives,
                    // not when the request was sent.
                    if ("2".equals(payType)) {
                        //支付宝
                        new AlipayUtils(mContext).pay(bean.getData().getRestult());
                    } else if ("1".equals(payType)) {
                        //微信原生
                        IWXAPI api = WXAPIFactory.createWXAPI(ChongzhiZhekouActivity.this, bean.getData().getAppid(), true);
                        // The app id is registered with the SDK before sendReq, so the request
                        // goes out under the id returned for this order.
                        api.registerApp(bean.getData().getAppid());
                        PayReq req = new PayReq();
                        req.appId = bean.getData().getAppid();
                        req.partnerId = bean.getData().getPartnerid();
                        req.prepayId = bean.getData().getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = bean.getData().getNoncestr();
                        // The timestamp is turned into a string because the PayReq field is a
                        // String.
                        req.timeStamp = bean.getData().getTimestamp() + "";
                        req.sign = bean.getData().getSign();
                        api.sendReq(req);
                    } else if ("11".equals(payType)) {
                        //微信自动转状态
                        if ("1".equals(weixin_pay_style)) {
                            //微信原生
                            IWXAPI api = WXAPIFactory.createWXAPI(ChongzhiZhekouActivity.this, bean.getData().getAppid(), true);
                            api.registerApp(bean.getData().getAppid());
                            PayReq req = new PayReq();
                            req.appId = bean.getData().getAppid();
                            req.partnerId = bean.getData().getPartnerid();
                            req.prepayId = bean.getData().getPrepayid();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = bean.getData().getNoncestr();
                            req.timeStamp = bean.getData().getTimestamp() + "";
                            req.sign = bean.getData().getSign();
                            api.sendReq(req);
                        } else {
                            //小程序
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.getData().getWx_appid());
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = bean.getData().getXcx_ysid();// 填小程序原始id
                            req.path = bean.getData().getPay_data();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        }
                    } else if ("12".equals(payType)) {
                        //h5
                        String url = bean.getData().getPay_data();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        order_num = bean.getData().getOrder_num();
                        from = "1";
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private String from;
    private String order_num = "";

    /**
     * Asks the ispay endpoint about order_num with type "3". pay_status "1" shows a failure toast;
     * "2" posts the wallet refresh event and closes the screen; any other status does nothing, and
     * the next resume asks again.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("pay_order_id", order_num);
        map.put("type", "3");
        Logger.d("map", map.toString());
        OkgoUtils.upJson(MyUrl.ispay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("根据订单号判断该订单是否已支付", response.body());
                GoodsConfirmOrderActivityBean2 bean = new Gson().fromJson(response.body(), GoodsConfirmOrderActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if ("1".equals(bean.getData().getPay_status())) {
                        ToastUtils.showToast("支付取消或失败");
                    } else if ("2".equals(bean.getData().getPay_status())) {
                        ToastUtils.showToast("支付成功");
                        // The empty payload only signals the screen observing
                        // updateMyWalletActivity to reload.
                        LiveEventBus.get().with("updateMyWalletActivity").post("");
                        finish();
                    }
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
