/*
 * Shows the technicians of one shop as a paged list with pull-to-refresh and load-more, and opens
 * a booking screen when a technician can be booked. The shop id comes from the fragment arguments
 * in onCreateView. onViewCreated sets up the refresh layout and adapter, then asks for page 1.
 * Each request posts the shop id, page, location and city id, and the reply either replaces the
 * list (page 1) or is added to it (later pages). The page counter, the list and the bound views
 * are shared between the refresh listener, the click listener and the network callback.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quavotix.activity.JiShiYuyueActivity;
import com.quavotix.adapter.ShopJiShiListAdapter;
import com.quavotix.bean.ClassifyListActivityBean;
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
 * 商家详情的 按摩师
 */
public class ShopDetalOneFragment extends Fragment {
    /**
     * Set in onAttach, which runs before onCreateView, so it is available when initViews builds
     * the header, footer and adapter.
     */
    Context mContext;
    private ShopJiShiListAdapter mAdapter;
    @BindView(R.id.recycleView)
    RecyclerView  recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private Unbinder unbinder;
    /**
     * The adapter holds this same list object, so the callback changes it in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<ClassifyListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Shop id read from the arguments under "id" and sent as shop_id in every request.
     */
    private String id;
    /**
     * Page counter starting at 1: refresh sets it to 1, load-more adds one, and a failed request
     * takes one off while it is above 1.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the fragment manager attaches the returned view itself.
        View view = LayoutInflater. from(getActivity()).inflate(R.layout.fragment_one_shopdetal, null, false);
         // Fills recycleView, refresh and ivNoData; the Unbinder is kept so onDestroyView can
         // clear them again.
         unbinder = ButterKnife.bind(this, view);
        id = getArguments().getString("id");
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before initDate, because the success callback writes through
        // mAdapter, which initViews creates.
        initViews();
        initDate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the network callbacks check refresh
        // and ivNoData for null before using them.
        unbinder.unbind();//解绑
    }

    private void initViews() {
        ProgressLayout progressLayout=new ProgressLayout(mContext);
                                           // getColor returns a resolved color value, not a
                                           // resource id, and that is what setColorSchemeColors
                                           // takes.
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
                // Going back to page 1 makes the success callback clear the list before adding, so
                // a refresh replaces everything loaded so far.
                page=1;
                initDate();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request; onError steps it back so a failed
                // load-more retries the same page.
                page++;
                initDate();
            }
        });

        // Built over mList itself, so appending to mList and notifying is enough to show new rows.
        mAdapter = new ShopJiShiListAdapter(mList,mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A status of "3" means the technician is resting, so a toast is shown and nothing
                // opens.
                if (mList.get(position).getIs_can_appointment().equals("3")){
                    ToastUtils.showToast("技师休息中，不可预约");
                }else {
                                     // For any other status the booking screen opens only when
                                     // join_sta is 1; any other join_sta makes the tap do nothing.
                                     if (mList.get(position).getJoin_sta()==1) {
                                            // Only the technician id is passed on, as the extra
                                            // "id".
                                            startActivity(new Intent(mContext,JiShiYuyueActivity.class)
                                                             .putExtra("id",mList.get(position).getId()));
                                       }
                                   }
                            }
        });
    }

    /**
     * shop_id	是	int	店铺id
     * lat	是	string	纬度
     * lng	是	string	经度
     * page	是	string	当前页数
     * city_id	是	string	城市id
     * <p>
     * 店铺技师列表
     */
    private void initDate() {
        Map map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", id);
        // 未取得定位时使用默认坐标
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE))?"38.03647":SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE))?"114.53952":SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        // Sent as text, for example page 2 becomes "2".
        map.put("page", "" + page);
        map.put("city_id", SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.shopTechnician, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after onDestroyView has cleared the bound views, so refresh
                // may be null here.
                if (refresh!=null) {
                    // Both finish calls are made because the same callback serves refresh and
                    // load-more, and finishing the one that is not running has no visible effect.
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("技师列表", response.body());
                ClassifyListActivityBean activityBean = new Gson().fromJson(response.body(), ClassifyListActivityBean.class);
                // Only the success code changes the list; any other code shows the server's
                // message and keeps the rows already shown.
                if (Contans.LOGIN_CODE1 == activityBean.getCode()) {
                    // Only page 1 clears the list; for example, refreshing after pages 1 to 3 were
                    // loaded throws those rows away and shows only the new first page.
                    if (page == 1) {
                        mList.clear();
                    }
                    // A later page that comes back empty adds nothing and leaves the rows already
                    // shown.
                    mList.addAll(activityBean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the whole list, not on this reply, so it shows
                    // only when nothing at all is loaded, such as an empty first page.
                    if (mList.size() == 0) {
                     if (ivNoData!=null)  ivNoData.setVisibility(View.VISIBLE);
                    } else {
                     if (ivNoData!=null)   ivNoData.setVisibility(View.GONE);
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
                // Uses the context kept from onAttach, so a reply that arrives after detaching
                // does not need the fragment to be attached.
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

}
