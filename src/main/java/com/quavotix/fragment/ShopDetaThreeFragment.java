/*
 * Lists a shop's coupons and lets the user claim one by tapping it. onCreateView inflates the
 * layout, binds the views, reads the shop id from the arguments, sets up the refresh layout and
 * list, then posts the coupon-list request with the current page. A successful reply replaces the
 * list contents and toggles the no-data view, and refresh and load-more repeat the same request.
 * Tapping a coupon posts a claim request, and a successful claim reloads the list so it reflects
 * the change.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

public class ShopDetaThreeFragment extends Fragment {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private Unbinder unbinder;
    private int page = 1;
    private ShopYouhuiquanListAdapter mAdapter;
    /**
     * Shared with the adapter and cleared and refilled in place, so the adapter always sees the
     * current coupons and tap positions index into it.
     */
    private List<CounponListActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Shop id from the fragment arguments, sent as shop_id in the list request.
     */
    private String id;
    /**
     * Set in onAttach before onCreateView, and used by initViews and the error toasts.
     */
    Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_one_shopdetal, null, false);
        // Binding right after inflation must come before initViews and initDate, which use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        id = getArguments().getString("id");
        initViews();
        initDate();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the list callback checks refresh and ivNoData
        // before using them.
        unbinder.unbind();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        // Refresh and load-more both resend the list request with the page field as it currently
        // stands.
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
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos comes from the adapter, which shows mList, so it maps straight to the tapped
                // coupon's id.
                getPlatformCoupon(mList.get(pos).getId());
            }
        });

    }

    //    店铺优惠券列表
    private void initDate() {

        //创建一个Map
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", id);
        map.put("page", "" + page);
        Logger.d("map", map.toString());
        // The callbacks run when the request completes, which may be after the view has been
        // destroyed.
        OkgoUtils.postRequest(MyUrl.shopCoupon, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // 结束刷新
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("店铺优惠券列表", response.body());
                CounponListActivityBean shopActivityBean = new Gson().fromJson(response.body(), CounponListActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 counts as success; any other code
                // leaves the list as it was and shows the server's message.
                if (Contans.LOGIN_CODE1 == shopActivityBean.getCode()) {
                    // Clearing before addAll replaces the coupons shown instead of appending to
                    // them.
                    mList.clear();
                    mList.addAll(shopActivityBean.getData());
                    mAdapter.notifyDataSetChanged();
                    if (ivNoData != null) {
                        // An empty reply shows the no-data view: for example, zero coupons make it
                        // visible and three hide it.
                        if (mList.size() == 0) {
                            ivNoData.setVisibility(View.VISIBLE);
                        } else {
                            ivNoData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showToast(shopActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // 结束刷新
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }


    //        领取店铺优惠券
    private void getPlatformCoupon(String id) {

        //创建一个Map
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("coupon_id", id);
        Logger.d("map", map.toString());
        // The claim reply is parsed with the list bean, of which only code and msg are read.
        OkgoUtils.postRequest(MyUrl.getShopCoupon, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("优惠券领取", response.body());
                CounponListActivityBean shopActivityBean = new Gson().fromJson(response.body(), CounponListActivityBean.class);
                if (Contans.LOGIN_CODE1 == shopActivityBean.getCode()) {
                    // The server message is also shown on success, and then the list is fetched
                    // again to reflect the claimed coupon.
                    ToastUtils.showToast(shopActivityBean.getMsg());
                    initDate();
                } else {
                    ToastUtils.showToast(shopActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));

            }
        });
    }

}
