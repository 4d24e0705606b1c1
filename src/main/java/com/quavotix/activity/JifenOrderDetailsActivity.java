/*
 * Shows the details of one points-redemption order and lets the user confirm receipt. onCreate
 * reads the order id from the launching intent. initDate then posts that id, with the saved login
 * token, to the order-info endpoint and copies the parsed fields into the bound views. Tapping the
 * right button asks for confirmation and calls orderSuccess, which posts the same token and id to
 * the confirm endpoint. On success it broadcasts a refresh event and calls initDate again, so the
 * screen shows the status the server now reports.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quavotix.bean.FaxianListFragmentBean;
import com.quavotix.bean.JifenOrderDetailsActivityBean;
import com.quavotix.dialog.DialogHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class JifenOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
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
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @BindView(R.id.tv_xiadanshijian)
    TextView tvXiadanshijian;
    @BindView(R.id.tv_kuaidigongsi)
    TextView tvKuaidigongsi;
    @BindView(R.id.tv_kuaidicode)
    TextView tvKuaidicode;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_order_des)
    LinearLayout llOrderDes;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Order id from the intent extra "id". It is set once in onCreate and sent by both initDate
     * and orderSuccess. If the extra is absent it stays null and the null goes into the request
     * map, which HashMap accepts.
     */
    private String id;
    @Override
    public int setBaseView() {
        return R.layout.activity_order_jifen_details;
    }

    @Override
    public String setTitleText() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because the lookups search the activity window for
        // the layout's views. It must also come before initDate, whose callback writes to the
        // bound fields.
        ButterKnife.bind(this);
        SetTranslanteBar();
        id = getIntent().getStringExtra("id");
        initDate();
    }


    @OnClick({R.id.btn_back, R.id.btn_right})
    public void onViewClicked(View view) {
        // Both buttons reach this method through the binding's click listeners; the view id
        // decides which action runs.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_right:
                // Receipt is confirmed only from the dialog's callback, so a tap on the button
                // sends nothing by itself.
                new DialogHint(mContext, "确认", "是否确认收货？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderSuccess(id);
                    }
                });
                break;
        }
    }

    private void initDate() {
        // Request body: the login token saved in shared preferences plus the order id.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("id", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.orderorderInfo, JifenOrderDetailsActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, both here and in onError, so it closes
                // whatever the response code.
                UtilBox.dismissDialog();
                Logger.d("订单详情", response.body());
                JifenOrderDetailsActivityBean orderListActivityBean = new Gson().fromJson(response.body(), JifenOrderDetailsActivityBean.class);
                // The views are filled only when the response code equals LOGIN_CODE1. Any other
                // code shows the server's msg and leaves the screen as it was.
                if (Contans.LOGIN_CODE1 == orderListActivityBean.getCode()) {
                    // Status is compared as a string: "1" awaiting shipment, "2" awaiting receipt,
                    // "3" completed. Only "2" makes the bottom bar visible. A status outside these
                    // three matches no case and keeps whatever text and visibility the views
                    // already had.
                    switch (orderListActivityBean.getData().getStatus()) {
                        case "1":
                            tvOrderState.setText("订单待发货");
                            llBottom.setVisibility(View.GONE);
                            break;
                        case "2":
                            tvOrderState.setText("订单待收货");
                            llBottom.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            tvOrderState.setText("订单已完成");
                            llBottom.setVisibility(View.GONE);
                            break;
                    }

                    tvAddress.setText(orderListActivityBean.getData().getAddress());
                    // Consignee and mobile share one line, separated by two spaces.
                    tvPhone.setText(orderListActivityBean.getData().getConsignee() + "  " + orderListActivityBean.getData().getMobile());
                    GlideUtil.ShowImage(mContext, orderListActivityBean.getData().getGoods_img(), ivHead);
                    tvServerName.setText(orderListActivityBean.getData().getGoods_name());
                    tvMoney.setText(orderListActivityBean.getData().getGoods_score());
                    // Quantity gets an "X" prefix, so a goods_num of 2 shows as "X2".
                    tvNum.setText("X" + orderListActivityBean.getData().getGoods_num());
                    tvDingdanbianhao.setText(orderListActivityBean.getData().getOrder_sn());
                    tvXiadanshijian.setText(orderListActivityBean.getData().getCreatetime());
                    tvKuaidigongsi.setText(orderListActivityBean.getData().getShipping_name());
                    tvKuaidicode.setText(orderListActivityBean.getData().getInvoice_no());
                    // When complete_time equals the literal compared here, the field is left
                    // empty; any other value is shown exactly as received.
                    tvEndTime.setText("1970.01.01-08:00".equals(orderListActivityBean.getData().getComplete_time()) ? "" : orderListActivityBean.getData().getComplete_time());
                    tvRemark.setText(orderListActivityBean.getData().getUser_note());

                } else {
                    ToastUtils.showToast(orderListActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                // A network failure shows the generic error string instead of a server message.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void orderSuccess(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("id", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.orderSuccess, JifenOrderDetailsActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("确认收货", response.body());
                // The reply is parsed with FaxianListFragmentBean only to read its code and msg.
                FaxianListFragmentBean courseListFragmentBean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                // On success, observers of the "updateJIfenOrderListActivity" key are sent an
                // empty-string event, and this screen reloads. If the server then reports status
                // "3", the reload hides the bottom bar.
                if (Contans.LOGIN_CODE1 == courseListFragmentBean.getCode()) {
                        LiveEventBus.get().with("updateJIfenOrderListActivity").post("");
                    initDate();
                }
                // The server's msg is toasted whether or not the code matched.
                ToastUtils.showToast(courseListFragmentBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
