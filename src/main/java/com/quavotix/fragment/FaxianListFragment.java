/*
 * Shows a paged two-column staggered list fetched by POST, with pull-to-refresh and load-more.
 * initView sets up the refresh layout and adapter, and initDate builds each request from the
 * shared page and whereCurrent fields plus the category from the "type" argument. The response
 * callback either replaces the list (page 1) or appends to it. A "updateFaxianListFragment" event
 * can switch whereCurrent and reload from page 1, and tapping an item opens the detail screen with
 * that item's id.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.quavotix.activity.FaXianDesActivity;
import com.quavotix.adapter.FaxianListAdapter;
import com.quavotix.bean.FaxianListFragmentBean2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.SpacesItemDecoration;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaxianListFragment extends Fragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNodate;
    List<FaxianListFragmentBean2.DataBean> mList = new ArrayList<>();
    FaxianListAdapter mAdapter;

    View thisView;
    Unbinder unbinder;

    String type;

    int page = 1;
    private String whereCurrent = "1";//list type; "3" is requested without a category
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        thisView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_faxian, null, false);
        unbinder = ButterKnife.bind(this, thisView);
        // The fragment needs arguments carrying "type"; that value is sent as cate_id on every
        // request except list type "3".
        type = getArguments().getString("type");
        // initView must run before initDate, because the request callback uses mAdapter, which
        // initView creates, and it needs the views bound on the line above.
        initView();
        initDate();
        // The observer is tied to this fragment's lifecycle. An empty message keeps the current
        // list type but still resets to page 1 and reloads.
        LiveEventBus.get().with("updateFaxianListFragment", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                if (!TextUtils.isEmpty(type)) {
                    whereCurrent = type;
                }
                page = 1;
                initDate();

            }
        });
        return thisView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the request callbacks
        // null-check refreshOrder and ivNodate before using them.
        unbinder.unbind();
    }

    private void initView() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));

        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(headerView);
        refreshOrder.setBottomView(new LoadingView(getActivity()));

        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1, so the success handler clears the old items
                // before adding the new ones.
                page = 1;
                initDate();


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request and is rolled back on error, so a
                // failed load-more asks for the same page on the next try.
                page++;
                initDate();

            }
        });


        mAdapter = new FaxianListAdapter(mList, getActivity());
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Two columns in a vertical staggered grid let items of different heights sit side by
        // side.
        rvOrder.setLayoutManager(mLayoutManager);

        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(20);
        rvOrder.addItemDecoration(itemDecoration);
        rvOrder.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                Intent intent = new Intent(getActivity(), FaXianDesActivity.class);
                // pos is used as an index into mList, the list that is handed to the adapter.
                intent.putExtra("id", mList.get(pos).getFound_id());
                startActivity(intent);
            }
        });

    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", whereCurrent);
        // For list type "3" cate_id is left out of the map entirely rather than sent empty.
        if (!"3".equals(whereCurrent)) {
            map.put("cate_id", type);
        }
        map.put("page", page + "");
        // When no city id is stored, the fixed id "38" is sent instead.
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        Logger.d("map", map.toString());

        // The fragment is passed along with the request, so it may be used to identify or tag this
        // request.
        OkgoUtils.postRequest(MyUrl.foundlist, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both spinners are stopped whichever gesture started the request, so the same
                // callback serves refresh and load-more.
                if (refreshOrder != null) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                Logger.d("发现列表", response.body());

                FaxianListFragmentBean2 fspbean = new Gson().fromJson(response.body(), FaxianListFragmentBean2.class);
                // A response counts as success only when its code equals LOGIN_CODE1. Any other
                // code shows the server message and leaves the list and page unchanged.
                if (Contans.LOGIN_CODE1 == fspbean.getCode()) {

                    // For example, a refresh (page 1) replaces the list with the first page's
                    // items, while a load-more to page 3 appends to the items already shown.
                    if (page == 1) mList.clear();
                    mList.addAll(fspbean.getData());
                    mAdapter.notifyDataSetChanged();
                    if (ivNodate != null) {
                        // The placeholder depends on the whole merged list, so a load-more that
                        // returns nothing keeps it hidden while earlier items remain.
                        if (mList.size() == 0) {
                            ivNodate.setVisibility(View.VISIBLE);
                        } else {
                            ivNodate.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showToast(fspbean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshOrder != null) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                // The page is never decremented below 1, so a failed first load or refresh stays
                // on page 1.
                if (page > 1) {
                    page--;
                }
                // The context kept from onAttach is used, so an error that arrives after detach
                // still shows its message.
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });

    }


}
