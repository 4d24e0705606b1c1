/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, and lets the user mark
 * one message or all of them as read. The page counter is shared by every request path: refresh,
 * onResume and both mark-read callbacks reset it to 1 before calling initDate, while load-more
 * raises it. initDate sends token and page, and on a success code either replaces or appends rows
 * and then toggles the empty-state view. Tapping a row sends a read request and routes by the
 * row's m_type, either straight to a screen or through a profile lookup in initDate3.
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.MessageSystemListAdapter;
import com.quavotix.bean.FiveFragmentBean;
import com.quavotix.bean.MessagePingtaiListActivityBean;
import com.quavotix.bean.MessageSystemListActivityBean;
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
 * description: 系统消息界面
 */
public class MessageSystemListActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private MessageSystemListAdapter mAdapter;
    /**
     * Handed to mAdapter once in initViews and afterwards only changed in place with clear and
     * addAll, each change followed by notifyDataSetChanged.
     */
    private List<MessageSystemListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent with each list request and read again when the reply arrives.
     */
    private int page = 1;

    @Override
    public String setTitleText() {
        return "系统消息";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_message_system_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setMoreText("全部已读");
        initViews();
        initDate();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first open initDate is called twice; each
        // later return to this screen reloads from page 1.
        page = 1;
        initDate();
    }

    @Override
    public void moretextListener() {
        //全部已读
        allHaveRead();
    }

    private void initViews() {
        ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new LoadingView(mContext));
        // Both callbacks end in initDate; the header and footer animations are stopped again in
        // that request's success and error callbacks.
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
                // page is raised before the request and lowered again on error. A failed load-more
                // means the next one asks for the same page again.
                page++;
                initDate();
            }
        });
        mAdapter = new MessageSystemListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        // The read request is sent first and, on success, reloads page 1; the switch runs at once
        // without waiting for it, so navigation does not depend on the read call succeeding.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //消息已读
                readPlatformMessage(mList.get(position).getId());
                //按消息类型m_type跳转对应页面
                switch (mList.get(position).getM_type()) {
                    // Types 1 and 3 open coupons and wallet, 5, 6 and 7 all open the member
                    // centre, and 2 and 8 go through initDate3; any other value only marks the
                    // message read.
                    case "1":
                        //跳转我的优惠券
                        startActivity(new Intent(mContext, MyCouponListActivity.class));
                        break;
                    case "2":
                        //跳转推广后台界面
                        initDate3();
                        break;
                    case "3":
                        //跳转我的钱包
                        startActivity(new Intent(mContext, MyWalletActivity.class));
                        break;
                    case "5":
                        //跳转会员中心
                        startActivity(new Intent(mContext, VipCenterActivity.class));
                        break;
                    case "6":
                        //跳转会员中心
                        startActivity(new Intent(mContext, VipCenterActivity.class));
                        break;
                    case "7":
                        //跳转会员中心
                        startActivity(new Intent(mContext, VipCenterActivity.class));
                        break;
                    case "8":
                        //跳转推广后台界面
                        initDate3();
                        break;
                }
            }
        });
    }

    /**
     * 请求平台消息列表
     */
    private void initDate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        // Remembers which page this call asked for, so onError can tell whether page has been
        // changed by another request since.
        final int requestPage = page;
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.platformMessage, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Guards against refresh being null when the response arrives; both finish calls
                // are made because this request may come from either a refresh or a load-more.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }

                Logger.d("系统消息", response.body());
                MessageSystemListActivityBean bean = new Gson().fromJson(response.body(), MessageSystemListActivityBean.class);
                // Only a code equal to LOGIN_CODE1 counts as success; any other code shows the
                // server's msg and leaves the list and page unchanged.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // When page is 1 the old rows are cleared so a reload replaces them; otherwise
                    // the new rows are appended, e.g. 20 shown rows plus a 20-row second page
                    // gives 40.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // An empty result leaves the empty-state view visible; it is hidden again as
                    // soon as any row exists.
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
                // Rolls back only a failed load-more whose page is still current: page 3 failing
                // while page is 3 drops it to 2, but if a refresh meanwhile set page to 1 the
                // check fails and page stays 1. A failed page-1 request never changes page.
                if (requestPage > 1 && page == requestPage) {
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
        // Posts an empty event on both keys when the screen closes, the same pair posted after
        // each successful read call.
        LiveEventBus.get().with("updateMessageListActivity").post("");
        LiveEventBus.get().with("updateOneFragment2").post("");
    }

    /**
     * 全部已读
     */
    private void allHaveRead() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // type is sent as the fixed value 2; the reply is parsed with the same bean class used for
        // single reads, and only its code and msg are used.
        map.put("type", "2");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.allHaveRead, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("全部已读", response.body());
                MessagePingtaiListActivityBean bean = new Gson().fromJson(response.body(), MessagePingtaiListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    LiveEventBus.get().with("updateMessageListActivity").post("");
                    LiveEventBus.get().with("updateOneFragment2").post("");
                    // Other screens are notified first, then page resets to 1 so initDate replaces
                    // the rows instead of appending to them.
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


    /**
     * 请求个人资料，按是否开通推广跳转推广后台
     */
    private void initDate3() {
        // Fetches the profile on every tap of a type 2 or 8 message, with nothing cached, and
        // picks the target screen from is_open_distribution in the reply.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.personalData, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取个人资料", response.body());
                FiveFragmentBean bean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // 是否开通推广代理功能 1:已开通
                    if ("1".equals(bean.getData().getIs_open_distribution())) {
                        //推广后台2页面
                        startActivity(new Intent(mContext, TuiGuangHouTai2Activity.class));
                    } else {
                        //推广后台1页面
                        startActivity(new Intent(mContext, TuiGuangHouTai1Activity.class));
                    }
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

    /**
     * 消息已读
     */
    private void readPlatformMessage(String id) {
        // id comes from the tapped row; on success the list reloads from page 1, so rows fetched
        // by earlier load-more calls are dropped until the user loads more again.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("id", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.readPlatformMessage, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("消息已读", response.body());
                MessagePingtaiListActivityBean bean = new Gson().fromJson(response.body(), MessagePingtaiListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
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
}
