/*
 * Shows one category of the user's orders as a paged list with pull-to-refresh and load-more, and
 * runs the actions offered by each order's buttons. The category comes from the "type" argument
 * and is sent with every list request. initDate fetches the page held in page: page 1 replaces the
 * rows and later pages append to them, and for type "0" the wait-pay orders are placed at the top.
 * The list resets to page 1 and reloads on refresh, when the fragment is shown again, when
 * "updateOrderListFragment" is posted, and after a successful cancel, delete or completion. Button
 * handlers choose an action from the button's id and text, then open another screen or call one of
 * the order endpoints.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.activity.ApplyRefundActivity;
import com.quavotix.activity.ApplyRefundActivity2;
import com.quavotix.activity.FuwuYuyueActivity;
import com.quavotix.activity.LoginActivityNew;
import com.quavotix.activity.OrderDetailsActivity;
import com.quavotix.activity.PayActivity;
import com.quavotix.activity.PingJiaActivity;
import com.quavotix.activity.ServerAddTimeActivity;
import com.quavotix.activity.TousuActivity;
import com.quavotix.adapter.OrderListAdapter;
import com.quavotix.bean.FaxianListFragmentBean;
import com.quavotix.bean.OrderDetailsActivityBean;
import com.quavotix.bean.OrderListFragmentBean;
import com.quavotix.dialog.DialogHint;
import com.quavotix.dialog.DialogPingJiaHint;
import com.quavotix.utils.ActivityUtils;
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

public class OrderListFragment extends Fragment {

    /**
     * ButterKnife binds these three views in onCreateView and clears them again in onDestroyView.
     * That is why the network callbacks check refreshOrder for null before using it.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    /**
     * Made visible after a successful load that leaves mList empty, and hidden otherwise.
     */
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;

    View thisView;
    Unbinder unbinder;
    private Context mContext;
    /**
     * Read from the "type" argument and sent as the list filter. On page 1, "0" also adds the
     * wait-pay rows, and "1" sets every row's status to "0".
     */
    String type;
    OrderListAdapter mAdapter;
    /**
     * The rows the adapter displays. The adapter is built over this instance, so initDate changes
     * it in place and then calls notifyDataSetChanged.
     */
    List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean> mList = new ArrayList<>();
    /**
     * The raw wait-pay entries from the latest page-1 load with type "0". They are copied into
     * mList as ordinary rows.
     */
    List<OrderListFragmentBean.DataBeanX.WaitPayOrderBean> mListDai = new ArrayList<>();
    /**
     * The 1-based page number to request. Refreshes and reloads reset it to 1, and load-more
     * increments it.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        thisView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order, null, false);
        unbinder = ButterKnife.bind(this, thisView);
        // The fragment must be created with arguments that contain "type", because initDate sends
        // it with every request.
        type = getArguments().getString("type");

        // initView must run before initDate, because the response handling uses mAdapter and
        // refreshOrder, which initView sets up.
        initView();
        initDate();

        // The observer is bound to this view's lifecycle, so it stops receiving events once the
        // view is destroyed. Any post on this key reloads from page 1.
        LiveEventBus.get().with("updateOrderListFragment", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                page = 1;
                initDate();
            }
        });
        return thisView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, intents and toasts, including error strings looked up inside the
        // network callbacks.
        mContext = context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when the fragment is shown or hidden with a transaction. Each time it becomes
        // visible it reloads from the first page.
        if (!hidden) {
            page = 1;
            initDate();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Responses that arrive later see refreshOrder as null and skip
        // the animation calls.
        unbinder.unbind();
    }

    private void initView() {
        // The pull-down header uses the theme color, and the footer shows a loading view during
        // load-more.
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(headerView);
        refreshOrder.setBottomView(new LoadingView(getActivity()));
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down goes back to page 1. A successful response then clears mList before
                // adding the new rows.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request is made. A failed load-more steps it
                // back in onError, so the next load-more asks for the same page again.
                page++;
                initDate();
            }
        });

        // The adapter works on mList itself, so a click position indexes directly into mList,
        // including any wait-pay rows at the top.
        mAdapter = new OrderListAdapter(mList, getActivity());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked child view's id selects the branch, and position identifies the row
                // in mList.
                switch (view.getId()) {
                    //条目
                    case R.id.ll_item:
                        startActivity(new Intent(getActivity(), OrderDetailsActivity.class)
                                .putExtra("orderState", mList.get(position).getOrder_status())
                                .putExtra("id", mList.get(position).getId()));
                        break;
                    //左
                    case R.id.btn_left:
                        // The left button's action is chosen by its displayed text, so the
                        // adapter's labels must match these case strings exactly. Any other text
                        // does nothing.
                        String name1 = ((TextView) view).getText().toString();
                        switch (name1) {
                            case "删除订单":
                                // The delete request is sent only when the confirmation dialog's
                                // listener fires.
                                new DialogHint(mContext, "确认", "是否确认删除订单？", new DialogHint.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        delOrder(mList.get(position).getId());
                                    }
                                });
                                break;
                            case "取消订单":
                                new DialogHint(mContext, "确认", "是否确认取消订单？", new DialogHint.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        waitOrderCancel(mList.get(position).getId());
                                    }
                                });
                                break;
                            case "我要加钟":
                                startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                        .putExtra("shop_id", mList.get(position).getShop_id())
                                        .putExtra("order_id", mList.get(position).getId()));
                                break;
                            case "申请退款":
                                // Orders with status "1" or "2" open ApplyRefundActivity, and any
                                // other status opens ApplyRefundActivity2. For example, status "3"
                                // goes to the second screen.
                                if ("1".equals(mList.get(position).getOrder_status()) || "2".equals(mList.get(position).getOrder_status())) {
                                    startActivity(new Intent(mContext, ApplyRefundActivity.class)
                                            .putExtra("id", mList.get(position).getId()));
                                } else {
                                    startActivity(new Intent(mContext, ApplyRefundActivity2.class)
                                            .putExtra("id", mList.get(position).getId()));
                                }
                                break;
                        }
                        break;
                    //中
                    case R.id.btn_middle:
                    // Both middle button ids share one action: they open TousuActivity with the
                    // order id.
                    case R.id.btn_middle0:
                        startActivity(new Intent(mContext, TousuActivity.class)
                                .putExtra("order_id", mList.get(position).getId()));
                        break;
                    //右
                    case R.id.btn_right:
                        // The right button also dispatches on its text. Unknown labels fall
                        // through without any effect.
                        String name2 = ((TextView) view).getText().toString();
                        switch (name2) {
                            case "我要加钟":
                                startActivity(new Intent(mContext, ServerAddTimeActivity.class)
                                        .putExtra("shop_id", mList.get(position).getShop_id())
                                        .putExtra("order_id", mList.get(position).getId()));
                                break;
                            case "服务完成":
                                // isClick stays true while a serviceComplete request is in flight.
                                // The return leaves the whole click handler without opening the
                                // dialog.
                                if (isClick) {
                                    ToastUtils.showToast("请不要频繁操作");
                                    return;
                                }
                                new DialogPingJiaHint(mContext, new DialogPingJiaHint.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        switch (view.getId()) {
                                            // Only the view with the pw_dialog_confirm id sends
                                            // the completion request. Other clicks passed to this
                                            // listener are ignored here.
                                            case R.id.pw_dialog_confirm:
                                                serviceComplete(mList.get(position).getId());
                                                break;
                                        }
                                    }
                                });
                                break;
                            case "去评价":
                                startActivity(new Intent(getActivity(), PingJiaActivity.class)
                                        .putExtra("id", mList.get(position).getId()));
                                break;
                            case "再来一单":
                                startActivity(new Intent(mContext, FuwuYuyueActivity.class)
                                        .putExtra("id", mList.get(position).getProject_id()));
                                break;
                            case "立即付款":
                                // The payment details are fetched first, and PayActivity opens
                                // only after they arrive.
                                waitPayOrderInfo(mList.get(position).getId());
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 订单列表
     */
    private void initDate() {
        // Each request carries the stored login token, the current page and the type filter.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        map.put("type", type);
        Logger.d("map", "page=" + page + ", type=" + type);
        OkgoUtils.postRequest(MyUrl.orderList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("订单列表", response.body());
                OrderListFragmentBean bean = new Gson().fromJson(response.body(), OrderListFragmentBean.class);
                // Contans.LOGIN_CODE1 marks a successful response. Code 99 and any other code are
                // handled in the branches below.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (refreshOrder != null) {
                        refreshOrder.finishLoadmore();
                        refreshOrder.finishRefreshing();
                    }
                    // Page 1 replaces the whole list, while later pages keep what is there and
                    // append.
                    if (1 == page) {
                        mList.clear();
                    }

                    // Wait-pay rows are rebuilt only on page 1 with type "0". Later pages do not
                    // clear mList, so these rows stay at the top.
                    if (1 == page && "0".equals(type)) {
                        mListDai.clear();
                        if (bean.getData().getWait_pay_order() != null) {
                            mListDai.addAll(bean.getData().getWait_pay_order());
                        }

                        if (mListDai.size() > 0) {
                            List<OrderListFragmentBean.DataBeanX.OrderListBean.DataBean.TechnicianinfoBean> list;
                            for (int j = 0; j < mListDai.size(); j++) {
                                // Each wait-pay entry becomes an ordinary row with status "0",
                                // both refund amounts "0" and a fixed countdown of "00:00".
                                OrderListFragmentBean.DataBeanX.OrderListBean.DataBean dataBean = new OrderListFragmentBean.DataBeanX.OrderListBean.DataBean();
                                dataBean.setId(mListDai.get(j).getId());
                                dataBean.setShop_id(mListDai.get(j).getShop_id());
                                dataBean.setOrder_status("0");
                                dataBean.setProject_service_image(mListDai.get(j).getProject_service_image());
                                dataBean.setProject_service_count(mListDai.get(j).getProject_service_count());
                                dataBean.setProject_service_price(mListDai.get(j).getProject_service_price());
                                dataBean.setTotal_money(mListDai.get(j).getTotal_money());
                                dataBean.setProject_service_name(mListDai.get(j).getProject_service_name());
                                dataBean.setWaitorder_refund_money("0");
                                dataBean.setWaitservice_refund_money("0");
                                list = new ArrayList<>();
                                // Technician entries are copied one by one into the row's own
                                // technician bean type, because the two lists use different
                                // classes.
                                for (int k = 0; k < mListDai.get(j).getTechnicianinfo().size(); k++) {
                                    OrderListFragmentBean.DataBeanX.OrderListBean.DataBean.TechnicianinfoBean info = new OrderListFragmentBean.DataBeanX.OrderListBean.DataBean.TechnicianinfoBean();
                                    info.setTechnician_avatar(mListDai.get(j).getTechnicianinfo().get(k).getTechnician_avatar());
                                    info.setTechnician_id(mListDai.get(j).getTechnicianinfo().get(k).getTechnician_id());
                                    info.setTechnician_username(mListDai.get(j).getTechnicianinfo().get(k).getTechnician_username());
                                    list.add(info);
                                }
                                dataBean.setTechnicianinfo(list);
                                dataBean.setStyle(mListDai.get(j).getStyle());
                                dataBean.setCountdown_service("00:00");

                                mList.add(dataBean);
                            }
                        }
                    }

                    // This page's orders are appended after any wait-pay rows and after the rows
                    // of earlier pages.
                    mList.addAll(bean.getData().getOrder_list().getData());

                    // With type "1", every row in mList is set to status "0", including rows
                    // loaded on earlier pages.
                    if ("1".equals(type) && mList.size() > 0) {
                        for (int j = 0; j < mList.size(); j++) {
                            mList.get(j).setOrder_status("0");
                        }
                    }

                    //状态为4的订单：把剩余服务时间换算成毫秒
                    if (mList.size() > 0) {
                        // For example, "00:41" gives 0 * 60000 + 41 * 1000 = 41000 ms, which is
                        // stored as the row's use time.
                        for (int i = 0; i < mList.size(); i++) {
                            if ("4".equals(mList.get(i).getOrder_status())) {
                                long time = 0;
                                String str = mList.get(i).getCountdown_service();//00:41

                                // With a colon, the first part counts as minutes and the second as
                                // seconds, so "12:30" gives 750000 ms. Without a colon, the whole
                                // string counts as minutes, so "5" gives 300000 ms.
                                if (str.contains(":")) {
                                    String[] split = str.split(":");
                                    time = Integer.parseInt(split[0]) * 60 * 1000 + Integer.parseInt(split[1]) * 1000;
                                } else {
                                    time = Integer.parseInt(str) * 60 * 1000;
                                }
                                mList.get(i).setUseTime(time);
                            }
                        }
                    }

                    // The adapter is notified first, and then the empty-state view is switched to
                    // match the size of mList.
                    mAdapter.notifyDataSetChanged();
                    try {
                        if (mList.size() == 0) {
                            ivNoData.setVisibility(View.VISIBLE);
                        } else {
                            ivNoData.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                } else if (bean.getCode() == 99) {//清除登录信息并跳转登录页
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
                    startActivity(new Intent(mContext, LoginActivityNew.class).putExtra("from", 1));
                    // The other activities are closed through ActivityUtils after the login
                    // screen, with "from" set to 1, has been started.
                    ActivityUtils.getInstance().finishAllActivity();
                } else {
                    // For any other code, the loading animations stop and the server message is
                    // shown, and the current rows are left as they are.
                    if (refreshOrder != null) {
                        refreshOrder.finishLoadmore();
                        refreshOrder.finishRefreshing();
                    }
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                // A failed load-more steps back one page, so 2 → 3 failing leaves page at 2. A
                // failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * 取消订单
     */
    private void waitOrderCancel(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        Logger.d("map", "order_id=" + id);
        OkgoUtils.postRequest(MyUrl.waitOrderCancel, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("取消订单", response.body());
                FaxianListFragmentBean bean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // On success it posts "updateFourFragment" so that observers of that key
                    // update, then reloads from page 1. The server message is shown whether or not
                    // the call succeeded.
                    LiveEventBus.get().with("updateFourFragment").post("");
                    page = 1;
                    initDate();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * 删除订单
     */
    private void delOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        Logger.d("map", "order_id=" + id);
        OkgoUtils.postRequest(MyUrl.delOrder, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("删除订单", response.body());
                FaxianListFragmentBean bean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                // This follows the same flow as waitOrderCancel. Only the endpoint differs.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    LiveEventBus.get().with("updateFourFragment").post("");
                    page = 1;
                    initDate();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * 待支付详情
     */
    private void waitPayOrderInfo(String id) {
        // The loading dialog is dismissed in both callbacks, so it closes on either a reply or a
        // network failure.
        UtilBox.showDialog(mContext, "");

        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        Logger.d("map", "order_id=" + id);
        OkgoUtils.postRequest(MyUrl.waitPayOrderInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("待支付订单详情", response.body());
                OrderDetailsActivityBean bean = new Gson().fromJson(response.body(), OrderDetailsActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The amount, payment countdown and trade number come from the response, and
                    // orderId is the row's own id. The "from" extra is fixed.
                    startActivity(new Intent(mContext, PayActivity.class)
                            .putExtra("from", "ConfirmOrderActivity")
                            .putExtra("totalMoney", bean.getData().getTotal_money())
                            .putExtra("times", bean.getData().getCountdown_pay())
                            .putExtra("orderNo", bean.getData().getOut_trade_no())
                            .putExtra("orderId", id));
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * Guards against sending a second completion request while one is still pending. The "服务完成"
     * click handler checks it.
     */
    private boolean isClick = false;

    /**
     * 订单完成
     */
    private void serviceComplete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        Logger.d("map", "order_id=" + id);
        // It is set before the request starts, so a second tap during the call is blocked.
        isClick = true;
        OkgoUtils.postRequest(MyUrl.serviceComplete, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("完成订单", response.body());
                FaxianListFragmentBean bean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // On success, the other screen is updated, the list reloads, and the
                    // evaluation screen opens for this order where the gate below allows it.
                    LiveEventBus.get().with("updateFourFragment").post("");
                    page = 1;
                    initDate();

                    // When the stored LOGIN_Banben value equals UtilBox.getVersionCode, the
                    // LOGIN_SHOW2 flag decides whether the evaluation screen opens. Otherwise the
                    // LOGIN_SHOW flag decides. Either flag must be "1".
                    if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))) {
                        if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                            //完成订单跳转评价页面
                            startActivity(new Intent(getActivity(), PingJiaActivity.class)
                                    .putExtra("id", id));
                        }
                    } else {
                        if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                            startActivity(new Intent(getActivity(), PingJiaActivity.class)
                                    .putExtra("id", id));
                        }
                    }
                }
                // It is cleared on any server reply, whether successful or not, and also in
                // onError, so the button works again afterward.
                isClick = false;
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Cleared on a network failure too, so the order can be retried.
                isClick = false;
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

}
