/*
 * Shows the user's evaluations as one paged list with pull-to-refresh, and an empty-state view
 * when nothing comes back. initDate loads the current page, clearing the list on page 1 and
 * appending otherwise. A row's btn_left asks for confirmation and then calls delEvaluation, which
 * reloads from page 1 after a successful delete. btn_right opens PingJiaCenterActivity with the
 * row's id.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.quavotix.adapter.MyEvaluationListAdapter;
import com.quavotix.bean.MyEvaluationListActivityBean;
import com.quavotix.dialog.DialogHint;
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

public class MyEvaluationListActivity extends BaseActivity {


    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    /**
     * The adapter wraps mList directly, so initDate changes mList in place and then notifies.
     */
    MyEvaluationListAdapter mAdapter;
    List<MyEvaluationListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Incremented before a load-more request and stepped back on a network error, so the failed
     * page is requested again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences refresh and recycleView.
        ButterKnife.bind(this);
        initView();
        initDate();
    }

    private void initView() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        // A pull-down resets to page 1 and a pull-up increments the page; both call initDate.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initDate();
            }
        });
        mAdapter = new MyEvaluationListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        // The listener gets the clicked child view, and the switch on its id picks the action; any
        // other id is ignored.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_left:
                        // Nothing is deleted until the dialog's callback runs. The row id is read
                        // from mList at that moment, using the captured position.
                        new DialogHint(mContext, "确认", "是否确认删除？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                delEvaluation(mList.get(position).getId());
                            }
                        });
                        break;
                    case R.id.btn_right:
                        // The row's id goes along as the "id" extra.
                        startActivity(new Intent(mContext,PingJiaCenterActivity.class)
                                .putExtra("id",mList.get(position).getId()));
                        break;
                }
            }
        });
    }

    /**
     * 获取评价列表
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // Only the token and the page are sent; this endpoint takes no type filter.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.mycenterevaluationList, MyEvaluationListActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("评价列表", response.body());
                MyEvaluationListActivityBean couponListActivityBean = new Gson().fromJson(response.body(), MyEvaluationListActivityBean.class);
                if (Contans.LOGIN_CODE1 == couponListActivityBean.getCode()) {
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(couponListActivityBean.getData().getData());
                    mAdapter.notifyDataSetChanged();

                    // With a single list, every successful load sets the empty-state view.
                    if (mList.size() == 0) ivNoData.setVisibility(View.VISIBLE);
                    else ivNoData.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(couponListActivityBean.getMsg());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // Page 1 is never stepped back, so a failed first load keeps page at 1.
                if (page > 1) page--;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
    /**
     * 删除评价
     */
    private void delEvaluation(String evaluation_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The server identifies the evaluation to delete by this id.
        map.put("evaluation_id", evaluation_id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.delEvaluation, MyEvaluationListActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("删除评价", response.body());
                // Only the code and message are read from this reply, through the list bean.
                MyEvaluationListActivityBean couponListActivityBean = new Gson().fromJson(response.body(), MyEvaluationListActivityBean.class);
                if (Contans.LOGIN_CODE1 == couponListActivityBean.getCode()) {
                    // Reloading from page 1 clears the list and fetches it again, so the deleted
                    // row drops out and later pages are refetched on demand.
                    page = 1;
                    initDate();
                } else {
                    ToastUtils.showToast(couponListActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A delete does not start either indicator, but they are finished here anyway
                // before the error toast.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }




    @Override
    public int setBaseView() {
        // Supplies the layout holding recycleView, refresh and iv_no_data.
        return R.layout.activity_my_evaluation_list;
    }

    @Override
    public String setTitleText() {
        return "我的评价";
    }
}
