/*
 * Shows a searchable, paged list of technicians loaded by POST, but only while location permission
 * is granted. showView picks between the list and a set-location prompt. It runs when the view is
 * created, when the fragment is shown again, and on each sticky "updateJishiListFragment" event.
 * Every load goes through initData, which reads the shared page counter, the search text and the
 * stored token, city and coordinates. On success, page 1 replaces mList5 and later pages append to
 * it, and the adapter draws that list. Pull-to-refresh, load-more, the clear button and the
 * debounced search box each only set page and call initData.
 */
package com.quavotix.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.JiShiDetailActivity;
import com.quavotix.activity.JiShiYuyueActivity;
import com.quavotix.activity.ShopDetailsActivity;
import com.quavotix.adapter.JiShiDesitemAdapter;
import com.quavotix.bean.CityBean;
import com.quavotix.bean.OneFragmentBean5;
import com.quavotix.utils.Contans;
import com.quavotix.utils.ImageZoom;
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

public class JishiListFragment extends Fragment {


    @BindView(R.id.id_recycleView_oneFragment2)
    RecyclerView idRecycleViewOneFragment2;
    @BindView(R.id.refresh_onefragment)
    TwinklingRefreshLayout refreshOnefragment;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.mSearchEt)
    EditText mSearchEt;
    @BindView(R.id.mClearBtn)
    ImageView mClearBtn;
    @BindView(R.id.llJsNoLocation)
    View llJsNoLocation;
    @BindView(R.id.tvJsSettingLocation)
    TextView tvJsSettingLocation;
    /**
     * Neither type nor style is changed anywhere in this class, so both always go out as "1" in
     * the request.
     */
    private String type = "1";
    /**
     * One-based page counter shared by every loading path: each reload sets it to 1, only
     * load-more raises it, and a failed request lowers it again when it is above 1.
     */
    private int page = 1;
    private int style = 1;

    private JiShiDesitemAdapter mAdapter5;
    /**
     * Rows shown by the adapter; click handlers index it directly with the adapter position.
     */
    private List<OneFragmentBean5.DataBeanX.DataBean> mList5 = new ArrayList<>();
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment host attaches the returned view
        // itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_jishi, null, false);
        // Binding must come before initViews and showView, because both touch the bound views; the
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        showView();
        // Sticky, so an event posted before this subscription is still delivered once the fragment
        // is active, which can run showView again. The CityBean payload is not read; the event
        // only triggers the permission check and reload.
        LiveEventBus.get().with("updateJishiListFragment", CityBean.class)
                .observeSticky(this, new Observer<CityBean>() {
                    @Override
                    public void onChanged(CityBean cityBean) {
                        showView();
                    }
                });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Checks the permission again each time the fragment becomes visible, since it may have
        // been granted while it was hidden.
        if (!hidden) showView();
    }

    private void showView() {
        boolean hasPermission = XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Without permission no request is made, and the search box is disabled so typing cannot
        // trigger a search.
        if (!hasPermission) {
            refreshOnefragment.setVisibility(View.GONE);
            llJsNoLocation.setVisibility(View.VISIBLE);
            mSearchEt.setEnabled(false);
        } else {
            mSearchEt.setEnabled(true);
            refreshOnefragment.setVisibility(View.VISIBLE);
            llJsNoLocation.setVisibility(View.GONE);
            // Reloads from the first page, so pages already loaded are replaced, not appended again.
            page = 1;
            initData();
        }
    }

    Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the network callbacks and the
        // debounced search check them for null.
        unbinder.unbind();
    }

    private void initViews() {

        // mContext is set in onAttach, which runs before onCreateView, so it is not null here.
        final ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refreshOnefragment.setHeaderView(headerView);


        refreshOnefragment.setFloatRefresh(true);
        refreshOnefragment.setFloatRefresh(true);
        refreshOnefragment.setBottomView(new LoadingView(getActivity()));
        refreshOnefragment.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Starting again at page 1 makes the success handler clear the list before adding
                // rows.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Increments before the request. A failed load-more undoes this in onError, so
                // that page is asked for again on the next attempt.
                page++;
                initData();
            }
        });

        mAdapter5 = new JiShiDesitemAdapter(mList5, mContext);
        idRecycleViewOneFragment2.setLayoutManager(new LinearLayoutManager(mContext));// 关联布局管理器
        idRecycleViewOneFragment2.setAdapter(mAdapter5);// 关联适配器
        // Clicks are dispatched by the id of the child view that was tapped. For the shop, item
        // and booking targets, nothing happens unless getJoin_sta() is 1.
        mAdapter5.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(mList5.get(postion).getAvatar());
                        // The avatar is passed both as the image to open and as the only entry of
                        // the gallery list.
                        ImageZoom.show(requireActivity(), mList5.get(postion).getAvatar(), arrayList);
                        break;
                    case R.id.ll_shop:
                        if (mList5.get(postion).getJoin_sta() == 1)
                            startActivity(new Intent(mContext, ShopDetailsActivity.class)
                                    .putExtra("id", mList5.get(postion).getShop_id()));
                        break;
                    case R.id.ll_item:
                        if (mList5.get(postion).getJoin_sta() == 1) {
                            startActivity(new Intent(mContext, JiShiDetailActivity.class)
                                    .putExtra("id", mList5.get(postion).getId()));
                        }
                        break;
                    case R.id.tv_yuyue:
                        // A value of "3" shows a toast instead of opening booking; equals is
                        // called on the field value, so it must not be null.
                        if (mList5.get(postion).getIs_can_appointment().equals("3")) {
                            ToastUtils.showToast("技师休息中，不可预约");
                        } else {
                            if (mList5.get(postion).getJoin_sta() == 1) {
                                startActivity(new Intent(mContext, JiShiYuyueActivity.class)
                                        .putExtra("id", mList5.get(postion).getId()));
                            }
                        }
                        break;
                }
            }
        });

        mClearBtn.setOnClickListener(v -> {
            // Does nothing when the box is already empty. Clearing the text also fires the
            // watcher, which schedules one more page-1 search 500 ms later.
            if (!TextUtils.isEmpty(mSearchEt.getText().toString())) {
                mSearchEt.setText("");
                page = 1;
                initData();
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            // Bound to the main thread's looper because the watcher is created during
            // onCreateView. Posted searches are not cancelled when the view is destroyed, so one
            // that runs after that finds the box unbound and does nothing.
            private final Handler handler = new Handler();
            // Resets to page 1 because new search text makes any earlier pages stale.
            private final Runnable searchRunnable = () -> {
                if (mSearchEt == null) return;
                page = 1;
                initData();
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending search and posts it again. For
                // example, three characters typed 200 ms apart send one request, 500 ms after the
                // third.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible exactly while the box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    mClearBtn.setVisibility(View.VISIBLE);
                } else {
                    mClearBtn.setVisibility(View.GONE);
                }
            }
        });

        tvJsSettingLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showPermissionDialog();
            }
        });
    }


    /**
     * Builds the search parameters from shared state and posts them. It reads page at the moment
     * of the call, and reads it again inside the callbacks when the response arrives.
     */
    private void initData() {
        String lat;
        String lng;
        String cityId = SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID);
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", type);
        map.put("keyword", mSearchEt.getText().toString());// 关键词
        // When no city id is stored, the fixed default id is sent instead.
        map.put("city_id", TextUtils.isEmpty(cityId) ? "38" : cityId);// 城市id
        map.put("page", page + "");// 页码
        map.put("style", style + "");
        // Latitude and longitude fall back independently. A stored latitude with no stored
        // longitude sends the stored latitude together with the default longitude.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE))) {//未定位
            lat = "38.03647";
        } else {
            lat = SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE);
        }
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE))) {//未定位
            lng = "114.53952";
        } else {
            lng = SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.searchTechnicians, this, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may have been unbound before the response arrives. Both finish
                        // calls run so that whichever gesture started the request ends.
                        if (refreshOnefragment != null) {
                            refreshOnefragment.finishLoadmore();
                            refreshOnefragment.finishRefreshing();
                        }

                        Logger.d("首页技师介绍列表", response.body());
                        OneFragmentBean5 bean = new Gson().fromJson(response.body(),
                                OneFragmentBean5.class);
                        // Any other code leaves the list and page as they are and shows the
                        // server's message.
                        if (Contans.LOGIN_CODE1 == bean.getCode()) {
                            // 第一页时替换原有数据
                            if (page == 1)
                                mList5.clear();
                            // Appends the page's rows. For example, 10 existing rows plus a page
                            // of 10 gives 20; an empty page adds nothing and leaves earlier rows
                            // in place.
                            mList5.addAll(bean.getData().getData());
                            if (ivNoData != null) {
                                // The empty-state view appears only when the whole list is empty,
                                // not when just the latest page returned nothing.
                                if (mList5.size() > 0)
                                    ivNoData.setVisibility(View.GONE);
                                else
                                    ivNoData.setVisibility(View.VISIBLE);
                            }
                            // The whole list is redrawn, since a page-1 load may have replaced
                            // every row.
                            mAdapter5.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (refreshOnefragment != null) {
                            refreshOnefragment.finishLoadmore();
                            refreshOnefragment.finishRefreshing();
                        }
                        // Keeps page at least 1, so a failed first-page load leaves it at 1.
                        if (page > 1) {
                            page--;
                        }
                        // Uses the context kept from onAttach, so an error arriving after detach
                        // still shows its message.
                        ToastUtils.showToast(mContext.getString(R.string.errintent));
                    }


                });
    }
}
