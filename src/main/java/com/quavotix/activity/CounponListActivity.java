/*
 * Shows the platform coupon list and lets the user claim a coupon by tapping it. onCreate binds
 * the views, sets up the pull-to-refresh layout and an adapter over the shared mList, then
 * requests the list. Pulling down and pulling up both rerun that same request, which replaces the
 * whole list. Tapping an item posts a claim with that item's id, and on a success code the list is
 * fetched again. Both requests send the login token read from shared preferences.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ShopYouhuiquanListAdapter;
import com.quavotix.bean.CounponListActivityBean;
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

public class CounponListActivity extends BaseActivity {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    /**
     * Shared by the adapter and the request callbacks. It is cleared and refilled in place rather
     * than replaced, because the adapter was built over this same instance.
     */
    private List<CounponListActivityBean.DataBean> mList = new ArrayList<>();
    private ShopYouhuiquanListAdapter mAdapter;

    @Override
    public String setTitleText() {
        return "优惠券";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_counpon_l_ist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede initViews, which dereferences refresh and recycleView.
        ButterKnife.bind(this);
        initViews();
        initDate();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        // Load-more does not page: it calls initDate just like refresh, so pulling up fetches the
        // same full list and replaces the current one.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                initDate();
            }
        });


        mAdapter = new ShopYouhuiquanListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion comes from the adapter and is used directly as an index into mList,
                // which is the list the adapter renders.
                getPlatformCoupon(mList.get(postion).getId());
            }
        });
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.platformCouponList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both refresh indicators are stopped before the body is examined, here and in
                // onError, so the pull animation ends whatever the outcome. The null check covers
                // a callback arriving after the bound fields were cleared.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("优惠券列表", response.body());
                CounponListActivityBean mBean = new Gson().fromJson(response.body(), CounponListActivityBean.class);
                // Only a code equal to LOGIN_CODE1 counts as success; otherwise the server message
                // is toasted and the current list is left as it was. For example, a data list of 3
                // coupons replaces whatever was shown and hides ivNoData, while an empty data list
                // shows it.
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    mList.clear();
                    mList.addAll(mBean.getData());
                    mAdapter.notifyDataSetChanged();
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.showToast(mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }


    /**
     * The claim response is parsed with the same bean class as the list, and its message is always
     * toasted. Only on a success code is the list fetched again, so a failed claim leaves the
     * displayed list unchanged.
     */
    private void getPlatformCoupon(String coupon_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("coupon_id", coupon_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getPlatformCoupon, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("优惠券领取", response.body());
                CounponListActivityBean mBean = new Gson().fromJson(response.body(), CounponListActivityBean.class);
                ToastUtils.showToast(mBean.getMsg());
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    initDate();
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
