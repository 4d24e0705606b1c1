/*
 * Drives the order-confirmation screen: it loads the project, technicians, service_little items,
 * address and travel fee from MyUrl.userOrder, works out the payable total, and submits the order
 * to MyUrl.submitOrder before opening PayActivity. The project and technician ids and
 * service_little_ids come from the launching intent. Address, technician and time choices made on
 * other screens come back through LiveEventBus, and each of them triggers a new initDate request.
 * initDate fills the price fields (project_money, xiaoxiangMoeny, wangfanlufei, times, discount),
 * and getPayMoney recomputes money, moneyxiao, youhuiJianMoney and totalmoney from those fields
 * and the quantity in tvXiadan.
 */
package com.quavotix.activity;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ConfirmJiShiXiaoXiangListAdapter;
import com.quavotix.bean.ChoiceCouponActivityBean;
import com.quavotix.bean.ChoiceTimeBean;
import com.quavotix.bean.ConfirmOrderActivityBean;
import com.quavotix.bean.ConfirmOrderActivityBean2;
import com.quavotix.dialog.DialogLuFeiHint;
import com.quavotix.utils.ArithmeticUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;
import com.quavotix.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ll_xiaoxiang)
    LinearLayout llXiaoxiang;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.btn_jian)
    ImageView btnJian;
    @BindView(R.id.tv_xiadan)
    TextView tvXiadan;
    @BindView(R.id.btn_jia)
    ImageView btnJia;
    @BindView(R.id.ll_item_zhekou)
    LinearLayout llItemZhekou;
    @BindView(R.id.recycle_xiaoxiang)
    NoScrollRecycleView recycleXiaoxiang;
    @BindView(R.id.tv_server_times)
    TextView tvServerTimes;
    @BindView(R.id.tv_xiaoji_times)
    TextView tvXiaojiTimes;
    @BindView(R.id.tv_server_money)
    TextView tvServerMoney;
    @BindView(R.id.tv_server_money_xoap)
    TextView tvServerMoneyXoap;
    @BindView(R.id.tv_youhuiquan_money)
    TextView tvYouhuiquanMoney;
    @BindView(R.id.tv_shi_paymoney)
    TextView tvShiPaymoney;
    @BindView(R.id.tv_zhekou_money)
    TextView tvZhekouMoney;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_you_zhe)
    TextView tvYouZhe;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime1;
    @BindView(R.id.tv_xiaoji_money)
    TextView tvXiaojiMoney;
    @BindView(R.id.btn_fuwuxieyi)
    TextView btnFuwuxieyi;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.btn_server_time)
    LinearLayout btnServerTime;
    @BindView(R.id.btn_jishi)
    LinearLayout btnJishi;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_xuanze)
    ImageView btnXuanze;
    @BindView(R.id.mJishiName)
    TextView mJishiName;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_youhuiquan)
    LinearLayout btnYouhuiquan;
    @BindView(R.id.btn_check)
    ImageView btnCheck;
    @BindView(R.id.btn_yunfei)
    LinearLayout btnYunfei;
    @BindView(R.id.tv_yunfei_money)
    TextView tvYunfeiMoney;
    @BindView(R.id.ll_xiaoxiang_heji)
    LinearLayout llXiaoxiangHeji;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    /**
     * Technicians from the last successful userOrder response; the first name is displayed, the
     * summed car_price becomes the travel fee, and the whole list is serialized to JSON as the
     * technicians parameter on submit.
     */
    private List<ConfirmOrderActivityBean.DataBean.TechniciansListBean> mList = new ArrayList<>();
    private ConfirmJiShiXiaoXiangListAdapter mAdapter2;
    /**
     * Backing list shared with mAdapter2, so it is cleared and refilled in place rather than
     * replaced; a new list object would leave the adapter showing stale rows.
     */
    private List<ConfirmOrderActivityBean.DataBean.ProjectInfoBean.ServiceLittleBean> mListXiaoxiang = new ArrayList<>();
    private String technician_ids;
    private String project_id;
    /**
     * Both start empty, and btn_pay refuses to submit while either is empty; address_id is also
     * overwritten by each userOrder response, and time_point is set only by the time event.
     */
    private String address_id = "";
    private String time_point = "";
    private String timeDay = "";
    private String timeHour = "";
    /**
     * Money values are kept as decimal strings and combined only through ArithmeticUtils;
     * youhuiJianMoney holds whichever reduction is active (coupon or member discount, never both)
     * and is "0" when none.
     */
    private String xiaoxiangMoeny = "0";//小项金额
    private String youhuiJianMoney = "0";//已减金额
    private String wangfanlufei = "0";//往返路费
    /**
     * Last computed payable amount; it is sent as total_money on submit and passed to PayActivity
     * as totalMoney.
     */
    private String totalmoney = "0";
    /**
     * Set while a submit request is in flight so repeated taps on btn_pay are ignored; both
     * callbacks reset it.
     */
    private boolean isclick;//防止多次点击
    /**
     * Toggled by btn_xuanze; submission only proceeds while this is false.
     */
    private boolean isselect;
    /**
     * State of the member discount switch; it is true only after btn_check turns it on, and
     * choosing a coupon turns it off again.
     */
    private boolean huiyuanzhekou = false;
    private String money, moneyxiao, num;//项目金额，小项金额，数量
    private String grade_id, door_service;
    /**
     * Member discount from user_discount, shown as e.g. "8.5折"; the reduction uses 1 - discount ×
     * 0.1 of the subtotal.
     */
    private double discount;//折扣
    private String project_money;
    /**
     * Service minutes for one unit: the project's time_name_min plus every service_little
     * timename_min, later multiplied by the quantity.
     */
    private String times = "0";//时间的总和
    private String hongbaoId;//优惠券id
    private String service_little_ids;

    @Override
    public int setBaseView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews and the listeners below touch them.
        ButterKnife.bind(this);
        SetTranslanteBar();
        getWindow().getDecorView().setSystemUiVisibility(0);
        // Intent extras seed the first userOrder request; technician_ids can later be replaced by
        // an event.
        technician_ids = getIntent().getStringExtra("technician_ids");
        project_id = getIntent().getStringExtra("project_id");
        service_little_ids = getIntent().getStringExtra("service_little_ids");

        // The adapter has to be attached before initDate, because the response handler calls
        // notifyDataSetChanged on it.
        initViews();
        initDate();
        // Each observer is tied to this activity's lifecycle, so events are delivered only while
        // it is active and the observers go away when it is destroyed.
        LiveEventBus.get().with("closeConfirmOrderActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();

            }
        });

        // A new address id re-requests the order data, because the travel fee and address text
        // come from the server.
        LiveEventBus.get().with("updateConfirmOrderActivityAddress", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                address_id = s;
                initDate();
            }
        });
        // A changed technician selection reloads, because the technician list, quantity and travel
        // fee all depend on it.
        LiveEventBus.get().with("updateConfirmOrderActivitytechnician_ids", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                technician_ids = s;
                initDate();
            }
        });

        LiveEventBus.get().with("ConfirmOrderActivityTime", ChoiceTimeBean.class).observe(this, new Observer<ChoiceTimeBean>() {
            @Override
            public void onChanged(ChoiceTimeBean choiceTimeBean) {
                // time_point is sent to the server as "yyyy-MM-dd" plus the chosen time, while
                // timeDay and timeHour are kept only for the label; initDate reapplies that label
                // after each reload.
                String data = UtilBox.getDataStr(choiceTimeBean.getShijianchuo(), "yyyy-MM-dd");
                time_point = data + " " + choiceTimeBean.getTime();
                timeDay = choiceTimeBean.getDay();
                timeHour = choiceTimeBean.getTime();

                tvTime1.setText(timeDay + " " + timeHour);
                initDate();
            }
        });

        // A picked coupon replaces the member discount: the switch is reset to off, and
        // youhuiJianMoney is recalculated from the coupon.
        LiveEventBus.get().with("ConfirmOrderActivityYouhuiquan", ChoiceCouponActivityBean.DataBeanX.DataBean.class).observe(this, new Observer<ChoiceCouponActivityBean.DataBeanX.DataBean>() {
            @Override
            public void onChanged(ChoiceCouponActivityBean.DataBeanX.DataBean dataBean) {

                hongbaoId = dataBean.getId();
                String price = dataBean.getPrice();
                String coupon_type_id = dataBean.getCoupon_type_id();
                String discount = dataBean.getDiscount();
                huiyuanzhekou = false;
                btnCheck.setImageResource(R.mipmap.kaiguananniuaa);
                // Type "2" coupons reduce only the project amount money, not the service_little
                // amount: with discount "9" and money "100.00", s is 1 - 0.9 = 0.10 and the
                // reduction is 10.00.
                if ("2".equals(coupon_type_id)) {
                    String s = ArithmeticUtils.sub("1", ArithmeticUtils.mul(discount, "0.1", 2), 2);//除去折扣
                    String s2 = ArithmeticUtils.mul(money, s, 2);//原金额x从折扣券的折扣来
                    youhuiJianMoney = s2;
                    tvYouhuiquanMoney.setText("-¥" + s2);

                } else {
                    // Other coupon types take their price as a fixed reduction.
                    youhuiJianMoney = price;
                    String s = ArithmeticUtils.sub(ArithmeticUtils.add(money, wangfanlufei, 2), youhuiJianMoney, 2);

                    String s1 = ArithmeticUtils.sub(money, youhuiJianMoney, 2);
                    if (s1.startsWith("-")
                    ) {//商品金额减去优惠券金额<0就取路费的金额
                        s1 = wangfanlufei;
                    }
                    tvYouhuiquanMoney.setText("-¥" + ArithmeticUtils.sub(ArithmeticUtils.add(money, "0", 2), "0.01", 2));
                }

                // getPayMoney("1") recomputes the totals with the new youhuiJianMoney and rewrites
                // tvYouhuiquanMoney, so the label set above does not stay on screen.
                getPayMoney("1");
            }
        });
        // Only updates the character counter, e.g. 12 typed characters show "12/50"; no length is
        // enforced here.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvTextNum.setText(s.toString().length() + "/50");
            }
        });

    }

    /**
     * Vertical list of the service_little items, backed by mListXiaoxiang.
     */
    private void initViews() {
        mAdapter2 = new ConfirmJiShiXiaoXiangListAdapter(mListXiaoxiang, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleXiaoxiang.setLayoutManager(layoutManager);
        recycleXiaoxiang.setAdapter(mAdapter2);
    }

    /**
     * Quantity buttons recompute in whichever discount mode is active, the selection buttons open
     * other screens that report back through LiveEventBus, and btn_pay runs the pre-submit checks.
     */
    @OnClick({R.id.btn_back, R.id.btn_jian, R.id.btn_jia, R.id.btn_fuwuxieyi, R.id.btn_server_time, R.id.btn_jishi, R.id.btn_pay, R.id.btn_xuanze, R.id.btn_address, R.id.btn_youhuiquan, R.id.btn_check, R.id.btn_yunfei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_jian:
                // The quantity never drops below 1 via this button, but totals are recomputed even
                // when it is already 1.
                int i1 = Integer.parseInt(tvXiadan.getText().toString());
                if (i1 > 1) {
                    i1--;
                    tvXiadan.setText(i1 + "");
                }
                // Mode "2" recomputes the member discount for the new quantity; mode "1" reuses
                // the stored youhuiJianMoney as is, so a coupon amount is not recalculated for the
                // new quantity.
                if (huiyuanzhekou) {
                    getPayMoney("2");

                } else {
                    getPayMoney("1");

                }
                break;
            case R.id.btn_jia:
                // No upper bound; each press adds one unit and recomputes.
                int i = Integer.parseInt(tvXiadan.getText().toString());
                i++;
                tvXiadan.setText(i + "");
                if (huiyuanzhekou) {
                    getPayMoney("2");

                } else {
                    getPayMoney("1");

                }
                break;
            case R.id.btn_fuwuxieyi:
                startActivity(new Intent(mContext, XieYiActivity.class)
                        .putExtra("door_service", door_service)
                        .putExtra("type", "3"));

                break;
            case R.id.btn_server_time:
                // The time picker gets the current technician ids; the chosen time returns on
                // ConfirmOrderActivityTime.
                startActivity(new Intent(mContext, ChoiceServerTimeActivity.class)
                        .putExtra("technician_ids", technician_ids)
                );
                break;
            case R.id.btn_jishi:
                startActivity(new Intent(mContext, ChoiceJishiListActivity.class)
                        .putExtra("technician_ids", technician_ids)
                        .putExtra("id", project_id));

                break;
            case R.id.btn_pay:
                // Checks run in order address, time, then the agreement flag; the first one that
                // fails shows its toast and stops.
                if (TextUtils.isEmpty(address_id)) {
                    ToastUtils.showToast("请选择服务地址");

                    return;
                }
                if (TextUtils.isEmpty(time_point)) {
                    ToastUtils.showToast("请选择服务时间");

                    return;
                }

                if (!isselect) {
                    comitDate();
                } else {
                    ToastUtils.showToast("请阅读并同意上门服务协议");

                }
                break;
            case R.id.btn_xuanze:
                isselect = !isselect;
                if (isselect) {
                    btnXuanze.setImageResource(R.mipmap.xuanze_nor);
                } else {
                    btnXuanze.setImageResource(R.mipmap.xuanze);
                }

                break;
            case R.id.btn_address:
                startActivity(new Intent(mContext, AddressManagementListActivity.class)
                        .putExtra("from", "ConfirmOrderActivity")
                );
                break;
            case R.id.btn_youhuiquan:
                //选择优惠券
                String num = tvXiadan.getText().toString();
                money = ArithmeticUtils.mul(project_money, num, 2);
                moneyxiao = ArithmeticUtils.mul(xiaoxiangMoeny, num, 2);
                String s = ArithmeticUtils.mul(project_money, num, 2);
                String s1 = ArithmeticUtils.add(s, moneyxiao, 2);//总金额
                startActivity(new Intent(mContext, ChoiceCouponActivity.class)
                        .putExtra("money",
                                s1)
                );
                break;
            case R.id.btn_check:
                // Turning the switch on applies the member discount (mode "2"); turning it off
                // (mode "3") clears both the discount and any selected coupon.
                huiyuanzhekou = !huiyuanzhekou;

                if (huiyuanzhekou) {
                    btnCheck.setImageResource(R.mipmap.kaiguananniu);
                    getPayMoney("2");

                } else {
                    btnCheck.setImageResource(R.mipmap.kaiguananniuaa);

                    getPayMoney("3");

                }

                break;
            case R.id.btn_yunfei:

                // The dialog text explains the round-trip travel fee, and its click listener does
                // nothing.
                DialogLuFeiHint dialogHint = new DialogLuFeiHint(mContext, "1.所有订单都需付给技师往返路费，打车费由打车软件估算\n2.技师往返路费由平台代收，如估算费用与实际打车费相差较大，以打车发票为准，多退少补", new DialogLuFeiHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                break;
        }
    }

    /**
     * @param state 1默认支付   2开启会员折扣   3关闭会员折扣
     */
    private void getPayMoney(String state) {
        // All three modes first rebuild money = project_money × quantity and moneyxiao =
        // xiaoxiangMoeny × quantity. They then compute totalmoney = money + moneyxiao +
        // wangfanlufei - youhuiJianMoney, write it to both total labels, and change only which
        // reduction is applied or cleared.
        String num = tvXiadan.getText().toString();
        money = ArithmeticUtils.mul(project_money, num, 2);
        moneyxiao = ArithmeticUtils.mul(xiaoxiangMoeny, num, 2);//小项
        // Scale 0 keeps whole minutes, e.g. 90 minutes per unit at quantity 2 shows "180分钟".
        String s2 = ArithmeticUtils.mul(times, num, 0);//服务时长的总和
        tvXiaojiTimes.setText(s2 + "分钟");

        tvServerMoneyXoap.setText("¥" + moneyxiao);
        tvServerMoney.setText("¥" + money);

        // Mode "1" keeps the current youhuiJianMoney (coupon or "0") and clears the member
        // discount label.
        if ("1".equals(state)) {

            totalmoney = ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.add(money, moneyxiao, 2), wangfanlufei, 2), youhuiJianMoney, 2);
            String s = ArithmeticUtils.sub(ArithmeticUtils.add(money, moneyxiao, 2),
                    youhuiJianMoney, 2);
            tvZhekouMoney.setText("");

            // If the reduction exceeds the subtotal, only the travel fee is charged, and the label
            // shows the subtotal minus 0.01 as the reduction.
            if (s.startsWith("-")) {
                totalmoney = wangfanlufei;
                tvYouhuiquanMoney.setText("-¥" + ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.add(money, moneyxiao, 2), "0", 2), "0.01", 2));
            } else {
                if ("0".equals(youhuiJianMoney)) {
                    tvYouhuiquanMoney.setText("");
                } else {
                    tvYouhuiquanMoney.setText("-¥" + youhuiJianMoney);
                }
                totalmoney = ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.add(money, moneyxiao, 2), wangfanlufei, 2), youhuiJianMoney, 2);

            }
            // A total beginning with "0.00" is replaced by "0.1", so the amount sent and passed to
            // payment never starts with 0.00.
            if (totalmoney.startsWith("0.00")) {
                totalmoney = "0.1";
            }
            tvXiaojiMoney.setText(totalmoney + "元");
            tvShiPaymoney.setText("¥" + totalmoney);
        } else if ("2".equals(state)) {
            // Mode "2" drops any coupon (hongbaoId becomes empty) so the two reductions are never
            // combined.
            youhuiJianMoney = "0";
            hongbaoId = "";
            tvYouhuiquanMoney.setText("");
            // Example: money 200.00, moneyxiao 100.00, discount 8 gives 1 - 0.80 = 0.20, a
            // reduction of 60.00, and with a travel fee of 30.00 the total is 270.00.
            youhuiJianMoney = ArithmeticUtils.mul(ArithmeticUtils.add(money, moneyxiao, 2), ArithmeticUtils.sub("1", ArithmeticUtils.mul(discount + "", "0.1", 2), 2), 2);

            totalmoney = ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.add(money, moneyxiao, 2), wangfanlufei, 2), youhuiJianMoney, 2);
            String s3 = ArithmeticUtils.sub(ArithmeticUtils.add(money, moneyxiao, 2),
                    youhuiJianMoney, 2);
            tvZhekouMoney.setText("-¥" + youhuiJianMoney);

            // Same fallback as mode "1": travel fee only, with the reduction label capped at the
            // subtotal minus 0.01.
            if (s3.startsWith("-")) {
                totalmoney = wangfanlufei;
                tvZhekouMoney.setText("-¥" + ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.add(money, moneyxiao, 2), "0", 2), "0.01", 2));

            }
            if (totalmoney.startsWith("0.00")) {
                totalmoney = "0.1";
            }
            tvXiaojiMoney.setText(totalmoney + "元");
            tvShiPaymoney.setText("¥" + totalmoney);
        } else if ("3".equals(state)) {
            // Mode "3" clears both reductions, so the total is simply money + moneyxiao +
            // wangfanlufei.
            youhuiJianMoney = "0";
            hongbaoId = "";
            tvYouhuiquanMoney.setText("");
            tvZhekouMoney.setText("");
            totalmoney = ArithmeticUtils.sub(ArithmeticUtils.add(ArithmeticUtils.add(money, moneyxiao, 2), wangfanlufei, 2), youhuiJianMoney, 2);
            String s = ArithmeticUtils.sub(ArithmeticUtils.add(money, moneyxiao, 2),
                    youhuiJianMoney, 2);
            if (s.startsWith("-")) {
                totalmoney = wangfanlufei;
            }
            if (totalmoney.startsWith("0.00")) {
                totalmoney = "0.1";
            }
            tvXiaojiMoney.setText(totalmoney + "元");
            tvShiPaymoney.setText("¥" + totalmoney);
        }
    }

    /**
     * Re-requested on creation and after every address, technician or time event; each successful
     * response rebuilds the lists, labels and price fields, resets the quantity, and ends by
     * recomputing the totals with no discount mode applied.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("project_id", project_id);
        map.put("technician_ids", technician_ids);
        map.put("address_id", address_id);
        map.put("time_point", time_point);
        map.put("service_little_ids", service_little_ids);
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.userOrder, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("确认订单", response.body());
                ConfirmOrderActivityBean confirmOrderActivityBean = new Gson().fromJson(response.body(), ConfirmOrderActivityBean.class);
                // Only responses whose code equals Contans.LOGIN_CODE1 update the screen; any
                // other code shows the server's msg and leaves the previous state in place.
                if (Contans.LOGIN_CODE1 == confirmOrderActivityBean.getCode()) {
                    mList.clear();
                    mList.addAll(confirmOrderActivityBean.getData().getTechnicians_list());
                    // The first technician's name is shown when the server returns at least one
                    // technician.
                    if (!mList.isEmpty()) {
                        mJishiName.setText(mList.get(0).getUsername());
                    }
                    // service_little rows and their totals section are visible only when the
                    // project has at least one item.
                    mListXiaoxiang.clear();
                    mListXiaoxiang.addAll(confirmOrderActivityBean.getData().getProject_info().getService_little());
                    mAdapter2.notifyDataSetChanged();
                    if (mListXiaoxiang.size() > 0) {
                        llXiaoxiang.setVisibility(View.VISIBLE);
                        llXiaoxiangHeji.setVisibility(View.VISIBLE);
                    } else {
                        llXiaoxiang.setVisibility(View.GONE);
                        llXiaoxiangHeji.setVisibility(View.GONE);
                    }
                    // Each reload resets the quantity to the technician count, discarding any +/-
                    // changes.
                    tvXiadan.setText(mList.size() + "");
                    // An empty address id means no default address, so a prompt replaces the
                    // address text and the phone line is hidden.
                    if (TextUtils.isEmpty(confirmOrderActivityBean.getData().getAddressinfo().getId())) {
                        tvAddress.setText("未设置默认地址，去选择/添加地址");

                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setVisibility(View.VISIBLE);
                        tvAddress.setText(confirmOrderActivityBean.getData().getAddressinfo().getAddress() + confirmOrderActivityBean.getData().getAddressinfo().getDetail_address());
                        tvPhone.setText(confirmOrderActivityBean.getData().getAddressinfo().getName() + "  " + confirmOrderActivityBean.getData().getAddressinfo().getMobile());

                    }
                    tvTime1.setText(timeDay + " " + timeHour);
                    GlideUtil.ShowImage(mContext, confirmOrderActivityBean.getData().getProject_info().getService_image(), ivHead);
                    tvServerName.setText(confirmOrderActivityBean.getData().getProject_info().getService_name());
                    tvServerTimes.setText("服务时长:" + confirmOrderActivityBean.getData().getProject_info().getTime_name());
                    tvMoney.setText(confirmOrderActivityBean.getData().getProject_info().getPrice());

                    // Quantity can be changed only when exactly one technician is selected; with
                    // several, the quantity stays equal to their count.
                    if (mList.size() == 1) {
                        btnJian.setVisibility(View.VISIBLE);
                        btnJia.setVisibility(View.VISIBLE);
                    } else {
                        btnJian.setVisibility(View.INVISIBLE);
                        btnJia.setVisibility(View.INVISIBLE);
                    }

                    tvServerMoney.setText("¥" + confirmOrderActivityBean.getData().getProject_info().getPrice());
                    String carprice = "";
                    // The travel fee is the sum of every technician's car_price.
                    for (int i = 0; i < mList.size(); i++) {
                        carprice = ArithmeticUtils.add(carprice, mList.get(i).getCar_price(), 2);
                    }
                    wangfanlufei = carprice;//路费
                    grade_id = confirmOrderActivityBean.getData().getUser_discount().getGrade_id();
                    discount = confirmOrderActivityBean.getData().getUser_discount().getDiscount();
                    // grade_id "0" hides the member discount row and its hint.
                    if ("0".equals(grade_id)) {
                        llItemZhekou.setVisibility(View.GONE);
                        tvYouZhe.setVisibility(View.GONE);
                    } else {
                        llItemZhekou.setVisibility(View.VISIBLE);
                        tvYouZhe.setVisibility(View.VISIBLE);
                    }


                    // address_id follows the server's address id, so a default address returned by
                    // the server is enough to pass the check in btn_pay.
                    address_id = confirmOrderActivityBean.getData().getAddressinfo().getId();
                    tvYunfeiMoney.setText("¥" + carprice);

                    // A zero fee is replaced by a prompt, address first and then time, because the
                    // fee cannot be worked out without them.
                    if ("0.00".equals(carprice)) {
                        if (TextUtils.isEmpty(address_id)) {
                            tvYunfeiMoney.setText("请先选择服务地址");

                        } else if (TextUtils.isEmpty(time_point)) {
                            tvYunfeiMoney.setText("请先选择服务时间");

                        }

                    }


                    tvZhekou.setText(discount + "折");
                    door_service = confirmOrderActivityBean.getData().getDoor_service();
                    project_money = confirmOrderActivityBean.getData().getProject_info().getPrice();//项目单价
                    String xsts = "0";//小项总时间
                    // One unit's minutes plus each service_little's minutes, e.g. 60 + 15 + 15
                    // gives times "90".
                    times = confirmOrderActivityBean.getData().getProject_info().getTime_name_min();
                    xiaoxiangMoeny = "0";
                    if (confirmOrderActivityBean.getData().getProject_info().getService_little().size() > 0) {
                        for (int i = 0; i < confirmOrderActivityBean.getData().getProject_info().getService_little().size(); i++) {
                            xiaoxiangMoeny = ArithmeticUtils.add(xiaoxiangMoeny, confirmOrderActivityBean.getData().getProject_info().getService_little().get(i).getPrice(), 2);
                            xsts = ArithmeticUtils.add(xsts, confirmOrderActivityBean.getData().getProject_info().getService_little().get(i).getTimename_min(), 0);
                        }
                    }
                    times = ArithmeticUtils.add(times, xsts, 0);

                    // Mode "1" runs after every price field has been filled, so a reload keeps any
                    // stored youhuiJianMoney but not an active member discount.
                    getPayMoney("1");

                } else {
                    ToastUtils.showToast(confirmOrderActivityBean.getMsg());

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
     * Sends the order with the current address, time, technicians, quantity, coupon, discount
     * flag, computed total and remark. On success it tells the order list to refresh and opens
     * PayActivity with the order number, order id and expiry value from the response; this
     * activity stays open.
     */
    private void comitDate() {
        // Guard against duplicate submissions while a request is pending, together with the
        // loading dialog.
        if (isclick) {
            return;
        }
        isclick = true;
        UtilBox.showDialog(mContext, "");

        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("address_id", address_id);
        map.put("service_date_time", time_point);
        map.put("project_id", project_id);
        map.put("technicians", new Gson().toJson(mList));
        map.put("project_count", tvXiadan.getText().toString());
        // Empty after a member discount was applied or cleared, and unset if no coupon was ever
        // chosen.
        map.put("coupon_order_id", hongbaoId);//优惠券id
        // Sent as "1" or "0" from the switch state, alongside the total already computed on the
        // client.
        map.put("is_open_user_discount", huiyuanzhekou ? "1" : "0");
        map.put("total_money", totalmoney);
        map.put("remark", etRemark.getText().toString());
        map.put("service_little_ids", service_little_ids);

        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.submitOrder, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();

                // The dialog and isclick are reset before the response is parsed, so a failed
                // order can be submitted again.
                isclick = false;
                Logger.d("确认订单提交", response.body());
                ConfirmOrderActivityBean2 confirmOrderActivityBean = new Gson().fromJson(response.body(), ConfirmOrderActivityBean2.class);
                if (Contans.LOGIN_CODE1 == confirmOrderActivityBean.getCode()) {
                    // Posting on updateOrderListFragment lets other screens refresh their order
                    // lists before payment starts.
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    startActivity(new Intent(mContext, PayActivity.class)
                            .putExtra("from", "ConfirmOrderActivity")
                            .putExtra("totalMoney", totalmoney)
                            .putExtra("times", confirmOrderActivityBean.getData().getCancel_expired_order())
                            .putExtra("orderNo", confirmOrderActivityBean.getData().getOut_trade_no())
                            .putExtra("orderId", confirmOrderActivityBean.getData().getOrder_id())
                    );
                } else {
                    ToastUtils.showToast(confirmOrderActivityBean.getMsg());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                isclick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
