/*
 * Lists platform announcements page by page and opens a detail screen for a tapped item. page
 * drives every load: pull-down and event-bus reloads reset it to 1, pull-up adds one, and a failed
 * load steps it back so the next pull-up retries the same page. Results for page 1 replace mList,
 * later pages are appended, and the shared adapter is told to redraw, with an empty-state view
 * shown when the list is empty. The mark-all-read action posts to the server, then signals the hub
 * screens and reloads from page 1.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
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
import com.quavotix.adapter.MessagePingtaiListAdapter;
import com.quavotix.bean.MessagePingtaiListActivityBean;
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
 * 平台公告
 */
public class MessagePingtaiListActivity extends BaseActivity {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Backs the adapter directly, so it is changed in place and never replaced, because the
     * adapter was created with this instance.
     */
    private List<MessagePingtaiListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; it is changed before each load and read in
     * the callback to choose between clearing and appending.
     */
    private int page = 1;
    private MessagePingtaiListAdapter mAdapter;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    @Override
    public int setBaseView() {
        return R.layout.activity_message_system_list;
    }

    @Override
    public String setTitleText() {
        return "平台公告";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMoreText("全部已读");
        initViews();
        initDate();
        // Posted from elsewhere, for example after an announcement is read, to reload from
        // page 1.
        LiveEventBus.get().with("updateMessagePingtaiListActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                page = 1;
                initDate();
            }
        });
    }

    @Override
    public void moretextListener() {
        allHaveRead();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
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

        mAdapter = new MessagePingtaiListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList, the same list the adapter shows, so the id belongs to
                // the tapped row.
                startActivity(new Intent(mContext, PingtaiGonggaoDesActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
    }

    private void initDate() {
        Map map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Sent as a string, so page 3 becomes "3".
        map.put("page", "" + page);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.platformAnnouncement, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("平台消息", response.body());
                MessagePingtaiListActivityBean bean = new Gson().fromJson(response.body(), MessagePingtaiListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list so a refresh does not duplicate rows. After pages 1
                    // and 2 have loaded, for example, a pull-down clears both and shows only the
                    // new page 1.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // Checked on the whole list, so an empty later page keeps the earlier rows and
                    // the empty view stays hidden.
                    if (mList.size() == 0) ivNoData.setVisibility(View.VISIBLE);
                    else ivNoData.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // Undoes the increment from onLoadMore, so a failed page 3 leaves page at 2 and
                // the next pull-up asks for 3 again; page is never lowered below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //type 1=平台公告
    private void allHaveRead() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", "1");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.allHaveRead, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("全部已读", response.body());
                // Only the code and msg of this reply are read.
                MessagePingtaiListActivityBean bean = new Gson().fromJson(response.body(), MessagePingtaiListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // On success both listening screens are told to refresh, and this list reloads
                    // from page 1 to show the new read state.
                    LiveEventBus.get().with("updateMessageListActivity").post("");
                    LiveEventBus.get().with("updateOneFragment2").post("");
                    page = 1;
                    initDate();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every exit, so the hub and the other listener refresh even if nothing changed
        // here.
        LiveEventBus.get().with("updateMessageListActivity").post("");
        LiveEventBus.get().with("updateOneFragment2").post("");
    }
}
