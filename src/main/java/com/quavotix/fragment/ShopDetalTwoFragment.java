/*
 * Shows the services of one shop as a paged list with pull-to-refresh and load-more, and opens a
 * service booking screen for bookable items. onCreateView binds the views, reads the shop id, sets
 * up the refresh layout and adapter, and then asks for page 1. Each request posts only the token,
 * the shop id and the page. The reply replaces the list on page 1 and is added to it on later
 * pages. The page counter and the list are shared between the listeners and the network callback.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.quavotix.activity.FuwuYuyueActivity;
import com.quavotix.adapter.ShopDetalServerListAdapter;
import com.quavotix.bean.ShopDetalTwoFragmentBean;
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
 * 商家详情的 服务
 */
public class ShopDetalTwoFragment extends Fragment {
    Context mContext;
    private ShopDetalServerListAdapter mAdapter;
    @BindView(R.id.recycleView)
    RecyclerView  recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private Unbinder unbinder;
    /**
     * The adapter works on this same list, so the callback changes it in place and then notifies.
     */
    private List<ShopDetalTwoFragmentBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private String id;
    /**
     * Page counter starting at 1: refresh resets it, load-more adds one, and a failed request
     * takes one off while it is above 1.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the technician list, so both fragments bind the same three view
        // ids.
        View view = LayoutInflater. from(getActivity()).inflate(R.layout.fragment_one_shopdetal, null, false);
         unbinder = ButterKnife.bind(this, view);
        id = getArguments().getString("id");
        // Runs after binding, so refresh and recycleView are already set, and before the request,
        // so mAdapter exists when the reply arrives.
        initViews();
        initDate();
        return view;

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();//解绑
    }

    private void initViews() {
        ProgressLayout progressLayout=new ProgressLayout(mContext);
                                              int colorResId=getResources().getColor(R.color.themeColor);
                                                              progressLayout.setColorSchemeColors(colorResId);
                                                                refresh.setFloatRefresh(true);
                                                                 refresh.setHeaderView(progressLayout);
        LoadingView loadingView=new LoadingView(mContext);
        refresh.setBottomView(loadingView);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                    // Page 1 makes the success callback clear the list, so a refresh replaces the
                    // rows already loaded.
                    page=1;
                initDate();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page advances before the request; onError steps it back so a failed
                // load-more retries the same page.
                page++;
                initDate();
            }
        });

        mAdapter = new ShopDetalServerListAdapter(mList,mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Calling equals on the literal means a null status does not throw; null and every
                // value other than "1" show the toast instead.
                if ("1".equals(mList.get(position).getIs_can_appointment())) {
                    // Passes the service id as the extra "id".
                    startActivity(new Intent(mContext,FuwuYuyueActivity.class)
                            .putExtra("id",mList.get(position).getId()));
                }else {
                    ToastUtils.showToast("当前时间不在可预约时间内");
                }

            }
        });
    }




    /**
     * shop_id	是	int	店铺id
     * page	是	string	当前页数
     *
     * 店铺项目列表
     */

    private void initDate() {
        // Sends no location or city, only the token, the shop and the page.
        Map map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id",id);//店铺id
        map.put("page", "" + page);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.shopProject, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh!=null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("店铺项目列表", response.body());
                ShopDetalTwoFragmentBean activityBean = new Gson().fromJson(response.body(), ShopDetalTwoFragmentBean.class);
                // Any code other than the success code shows the server's message and leaves the
                // list as it is.
                if (Contans.LOGIN_CODE1 == activityBean.getCode()) {
                    // Only the first page clears the list; later pages are added to it.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(activityBean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // Checks the whole list, so an empty later page does not bring back the empty
                    // view while earlier rows remain.
                    if (mList.size() == 0) {
                        if (ivNoData!=null) ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        if (ivNoData!=null) ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(activityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh!=null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // Page 1 is never taken below 1, so a failed refresh leaves the counter at 1.
                if (page > 1) {
                    page--;
                }
                // Uses the context kept from onAttach, so it works after the fragment is detached.
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

}
