/*
 * Shows the user's complaint records as a paged list with pull-to-refresh and load-more, built
 * like the system message list but with no read tracking and no row navigation. page is the one
 * piece of shared state: refresh sets it to 1, load-more raises it, and initDate both sends it and
 * uses it on reply to choose between replacing and appending rows. The list is fetched in onCreate
 * and afterwards only through the refresh layout. Closing the screen posts empty events on two
 * LiveEventBus keys.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.quavotix.adapter.MessageTousuListAdapter;
import com.quavotix.bean.MessageTousuListActivityBean;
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
 * description: 投诉消息界面
 */
public class MessageTousuListActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private MessageTousuListAdapter mAdapter;
    private List<MessageTousuListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Read by initDate when building the request and again when its reply arrives.
     */
    private int page = 1;

    @Override
    public String setTitleText() {
        return "投诉消息";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_message_tousu_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // Loads page 1 once on creation; with no onResume reload, returning to this screen keeps
        // the rows already shown.
        initDate();

    }

    private void initViews() {
        ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before the request and lowered again on error, so after a failure
                // the next load asks for the same page.
                page++;
                initDate();
            }
        });
        mAdapter = new MessageTousuListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * 请求投诉列表
     */
    private void initDate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        Logger.d("map", map.toString());
        // Same request and reply flow as the system message list, but against orderComplaintsUser
        // and parsed into a bean of complaint rows.
        OkgoUtils.postRequest(MyUrl.orderComplaintsUser, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Guards against refresh being null when the reply arrives; both finish calls run
                // because either gesture may have started this request.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }

                Logger.d("投诉列表", response.body());
                MessageTousuListActivityBean bean = new Gson().fromJson(response.body(), MessageTousuListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 clears the rows first so a refresh replaces them; later pages are
                    // appended, e.g. 15 rows plus a 15-row second page gives 30.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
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
                // Any error while page is above 1 lowers it by one whichever request failed, e.g.
                // a failed page 3 drops it to 2, while a failed refresh at page 1 leaves it at 1.
                if (page > 1) {
                    page--;
                }
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts empty events on both keys when the screen closes, the same keys the system message
        // list posts.
        LiveEventBus.get().with("updateMessageListActivity").post("");
        LiveEventBus.get().with("updateOneFragment2").post("");
    }

}
