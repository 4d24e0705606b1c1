/*
 * Shows the earnings log of one team member, picked by the "id" intent extra, as a total plus a
 * paged list that can be narrowed to a start and end day. onCreate binds the views, wires the
 * refresh layout and the list, then calls initDate to post token, invited_id, page and an optional
 * day range to the earnings endpoint. Pull-to-refresh resets page to 1 and load-more raises it;
 * both refetch through initDate. A page-1 response replaces mList and later pages append to it.
 * Date pickers opened by checkTime write startTime and endTime, and once both are set in order
 * they restart the list from page 1.
 */
package com.quavotix.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.quavotix.adapter.MineTeamMemberEarningListAdapter;
import com.quavotix.bean.MineTeamMemberEarningsActivityBean;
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

/**
 * 我的团队---下线详情
 */
public class MineTeamMemberEarningsActivity extends BaseActivity {

    /**
     * Filled in by the ViewBinding class; taps on the two date views reach onViewClicked.
     */
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_zongshouyi)
    TextView tvZongshouyi;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    MineTeamMemberEarningListAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the RecyclerView.
     */
    List<MineTeamMemberEarningsActivityBean.DataBeanX.ListBean.DataBean> mList = new ArrayList<>();
    /**
     * One-based page number sent with every request; set back to 1 on refresh and whenever a new
     * day range is accepted.
     */
    private int page = 1;
    /**
     * Empty means no filter: the range is only sent once both startTime and endTime are non-empty.
     */
    private String startTime = "";
    private String endTime = "";
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses refresh and recycleView and would hit null fields
        // otherwise.
        ButterKnife.bind(this);
        // Read before initDate because every request sends it as invited_id.
        id = getIntent().getStringExtra("id");
        initView();
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_mine_team_member_earnings;
    }

    @Override
    public String setTitleText() {
        return "我的团队";
    }

    @OnClick({R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Type 1 makes the picker write startTime, any other type writes endTime.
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


    private void initView() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        // Spinner tint uses the app theme color, matching the picker's confirm button.
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes the response handler clear mList instead of appending.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Asks for the next page; its rows are appended after the ones already shown.
                page++;
                initDate();
            }
        });
        mAdapter = new MineTeamMemberEarningListAdapter(mList, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }
        });
    }

    /**
     * Opens a day-only picker bounded from a fixed offset before now up to now, preselected to
     * today, and applies the chosen day to the start or end field.
     */
    private void checkTime(final TextView textView, int type) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis() - 800000000000l));
        endDate.setTime(new Date(System.currentTimeMillis()));
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same yyyy-MM-dd pattern that timeCompare parses, so stored values always compare
                // by calendar day.
                String yearTime = UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd");
                String oldTime = type == 1 ? startTime : endTime;
                if (type == 1) {
                    startTime = yearTime;
                } else {
                    endTime = yearTime;
                }

                // While one bound is still empty, the chosen day is only shown and no request is
                // made; picking a start first just fills its text view.
                if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
                    textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    /**
                     * 	比较结果:
                     * 	0:日期解析失败
                     * 	1:结束时间小于开始时间
                     * 	2:结束时间等于开始时间
                     * 	3:结束时间大于开始时间
                     */
                    int status = timeCompare(mContext, startTime, endTime);
                    // Status 1 means the end day parses earlier than the start day, so the text is
                    // left unchanged, the previous day is put back and nothing is fetched.
                    if (1 == status) {
                        if (type == 1) {
                            startTime = oldTime;
                        } else {
                            endTime = oldTime;
                        }
                        ToastUtils.showToast("结束时间要大于开始时间");
                    } else {
                        textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            // A new range starts again from the first page so results from the old
                            // range are replaced.
                            page = 1;
                            initDate();
                        }
                    }
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，是否退出
                .isCyclic(false)//是否循环滚动

                .setBgColor(Color.WHITE)//滚轮背景
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build();
        pvTime.show();
    }


    /**
     * Parses both strings as yyyy-MM-dd in the default time zone and compares their millisecond
     * values, so two equal day strings give 2; a parse failure shows a toast and returns 0.
     */
    public static int timeCompare(Context context, String stime, String etime) {

        // Created per call, so the static method keeps no shared formatter state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        int resultMsg = 0;
        Date st = null;
        Date et = null;
        try {
            st = format.parse(stime);
            et = format.parse(etime);
            if (et.getTime() < st.getTime()) {//结束时间小于开始时间
                resultMsg = 1;
            } else if (et.getTime() == st.getTime()) {
                resultMsg = 2;
            } else if (et.getTime() > st.getTime()) {//结束时间大于开始时间

                resultMsg = 3;
            }
        } catch (Exception e) {
            Toast.makeText(context, "失败了", Toast.LENGTH_SHORT).show();
        }
        return resultMsg;
    }


    /**
     * Builds the request from the shared page, id and range state and sends it; the callback
     * updates the total, the list and the empty-state image.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("invited_id", id + "");
        map.put("page", page + "");
        // The order check here also covers refresh and load-more, which call this directly and
        // never go through the picker.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            int status = timeCompare(mContext, startTime, endTime);
            if (1 == status) {
                ToastUtils.showToast("结束时间要大于开始时间");
                return;
            }
        }

        Logger.d("map", map.toString());
        OkgoUtils.upJson(MyUrl.earningLog, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both refresh and load-more are finished because the callback cannot tell which
                // gesture started this request; the null check covers views already cleared by
                // unbind.
                UtilBox.dismissDialog();
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("我的团队", response.body());
                MineTeamMemberEarningsActivityBean bean = new Gson().fromJson(response.body(), MineTeamMemberEarningsActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list and later pages append, so load-more grows one
                    // continuous list.
                    if (page == 1) {
                        mList.clear();
                    }
                    tvZongshouyi.setText("总收益：¥" + bean.getData().getTotal_money());
                    mList.addAll(bean.getData().getList().getData());
                    mAdapter.notifyDataSetChanged();

                    // Decided on the whole accumulated list, so an empty later page does not show
                    // the no-data image while earlier rows remain.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    // On any other code the server message is shown and the list keeps its current
                    // rows.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Ends the spinners the same way as onSuccess so a failed request does not leave
                // the layout stuck loading.
                super.onError(response);
                UtilBox.dismissDialog();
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


}
