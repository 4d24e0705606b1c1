/*
 * Shows one service order to the customer and offers only the actions its current status allows.
 * onCreate reads the status code, id and order number from the Intent, sets up three lists
 * (technicians, added-time entries, small add-on items) and calls initDate. initDate posts to one
 * of two detail endpoints and, on a success code, fills every view and chooses button labels and
 * row visibility by status code. Clicks on btnLeft and btnRight are dispatched on the label text
 * initDate wrote, so the two places must stay in step. The action requests (contact number,
 * cancel, delete, pay lookup, service complete) go through OkgoUtils, most of them broadcast
 * refresh events over LiveEventBus, and any "updateOrderDetailsActivity" event re-runs initDate.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.quavotix.adapter.OrderDesJiShiListAdapter;
import com.quavotix.adapter.OrderDesJiazhongListAdapter;
import com.quavotix.adapter.OrderDetailXiaoXiangListAdapter;
import com.quavotix.bean.FaxianListFragmentBean;
import com.quavotix.bean.OrderDetailsActivityBean;
import com.quavotix.bean.OrderDetailsActivityBean2;
import com.quavotix.dialog.DialogHint;
import com.quavotix.dialog.DialogPingJiaHint;
import com.quavotix.utils.ArithmeticUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.TimeCountDown;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;
import com.quavotix.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Shop header: avatar, name and the status line; in states 0 and 4 tvOrderState is rewritten
     * once per second with the countdown text.
     */
    @BindView(R.id.iv_shop)
    RoundImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    /**
     * tvAddress gets address and address_info joined with no separator; tvPhone gets the contact
     * name and mobile separated by two spaces.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Main service item: image, name, duration shown with the 分钟 suffix, unit price and the
     * quantity prefixed with X.
     */
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_times)
    TextView tvServerTimes;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Price summary; at most one of the member-discount row and the coupon row is shown, chosen
     * from is_open_user_discount and coupon_type_id in initDate.
     */
    @BindView(R.id.tv_server_money)
    TextView tvServerMoney;
    @BindView(R.id.tv_yunfei_money)
    TextView tvYunfeiMoney;
    @BindView(R.id.ll_huiyuanzhekou)
    LinearLayout llHuiyuanzhekou;
    @BindView(R.id.tv_zhekou_1)
    TextView tvZhekou1;
    @BindView(R.id.tv_zhekou_money)
    TextView tvZhekouMoney;
    @BindView(R.id.ll_youhuiquan)
    LinearLayout llYouhuiquan;
    @BindView(R.id.tv_youhuiquan_money)
    TextView tvYouhuiquanMoney;
    @BindView(R.id.tv_xiaoji_money)
    TextView tvXiaojiMoney;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    /**
     * etRemark and tvRemark both receive the order remark on every load.
     */
    @BindView(R.id.et_remark)
    TextView etRemark;

    /**
     * Shop phone button: in states 5, 6 and 7 it only shows a toast, otherwise it confirms and
     * then requests a virtual number with type "2".
     */
    @BindView(R.id.btn_shop_phone)
    ImageView btnShopPhone;
    /**
     * The visible label of each action button is the only state the click handler reads, and
     * initDate rewrites both labels on each load.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;

    /**
     * Order info block, set GONE in the unpaid branch (state 0).
     */
    @BindView(R.id.ll_order_des)
    LinearLayout llOrderDes;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_xiadanshijian)
    TextView tvXiadanshijian;
    @BindView(R.id.tv_shangjiajiedanshijian)
    TextView tvShangjiajiedanshijian;
    @BindView(R.id.tv_genghuanjishishijian)
    TextView tvGenghuanjishishijian;
    @BindView(R.id.tv_jishijiedanshijian)
    TextView tvJishijiedanshijian;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_nesteds)
    NestedScrollView llNesteds;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_jiazhong)
    LinearLayout llJiazhong;
    /**
     * Platform statement text and its container; the container is hidden for unpaid orders.
     */
    @BindView(R.id.tv_shengming)
    TextView tvShengming;
    @BindView(R.id.LL_shengming)
    RelativeLayout LLShengming;
    @BindView(R.id.btn_tousu)
    TextView btnTousu;

    /**
     * Tappable row whose label tv1 reads either 评价信息 or 退款信息; the click handler branches on that
     * exact text.
     */
    @BindView(R.id.ll_btn_pingjia_tuikuan)
    LinearLayout llBtnPingjiaTuikuan;
    @BindView(R.id.tv_1)
    TextView tv1;
    /**
     * Timeline rows for shop acceptance, technician change, technician acceptance, service start
     * and completion; each row is hidden when its timestamp equals the fixed placeholder string
     * the code compares against.
     */
    @BindView(R.id.ll_shangjia_daijiedan)
    LinearLayout llShangjiaDaijiedan;
    @BindView(R.id.ll_genghuan_jishi)
    LinearLayout llGenghuanJishi;
    @BindView(R.id.ll_jishi_jiedan_time)
    LinearLayout llJishiJiedanTime;
    @BindView(R.id.ll_fuwu_time_1)
    LinearLayout llFuwuTime1;
    @BindView(R.id.ll_wancheng_time)
    LinearLayout llWanchengTime;
    @BindView(R.id.ll_shangjia_des)
    LinearLayout llShangjiaDes;
    /**
     * tvTime1 shows the service month-day plus a relative day label, and tvTime2 shows the hour
     * and minute.
     */
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.recycleView_jishi)
    NoScrollRecycleView recycleViewJishi;
    @BindView(R.id.recycleView_jiazhong)
    NoScrollRecycleView recycleViewJiazhong;

    @BindView(R.id.tv_jiazhong_money)
    TextView tvJiazhongMoney;
    /**
     * Small add-on items block and its subtotal row; both are made visible only when the list is
     * non-empty.
     */
    @BindView(R.id.ll_xiaoxiang)
    LinearLayout llXiaoxiang;
    @BindView(R.id.recycle_xiaoxiang)
    NoScrollRecycleView recycleXiaoxiang;
    @BindView(R.id.ll_xiaoxiang_heji)
    LinearLayout llXiaoxiangHeji;
    @BindView(R.id.tv_server_money_xoap)
    TextView tvServerMoneyXoap;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Departure and arrival rows appear only when the server sends a non-empty time string.
     */
    @BindView(R.id.depart_time_root)
    LinearLayout depart_time_root;
    @BindView(R.id.depart_time_tv)
    TextView depart_time_tv;
    @BindView(R.id.reach_time_root)
    LinearLayout reach_time_root;
    @BindView(R.id.reach_time_tv)
    TextView reach_time_tv;

    /**
     * The backing lists are handed to their adapters once in initViews and later only cleared and
     * refilled, so each adapter keeps the same list object; assigning a new list here would detach
     * it from its adapter.
     */
    private List<OrderDetailsActivityBean.DataBean.TechnicianinfoBean> mList = new ArrayList<>();
    private OrderDesJiShiListAdapter mAdapter;
    private List<OrderDetailsActivityBean.DataBean.DataAddclockBean> mList2 = new ArrayList<>();
    private OrderDesJiazhongListAdapter mAdapter2;
    private List<OrderDetailsActivityBean.DataBean.ServiceLittleBean> mListXiaoxiang = new ArrayList<>();
    private OrderDetailXiaoXiangListAdapter mAdapter3;

    /**
     * Status code that drives almost every branch: 0 unpaid, 1 and 2 awaiting acceptance, 3
     * awaiting service, 4 in service, 5 awaiting review, 6 completed, 7 refused. It starts from
     * the Intent extra and is overwritten by each successful load when the server sends a
     * non-empty value.
     */
    private String orderState;//订单状态
    /**
     * Copied from the last successful load and forwarded as extras to ApplyRefundDetailsActivity2.
     */
    String totalMoney, returned_Time, des;//退款总金额，退款时间，退款说明
    /**
     * waitservice_refund_money is copied on each load, and the technician-contact check reads it
     * in state 3, where "2" blocks contact.
     */
    String shopPhone, waitservice_refund_money;//商家手机号，待服务订单退款状态(0未退款，1退款审核中，2退款已通过，3退款拒绝)
    /**
     * In state 6 a value of "1" hides the review row regardless of the other flags.
     */
    private String is_del_evaluation;// 1不允许评价，0允许评价
    /**
     * Starts as the Intent "id" extra and is replaced after each load by the server id turned into
     * text; every action request sends it.
     */
    private String order_id;
    private String order_number;
    /**
     * shop_id feeds the add-time screen and project_id the reorder screen, both taken from the
     * last load.
     */
    private String shop_id;//商家id
    private String project_id;

    /**
     * True while a service-complete request is in flight, so a second tap on 服务完成 only shows a
     * toast; both callbacks reset it.
     */
    private boolean isClick = false;

    /**
     * The countdown currently updating tvOrderState, if any; cancelled before each reload's
     * switch and when the activity is destroyed.
     */
    private TimeCountDown timeCountDown;

    @Override
    public int setBaseView() {
        return R.layout.activity_order_details;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is used, and initViews
     * must create the adapters before initDate's response arrives and notifies them. The observer
     * is tied to this activity's lifecycle, and any post to "updateOrderDetailsActivity" reloads
     * the whole screen; the payload string is ignored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        // Missing extras give null; a null orderState leads initDate to the general orderInfo
        // endpoint because "0".equals(null) is false.
        orderState = getIntent().getStringExtra("orderState");
        order_id = getIntent().getStringExtra("id");
        order_number = getIntent().getStringExtra("order_number");
        initViews();
        initDate();
        LiveEventBus.get().with("updateOrderDetailsActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String o) {
                        initDate();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (timeCountDown != null) {
            timeCountDown.cancel();
            timeCountDown = null;
        }
        super.onDestroy();
    }

    /**
     * One ButterKnife click handler for six views, dispatched on view id and, for the two action
     * buttons, on their current label.
     */
    @OnClick({R.id.btn_back, R.id.btn_shop_phone, R.id.btn_left, R.id.btn_right, R.id.btn_tousu, R.id.ll_btn_pingjia_tuikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_shop_phone:
                // Contact with the shop is refused once the order is awaiting review or completed
                // (5, 6) or refused (7); every other state, including null, reaches the
                // confirmation dialog.
                if (("5".equals(orderState))
                        || ("6".equals(orderState))) {
                    ToastUtils.showToast("服务完成后就不可以再联系商家");
                } else if ("7".equals(orderState)) {
                    ToastUtils.showToast("服务完成后就不可以再联系商家");
                } else {
                    // The number request is made inside the dialog's click listener, not when the
                    // dialog is built.
                    new DialogHint(mContext, "确认", "是否确认联系商家？", new DialogHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMobilePhone(order_id, "2");
                        }
                    });
                }
                break;
            case R.id.btn_left:
                // The label initDate set is the dispatch key, and a label with no matching case
                // does nothing.
                String s3 = btnLeft.getText().toString();
                switch (s3) {
                    // btnLeft carries this label only in state 4; it opens the add-time screen
                    // with the shop and order ids.
                    case "我要加钟":
                        startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                .putExtra("shop_id", shop_id)
                                .putExtra("order_id", order_id));
                        break;
                    case "取消订单":
                        new DialogHint(mContext, "确认", "是否确认取消订单？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                waitOrderCancel(order_id);
                            }
                        });
                        break;
                    case "删除订单":
                        new DialogHint(mContext, "确认", "是否确认删除订单？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                delOrder(order_id);
                            }
                        });
                        break;
                    // States 1 and 2 use ApplyRefundActivity; every other state that shows 申请退款,
                    // such as state 3 with refund status 0 or 3, uses ApplyRefundActivity2.
                    case "申请退款":
                        if ("1".equals(orderState) || "2".equals(orderState))
                            startActivity(new Intent(mContext, ApplyRefundActivity.class).putExtra("id", order_id));
                        else
                            startActivity(new Intent(mContext, ApplyRefundActivity2.class).putExtra("id", order_id));
                        break;
                }
                break;
            case R.id.btn_right:
                String s2 = btnRight.getText().toString();
                switch (s2) {
                    case "去支付":
                        // Fresh payment data is fetched first instead of reusing loaded fields,
                        // and PayActivity opens only after that request succeeds; in state 0,
                        // btnRight stops taking clicks when the countdown ends.
                        waitPayOrderInfo(order_id);
                        break;
                    case "我要加钟":
                        startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                .putExtra("shop_id", shop_id)
                                .putExtra("order_id", order_id));
                        break;
                    case "服务完成":
                        // The guard is checked before the confirmation dialog, while
                        // serviceComplete sets the flag only once the request starts.
                        if (isClick) {
                            ToastUtils.showToast("请不要频繁操作");
                            return;
                        }
                        new DialogPingJiaHint(mContext, new DialogPingJiaHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the dialog's confirm view id triggers completion, and any
                                // other id passed to the listener is ignored.
                                switch (view.getId()) {
                                    case R.id.pw_dialog_confirm:
                                        serviceComplete(order_id);
                                        break;
                                }
                            }
                        });
                        break;
                    case "再来一单":
                        // Reorders the same project using project_id from the last load.
                        startActivity(new Intent(mContext, FuwuYuyueActivity.class)
                                .putExtra("id", project_id));
                        break;
                    case "去评价":
                        startActivity(new Intent(mContext, PingJiaActivity.class)
                                .putExtra("id", order_id));
                        break;
                }
                break;
            case R.id.btn_tousu:
                startActivity(new Intent(mContext, TousuActivity.class)
                        .putExtra("order_id", order_id));
                break;
            case R.id.ll_btn_pingjia_tuikuan:
                // tv1 is set to 评价信息 in states 5 and 6 and to 退款信息 in the refund branches, and the
                // destination depends only on that text.
                if ("评价信息".equals(tv1.getText().toString())) {
                    startActivity(new Intent(mContext, PingJiaOrderActivity.class).putExtra("id", order_id));
                } else if ("退款信息".equals(tv1.getText().toString())) {
                    //待服务付款退款详情
                    if ("3".equals(orderState)) {
                        startActivity(new Intent(mContext, ApplyRefundDetailsActivity.class).putExtra("id", order_id));
                    } else {//待接单商家退款详情
                        startActivity(new Intent(mContext, ApplyRefundDetailsActivity2.class)
                                .putExtra("returned_TotalMoney", totalMoney)
                                .putExtra("returned_Time", returned_Time)
                                .putExtra("returned_des", des));
                    }
                }
                break;
        }
    }

    /**
     * Wraps each member list in its adapter with a vertical LinearLayoutManager; onCreate calls
     * this once, before the first load.
     */
    private void initViews() {
        mAdapter = new OrderDesJiShiListAdapter(mList, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleViewJishi.setLayoutManager(layoutManager);
        recycleViewJishi.setAdapter(mAdapter);
        //技师列表点击事件-联系技师
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (("5".equals(orderState))
                        || ("6".equals(orderState))) {
                    ToastUtils.showToast("服务完成后就不可以再联系技师");
                } else if ("7".equals(orderState)) {
                    ToastUtils.showToast("服务完成后就不可以再联系技师");
                } else if ("0".equals(orderState)) {
                    ToastUtils.showToast("待支付订单不可以联系技师");
                } else if ("1".equals(orderState) || "2".equals(orderState)) {
                    ToastUtils.showToast("待接单订单不可以联系技师");
                } else if ("3".equals(orderState)) {
                    if ("2".equals(waitservice_refund_money)) {
                        ToastUtils.showToast("已退款订单不可以联系技师");
                    } else {
                        new DialogHint(mContext, "确认", "是否确认联系技师？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                getMobilePhone(order_id, "1");
                            }
                        });
                    }
                } else {
                    new DialogHint(mContext, "确认", "是否确认联系技师？", new DialogHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMobilePhone(order_id, "1");
                        }
                    });
                }
            }
        });


        mAdapter2 = new OrderDesJiazhongListAdapter(mList2, mContext);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        recycleViewJiazhong.setLayoutManager(layoutManager2);
        recycleViewJiazhong.setAdapter(mAdapter2);


        mAdapter3 = new OrderDetailXiaoXiangListAdapter(mListXiaoxiang, mContext);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        recycleXiaoxiang.setLayoutManager(layoutManager3);
        recycleXiaoxiang.setAdapter(mAdapter3);
    }

    //获取订单详情
    private void initDate() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        if (TextUtils.isEmpty(order_id)) {

        }
        // order_id is sent as it is, even when null, while an empty or null order_number is sent
        // as an empty string.
        map.put("order_id", order_id);//订单id
        map.put("order_number", TextUtils.isEmpty(order_number) ? "" : order_number);//订单号
        Logger.d("map", map.toString());
        //待付款接口单独调用
        String uriName;
        // The endpoint is chosen from the state known before the call, so when a response changes
        // orderState the new endpoint is only used on the next load.
        if ("0".equals(orderState)) {
            uriName = MyUrl.waitPayOrderInfo;
        } else {
            uriName = MyUrl.orderInfo;
        }
        OkgoUtils.postRequest(uriName, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("订单详情", response.body());
                // The body is parsed with Gson, and success means the code equals
                // Contans.LOGIN_CODE1; otherwise only the server message is shown and no view
                // changes.
                OrderDetailsActivityBean orderInfo = new Gson().fromJson(response.body(), OrderDetailsActivityBean.class);
                if (Contans.LOGIN_CODE1 == orderInfo.getCode()) {
                    // The server status replaces the local one only when non-empty, so the switch
                    // below keeps its previous key otherwise.
                    if (!TextUtils.isEmpty(orderInfo.getData().getOrder_status())) {
                        orderState = orderInfo.getData().getOrder_status();
                    }
                    // getId() is joined with an empty string, so the id becomes text for later
                    // requests whatever its type.
                    order_id = orderInfo.getData().getId() + "";
                    totalMoney = orderInfo.getData().getTotal_money();//退款总金额
                    returned_Time = orderInfo.getData().getRefund_time();//退款时间
                    des = orderInfo.getData().getRefund_instructions();//退款说明
                    is_del_evaluation = orderInfo.getData().getIs_del_evaluation();//1不允许评价，0允许评价

                    shop_id = orderInfo.getData().getShop_id();//店铺id
                    project_id = orderInfo.getData().getProject_id();//项目id
                    tvAddress.setText(orderInfo.getData().getAddress() + orderInfo.getData().getAddress_info());
                    tvPhone.setText(orderInfo.getData().getAddress_name() + "  " + orderInfo.getData().getAddress_mobile());

                    //服务时间
                    final String service_date_time = orderInfo.getData().getService_date_time();
                    Logger.d("长度", service_date_time.length() + "");
                    long nowTime = System.currentTimeMillis();
                    String startTime = UtilBox.getDataStr(nowTime, "yyyy-MM-dd");
                    // diff is the service date minus today's date in milliseconds, both parsed
                    // from date-only strings. One day ahead gives 86,400,000 and the label 明天, two
                    // days gives 172,800,000 and 后天, and zero gives 今天. Any other distance, past
                    // dates included, shows the full weekday name from the EEEE pattern.
                    long diff = UtilBox.getTime(service_date_time.substring(0, 10)) - UtilBox.getTime(startTime);
                    if (diff == 0l) {
                        tvTime1.setText(service_date_time.substring(5, 10) + "(今天)");
                    } else if (diff == 24 * 60 * 60 * 1000l) {
                        tvTime1.setText(service_date_time.substring(5, 10) + "(明天)");
                    } else if (diff == 2 * 24 * 60 * 60 * 1000l) {
                        tvTime1.setText(service_date_time.substring(5, 10) + "(后天)");
                    } else {
                        long time = UtilBox.getTime(service_date_time, "yyyy-MM-dd HH:mm");
                        String dataStr = UtilBox.getDataStr(time, "EEEE");
                        tvTime1.setText(service_date_time.substring(5, 10) + "(" + dataStr + ")");
                    }
                    tvTime2.setText(service_date_time.substring(11));

                    mList.clear();
                    // The order-level is_change_technician flag is copied onto every technician
                    // row bean, so each row carries it.
                    mList.addAll(orderInfo.getData().getTechnicianinfo());
                    if (mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setIs_change_technician(orderInfo.getData().getIs_change_technician());
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    mList2.clear();
                    // A null added-time list leaves mList2 empty; the size of mList2 then decides
                    // the added-time block in states 3 to 6.
                    if (orderInfo.getData().getData_addclock() != null) {
                        mList2.addAll(orderInfo.getData().getData_addclock());
                    }
                    mAdapter2.notifyDataSetChanged();

                    mListXiaoxiang.clear();
                    mListXiaoxiang.addAll(orderInfo.getData().getService_little());
                    mAdapter3.notifyDataSetChanged();

                    // The subtotal sums all item prices, then multiplies by the main service
                    // quantity, each step through ArithmeticUtils with scale 2; prices 10 and 5.5
                    // with count 2 give 15.5 and then 31. With no items the two rows keep their
                    // previous visibility.
                    if (mListXiaoxiang.size() > 0) {
                        llXiaoxiang.setVisibility(View.VISIBLE);
                        llXiaoxiangHeji.setVisibility(View.VISIBLE);
                        String a = "0";
                        for (int i = 0; i < mListXiaoxiang.size(); i++) {
                            String price = mListXiaoxiang.get(i).getPrice();
                            a = ArithmeticUtils.add(a, price, 2);
                        }
                        a = ArithmeticUtils.mul(a, orderInfo.getData().getProject_service_count(), 2);
                        tvServerMoneyXoap.setText(a + "元");
                    }

                    GlideUtil.ShowImage(mContext, orderInfo.getData().getProject_service_image(), ivHead);
                    tvServerName.setText(orderInfo.getData().getProject_service_name());
                    tvServerTimes.setText(orderInfo.getData().getProject_service_time() + "分钟");
                    tvMoney.setText(orderInfo.getData().getProject_service_price());
                    tvNum.setText("X" + orderInfo.getData().getProject_service_count());

                    // Unit price times quantity through ArithmeticUtils with scale 2; price 98 and
                    // count 2 give 196, shown after ¥.
                    String serverTotalMoney = ArithmeticUtils.mul(orderInfo.getData().getProject_service_price(),
                            orderInfo.getData().getProject_service_count(), 2);
                    tvServerMoney.setText("¥" + serverTotalMoney);

                    tvYunfeiMoney.setText("¥" + orderInfo.getData().getTechnician_car_price());
                    // When both flags are "0", both rows are hidden. Otherwise an
                    // is_open_user_discount of "1" shows the member discount and hides the coupon,
                    // and any other value shows the coupon amount.
                    if ("0".equals(orderInfo.getData().getCoupon_type_id())
                            && "0".equals(orderInfo.getData().getIs_open_user_discount())) {
                        llYouhuiquan.setVisibility(View.GONE);
                        llHuiyuanzhekou.setVisibility(View.GONE);
                    } else {//开启会员折扣时显示会员折扣、隐藏优惠券，否则显示优惠券
                        if ("1".equals(orderInfo.getData().getIs_open_user_discount())) {
                            llYouhuiquan.setVisibility(View.GONE);
                            llHuiyuanzhekou.setVisibility(View.VISIBLE);
                            tvZhekou1.setText(orderInfo.getData().getUser_discount() + "折");
                            tvZhekouMoney.setText("-¥" + orderInfo.getData().getUser_discount_price());
                        } else {
                            llYouhuiquan.setVisibility(View.VISIBLE);
                            llHuiyuanzhekou.setVisibility(View.GONE);
                            tvYouhuiquanMoney.setText("-¥" + orderInfo.getData().getDiscount_price());
                        }
                    }
                    tvXiaojiMoney.setText("¥" + orderInfo.getData().getTotal_money());
                    etRemark.setText(orderInfo.getData().getRemark());
                    //待服务订单退款状态(0未退款，1退款审核中，2退款已通过，3退款拒绝)
                    waitservice_refund_money = orderInfo.getData().getWaitservice_refund_money();
                    // The remark row starts hidden on each load and only the state 0 branch shows
                    // it again.
                    llRemark.setVisibility(View.GONE);
                    //btnLeft在特殊情况下需要改回来
                    btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.banner_gray_line));
                    btnLeft.setTextColor(mContext.getResources().getColor(R.color.colorAA));
                    if (timeCountDown != null) {
                        timeCountDown.cancel();
                        timeCountDown = null;
                    }
                    // A code outside 0 to 7 matches no case, so buttons, labels and rows stay as
                    // the previous load left them.
                    switch (orderState) {
                        case "0"://待支付
                            btnTousu.setVisibility(View.GONE);
                            //倒计时
                            String countdown_pay = orderInfo.getData().getCountdown_pay();
                            long countDownTime;
                            if (countdown_pay.contains(":")) {
                                String[] split = countdown_pay.split(":");
                                long a = Integer.parseInt(split[0]) * 60 * 1000 + Integer.parseInt(split[1]) * 1000;
                                countDownTime = a;
                            } else {
                                long a = Integer.parseInt(countdown_pay) * 60 * 1000;
                                countDownTime = a;
                            }
                            timeCountDown = new TimeCountDown(countDownTime, 1000, new TimeCountDown.CallBackCountDownTime() {
                                @Override
                                public void countDownTime(String times) {
                                    tvOrderState.setText("订单待支付 " + "剩余" + times);
                                }

                                @Override
                                public void countDownTimeFinish(String times) {
                                    tvOrderState.setText("订单待支付 " + "剩余" + times);
                                    btnRight.setClickable(false);
                                }
                            });
                            timeCountDown.start();

                            llBtnPingjiaTuikuan.setVisibility(View.GONE);

                            llJiazhong.setVisibility(View.GONE);
                            llShangjiaDes.setVisibility(View.GONE);

                            // For unpaid orders the order info and statement blocks are hidden,
                            // and the remark row is shown.
                            llOrderDes.setVisibility(View.GONE);
                            LLShengming.setVisibility(View.GONE);
                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.VISIBLE);
                            btnLeft.setText("取消订单");
                            btnRight.setText("去支付");
                            llRemark.setVisibility(View.VISIBLE);
                            break;
                        case "1"://待接单
                        case "2"://待接单
                            btnTousu.setVisibility(View.VISIBLE);

                            // Branches on the awaiting-acceptance refund status (0 none, 1 under
                            // review, 2 approved, 3 rejected). Under review hides both buttons and
                            // shows the refund-info row, approved offers deletion plus refund
                            // info, and none or rejected offer a refund request with the row
                            // hidden.
                            if ("0".equals(orderInfo.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单待接单");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("申请退款");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);

                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("1".equals(orderInfo.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单待接单(退款审核中)");
                                tv1.setText("退款信息");
                                btnLeft.setVisibility(View.GONE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("申请退款");

                                llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);

                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("2".equals(orderInfo.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单已退款");//退款通过
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("删除订单");

                                llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);
                                tv1.setText("退款信息");

                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("3".equals(orderInfo.getData().getWaitorder_refund_money())) {
                                tvOrderState.setText("订单待接单(拒绝退款)");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("申请退款");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);

                                llJiazhong.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            }
                            // Before acceptance only the shop-acceptance row can appear, and only
                            // when its time differs from the placeholder.
                            llGenghuanJishi.setVisibility(View.GONE);
                            llJishiJiedanTime.setVisibility(View.GONE);
                            llFuwuTime1.setVisibility(View.GONE);
                            llWanchengTime.setVisibility(View.GONE);
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "3"://待服务
                            btnTousu.setVisibility(View.VISIBLE);
                            // Same four refund codes for orders awaiting service: none and
                            // rejected offer a refund plus add-time, under review hides both
                            // buttons, and approved offers deletion and refund info.
                            if ("0".equals(orderInfo.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单待服务");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.VISIBLE);
                                btnLeft.setText("申请退款");
                                btnRight.setText("我要加钟");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("1".equals(orderInfo.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单待服务(退款审核中)");
                                btnLeft.setVisibility(View.GONE);
                                btnRight.setVisibility(View.GONE);

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("2".equals(orderInfo.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单已退款");//退款通过
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.GONE);
                                btnLeft.setText("删除订单");

                                llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);
                                tv1.setText("退款信息");

                                llShangjiaDes.setVisibility(View.VISIBLE);
                            } else if ("3".equals(orderInfo.getData().getWaitservice_refund_money())) {
                                tvOrderState.setText("订单待服务(拒绝退款)");
                                btnLeft.setVisibility(View.VISIBLE);
                                btnRight.setVisibility(View.VISIBLE);
                                btnLeft.setText("申请退款");
                                btnRight.setText("我要加钟");

                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                llShangjiaDes.setVisibility(View.VISIBLE);
                            }
                            if (mList2.size() > 0) {
                                llJiazhong.setVisibility(View.VISIBLE);
                            } else {
                                llJiazhong.setVisibility(View.GONE);
                            }

                            // Each timeline row appears only when its timestamp differs from the
                            // placeholder string, while the service start and completion rows stay
                            // hidden before service begins.
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getChange_technician_time())) {
                                llGenghuanJishi.setVisibility(View.GONE);
                            } else {
                                llGenghuanJishi.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getTechnician_takeorder_time())) {
                                llJishiJiedanTime.setVisibility(View.GONE);
                            } else {
                                llJishiJiedanTime.setVisibility(View.VISIBLE);
                            }
                            llFuwuTime1.setVisibility(View.GONE);//隐藏技师服务时间
                            llWanchengTime.setVisibility(View.GONE);
                            break;
                        // The review layout is shown only when the stored LOGIN_Banben equals this
                        // build's version code and LOGIN_SHOW2 is "1". The break sits inside those
                        // checks, so when either fails, control falls into case 6 and the order is
                        // drawn as completed.
                        case "5"://待评价，不满足显示条件时按已完成处理
                            btnTousu.setVisibility(View.VISIBLE);
                            if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben)
                                    .equals(UtilBox.getVersionCode(mContext))) {
                                if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                                    tvOrderState.setText("订单待评价");
                                    btnLeft.setVisibility(View.GONE);
                                    btnRight.setVisibility(View.VISIBLE);
                                    btnRight.setText("去评价");

                                    llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                    if (mList2.size() > 0) {
                                        llJiazhong.setVisibility(View.VISIBLE);
                                    } else {
                                        llJiazhong.setVisibility(View.GONE);
                                    }
                                    llShangjiaDes.setVisibility(View.VISIBLE);

                                    if ("1970-01-01 08:00".equals(orderInfo.getData().getShop_takeorder_time())) {
                                        llShangjiaDaijiedan.setVisibility(View.GONE);
                                    } else {
                                        llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                                    }
                                    if ("1970-01-01 08:00".equals(orderInfo.getData().getChange_technician_time())) {
                                        llGenghuanJishi.setVisibility(View.GONE);
                                    } else {
                                        llGenghuanJishi.setVisibility(View.VISIBLE);
                                    }
                                    if ("1970-01-01 08:00".equals(orderInfo.getData().getTechnician_takeorder_time())) {
                                        llJishiJiedanTime.setVisibility(View.GONE);
                                    } else {
                                        llJishiJiedanTime.setVisibility(View.VISIBLE);
                                    }
                                    if ("1970-01-01 08:00".equals(orderInfo.getData().getTechnician_start_service())) {
                                        llFuwuTime1.setVisibility(View.GONE);
                                    } else {
                                        llFuwuTime1.setVisibility(View.VISIBLE);
                                    }
                                    if ("1970-01-01 08:00".equals(orderInfo.getData().getService_complete())) {
                                        llWanchengTime.setVisibility(View.GONE);
                                    } else {
                                        llWanchengTime.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                }
                            }
                        // Completed orders offer deletion and reordering. The review row is hidden
                        // when is_del_evaluation is "1"; otherwise it follows LOGIN_SHOW2, but
                        // only when the version check passes, and with a different version it
                        // keeps its previous visibility.
                        case "6"://已完成
                            btnTousu.setVisibility(View.VISIBLE);
                            tvOrderState.setText("订单已完成");
                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.VISIBLE);

                            btnLeft.setText("删除订单");
                            btnRight.setText("再来一单");
                            if ("1".equals(is_del_evaluation)) {
                                llBtnPingjiaTuikuan.setVisibility(View.GONE);
                            } else {
                                if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben)
                                        .equals(UtilBox.getVersionCode(mContext))) {
                                    if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                                        llBtnPingjiaTuikuan.setVisibility(View.VISIBLE);
                                    } else {
                                        llBtnPingjiaTuikuan.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // tv1 is labelled 评价信息 even while the row is hidden, so if it is
                            // shown, a tap routes to PingJiaOrderActivity.
                            tv1.setText("评价信息");
                            if (mList2.size() > 0) {
                                llJiazhong.setVisibility(View.VISIBLE);
                            } else {
                                llJiazhong.setVisibility(View.GONE);
                            }
                            llShangjiaDes.setVisibility(View.VISIBLE);

                            if ("1970-01-01 08:00".equals(orderInfo.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getChange_technician_time())) {
                                llGenghuanJishi.setVisibility(View.GONE);
                            } else {
                                llGenghuanJishi.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getTechnician_takeorder_time())) {
                                llJishiJiedanTime.setVisibility(View.GONE);
                            } else {
                                llJishiJiedanTime.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getTechnician_start_service())) {
                                llFuwuTime1.setVisibility(View.GONE);
                            } else {
                                llFuwuTime1.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getService_complete())) {
                                llWanchengTime.setVisibility(View.GONE);
                            } else {
                                llWanchengTime.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Refused orders offer only deletion and hide the added-time block, the
                        // review or refund row and every timeline row.
                        case "7"://订单已拒绝
                            btnTousu.setVisibility(View.VISIBLE);
                            tvOrderState.setText("订单已拒绝");
                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.GONE);
                            btnLeft.setText("删除订单");

                            llBtnPingjiaTuikuan.setVisibility(View.GONE);

                            llJiazhong.setVisibility(View.GONE);
                            llShangjiaDes.setVisibility(View.VISIBLE);

                            llShangjiaDaijiedan.setVisibility(View.GONE);
                            llGenghuanJishi.setVisibility(View.GONE);
                            llJishiJiedanTime.setVisibility(View.GONE);
                            llFuwuTime1.setVisibility(View.GONE);
                            llWanchengTime.setVisibility(View.GONE);
                            break;
                        // In service, btnLeft becomes the highlighted 我要加钟 and btnRight becomes
                        // 服务完成; the review or refund row is hidden and every timeline row except
                        // completion follows its placeholder check.
                        case "4"://服务中

                            btnTousu.setVisibility(View.VISIBLE);
                            btnLeft.setVisibility(View.VISIBLE);
                            btnRight.setVisibility(View.VISIBLE);

                            btnLeft.setText("我要加钟");
                            btnLeft.setBackground(mContext.getResources().getDrawable(R.drawable.msg_weidu2));
                            btnLeft.setTextColor(mContext.getResources().getColor(R.color.white));
                            btnRight.setText("服务完成");

                            llBtnPingjiaTuikuan.setVisibility(View.GONE);
                            if (mList2.size() > 0) {
                                llJiazhong.setVisibility(View.VISIBLE);
                            } else {
                                llJiazhong.setVisibility(View.GONE);
                            }
                            llShangjiaDes.setVisibility(View.VISIBLE);

                            //订单服务中倒计时
                            String countdown_service = orderInfo.getData().getCountdown_service();
                            long diff2;
                            if (countdown_service.contains(":")) {
                                String[] split = countdown_service.split(":");
                                long a = Integer.parseInt(split[0]) * 60 * 1000 + Integer.parseInt(split[1]) * 1000;
                                diff2 = a;
                            } else {
                                long a = Integer.parseInt(countdown_service) * 60 * 1000;
                                diff2 = a;
                            }
                            timeCountDown = new TimeCountDown(diff2, 1000, new TimeCountDown.CallBackCountDownTime() {
                                @Override
                                public void countDownTime(String times) {
                                    tvOrderState.setText("订单服务中 " + "剩余" + times);
                                }

                                @Override
                                public void countDownTimeFinish(String times) {
                                    tvOrderState.setText("订单服务中 " + "剩余" + times);
                                }
                            });
                            timeCountDown.start();

                            if ("1970-01-01 08:00".equals(orderInfo.getData().getShop_takeorder_time())) {
                                llShangjiaDaijiedan.setVisibility(View.GONE);
                            } else {
                                llShangjiaDaijiedan.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getChange_technician_time())) {
                                llGenghuanJishi.setVisibility(View.GONE);
                            } else {
                                llGenghuanJishi.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getTechnician_takeorder_time())) {
                                llJishiJiedanTime.setVisibility(View.GONE);
                            } else {
                                llJishiJiedanTime.setVisibility(View.VISIBLE);
                            }
                            if ("1970-01-01 08:00".equals(orderInfo.getData().getTechnician_start_service())) {
                                llFuwuTime1.setVisibility(View.GONE);
                            } else {
                                llFuwuTime1.setVisibility(View.VISIBLE);
                            }
                            llWanchengTime.setVisibility(View.GONE);

                            break;
                    }
                    // The lines after the switch run for every state, filling the shop header,
                    // order info and timeline texts.
                    tvJiazhongMoney.setText("¥" + orderInfo.getData().getAddclock_total_money());

                    GlideUtil.ShowImage(mContext, orderInfo.getData().getShop_avatar(), ivShop);
                    tvShopName.setText(orderInfo.getData().getShop_username());
                    shopPhone = orderInfo.getData().getShop_mobile();
                    tvDingdanbianhao.setText(orderInfo.getData().getOrder_num());
                    String payType = "";
                    // Pay type codes 1, 2 and 3 map to WeChat, Alipay and balance; any other value
                    // leaves the label empty.
                    if ("1".equals(orderInfo.getData().getPay_type())) {
                        payType = "微信";
                    } else if ("2".equals(orderInfo.getData().getPay_type())) {
                        payType = "支付宝";
                    } else if ("3".equals(orderInfo.getData().getPay_type())) {
                        payType = "余额";
                    }
                    tvPayType.setText(payType);

                    tvXiadanshijian.setText(orderInfo.getData().getCreatetime());
                    // These time views get the raw strings, placeholder included; the switch above
                    // hides the rows whose value is the placeholder.
                    tvShangjiajiedanshijian.setText(orderInfo.getData().getShop_takeorder_time());
                    tvGenghuanjishishijian.setText(orderInfo.getData().getChange_technician_time());
                    tvJishijiedanshijian.setText(orderInfo.getData().getTechnician_takeorder_time());
                    if (TextUtils.isEmpty(orderInfo.getData().getTechnician_depart_time())) {
                        depart_time_root.setVisibility(View.GONE);
                    } else {
                        depart_time_root.setVisibility(View.VISIBLE);
                        depart_time_tv.setText(orderInfo.getData().getTechnician_depart_time());
                    }
                    if (TextUtils.isEmpty(orderInfo.getData().getTechnician_reach_time())) {
                        reach_time_root.setVisibility(View.GONE);
                    } else {
                        reach_time_root.setVisibility(View.VISIBLE);
                        reach_time_tv.setText(orderInfo.getData().getTechnician_reach_time());
                    }
                    tvStartTime.setText(orderInfo.getData().getTechnician_start_service());
                    tvEndTime.setText(orderInfo.getData().getService_complete());
                    tvRemark.setText(orderInfo.getData().getRemark());
                    // A null or empty statement becomes an empty string. Html.fromHtml removes the
                    // markup, and joining the result with the space prefix yields a plain String,
                    // so the view gets text without spans.
                    String platform_statement = orderInfo.getData().getPlatform_statement();
                    if (TextUtils.isEmpty(platform_statement)) {
                        platform_statement = "";
                    }
                    tvShengming.setText("                  " + Html.fromHtml(platform_statement));
                } else {
                    ToastUtils.showToast(orderInfo.getMsg());
                }
            }

            // Network or HTTP failures dismiss the progress dialog and show the generic error
            // string, and the screen keeps its previous content.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //获取虚拟手机号
    private void getMobilePhone(String order_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);//订单id
        map.put("type", type);//1：联系技师  2：联系商家
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getMobilePhone, this,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("获取虚拟手机号", response.body());
                        OrderDetailsActivityBean2 data = new Gson().fromJson(response.body(), OrderDetailsActivityBean2.class);
                        if (Contans.LOGIN_CODE1 == data.getCode()) {
                            try {
                                UtilBox.callPhone(mContext, data.getData().getMobile_phone());
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast("拨打电话失败");
                                return;
                            }
                        }
                        ToastUtils.showToast(data.getMsg());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(getResources().getString(R.string.errintent));
                    }
                });
    }

    //取消订单
    private void waitOrderCancel(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waitOrderCancel, this,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("取消订单", response.body());
                        FaxianListFragmentBean data = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                        ToastUtils.showToast(data.getMsg());
                        if (Contans.LOGIN_CODE1 == data.getCode()) {
                            //刷新订单列表，刷新我的界面订单状态和总金额数值
                            LiveEventBus.get()
                                    .with("updateOrderListFragment")
                                    .post("");
                            LiveEventBus.get()
                                    .with("updateFourFragment")
                                    .post("");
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

    //删除订单
    private void delOrder(String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.delOrder, this,
                map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("删除订单", response.body());
                        FaxianListFragmentBean data = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                        ToastUtils.showToast(data.getMsg());
                        if (Contans.LOGIN_CODE1 == data.getCode()) {
                            //刷新订单列表，刷新我的界面订单状态和总金额数值
                            LiveEventBus.get()
                                    .with("updateOrderListFragment")
                                    .post("");
                            LiveEventBus.get()
                                    .with("updateFourFragment")
                                    .post("");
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

    //获取待支付订单详情
    private void waitPayOrderInfo(String order_id) {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waitPayOrderInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("待支付订单详情", response.body());
                OrderDetailsActivityBean data = new Gson().fromJson(response.body(), OrderDetailsActivityBean.class);
                if (Contans.LOGIN_CODE1 == data.getCode()) {
                    startActivity(new Intent(mContext, PayActivity.class)
                            .putExtra("from", "OrderDetailsActivity")
                            .putExtra("totalMoney", data.getData().getTotal_money())
                            .putExtra("times", data.getData().getCountdown_pay())
                            .putExtra("orderNo", data.getData().getOut_trade_no())
                            .putExtra("orderId", order_id));
                } else {
                    ToastUtils.showToast(data.getMsg());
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

    //服务完成
    private void serviceComplete(final String order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", map.toString());
        isClick = true;
        OkgoUtils.postRequest(MyUrl.serviceComplete, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("完成订单", response.body());
                FaxianListFragmentBean data = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1 == data.getCode()) {
                    //刷新订单列表，刷新我的界面订单状态和总金额数值
                    LiveEventBus.get()
                            .with("updateOrderListFragment")
                            .post("");
                    LiveEventBus.get()
                            .with("updateFourFragment")
                            .post("");

                    initDate();
                    startActivity(new Intent(mContext, PingJiaActivity.class).putExtra("id", order_id));
                }
                // The flag is cleared whatever the result code, so a failed completion can be
                // tried again, and the server message is shown in both cases.
                isClick = false;
                ToastUtils.showToast(data.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
