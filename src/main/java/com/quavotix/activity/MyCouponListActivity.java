/*
 * Shows the signed-in user's coupons as two paged lists, one per tab, each in its own
 * pull-to-refresh layout around a RecyclerView. onCreate binds the views, wires both refresh
 * layouts and adapters in initViews, then starts one request per list. Tapping a tab sets
 * selectIndex, swaps which refresh layout is visible, resets that tab's page to 1 and reloads it.
 * Pull-down resets a page to 1 and pull-up increments it. Both loaders post to the same endpoint,
 * fill their own list in place, and share the single empty-state view ivNoData.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.quavotix.adapter.MyCouponUsedListAdapter;
import com.quavotix.adapter.MyCouponWeiListAdapter;
import com.quavotix.bean.MyCouponListActivityBean;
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

/**
 * mContext, used throughout, is inherited from BaseActivity, which also takes the layout and title
 * from setBaseView and setTitleText.
 */
public class MyCouponListActivity extends BaseActivity {

    @BindView(R.id.btn_weishiyong)
    LinearLayout btnWeishiyong;
    @BindView(R.id.tv_weishiyong)
    TextView tvWeishiyong;
    @BindView(R.id.img_weishiyong)
    ImageView imgWeishiyong;
    @BindView(R.id.btn_yishiyong)
    LinearLayout btnYishiyong;
    @BindView(R.id.tv_yishiyong)
    TextView tvyishiyong;
    @BindView(R.id.img_yishiyong)
    ImageView imgYishiyong;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    @BindView(R.id.refresh2)
    TwinklingRefreshLayout refresh2;
    /**
     * Both adapters are built in initViews over mListWei and mListUsed, and the loaders change
     * those lists in place before notifying, so the list objects must not be replaced.
     */
    private MyCouponWeiListAdapter mAdapterWei;
    private MyCouponUsedListAdapter mAdapterUsed;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;


    /**
     * A page-1 success clears the list first and every other success appends to it.
     */
    private List<MyCouponListActivityBean.DataBeanX.DataBean> mListWei = new ArrayList<>();
    private List<MyCouponListActivityBean.DataBeanX.DataBean> mListUsed = new ArrayList<>();
    /**
     * Both loaders also send this value to the server as is_use, and it decides which loader may
     * toggle ivNoData.
     */
    private int selectIndex = 1;//类型1未使用2已使用
    /**
     * Each page is incremented before a load-more request and stepped back on a network error, so
     * a failed page is requested again rather than skipped. For example, page1 is 2, a pull-up
     * makes it 3, the request fails and it returns to 2.
     */
    private int page1 = 1;//未使用列表页码
    private int page2 = 1;//已使用列表页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which dereferences refresh, recycleView and the
        // other bound views.
        ButterKnife.bind(this);
        initViews();
        // Both lists are requested at startup, and each tab click reloads its own list again.
        initDate1();
        initDate2();
    }

    /**
     * btn_huoqu only starts CounponListActivity and leaves this screen open; the two tab buttons
     * restyle and reload.
     */
    @OnClick({R.id.btn_weishiyong, R.id.btn_yishiyong, R.id.btn_huoqu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_huoqu:
                startActivity(new Intent(mContext,CounponListActivity.class));
                break;
            case R.id.btn_weishiyong:
                // The selected tab's text turns black and its indicator image shows, the other tab
                // turns color66 and hides its image, and only the selected tab's refresh layout
                // stays visible.
                selectIndex = 1;
                tvWeishiyong.setTextColor(getResources().getColor(R.color.black));
                imgWeishiyong.setVisibility(View.VISIBLE);
                tvyishiyong.setTextColor(getResources().getColor(R.color.color66));
                imgYishiyong.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                refresh2.setVisibility(View.GONE);
                // With page 1 the success handler clears the list before adding, so the tab shows
                // a fresh first page.
                page1 = 1;
                initDate1();
                break;
            case R.id.btn_yishiyong:
                selectIndex = 2;
                tvWeishiyong.setTextColor(getResources().getColor(R.color.color66));
                imgWeishiyong.setVisibility(View.GONE);
                tvyishiyong.setTextColor(getResources().getColor(R.color.black));
                imgYishiyong.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                refresh2.setVisibility(View.VISIBLE);
                page2 = 1;
                initDate2();
                break;
        }
    }

    /**
     * 获取优惠券列表--未使用
     */
    private void initDate1() {
        Map<String, String> map = new HashMap<>();
        // The request body holds the stored login token, the current page as a decimal string and
        // selectIndex as is_use.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page1 + "");
        map.put("is_use", selectIndex + "");
        Logger.d("map", map.toString());
        // The reply arrives later, on a callback. refresh is null-checked because the binding's
        // unbind sets it to null.
        OkgoUtils.postRequest(MyUrl.mycentercouponList, MyCouponListActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh != null) {
                    // Both finish calls are made, which stops whichever indicator, header or
                    // footer, started this request.
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("我的优惠券列表", response.body());
                MyCouponListActivityBean couponListActivityBean = new Gson().fromJson(response.body(), MyCouponListActivityBean.class);
                // Only the code LOGIN_CODE1 counts as success; any other code shows the server's
                // message and leaves the list as it was.
                if (Contans.LOGIN_CODE1 == couponListActivityBean.getCode()) {
                    // Page 1 replaces the content and later pages append. For example, page 1
                    // returns 10 items and the list holds 10; page 2 returns 10 more and it holds
                    // 20.
                    if (page1 == 1) {
                        mListWei.clear();
                    }
                    mListWei.addAll(couponListActivityBean.getData().getData());
                    mAdapterWei.notifyDataSetChanged();

                    // Both loaders share the single ivNoData view, so each decides it only while
                    // its own list is the one showing.
                    if (selectIndex == 1) {
                        if (mListWei.size() == 0) ivNoData.setVisibility(View.VISIBLE);
                        else ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(couponListActivityBean.getMsg());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never stepped back, so a failed first load or refresh keeps page1 at
                // 1.
                if (page1 > 1) {
                    page1--;
                }
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // A network failure shows the generic errintent string, not a server message, and
                // leaves the list unchanged.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 获取优惠券列表--已使用
     */
    private void initDate2() {
        // Mirrors initDate1, but uses page2, mListUsed, mAdapterUsed and refresh2. It still sends
        // selectIndex as is_use.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page2 + "");
        map.put("is_use", selectIndex + "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.mycentercouponList, MyCouponListActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh2 != null) {
                    refresh2.finishLoadmore();
                    refresh2.finishRefreshing();
                }
                Logger.d("我的优惠券列表", response.body());
                MyCouponListActivityBean couponListActivityBean = new Gson().fromJson(response.body(), MyCouponListActivityBean.class);
                if (Contans.LOGIN_CODE1 == couponListActivityBean.getCode()) {
                    if (page2 == 1) {
                        mListUsed.clear();
                    }
                    mListUsed.addAll(couponListActivityBean.getData().getData());
                    mAdapterUsed.notifyDataSetChanged();

                    // Same check as in initDate1: this loader changes ivNoData only while the
                    // second tab is selected.
                    if (selectIndex == 2) {
                        if (mListUsed.size() == 0) ivNoData.setVisibility(View.VISIBLE);
                        else ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(couponListActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The page rollback matches initDate1, so a failed pull-up on this list is retried
                // at the same page.
                if (page2 > 1) {
                    page2--;
                }
                if (refresh2 != null) {
                    refresh2.finishLoadmore();
                    refresh2.finishRefreshing();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void initViews() {
        // The header is a progress spinner tinted with themeColor, the footer a LoadingView for
        // pull-up paging, and float mode is switched on.
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down reloads from the first page, so the success handler replaces the
                // list.
                page1 = 1;
                initDate1();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // A pull-up asks for the next page, whose items are appended.
                page1++;
                initDate1();
            }
        });
        mAdapterWei = new MyCouponWeiListAdapter(mListWei, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapterWei);
        // Tapping any item in the first list posts on the "updateMainActivity" channel and closes
        // this screen.
        mAdapterWei.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // postDelay sends the value 0 after a 100 ms delay, so the post lands after
                // finish() has been called.
                LiveEventBus.get().with("updateMainActivity").postDelay(0,100);
                finish();
            }
        });


        // The second tab is set up the same way, against page2 and initDate2.
        ProgressLayout headerView2 = new ProgressLayout(mContext);
        headerView2.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh2.setFloatRefresh(true);
        refresh2.setHeaderView(headerView2);
        refresh2.setBottomView(new LoadingView(mContext));
        refresh2.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page2 = 1;
                initDate2();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page2++;
                initDate2();
            }
        });
        mAdapterUsed = new MyCouponUsedListAdapter(mListUsed, mContext);
        recycleView2.setLayoutManager(new LinearLayoutManager(this));
        recycleView2.setAdapter(mAdapterUsed);
        // The second list's click listener is empty, so tapping those items does nothing.
        mAdapterUsed.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public int setBaseView() {
        // Supplies the layout that holds every view bound above.
        return R.layout.activity_my_coupon_list;
    }

    @Override
    public String setTitleText() {
        return "优惠券";
    }
}
