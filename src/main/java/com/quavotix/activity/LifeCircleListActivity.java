/*
 * Shows one technician's life-circle posts as a paged, two-column staggered list, using the
 * technician id passed in the launching intent. onCreate binds the views, reads the id, sets up
 * the refresh layout and list, then loads the first page. Pull-to-refresh resets the page to 1 and
 * load-more advances it; both then call initDate again. The server response is parsed with Gson
 * into the shared mList: page 1 replaces its contents and later pages append to it. Tapping an
 * item opens FaXianDesActivity with that post's found id.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.quavotix.adapter.LifeCircleListAdapter;
import com.quavotix.bean.LifeCircleListActivityBean;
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

/**
 * 技师生活圈列表
 */
public class LifeCircleListActivity extends BaseActivity {


    @BindView(R.id.recycle_lifecircle)
    RecyclerView recycleLifecircle;//生活圈列表数据
    @BindView(R.id.refresh_des)
    TwinklingRefreshLayout refreshDes;//刷新
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;//无数据
    /**
     * Sent as the "page" request parameter. It starts at 1 and is stepped back when a load-more
     * request fails.
     */
    private int page = 1;

    /**
     * The adapter gets this same list object, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    List<LifeCircleListActivityBean.DataBean> mList = new ArrayList<>();
    LifeCircleListAdapter mAdapter;
    /**
     * Read from the "id" intent extra and put into the request map as is.
     */
    private String id;

    @Override
    public int setBaseView() {
        return R.layout.activity_life_circle_list;
    }

    @Override
    public String setTitleText() {
        return "生活圈";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and initDate, which use the bound view fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initDate();
    }

    private void initView() {
        ProgressLayout progressLayout = new ProgressLayout(mContext);
        progressLayout.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refreshDes.setFloatRefresh(true);
        refreshDes.setHeaderView(progressLayout);
        refreshDes.setBottomView(new LoadingView(mContext));
        refreshDes.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request so initDate sends the next page number.
                page++;
                initDate();
            }
        });


        mAdapter = new LifeCircleListAdapter(mList, mContext);
        //瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycleLifecircle.setLayoutManager(staggeredGridLayoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        recycleLifecircle.addItemDecoration(decoration);
        recycleLifecircle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mList directly because the adapter shows exactly that list.
                startActivity(new Intent(mContext, FaXianDesActivity.class)
                        .putExtra("id", mList.get(position).getFound_id()));
            }
        });

    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_id", id);
        map.put("page", page + "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.technicianLifecircle, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The field is checked because the binding's unbind sets it to null, and a
                // response can arrive after that.
                if (refreshDes != null) {
                    // One callback serves both gestures, so both indicators are ended whichever
                    // one started the request.
                    refreshDes.finishRefreshing();
                    refreshDes.finishLoadmore();
                }
                Logger.d("技师生活圈", response.body());
                LifeCircleListActivityBean bean = new Gson().fromJson(response.body(), LifeCircleListActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 counts as success; any other code shows
                // the server's msg.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // After a refresh following two loaded pages, page is 1, so the old items are
                    // dropped before the first page is added again.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    // The check uses the merged list, so a later page with zero items leaves
                    // earlier items and hides the empty view.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshDes != null) {
                    refreshDes.finishRefreshing();
                    refreshDes.finishLoadmore();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
