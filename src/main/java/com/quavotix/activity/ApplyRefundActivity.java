/*
 * Screen for requesting a refund on an order the shop has not yet accepted. onCreate takes the
 * order id from the intent and loads the page data with a token-signed POST, which fills in the
 * refund amount, shop avatar, shop name and a waiting-time notice. The left button opens a
 * confirmation dialog and then posts the refund request. While that request is in flight, the
 * isclick flag rejects further taps. On success it notifies three LiveEventBus channels so other
 * order screens can reload, then closes. The phone button asks the server for the shop's call
 * number (type "2") and dials it.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.Html;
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
import com.quavotix.bean.ApplyRefundActivityBean;
import com.quavotix.bean.OrderDetailsActivityBean2;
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

public class ApplyRefundActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.iv_shop)
    RoundImageView ivShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_shangjia_des)
    LinearLayout llShangjiaDes;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    /**
     * Read from the "id" intent extra; sent as order_id by all three requests here.
     */
    private String id;
    private String phone;
    /**
     * True only between sending a refund request and receiving its success or error callback.
     */
    private boolean isclick = false;

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initDate, because that request's callback writes to the bound text and
        // image views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        SetTranslanteBar();
        initDate();
    }

    @OnClick({R.id.btn_back, R.id.btn_right, R.id.btn_left, R.id.btn_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            // Back and right buttons share one path: they just close the screen.
            case R.id.btn_right:
                finish();
                break;
            case R.id.btn_left:
                // The flag is set inside waitOrderApplyRefund, after the user confirms, so this
                // guard applies only while an earlier request is still pending.
                if (isclick){
                    ToastUtils.showToast("请不要频繁操作");
                    return;
                }
                // Nothing is sent unless the user confirms in the dialog; the dialog's listener is
                // what starts the request.
                new DialogHint(mContext, "确认", "是否确认退款？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        waitOrderApplyRefund();
                    }
                });
                break;
            case R.id.btn_phone:
                new DialogHint(mContext, "确认", "是否确认联系商家？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMobilePhone(id, "2");
                    }
                });

                break;
        }
    }

    /**
     * Posts the token and order id. When the response code equals LOGIN_CODE1, it fills the views
     * and stores the shop's mobile. Any other code shows the server's msg, and a network failure
     * shows the generic error string.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id",id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.applyRefundPagewa, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待接单 申请退款页面", response.body());
                Gson gson = new Gson();
                ApplyRefundActivityBean bean = gson.fromJson(response.body(), ApplyRefundActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    tvTuiMoney.setText("¥"+bean.getData().getTotal_money());
                    // The server's minutes value is embedded in a coloured font span; for example,
                    // 15 makes the green part end "…15分", followed by the grey advice text.
                    // Html.fromHtml then renders the colours.
                    String des = "<font color=#00C3A1>商家未接单时间已超过"+bean.getData().getShop_not_takeorder_usercan_cancelorder()+"分<font/>" +
                            "<font color=#222222>，您可以进行操作退款 建议您耐心等候商家，也可以主动联系商家<font/>";
                    tvDes.setText(Html.fromHtml(des));

                    GlideUtil.ShowImage(mContext, bean.getData().getAvatar(), ivShop);
                    tvShopName.setText(bean.getData().getUsername());
                    phone = bean.getData().getMobile();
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
     * 获取虚拟手机号
     *
     * @param order_id
     * @param type     2为商家的虚拟手机号
     */
    private void getMobilePhone(String order_id, String type){
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("type", type);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getMobilePhone, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取虚拟手机号", response.body());
                Gson gson = new Gson();
                OrderDetailsActivityBean2 bean = gson.fromJson(response.body(), OrderDetailsActivityBean2.class);
                // Dialing is attempted only on the success code; for any other code, control falls
                // straight through to the message toast.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    try {
                        // Any failure while starting the call is caught and reported in place of
                        // the server message toast below.
                        UtilBox.callPhone(mContext, bean.getData().getMobile_phone());

                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showToast("拨打电话失败");
                        return;
                    }

                }
                // Also reached after a successful dial, so the server message is shown in both
                // cases; only a dial exception returns early with its own toast.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void waitOrderApplyRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id",id);
        // Set before the request is sent, so a tap that arrives while it is pending is refused by
        // the check in onViewClicked.
        isclick =true;
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waitOrderApplyRefund, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Cleared before the code is checked, so a refund the server rejects can be
                // retried.
                isclick =false;
                Logger.d("待接单 申请退款", response.body());
                Gson gson = new Gson();
                ApplyRefundActivityBean bean = gson.fromJson(response.body(), ApplyRefundActivityBean.class);
                // The server's message is shown whatever the code is.
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()){
                    // Empty payloads on these channels tell the order list, the fourth fragment
                    // and the order details screen to refresh before this screen finishes.
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                    LiveEventBus.get().with("updateOrderDetailsActivity").post("");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Also cleared on network failure; otherwise later refund taps would keep being
                // refused.
                isclick =false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
