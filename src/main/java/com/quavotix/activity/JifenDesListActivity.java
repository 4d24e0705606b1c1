/*
 * Shows a paged list of Jifen detail entries fetched from the server, optionally filtered to a
 * start and end date the user picks. onCreate binds the views, sets up the pull-to-refresh layout
 * and the adapter, then loads page 1. A refresh resets page to 1, load-more advances it, and
 * picking a valid range also restarts at page 1. initDate builds the request from the stored
 * token, page, startTime and endTime, and merges the response into mList, which the adapter
 * shares. Every path reads and writes page, startTime and endTime, and a failed load steps page
 * back so the next load-more asks for it again.
 */
package com.quavotix.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.MyjifenListAdapter;
import com.quavotix.bean.JifenDesListActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JifenDesListActivity extends BaseActivity {
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    @BindView(R.id.refresh2)
    TwinklingRefreshLayout refresh2;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    /**
     * The adapter and the activity share mList, so any change to the list must be followed by a
     * notify call on mAdapter.
     */
    private MyjifenListAdapter mAdapter;
    private List<JifenDesListActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * While either startTime or endTime is empty no date filter applies; the filter is sent only
     * once both are set.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * One-based page index sent to the server; the value 1 also means the results replace the list
     * rather than extend it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews touches refresh and recycleView.
        ButterKnife.bind(this);
        initViews();
        initDate();
    }

    /**
     * Both date fields open the same picker; the type argument, 1 or 2, decides whether the choice
     * updates startTime or endTime.
     */
    @OnClick({R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_start:
                UtilBox.hintKeyboard(this);
                checkTime(tvTimeStart, 1);
                break;
            case R.id.tv_time_end:
                UtilBox.hintKeyboard(this);
                checkTime(tvTimeEnd, 2);
                break;
        }
    }

    private void initViews() {
        ProgressLayout childHeader = new ProgressLayout(mContext);
        childHeader.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // The loading footer drives onLoadMore, which bumps page before fetching; a failed load
        // steps page back.
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(childHeader);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the success handler clear mList before it adds the new
                // results.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page += 1;
                initDate();
            }
        });

        mAdapter = new MyjifenListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        // Item clicks are accepted but do nothing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });


    }

    /**
     * 时间
     */
    private void checkTime(final TextView textView, final int type) {
        // The picker range runs from a fixed number of milliseconds before now up to now, and the
        // picker opens on the current date.
        Calendar startDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis() - 800000000000L);
        startDate.setTime(date);
        Calendar endDate = Calendar.getInstance();
        Date date1 = new Date(System.currentTimeMillis());
        endDate.setTime(date1);
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String timeNo = UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd");
                // Keeps the old value so that a rejected choice can be undone.
                final String previous = type == 1 ? startTime : endTime;
                if (type == 1) {
                    startTime = timeNo;
                } else {
                    endTime = timeNo;
                }
                // While either bound is still empty, only the tapped field's text changes and
                // nothing is fetched. For example, picking just a start date leaves the list
                // unfiltered.
                if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
                    textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                } else {
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        // timeCompare returns 1 only when the end date is before the start. The
                        // previous value is then put back in startTime or endTime, so the field
                        // shown on screen matches the stored range.
                        if (1 == timeCompare(mContext, startTime, endTime)) {
                            if (type == 1) {
                                startTime = previous;
                            } else {
                                endTime = previous;
                            }
                            ToastUtils.showToast("结束时间要大于开始时间");
                        } else {
                            // Only an accepted range updates the text and restarts loading from
                            // page 1. A rejected one leaves both the text and the list unchanged.
                            textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                page = 1;
                                initDate();
                            }
                        }
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build();
        pvCustomTime.show();
    }

    /**
     * 时间比较的方法
     */
    public static int timeCompare(Context context, String a1, String b1) {
        // Both strings are read with the same yyyy-MM-dd pattern that checkTime writes them in.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int flag = 0;
        try {
            Date startDate = sdf.parse(a1);
            Date enddate = sdf.parse(b1);
            if (enddate.getTime() < startDate.getTime()) {
                flag = 1;
            } else if (enddate.getTime() == startDate.getTime()) {
                flag = 2;
            } else if (enddate.getTime() > startDate.getTime()) {
                flag = 3;
            }
        } catch (Exception e) {
            Toast.makeText(context, "失败了", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    //获取数据
    private void initDate() {
        // The request body holds the login token and the page, plus start_time and end_time only
        // when both dates are set.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        // The reversed range is checked here as well, so a refresh or a load-more never sends it.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            // Returns without sending, after finishing the refresh animation, when the range
            // is reversed.
            if (1 == timeCompare(mContext, startTime, endTime)) {
                ToastUtils.showToast("结束时间要大于开始时间");
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                return;
            }
        }

        // the token is left out of the logged parameters
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        // Both callbacks finish the refresh and load-more animations before parsing anything.
        OkgoUtils.upJson(MyUrl.scoreList, map, new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                UtilBox.dismissDialog();
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("积分明细", response.body());
                JifenDesListActivityBean myOrderBean = new Gson().fromJson(response.body(), JifenDesListActivityBean.class);
                // Only the LOGIN_CODE1 response code counts as success; any other code shows the
                // server's msg instead.
                if (Contans.LOGIN_CODE1 == myOrderBean.getCode()) {
                    // Page 1 replaces the list and later pages append to it. For example, a
                    // refresh after three loaded pages clears all the earlier rows first.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(myOrderBean.getData().getList());
                    mAdapter.notifyDataSetChanged();
                    // The empty-state view reflects the whole list, not just the latest page.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    //失败
                    if (page > 1) {
                        page -= 1;
                    }
                    ToastUtils.showToast(myOrderBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // Same step-back as for a rejected response, here for network or HTTP failures.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    @Override
    public String setTitleText() {
        return "积分明细";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_jifen_list_des;
    }
}
