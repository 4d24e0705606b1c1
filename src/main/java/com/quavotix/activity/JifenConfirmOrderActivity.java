/*
 * Shows a confirm-order screen for one goods item bought with score, then submits the order after
 * a password is entered. onCreate reads the goods id and quantity from the intent and calls
 * initDate, which posts them to payOrderInfo. initDate fills the goods and address views and
 * copies the delivery contact into fields. A different address can arrive later through a
 * LiveEventBus event, which overwrites those same fields. Tapping pay calls initDate2, which
 * fetches the score and opens DialogPasswordJIfenHint. The dialog's callback stores the password
 * and calls payOrder, which sends the id, quantity, address fields and password, and closes the
 * screen on the success code.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.AddressManagementListActivityBean;
import com.quavotix.bean.JIFenzZhuanQuActivityBean2;
import com.quavotix.bean.JifenConfirmOrderActivityBean;
import com.quavotix.dialog.DialogPasswordJIfenHint;
import com.quavotix.utils.ArithmeticUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.view.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class JifenConfirmOrderActivity extends BaseActivity {


    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_server_times)
    TextView tvServerTimes;
    @BindView(R.id.tv_xiadan_num)
    TextView tvXiadanNum;
    @BindView(R.id.tv_shi_paymoney)
    TextView tvShiPaymoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Delivery contact fields, written by initDate's response and again by each address event.
     * payOrder sends whatever they hold at the moment it runs.
     */
    private String consignee;//	联系人
    private String mobile;//	电话
    private String address;//	区域
    private String detail_address;//	详细地址
    /**
     * Set only by the password dialog callback, just before payOrder runs.
     */
    private String password;//	密码
    /**
     * Both come from the launching intent and are sent unchanged. getStringExtra yields null when
     * an extra is absent.
     */
    private String id;//	商品ID
    private String number;//	商品数量

    @Override
    public int setBaseView() {
        return R.layout.activity_jifen_confirm_order;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must run before any bound field is touched. The text watcher, the event observer
        // and initDate's callback all use bound views.
        ButterKnife.bind(this);
        SetTranslanteBar();

        id = getIntent().getStringExtra("id");
        number = getIntent().getStringExtra("number");

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the remark length out of 50. For example, 12 typed characters display
                // 12/50.
                tvTextNum.setText(editable.toString().length() + "/50");
            }
        });

        // Bound to this activity's lifecycle, so events stop once it is destroyed.
        LiveEventBus.get().with("updateConfirmOrderActivityAddress", AddressManagementListActivityBean.DataBeanX.DataBean.class).observe(JifenConfirmOrderActivity.this, new Observer<AddressManagementListActivityBean.DataBeanX.DataBean>() {
            @Override
            public void onChanged(AddressManagementListActivityBean.DataBeanX.DataBean dataBean) {
                consignee = dataBean.getName();
                mobile = dataBean.getMobile();
                address = dataBean.getAddress();
                detail_address = dataBean.getDetail_address();
                tvAddress.setText(address + detail_address);
                tvPhone.setVisibility(View.VISIBLE);
                tvPhone.setText(consignee + "  " + mobile);
            }
        });
        // Runs after id and number are read, since the request sends them.
        initDate();
    }


    @OnClick({R.id.btn_back, R.id.btn_address, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_address:
                // The from extra tells the address list which screen opened it. The chosen address
                // comes back through the updateConfirmOrderActivityAddress event, not as an
                // activity result.
                startActivity(new Intent(mContext, AddressManagementListActivity.class).putExtra("from", "JifenConfirmOrderActivity"));
                break;
            case R.id.btn_pay:

                // Pay is refused while the address text still equals the placeholder that initDate
                // sets when the server returns an empty address.
                if ("请先选择地址".equals(tvAddress.getText().toString())) {
                    ToastUtils.showToast("请先选择收货地址");
                    return;
                }

                // Paying starts with the score request, not with payOrder. The order is only
                // submitted from the password dialog's callback.
                initDate2();
                break;
        }
    }

    /**
     * Posts token, id and number to payOrderInfo. On the success code it fills the address, goods
     * and total views and stores the address for payOrder.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("id", id);
        map.put("number", number);

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.payOrderInfo, JifenConfirmOrderActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("确认订单", response.body());
                JifenConfirmOrderActivityBean jifenConfirmOrderActivityBean = new Gson().fromJson(response.body(), JifenConfirmOrderActivityBean.class);
                if (Contans.LOGIN_CODE1 == jifenConfirmOrderActivityBean.getCode()) {
                    // An empty address shows the placeholder and hides the phone line. The four
                    // fields are still copied below, so they hold the server's empty values.
                    if (TextUtils.isEmpty(jifenConfirmOrderActivityBean.getData().getAddress_info().getAddress())) {
                        tvAddress.setText("请先选择地址");
                        tvPhone.setVisibility(View.GONE);
                    } else {
                        tvPhone.setVisibility(View.VISIBLE);
                        tvAddress.setText(jifenConfirmOrderActivityBean.getData().getAddress_info().getAddress() + jifenConfirmOrderActivityBean.getData().getAddress_info().getDetail_address());
                        tvPhone.setText(jifenConfirmOrderActivityBean.getData().getAddress_info().getName() + "  " + jifenConfirmOrderActivityBean.getData().getAddress_info().getMobile());
                    }
                    consignee = jifenConfirmOrderActivityBean.getData().getAddress_info().getName();//	联系人
                    mobile = jifenConfirmOrderActivityBean.getData().getAddress_info().getMobile();//	电话
                    address = jifenConfirmOrderActivityBean.getData().getAddress_info().getAddress();//	区域
                    detail_address = jifenConfirmOrderActivityBean.getData().getAddress_info().getDetail_address();//	详细地址

                    GlideUtil.ShowImage(mContext, jifenConfirmOrderActivityBean.getData().getGoods_info().getImage(), ivHead);
                    tvServerName.setText(jifenConfirmOrderActivityBean.getData().getGoods_info().getName());
                    tvMoney.setText(jifenConfirmOrderActivityBean.getData().getGoods_info().getGoods_score());
                    tvXiadanNum.setText("X" + jifenConfirmOrderActivityBean.getData().getGoods_info().getGoods_num());
                    // The amount shown is the result of ArithmeticUtils.mul on goods_score and
                    // goods_num, with 0 as the last argument.
                    tvShiPaymoney.setText(ArithmeticUtils.mul(jifenConfirmOrderActivityBean.getData().getGoods_info().getGoods_score(), jifenConfirmOrderActivityBean.getData().getGoods_info().getGoods_num(), 0));

                } else {
                    // Any other code only shows the server's message; the views keep their layout
                    // defaults.
                    ToastUtils.showToast(jifenConfirmOrderActivityBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures show the shared error string, and nothing is retried.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Builds the order request from the intent values, the current delivery fields and the
     * password from the dialog.
     */
    private void payOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("id", id);
        map.put("goods_num", number);
        map.put("address", address);
        map.put("detail_address", detail_address);
        map.put("password", password);
        map.put("mobile", mobile);
        map.put("consignee", consignee);
        // log the request without the payment password
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("password");
        Logger.d("map", logMap.toString());
        // The full map, including the password, is what gets posted; only the logged copy leaves
        // the password out.
        OkgoUtils.postRequest(MyUrl.payOrder, JifenConfirmOrderActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提交订单", response.body());
                JifenConfirmOrderActivityBean jifenConfirmOrderActivityBean = new Gson().fromJson(response.body(), JifenConfirmOrderActivityBean.class);
                // The server message is shown whatever the code. Only the success code closes the
                // screen, so after a failure the user stays here and can tap pay again.
                ToastUtils.showToast(jifenConfirmOrderActivityBean.getMsg());
                if (Contans.LOGIN_CODE1 == jifenConfirmOrderActivityBean.getCode()) {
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


    /**
     * Fetches the score from Scoreindex, sending only the token, and passes it to the password
     * dialog. Payment goes on only if the dialog calls back.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.Scoreindex, JifenConfirmOrderActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("我的钱包", response.body());
                JIFenzZhuanQuActivityBean2 bean2 = new Gson().fromJson(response.body(), JIFenzZhuanQuActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean2.getCode()) {
                    // Each tap on pay makes a fresh request and creates a new dialog with the
                    // score just returned.
                    new DialogPasswordJIfenHint(mContext, bean2.getData().getScore(), new DialogPasswordJIfenHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(String string) {
                            // The password is stored before payOrder runs so its request map picks
                            // it up.
                            password = string;
                            payOrder();
                        }
                    });
                } else {
                    // On a failed score request no dialog is created, so no order is sent.
                    ToastUtils.showToast(bean2.getMsg());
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
