/*
 * Search screen with two tabs over one keyword field: a technician list and a shop list, each with
 * its own pull-to-refresh layout, RecyclerView and page counter. Submitting a search, pulling to
 * refresh or loading more posts the keyword, page and location settings to the tab's endpoint and
 * parses the JSON with Gson. Page 1 replaces the tab's list and later pages extend it before the
 * adapter is notified. selectIndex decides which tab a search reloads and which list drives the
 * shared no-data image, and both lists are loaded once on creation.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quavotix.adapter.SearchJiShiListAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseActivity for mContext, which is the context used for the refresh headers and
 * footers, the adapters and the intents.
 */
public class SearchListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.btn_jishi)
    TextView btnJishi;
    @BindView(R.id.btn_shangjia)
    TextView btnShangjia;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.refresh2)
    TwinklingRefreshLayout refresh2;
    private SearchJiShiListAdapter mAdapterjishi;
    /**
     * Backing list of the first tab: the adapter is built on it and item clicks index into it, so
     * it is only changed in place with clear and addAll, never replaced.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mListjishi = new ArrayList<>();//技师
    /**
     * Backing list of the shop tab, used with mAdaptershop the same way mListjishi is used.
     */
    private List<SearchShopListBean.DataBeanX.DataBean> mListshop = new ArrayList<>();//加盟商
    private SearchShopListAdapter mAdaptershop;

    @Override
    public int setBaseView() {
        return R.layout.activity_search_list;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which dereferences the bound views, and before the loads,
        // which read etText.
        ButterKnife.bind(this);
        initViews();
        // Both tabs are requested up front with the current keyword, so switching tabs shows data
        // without a new request.
        initDate1();
        initDate2();

    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.btn_jishi, R.id.btn_shangjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                // Only the visible tab is reloaded from page 1; the other tab keeps the results of
                // its last query until it is searched itself.
                if (1 == selectIndex){
                    page1 = 1;
                    initDate1();
                }else{
                    page2 = 1;
                    initDate2();
                }
                break;
            case R.id.btn_jishi:
                // Switching tabs changes styling, which refresh layout is visible and the no-data
                // image; it does not reload data.
                selectIndex = 1;
                btnJishi.setBackground(getResources().getDrawable(R.drawable.banner_theme_left));
                btnJishi.setTextColor(getResources().getColor(R.color.white));
                btnShangjia.setBackground(getResources().getDrawable(R.drawable.banner_white_right));
                btnShangjia.setTextColor(getResources().getColor(R.color.color66));
                refresh.setVisibility(View.VISIBLE);
                refresh2.setVisibility(View.GONE);
                updateNoData();
                break;
            case R.id.btn_shangjia:
                selectIndex = 2;
                btnJishi.setBackground(getResources().getDrawable(R.drawable.banner_white_left));
                btnJishi.setTextColor(getResources().getColor(R.color.color66));
                btnShangjia.setBackground(getResources().getDrawable(R.drawable.banner_theme_right));
                btnShangjia.setTextColor(getResources().getColor(R.color.white));
                refresh.setVisibility(View.GONE);
                refresh2.setVisibility(View.VISIBLE);
                updateNoData();
                break;
        }
    }

    /**
     * Page counters for each tab, starting at 1: reset to 1 for a new search or refresh, raised
     * for load-more, and lowered again when a request fails.
     */
    private int page1 = 1;
    private int page2 = 1;
    /**
     * 1 means the technician tab (refresh, recycleView, mListjishi); any other value means the
     * shop tab.
     */
    private int selectIndex = 1;

    /**
     * Example: with selectIndex 2 and mListshop empty, the image shows even if mListjishi has
     * rows; switching back to tab 1 hides it again.
     */
    private void updateNoData() {
        int size = 1 == selectIndex ? mListjishi.size() : mListshop.size();
        ivNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    private void initViews() {

        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or to an Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter produces both a down and an up event; only the up event, or
                    // an editor action with no event, starts a search, while returning true
                    // consumes both.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        if (1 == selectIndex){
                            page1 = 1;
                            initDate1();
                        }else{
                            page2 = 1;
                            initDate2();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Each tab gets its own header and footer instances, because an Android view can have only
        // one parent.
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));//设置主题颜色
        refresh.setFloatRefresh(true);//设置浮动头部
        refresh.setHeaderView(headerView);//设置头部
        refresh.setBottomView(new LoadingView(mContext));//设置底部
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
                // The page is incremented before the request and rolled back on error, so a
                // failed load-more retries that page on the next attempt.
                page1++;
                initDate1();
            }
        });
        // The adapter receives this list, and item clicks look positions up in mListjishi, so rows
        // and positions match only while every change is followed by notifyDataSetChanged.
        mAdapterjishi = new SearchJiShiListAdapter(mListjishi, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapterjishi);
        mAdapterjishi.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped; its id selects the technician
                // detail, the booking screen or the technician's shop, and each is started with
                // the matching id extra.
                switch (view.getId()) {
                    case R.id.ll_item:
                        startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", mListjishi.get(position).getId()));
                        break;
                    case R.id.tv_yuyue:
                        startActivity(new Intent(mContext, JiShiYuyueActivity.class).putExtra("id", mListjishi.get(position).getId()));
                        break;
                    case R.id.ll_shop:
                        startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", mListjishi.get(position).getShop_id()));
                        break;
                }
            }
        });

        ProgressLayout headerView2 = new ProgressLayout(mContext);
        headerView2.setColorSchemeColors(getResources().getColor(R.color.themeColor));//设置主题颜色
        refresh2.setFloatRefresh(true);//设置浮动头部
        refresh2.setHeaderView(headerView2);//设置头部
        refresh2.setBottomView(new LoadingView(mContext));//设置底部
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
        mAdaptershop = new SearchShopListAdapter(mListshop, mContext);
        recycleView2.setLayoutManager(new LinearLayoutManager(this));
        recycleView2.setAdapter(mAdaptershop);
        mAdaptershop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any tap on a shop row opens the details for that row's shop id.
                startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", mListshop.get(position).getId()));

            }
        });
    }

    /**
     * Requests one page of technicians for the current keyword using page1; lat, lng and city_id
     * come from the saved location values, with fixed fallbacks when a stored value is empty.
     */
    private void initDate1() {


        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("keyword", etText.getText().toString());
        map.put("page", page1 + "");
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));

        Logger.d("map", map.toString());

        OkgoUtils.postRequest(MyUrl.searchTechnicians, SearchListActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Ends both the refresh and the load-more animation, whichever one started this
                // request; the null check covers the layout field having been cleared before the
                // response arrives.
                if (null != refresh) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }

                Logger.d("技师列表", response.body());
                final ClassifyListActivityBean bean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                // Only the success code touches the list; any other code shows the server's
                // message and leaves the list as it was.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list and later pages append to it. Example: after a
                    // refresh page1 is 1, so the old rows are cleared; a following load-more sets
                    // page1 to 2, and its rows are added after them.
                    if (page1 == 1) {
                        mListjishi.clear();
                    }
                    mListjishi.addAll(bean.getData().getData());
                    mAdapterjishi.notifyDataSetChanged();
                    // ivNoData is shared by both tabs, so its visibility follows the visible tab's
                    // list.
                    updateNoData();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment but never goes below 1. Example: load-more raises
                // page1 from 2 to 3, the request fails, and page1 returns to 2.
                if (page1 > 1) {
                    page1--;
                }
                if (null != refresh) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }

                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Same flow as initDate1 for the shop list, using page2, refresh2 and mListshop; it sends
     * token, keyword, page and city_id but no coordinates.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("keyword", etText.getText().toString());
        map.put("page", page2 + "");
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));

        Logger.d("map", map.toString());

        OkgoUtils.postRequest(MyUrl.searchShop, SearchListActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (null != refresh2) {
                    refresh2.finishLoadmore();
                    refresh2.finishRefreshing();
                }

                Logger.d("商家列表", response.body());
                final SearchShopListBean bean = new Gson().fromJson(response.body(), SearchShopListBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (page2 == 1) {
                        mListshop.clear();
                    }
                    mListshop.addAll(bean.getData().getData());
                    mAdaptershop.notifyDataSetChanged();
                    // Runs even when the technician tab is visible; updateNoData then checks
                    // mListjishi instead.
                    updateNoData();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as for page1: a failed load-more leaves page2 at the last page
                // that loaded.
                if (page2 > 1) {
                    page2--;
                }
                if (null != refresh2) {
                    refresh2.finishLoadmore();
                    refresh2.finishRefreshing();
                }

                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
