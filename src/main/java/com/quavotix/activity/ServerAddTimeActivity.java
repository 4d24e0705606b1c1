/*
 * Lists the projects a shop offers for extending an existing order, lets the user pick a count for
 * each, keeps a running price total and submits the picks to get a payment. onCreate reads shop_id
 * and order_id from the intent, then initDate fetches pages of projects into mList, which the
 * adapter renders directly. Plus and minus taps on a row change that item's count in place and
 * recompute totalMoney. The pay button turns non-zero counts into mList2, and comitDate posts them
 * and opens PayActivity with the server's trade number and the locally computed total.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ServerAddTimeAdapter;
import com.quavotix.bean.ConfirmOrderActivityBean2;
import com.quavotix.bean.ShopDetalTwoFragmentBean;
import com.quavotix.utils.ArithmeticUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerAddTimeActivity extends BaseActivity {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Shared with the adapter by reference, so changes here show once notifyDataSetChanged runs;
     * each item's num is a decimal count held as a string.
     */
    private List<ShopDetalTwoFragmentBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private ServerAddTimeAdapter mAdapter;
    /**
     * Rebuilt on every pay tap from mList; each map holds project_id and project_count for one
     * item whose count is not zero.
     */
    private List<Map<String, String>> mList2 = new ArrayList<>();
    /**
     * One-based page sent with the list request; pull-down resets it to 1 and load-more increments
     * it before fetching.
     */
    private int page = 1;
    /**
     * Decimal string kept in step by setTotalMoney and forwarded unchanged to PayActivity; it is
     * not part of the order request.
     */
    String totalMoney = "0";
    /**
     * True from the start of a submit until its success or error callback runs, so only one submit
     * is in flight at a time.
     */
    private boolean isclick;
    private String order_id;
    private String shop_id;

    @Override
    public int setBaseView() {
        return R.layout.activity_server_add_time;
    }

    @Override
    public String setTitleText() {
        return "我要加钟";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both ids come from the starting intent; if either is absent it is null and still goes
        // into the request maps.
        shop_id = getIntent().getStringExtra("shop_id");
        order_id = getIntent().getStringExtra("order_id");
        initViews();
        initDate();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes the success handler clear mList before adding, so a refresh
                // replaces the list instead of appending.
                page = 1;
                initDate();
            }

            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request and rolled back if that request fails.
                page++;
                initDate();
            }
        });


        mAdapter = new ServerAddTimeAdapter(mList, mContext);
        LinearLayoutManager layoutManage = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManage);
        recycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                switch (v.getId()) {

                    case R.id.btn_jia:
                        // Counts are strings, so the increment goes through ArithmeticUtils rather
                        // than int math; the list is redrawn and the total recomputed after each
                        // change.
                        String num = mList.get(position).getNum();
                        mList.get(position).setNum(ArithmeticUtils.add(num, "1", 0));
                        mAdapter.notifyDataSetChanged();
                        setTotalMoney();
                        break;

                    case R.id.btn_jian:
                        String num2 = mList.get(position).getNum();
                        // A count of "0" stops here so it never goes below zero; the total is left
                        // alone because nothing changed.
                        if ("0".equals(num2)) {

                            return;
                        } else {
                            mList.get(position).setNum(ArithmeticUtils.sub(num2, "1", 0));
                            mAdapter.notifyDataSetChanged();
                            setTotalMoney();
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {

        // Cleared first so repeated pay taps don't stack entries from earlier taps.
        mList2.clear();
        for (int i = 0; i < mList.size(); i++) {
            // Zero-count items are skipped; if every count is zero the list is empty and comitDate
            // still sends it, serialised by Gson as "[]".
            if (!"0".equals(mList.get(i).getNum())) {
                Map<String, String> map = new ArrayMap<>();
                map.put("project_id", mList.get(i).getId());
                map.put("project_count", mList.get(i).getNum());
                mList2.add(map);
            } else {
                continue;
            }
        }

        comitDate();
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", shop_id);
        map.put("order_id", order_id);
        map.put("page", "" + page);

        // The logged copy drops the token so it is not written to logs; the request map still
        // carries it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.addclocklist, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // refresh is null once the bindings are cleared, so the check skips stopping the
                // spinners in that case.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("店铺项目列表", response.body());
                ShopDetalTwoFragmentBean shopDetalTwoFragmentBean = new Gson().fromJson(response.body(), ShopDetalTwoFragmentBean.class);
                if (Contans.LOGIN_CODE1 == shopDetalTwoFragmentBean.getCode()) {
                    // Only page 1 clears; later pages append to what is already shown.
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(shopDetalTwoFragmentBean.getData().getData());
                    if (mList.size() > 0) {
                        // every loaded item starts with a count of zero
                        for (ShopDetalTwoFragmentBean.DataBeanX.DataBean bean : shopDetalTwoFragmentBean.getData().getData()) {
                            bean.setNum("0");
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    setTotalMoney();

                } else {

                    // Any code other than LOGIN_CODE1 shows the server message and leaves mList as
                    // it was.
                    ToastUtils.showToast(shopDetalTwoFragmentBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void setTotalMoney() {

        // Recomputed from zero each time so it always equals the sum over the current list rather
        // than an accumulated change.
        totalMoney = "0";
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Each row adds price times count at two decimals; e.g. one project priced 50 with
                // count 2 and one priced 30 with count 1 give 0 + 100 + 30 = 130.
                totalMoney = ArithmeticUtils.add(totalMoney, ArithmeticUtils.mul(mList.get(i).getPrice(), mList.get(i).getNum(), 2), 2);
            }
            // Only written when the list has items; with an empty list the label keeps whatever it
            // showed before.
            tvMoney.setText("¥ " + totalMoney);
        }
    }



    private void comitDate() {
        // Drops taps while a submit is pending; both callbacks reset the flag so a later tap can
        // try again.
        if (isclick) {
            return;
        }else {
            isclick=true;
        }
        UtilBox.showDialog(mContext, "");
        final Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        // projectinfo is the JSON array of the maps in mList2, e.g.
        // [{"project_id":"7","project_count":"2"}].
        map.put("projectinfo", new Gson().toJson(mList2));

        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.orderaddClock, this, map, new StringCallback() {



            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                isclick=false;
                Logger.d("确认订单提交", response.body());
                ConfirmOrderActivityBean2 confirmOrderActivityBean = new Gson().fromJson(response.body(), com.quavotix.bean.ConfirmOrderActivityBean2.class);
                if (Contans.LOGIN_CODE1 == confirmOrderActivityBean.getCode()) {
                    // The trade number and expiry value come from the response, while the amount
                    // passed on is the locally computed totalMoney.
                    startActivity(new Intent(mContext, PayActivity.class)
                            .putExtra("from", "ServerAddTimeActivity")
                            .putExtra("totalMoney", totalMoney)
                            .putExtra("times", confirmOrderActivityBean.getData().getCancel_expired_order())
                            .putExtra("orderNo", confirmOrderActivityBean.getData().getOut_trade_no())
                            .putExtra("orderId", order_id));


                } else {
                    ToastUtils.showToast(confirmOrderActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is dismissed and the flag reset here too; without this a failed
                // request would block every later submit.
                UtilBox.dismissDialog();
                isclick=false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
