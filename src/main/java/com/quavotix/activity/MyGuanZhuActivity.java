/*
 * Shows two paged lists of what the user follows, technicians and shops, each in its own
 * pull-to-refresh container, with two tab buttons to switch between them. onCreate binds the
 * views, sets up both lists in initViews, then loads page 1 of each through initDate1 and
 * initDate2. Every later refresh, load-more, tab click or bus event either resets or advances
 * page1 or page2, then calls the same loader. Each loader posts the login token and its page,
 * parses the JSON reply with Gson, clears its list only on page 1, appends the items and notifies
 * its adapter.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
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
import com.quavotix.adapter.MyGuanzhuJiShiListAdapter;
import com.quavotix.adapter.SearchShopListAdapter;
import com.quavotix.bean.ClassifyListActivityBean;
import com.quavotix.bean.SearchShopListBean;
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

public class MyGuanZhuActivity extends BaseActivity {

    @BindView(R.id.btn_jishi)
    TextView btnJishi;
    @BindView(R.id.btn_shangjia)
    TextView btnShangjia;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    @BindView(R.id.refresh2)
    TwinklingRefreshLayout refresh2;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    /**
     * Both adapters are built over these same list instances, so the loaders change the lists in
     * place and then only notify; assigning a new list object would leave the adapter showing the
     * old one.
     */
    private MyGuanzhuJiShiListAdapter mAdapterjishi;
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mListjishi = new ArrayList<>();
    private SearchShopListAdapter mAdaptershop;
    private List<SearchShopListBean.DataBeanX.DataBean> mListshop = new ArrayList<>();
    private int selectIndex = 1;
    /**
     * Page counters for the technician and shop requests: 1 means the next response replaces the
     * list, higher values append. Example: after two load-mores on the shop list page2 is 3, and a
     * refresh or tab click sets it back to 1.
     */
    private int page1 = 1;
    private int page2 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // Both lists are fetched at startup, not only the visible one; a tab click still reloads
        // its list from page 1.
        initDate1();
        initDate2();
        // Other screens can post to this key to force a reload: the value "1" restarts the
        // technician list at page 1, and any other value, including null, restarts the shop list.
        LiveEventBus.get()
                .with("updateMyGuanZhuActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if ("1".equals(s)) {
                            page1 = 1;
                            initDate1();
                        } else {
                            page2 = 1;
                            initDate2();
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_my_guan_zhu;
    }

    @Override
    public String setTitleText() {
        return "我的关注";
    }

    /**
     * Swaps the highlighted tab style, shows only the matching refresh container and reloads that
     * list from page 1; the hidden list keeps its items.
     */
    @OnClick({R.id.btn_jishi, R.id.btn_shangjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jishi:
                selectIndex = 1;
                btnJishi.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                btnJishi.setTextColor(getResources().getColor(R.color.white));
                btnShangjia.setBackground(getResources().getDrawable(R.drawable.banner_gray));
                btnShangjia.setTextColor(getResources().getColor(R.color.color66));
                refresh.setVisibility(View.VISIBLE);
                refresh2.setVisibility(View.GONE);
                page1 = 1;
                initDate1();
                break;
            case R.id.btn_shangjia:
                selectIndex = 2;
                btnJishi.setBackground(getResources().getDrawable(R.drawable.banner_gray));
                btnJishi.setTextColor(getResources().getColor(R.color.color66));
                btnShangjia.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                btnShangjia.setTextColor(getResources().getColor(R.color.white));
                refresh.setVisibility(View.GONE);
                refresh2.setVisibility(View.VISIBLE);
                page2 = 1;
                initDate2();
                break;
        }
    }

    /**
     * Both refresh containers get the same header and footer setup; their listeners differ only in
     * which page counter and loader they drive. Refresh sets the counter to 1, while load-more
     * increments it before requesting, so the next response appends.
     */
    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page1 = 1;
                initDate1();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page1 += 1;
                initDate1();
            }
        });
        mAdapterjishi = new MyGuanzhuJiShiListAdapter(mListjishi, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(MyGuanZhuActivity.this));
        recycleView.setAdapter(mAdapterjishi);
        // Clicks are routed by the id of the clicked child view. Every navigation requires
        // getJoin_sta() to be 1, otherwise the click does nothing; the booking button first stops
        // with a toast when getIs_can_appointment() is "3".
        mAdapterjishi.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_yuyue:
                        if (mListjishi.get(position).getIs_can_appointment().equals("3")) {
                            ToastUtils.showToast("技师休息中，不可预约");
                            return;
                        }
                        if (mListjishi.get(position).getJoin_sta() == 1) {
                            startActivity(new Intent(mContext, JiShiYuyueActivity.class).putExtra("id", mListjishi.get(position).getId()));
                        }
                        break;
                    case R.id.ll_item:
                        if (mListjishi.get(position).getJoin_sta() == 1) {
                            startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", mListjishi.get(position).getId()));
                        }
                        break;
                    // The shop area inside a technician row opens the shop by getShop_id(), not by
                    // the technician id.
                    case R.id.ll_shop:
                        if (mListjishi.get(position).getJoin_sta() == 1) {
                            startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", mListjishi.get(position).getShop_id()));
                        }
                        break;
                }
            }
        });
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
                page2 += 1;
                initDate2();
            }
        });
        mAdaptershop = new SearchShopListAdapter(mListshop, mContext);
        recycleView2.setLayoutManager(new LinearLayoutManager(MyGuanZhuActivity.this));
        recycleView2.setAdapter(mAdaptershop);
        // Shop rows open the shop details only when getJoin_sta() is 1, passing the shop's own id.
        mAdaptershop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mListshop.get(position).getJoin_sta() == 1) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", mListshop.get(position).getId()));
                }
            }
        });
    }

    /**
     * Requests one page of followed technicians. Latitude and longitude come from stored location
     * values; when a stored value is empty a fixed fallback string is sent in its place, and each
     * coordinate falls back independently of the other.
     */
    private void initDate1() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page1 + "");
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.myCollectTechnician, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // unbind sets the bound fields to null and a response can arrive after that, so
                // this check keeps a late callback from touching a released view. Calling both
                // finish methods ends whichever of refresh or load-more started the request.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("技师列表", response.body());
                ClassifyListActivityBean classListBean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 updates the list; any other code leaves
                // it untouched and shows the server's message.
                if (Contans.LOGIN_CODE1 == classListBean.getCode()) {
                    // page1 is read when the response arrives, not when the request was sent, so a
                    // reset in between decides whether this reply replaces or appends.
                    if (page1 == 1) {
                        mListjishi.clear();
                    }
                    mListjishi.addAll(classListBean.getData().getData());
                    if (mListjishi.size() > 0) {
                        // The whole list is walked, including items from earlier pages, so items
                        // already handled are formatted again. Only items whose
                        // getIs_can_appointment() is "2" and that carry a countdown get a useTime,
                        // formatted with the HH:mm pattern.
                        for (int i = 0; i < mListjishi.size(); i++) {
                            if ("2".equals(mListjishi.get(i).getIs_can_appointment()) && mListjishi.get(i).getCountdown_service() != null) {
                                mListjishi.get(i).setUseTime(UtilBox.getTime(mListjishi.get(i).getCountdown_service(), "HH:mm"));
                            }
                        }
                    }
                    mAdapterjishi.notifyDataSetChanged();
                    // ivNoData is shared with the shop list, so this sets it from the technician
                    // list size only while the technician tab is showing.
                    if (selectIndex == 1) {
                        if (mListjishi.size() == 0) {
                            ivNoData.setVisibility(View.VISIBLE);
                        } else {
                            ivNoData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showToast(classListBean.getMsg());
                }
            }

            // On failure the list keeps its current items; the spinners stop, a failed load-more
            // steps page1 back, and a generic network-error toast is shown.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page1 > 1) {
                    page1 -= 1;
                }
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Follows the same flow as initDate1 for followed shops, but the request carries only the
     * token and page, with no location, and the items are not post-processed before the adapter is
     * notified.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page2 + "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.myCollectShop, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh2 != null) {
                    refresh2.finishLoadmore();
                    refresh2.finishRefreshing();
                }
                Logger.d("商家列表", response.body());
                SearchShopListBean searchShopListBean = new Gson().fromJson(response.body(), SearchShopListBean.class);
                if (Contans.LOGIN_CODE1 == searchShopListBean.getCode()) {
                    if (page2 == 1) {
                        mListshop.clear();
                    }
                    mListshop.addAll(searchShopListBean.getData().getData());
                    mAdaptershop.notifyDataSetChanged();
                    // As in initDate1, the shared empty-state view is set from this list's size
                    // only, and only while the shop tab is showing.
                    if (selectIndex == 2) {
                        if (mListshop.size() == 0) {
                            ivNoData.setVisibility(View.VISIBLE);
                        } else {
                            ivNoData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showToast(searchShopListBean.getMsg());
                }
            }

            // Stops the shop list's spinners, steps a failed load-more's page2 back and shows the
            // same generic error toast, leaving mListshop unchanged.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page2 > 1) {
                    page2 -= 1;
                }
                if (refresh2 != null) {
                    refresh2.finishLoadmore();
                    refresh2.finishRefreshing();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
