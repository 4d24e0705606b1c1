/*
 * Shows the amount for an order or added service time, lets the user pick a payment method and
 * starts the payment. onCreate reads the intent extras and starts a countdown when the order has
 * one. It also sends two requests: one decides whether the btn_zhifubao row is shown, and one
 * loads the WeChat payment settings that the pay button waits for. Tapping pay either goes
 * straight to pay() or, for balance, goes wallet lookup, then password dialog, then pay(). A
 * pre-payment notice is sent at the same time. Paths that leave the app store order_num and set a
 * flag, so onResume can ask the server whether the order was paid. A "canclePayActivity" bus event
 * sends the cancel notice.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.alipay.AlipayUtils;
import com.quavotix.bean.GoodsConfirmOrderActivityBean2;
import com.quavotix.bean.MyWalletActivityBean;
import com.quavotix.bean.PayActivityBean;
import com.quavotix.bean.ZhiFuBaoBean;
import com.quavotix.dialog.DialogPasswordHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.TimeCountDown;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.btn_zhifubao)
    LinearLayout btnZhifubao;
    @BindView(R.id.btn_yue)
    LinearLayout btnYue;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.ll_shengyu_time)
    LinearLayout llShengyuTime;
    @BindView(R.id.iv_pay_sate1)
    ImageView ivPaySate1;
    @BindView(R.id.iv_pay_sate2)
    ImageView ivPaySate2;
    @BindView(R.id.iv_pay_sate3)
    ImageView ivPaySate3;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Holds the selected method. It starts at "11" (WeChat) until another row is tapped. The three
     * rows set "11", "12" or "3", so the "1" and "2" branches in pay() are never reached from
     * these buttons.
     */
    private String payType = "11";//支付类型:1微信APP,2支付宝,3余额,11微信，12 小程序
    @BindView(R.id.tv_shengyu_time)
    TextView tvShengyuTime;

    /**
     * Caller tag from the "from" extra. It picks the countdown, the payment endpoint in pay() and
     * the "type" sent by initDate2; any other value leaves the URL empty and the type unset.
     */
    private String from;
    /**
     * Set to "1" only after the "12" payment path opens its external page. It is never cleared, so
     * every later resume repeats the paid check.
     */
    private String from2;
    private String money;
    private String times;
    private String orderNo;
    private String orderId;
    /**
     * Stays null until the balance password dialog returns text. pay() sends it for every method.
     */
    private String password;

    /**
     * Time of the last accepted pay tap. Because it starts at 0, the first tap always passes the
     * 2-second check.
     */
    private long exitTime = 0; // 限制连续点击
    /**
     * Filled only by a successful initDatewxPay response. While it is empty, the pay button
     * refuses to act; "1" selects in-app WeChat payment, and anything else selects the mini
     * program.
     */
    private String weixin_pay_style;
    /**
     * Sent as pay_type in place of "11" when WeChat is chosen.
     */
    private String weixin_pay_type;
    private TimeCountDown timeCountDown;

    @Override
    public int setBaseView() {
        return R.layout.activity_pay;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        //初始化以判断支付宝支付是否显示
        initDatePay();
        //获取微信支付方式
        initDatewxPay();

        // All extras are read after the two requests are sent. Their callbacks run later on the
        // main thread, so the fields are set before any response is handled.
        from = getIntent().getStringExtra("from");
        money = getIntent().getStringExtra("totalMoney");
        times = getIntent().getStringExtra("times");
        orderNo = getIntent().getStringExtra("orderNo");
        orderId = getIntent().getStringExtra("orderId");
        tvPayMoney.setText("\u00A5" + money);
        // Only order payments show a countdown; added service time hides the row instead.
        if ("ConfirmOrderActivity".equals(from) || "OrderDetailsActivity".equals(from)) {
            int time;
            // times is either "minutes:seconds" or whole minutes. "14:30" gives 14*60*1000 +
            // 30*1000 = 870000 ms, and "15" gives 15*60*1000 = 900000 ms.
            if (times.contains(":")) {
                String[] strings = times.split(":");
                time = Integer.parseInt(strings[0]) * 60 * 1000 + Integer.parseInt(strings[1]) * 1000;
            } else {
                time = Integer.parseInt(times) * 60 * 1000;
            }
            // Ticks every 1000 ms. On finish it writes the last text and makes the pay button
            // unclickable, so an expired order cannot be paid from here.
            timeCountDown = new TimeCountDown(time, 1000, new TimeCountDown.CallBackCountDownTime() {
                @Override
                public void countDownTime(String timeStr) {
                    tvShengyuTime.setText(timeStr);
                }

                @Override
                public void countDownTimeFinish(String timeStr) {
                    tvShengyuTime.setText(timeStr);
                    btnPay.setClickable(false);
                }
            });
            timeCountDown.start();
        } else if ("ServerAddTimeActivity".equals(from)) {
            //从增加服务时长，则不显示剩余时间
            llShengyuTime.setVisibility(View.INVISIBLE);
        }

        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed. Any posted string sends the cancel notice for the current orderNo and
        // payType.
        LiveEventBus.get().with("canclePayActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                payDown();
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_weixin, R.id.btn_zhifubao, R.id.btn_yue, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Each method row sets payType and shows only its own check mark, so exactly one mark
            // is visible after any tap.
            case R.id.btn_weixin:
                payType = "11";
                ivPaySate1.setVisibility(View.VISIBLE);
                ivPaySate2.setVisibility(View.GONE);
                ivPaySate3.setVisibility(View.GONE);
                break;
            case R.id.btn_zhifubao:
                payType = "12";
                ivPaySate1.setVisibility(View.GONE);
                ivPaySate2.setVisibility(View.VISIBLE);
                ivPaySate3.setVisibility(View.GONE);
                break;
            case R.id.btn_yue:
                payType = "3";
                ivPaySate1.setVisibility(View.GONE);
                ivPaySate2.setVisibility(View.GONE);
                ivPaySate3.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_pay:
                // Blocks payment until initDatewxPay has filled weixin_pay_style, because pay()
                // needs it for the WeChat path.
                if (TextUtils.isEmpty(weixin_pay_style)) {
                    ToastUtils.showToast("您操作太快了，系统还没有反应过来，请重新点击支付");
                } else {
                    // Two-second debounce. A tap at 1500 ms after the last accepted one only shows
                    // a toast, while a tap at 2100 ms is accepted and resets exitTime.
                    if ((System.currentTimeMillis() - exitTime) > 2000) {
                        exitTime = System.currentTimeMillis();
                        switch (payType) {
                            case "3":
                                // Balance first fetches the wallet, and pay() runs only after the
                                // password dialog. The other methods call pay() right away.
                                initDate();
                                break;
                            case "11":
                                pay();
                                break;
                            case "12":
                                pay();
                                break;
                        }
                        // Sent right after the tap, without waiting for the payment request, the
                        // wallet lookup or the password. Its result is only logged.
                        payUp();
                    } else {
                        ToastUtils.showToast("请不要频繁操作");
                    }
                }
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles redirects that return here with query parameters. Only code "cancel" is acted
        // on, by showing errmsg as a toast.
        Uri uri = intent.getData();
        if (uri != null) {
            String error = uri.getQueryParameter("errmsg");
            String code = uri.getQueryParameter("code");
            //解析返回的参数
            Logger.d("返参", "errmsg:" + error + ";" + "code:" + code);
            switch (code == null ? "" : code) {
                case "cancel":
                    // 取消支付
                    ToastUtils.showToast(error);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the paid check with isRequest true, so an unpaid order only shows a toast.
        if ("1".equals(from2)) {
            initDate2(true);
        }
        // The flag is cleared before the query, so each mini-program launch leads to a single
        // check when the user returns.
        if (isOpenPay) {
            isOpenPay = false;
            initDate2(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (timeCountDown != null) {
            timeCountDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * Confirmation popup shown when the WeChat mini program cannot be launched. Its onShow
     * callback reaches it through this field to recolor the buttons.
     */
    BasePopupView payPopupView;

    /**
     * Payment order number returned by the server for the mini program and "12" paths. initDate2
     * sends it as pay_order_id, and it stays empty until one of those paths succeeds.
     */
    private String order_num = "";
    private boolean isOpenPay;

    /**
     * Posts the payment request and then acts on the response according to payType and
     * weixin_pay_style. A loading dialog covers the request and is dismissed on both success and
     * error.
     */
    private void pay() {
        UtilBox.showDialog(mContext, "请稍后...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("out_trade_no", orderNo);
        // For WeChat, the server-supplied weixin_pay_type replaces "11". Every other method sends
        // its own code.
        if ("11".equals(payType)) {
            map.put("pay_type", weixin_pay_type);
        } else {
            map.put("pay_type", payType);
        }
        map.put("password", password);
        Logger.d("map", map.keySet().toString());//付款
        String url = "";
        // Added service time and order payments use different endpoints. With any other caller,
        // url stays "".
        if ("ServerAddTimeActivity".equals(from)) {
            url = MyUrl.addClockPay;
        } else if ("ConfirmOrderActivity".equals(from) || "OrderDetailsActivity".equals(from)) {
            url = MyUrl.orderpay;
        }
        OkgoUtils.upJson(url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("支付", response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                // Any code other than Contans.LOGIN_CODE1 only shows the server message, whatever
                // the method.
                if (Contans.LOGIN_CODE1 == zhiFuBaoBean.getCode()) {
                    if ("2".equals(payType)) {//支付宝
                        new AlipayUtils(mContext).pay(zhiFuBaoBean.getData().getRestult());
                    } else if ("1".equals(payType)) {//微信
                        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, zhiFuBaoBean.getData().getAppid(), true);
                        api.registerApp(zhiFuBaoBean.getData().getAppid());
                        PayReq payReq = new PayReq();
                        payReq.appId = zhiFuBaoBean.getData().getAppid();
                        payReq.partnerId = zhiFuBaoBean.getData().getPartnerid();
                        payReq.prepayId = zhiFuBaoBean.getData().getPrepayid();
                        payReq.packageValue = "Sign=WXPay";
                        payReq.nonceStr = zhiFuBaoBean.getData().getNoncestr();
                        payReq.timeStamp = zhiFuBaoBean.getData().getTimestamp() + "";
                        payReq.sign = zhiFuBaoBean.getData().getSign();
                        api.sendReq(payReq);
                    } else if ("11".equals(payType)) {//微信
                        // Style "1" pays inside the app through the WeChat SDK. The PayReq is
                        // filled entirely from signed fields returned by the server, and
                        // packageValue is the fixed "Sign=WXPay".
                        if ("1".equals(weixin_pay_style)) {
                            IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, zhiFuBaoBean.getData().getWx_appid(), true);
                            api.registerApp(zhiFuBaoBean.getData().getAppid());
                            PayReq payReq = new PayReq();
                            payReq.appId = zhiFuBaoBean.getData().getAppid();
                            payReq.partnerId = zhiFuBaoBean.getData().getPartnerid();
                            payReq.prepayId = zhiFuBaoBean.getData().getPrepayid();
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = zhiFuBaoBean.getData().getNoncestr();
                            payReq.timeStamp = zhiFuBaoBean.getData().getTimestamp() + "";
                            payReq.sign = zhiFuBaoBean.getData().getSign();
                            api.sendReq(payReq);
                        } else {
                            // Set before sendReq, so when the user comes back from WeChat,
                            // onResume runs initDate2(true).
                            isOpenPay = true;
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, zhiFuBaoBean.getData().getWx_appid());
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = zhiFuBaoBean.getData().getXcx_ysid(); // 填小程序原始id
                            req.path = zhiFuBaoBean.getData().getPay_data();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            order_num = zhiFuBaoBean.getData().getOrder_num();
                            // sendReq returning false means the mini program was not opened. A
                            // popup that cannot be dismissed then asks the user; both answers run
                            // the same initDate2(false) check, so the server decides the outcome
                            // either way.
                            if (!api.sendReq(req)) {
                                payPopupView = new XPopup.Builder(PayActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new SimpleCallback() {
                                            // Recolors the two buttons once the popup exists,
                                            // since payPopupView is assigned before show() is
                                            // called.
                                            @Override
                                            public void onShow() {
                                                super.onShow();
                                                ((TextView)payPopupView.findViewById(R.id.tv_cancel)).setTextColor(0xff666666);
                                                ((TextView)payPopupView.findViewById(R.id.tv_confirm)).setTextColor(0xff0000ff);
                                            }
                                        })
                                        .asConfirm("提示", "是否已完成订单支付",
                                                "未完成支付", "已完成支付",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        initDate2(false);
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        initDate2(false);
                                                    }
                                                }, false);
                                payPopupView.show();
                            }
                        }
                    } else if ("12".equals(payType)) {//小程序
                        // pay_data is opened as a URI by whatever app handles it. from2 marks that
                        // the next resume must check the payment.
                        Uri uri = Uri.parse(zhiFuBaoBean.getData().getPay_data());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        order_num = zhiFuBaoBean.getData().getOrder_num();
                        from2 = "1";
                    } else if ("3".equals(payType)) {//余额
                        // Balance payments finish in this request. Three bus events refresh the
                        // listening screens, and MainActivity opens with index 3.
                        ToastUtils.showToast("支付成功");
                        LiveEventBus.get().with("updateOrderListFragment").post("");
                        LiveEventBus.get().with("updateFourFragment").post("");
                        LiveEventBus.get().with("paySuccEvent").post("");
                        Intent intent = new Intent(PayActivity.this, MainActivity.class);
                        intent.putExtra("index", 3);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(zhiFuBaoBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure only dismisses the dialog and shows the generic error string.
                // payType and the stored fields stay as they were, so the user can tap pay again.
                super.onError(response);
                UtilBox.dismissDialog();
                Logger.e("PayActivity", "onError 3");
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 支付前置
     */
    private void payUp() {
        // Sends the same token, orderNo and payType as payDown, but to MyUrl.payUp. Nothing in
        // this activity depends on its result.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("out_trade_no", orderNo);
        map.put("pay_type", payType);
        Logger.d("map", map.keySet().toString());
        OkgoUtils.upJson(MyUrl.payUp, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("支付前置", response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d("支付前置失败", (response == null || TextUtils.isEmpty(response.body())) ? "" : response.body());
            }
        });
    }

    /**
     * 支付取消前置
     */
    private void payDown() {
        // Started only by the "canclePayActivity" event. It reports the payType selected at that
        // moment, and both outcomes are only logged.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("out_trade_no", orderNo);
        map.put("pay_type", payType);
        Logger.d("map", map.keySet().toString());
        OkgoUtils.upJson(MyUrl.payDown, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("支付取消前置", response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d("支付取消前置失败", response.body());
            }
        });
    }

    /**
     * 初始化以判断支付宝支付是否显示
     */
    private void initDatePay() {
        // btn_zhifubao is hidden for user_alipay "0" and shown for "1". Any other value, or a
        // failed request, leaves its layout visibility as is.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.keySet().toString());//判断支付宝的状态
        OkgoUtils.upJson(MyUrl.alipaystauts, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("判断支付宝的状态", response.body());
                PayActivityBean payActivityBean = new Gson().fromJson(response.body(), PayActivityBean.class);
                if (Contans.LOGIN_CODE1 == payActivityBean.getCode()) {
                    if ("0".equals(payActivityBean.getData().getUser_alipay())) {
                        btnZhifubao.setVisibility(View.GONE);
                    } else if ("1".equals(payActivityBean.getData().getUser_alipay())) {
                        btnZhifubao.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showToast(payActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取微信支付方式
     */
    private void initDatewxPay() {
        // Its success is the only place weixin_pay_style and weixin_pay_type are set. If the
        // request fails, the pay button keeps showing the "too fast" toast.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.keySet().toString());//判断微信的状态
        OkgoUtils.upJson(MyUrl.weixinpay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("判断微信的状态", response.body());
                PayActivityBean payActivityBean = new Gson().fromJson(response.body(), PayActivityBean.class);
                if (Contans.LOGIN_CODE1 == payActivityBean.getCode()) {
                    weixin_pay_style = payActivityBean.getData().getWeixin_pay_style();
                    weixin_pay_type = payActivityBean.getData().getWeixin_pay_type();
                } else {
                    ToastUtils.showToast(payActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 获取钱包余额并弹出支付密码框
     */
    private void initDate() {
        // The balance from the wallet response goes to DialogPasswordHint together with orderNo
        // and payType. Text entered in the dialog becomes password, and then pay() runs with
        // payType still "3".
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.keySet().toString());//我的钱包
        OkgoUtils.postRequest(MyUrl.myWallet, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的钱包", response.body());
                MyWalletActivityBean myWalletActivityBean = new Gson().fromJson(response.body(), MyWalletActivityBean.class);
                if (Contans.LOGIN_CODE1 == myWalletActivityBean.getCode()) {
                    new DialogPasswordHint(mContext, myWalletActivityBean.getData().getMoney(), orderNo, payType, new DialogPasswordHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(String text) {
                            password = text;
                            pay();
                        }
                    });
                } else {
                    ToastUtils.showToast(myWalletActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.e("PayActivity", "onError 2");
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 根据订单号判断该订单是否已支付
     */
    private void initDate2(boolean isRequest) {
        // Asks the server for the status of order_num. When pay_status is "1", isRequest picks
        // between a toast only (return from another app) and a toast plus opening
        // OrderDetailsActivity (popup answer).
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("pay_order_id",order_num);
        // type is "2" for added service time and "1" for orders; any other caller sends no type.
        if ("ServerAddTimeActivity".equals(from)) {
            map.put("type", "2");
        } else if ("ConfirmOrderActivity".equals(from) || "OrderDetailsActivity".equals(from)) {
            map.put("type", "1");
        }
        Logger.d("map", map.keySet().toString());//根据订单号判断该订单是否已支付
        OkgoUtils.upJson(MyUrl.ispay, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("根据订单号判断该订单是否已支付", response.body());
                GoodsConfirmOrderActivityBean2 bean = new Gson().fromJson(response.body(), GoodsConfirmOrderActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Status "1" is handled as unpaid and "2" as paid. Any other value does
                    // nothing.
                    if ("1".equals(bean.getData().getPay_status())) {
                        if(isRequest){
                            ToastUtils.showToast("支付失败或取消");
                        }else{
                            ToastUtils.showToast("支付失败");
                            // Opens the order details for order_num with orderState "0" and an
                            // empty id.
                            startActivity(new Intent(PayActivity.this, OrderDetailsActivity.class)
                                    .putExtra("orderState", "0").putExtra("id", "").putExtra("order_number", order_num));
                        }
                    } else if ("2".equals(bean.getData().getPay_status())) {
                        // On success it posts the same two refresh events as the balance path, but
                        // not "paySuccEvent", and then opens MainActivity with index 3.
                        ToastUtils.showToast("支付成功");
                        LiveEventBus.get().with("updateOrderListFragment").post("");
                        LiveEventBus.get().with("updateFourFragment").post("");
                        Intent intent = new Intent(PayActivity.this, MainActivity.class);
                        intent.putExtra("index", 3);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the generic error toast is shown. The order state is not changed
                // here, so a later resume can check again.
                super.onError(response);
                Logger.e("PayActivity", "onError 1");
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
