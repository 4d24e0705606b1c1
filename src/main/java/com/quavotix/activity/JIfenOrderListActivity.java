/*
 * Shows the signed-in user's points-exchange orders in a paged, pull-to-refresh list, and lets the
 * user open an order or confirm its receipt. onCreate binds the views, and initView sets up the
 * refresh layout and the adapter. onCreate then loads page 1 through initDate and reloads from
 * page 1 whenever the "updateJIfenOrderListActivity" event is posted. The page field is shared by
 * every path: refresh sets it to 1, load-more increments it before requesting, and the response
 * handlers compare it with the page captured at request time. That comparison decides whether to
 * drop a stale response, replace the list or append to it, and whether to roll back a failed
 * load-more. Confirming receipt posts the order id and, on a success code, reloads from page 1.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.JiFenOrderListAdapter;
import com.quavotix.bean.FaxianListFragmentBean;
import com.quavotix.bean.JIfenOrderListActivityBean;
import com.quavotix.dialog.DialogHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JIfenOrderListActivity extends BaseActivity {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;

    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned or the adapter would keep showing the
     * old list.
     */
    JiFenOrderListAdapter mAdapter;
    List<JIfenOrderListActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Next page to request, counting from 1; a response for page 1 replaces the list and a
     * response for any higher page is appended.
     */
    int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_j_ifen_order_list;
    }

    @Override
    public String setTitleText() {
        return "兑换订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses the bound refreshOrder and rvOrder fields.
        ButterKnife.bind(this);
        initView();
        initDate();
        // The event's String value is ignored; any post resets paging and reloads. Passing this as
        // the lifecycle owner ties the observer to the activity's lifecycle.
        LiveEventBus
                .get()
                .with("updateJIfenOrderListActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        page = 1;
                        initDate();
                    }
                });
    }

    private void initView() {
        ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // The header is given the theme colour, and the footer uses a LoadingView, which is what
        // load-more shows while it waits.
        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(header);
        refreshOrder.setBottomView(new LoadingView(mContext));
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the response handler clear mList before adding the fresh
                // rows.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request and is rolled back if that request
                // fails, so the next attempt asks for the same page again.
                page++;
                initDate();
            }
        });
        // The adapter is built on mList itself, so rows added to mList appear after the next
        // notify.
        mAdapter = new JiFenOrderListAdapter(mList, mContext);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped. The row and the left button
                // both open the details screen; ids not listed here do nothing.
                switch (view.getId()) {
                    case R.id.ll_item:
                    case R.id.btn_left:
                        // The details screen receives the order id under the extra key "id".
                        startActivity(new Intent(mContext, JifenOrderDetailsActivity.class)
                                .putExtra("id",mList.get(position).getId()));
                        break;
                    case R.id.btn_right:
                        // Receipt is confirmed only after the user accepts the dialog; the order id
                        // is taken when the button is tapped, so a reload meanwhile cannot change it.
                        final String orderId = mList.get(position).getId();
                        // orderSuccess runs only from the dialog's click callback, never straight
                        // from the button tap.
                        new DialogHint(mContext, "确认", "是否确认收货？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderSuccess(orderId);
                            }
                        });
                        break;
                }
            }
        });

    }

    /**
     * Loads the page held in page; the response handler chooses between replacing and appending by
     * checking the page it requested.
     */
    private void initDate() {
        // Captured so the handlers can spot stale responses. For example, if load-more asks for
        // page 3 and a refresh then sets page to 1, the page-3 reply sees 3 != 1 and is ignored,
        // so old rows are not appended to the fresh list.
        final int requestPage = page;
        Map<String, String> maps = new HashMap<>();
        maps.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Each request sends the stored login token and the page as a decimal string.
        maps.put("page", page + "");
        Logger.d("map", maps.toString());
        OkgoUtils.postRequest(MyUrl.Scoreorderlist, this, maps, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("积分订单列表", response.body());
                if (requestPage != page) {
                    return;
                }
                JIfenOrderListActivityBean jIfenOrderListActivityBean = new Gson().fromJson(response.body(), JIfenOrderListActivityBean.class);
                // Any code other than LOGIN_CODE1 goes to the failure branch.
                if (Contans.LOGIN_CODE1 == jIfenOrderListActivityBean.getCode()) {
                    // Guarded because the bound view field may already have been cleared when a
                    // late response arrives.
                    if (refreshOrder != null) {
                        refreshOrder.finishLoadmore();
                        refreshOrder.finishRefreshing();
                    }
                    // For example, if page 1 returns 10 rows the list holds 10, and if page 2 then
                    // returns 10 more the list holds 20.
                    if(1==requestPage){
                        mList.clear();
                    }
                    mList.addAll(jIfenOrderListActivityBean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                    // The empty-state view depends on the total size, so an empty later page
                    // leaves the earlier rows showing and keeps the empty view hidden.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success code stops the spinners and rolls back a failed load-more.
                    if (refreshOrder != null) {
                        refreshOrder.finishLoadmore();
                        refreshOrder.finishRefreshing();
                    }
                    // Page 1 is never decremented, so page stays at 1 or above. This needs no
                    // requestPage == page check because stale replies have already returned early.
                    if (requestPage > 1) {
                        page--;
                    }
                    ToastUtils.showToast(jIfenOrderListActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                // Unlike onSuccess there is no early return for stale replies, so the extra check
                // is needed. For example, after a refresh has set page to 1, an error for page 3
                // must not lower it to 0.
                if (requestPage > 1 && requestPage == page) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Sends the token and the order id. The reply is parsed only for its code and message, and the
     * message is shown whether or not the code means success.
     */
    private void orderSuccess(String id) {
        Map<String, String> maps = new HashMap<>();
        maps.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        maps.put("id", id);
        Logger.d("map", maps.toString());
        OkgoUtils.postRequest(MyUrl.orderSuccess, this, maps, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("确认收货", response.body());
                FaxianListFragmentBean respBean = new Gson().fromJson(response.body(), FaxianListFragmentBean.class);
                if (Contans.LOGIN_CODE1 == respBean.getCode()) {
                    // Reloading from page 1 replaces the whole list, so the confirmed order shows
                    // its new state.
                    page = 1;
                    initDate();
                }
                ToastUtils.showToast(respBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
