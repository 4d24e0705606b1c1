/*
 * Shows a paged list of the user's draw records, fetched from the server for the id passed in the
 * intent, with an optional start and end date filter. onCreate binds the views, sets up the
 * refresh layout and adapter, and loads page 1 through initDate. Pull-down refresh, load-more, the
 * two clear buttons and a confirmed date range all reach initDate after setting page. The fields
 * startTime, endTime and page are shared by every path, and initDate reads them when it builds the
 * request, so each caller sets them first. On success, page 1 replaces the rows in mList and later
 * pages are appended to it.
 */
package com.quavotix.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.LogListAdapter;
import com.quavotix.bean.ChoujiangListBean;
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
import java.util.List;

public class LuckLogListActivity extends BaseActivity {
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.mClear1Btn)
    ImageView mClear1Btn;
    @BindView(R.id.mClear2Btn)
    ImageView mClear2Btn;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;

    /**
     * mList is handed to the adapter in initViews, and initDate changes it in place before calling
     * notifyDataSetChanged.
     */
    private List<ChoujiangListBean.DataBean> mList = new ArrayList<>();
    private LogListAdapter mAdapter;

    /**
     * startTime and endTime hold a day in yyyy-MM-dd form, or "" for no bound; initDate sends a
     * date filter only when both are non-empty.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Filled from the "id" intent extra and sent unchanged as the ids parameter; getStringExtra
     * gives null when that extra is absent.
     */
    private String ids = "";
    @Override
    public String setTitleText() {
        return "我的抽奖记录";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_log_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ids = getIntent().getStringExtra("id");

        initViews();
        // This first load asks for page 1 with no date filter, because both bounds start empty.
        initDate();

        mClear1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A clear button is made visible only after a date is picked for its bound.
                // Clearing resets the label to "全部" and reloads page 1. With one bound empty,
                // initDate sends no date filter, so the unfiltered list comes back.
                if (mClear1Btn.getVisibility() != View.VISIBLE) return;

                mClear1Btn.setVisibility(View.GONE);
                startTime = "";
                tvTimeStart.setText("全部");
                page = 1;
                initDate();
            }
        });
        mClear2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClear2Btn.getVisibility() != View.VISIBLE) return;

                mClear2Btn.setVisibility(View.GONE);
                endTime = "";
                tvTimeEnd.setText("全部");
                page = 1;
                initDate();
            }
        });
    }

    private void initViews() {
        ProgressLayout header = new ProgressLayout(mContext);
        // The pull-down header is drawn in the app's theme colour; the LoadingView set below is
        // the footer shown during load-more.
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));

        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new LoadingView(mContext));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1, so the success handler clears mList before adding
                // the new rows.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next page, and its rows are appended. The counter is
                // stepped back if that request fails, so a later load-more asks for it again.
                page++;
                initDate();
            }
        });

        mAdapter = new LogListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * 弹出时间选择器
     * textView 显示时间的控件
     * type 1 为开始时间 2 为结束时间
     */
    private void checkTime(final TextView textView, final int type) {
        // The picker's range ends at the current moment and the picker opens there, so no future
        // date can be chosen; the range starts a fixed offset before now.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(System.currentTimeMillis() - 800000000000L));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date(System.currentTimeMillis()));

        TimePickerView pickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the day is stored, so timeCompare, which parses the same pattern, compares
                // whole days. Start and end on the same day give 2 and are accepted. The label
                // below shows the picked time down to the second.
                String s = UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd");
                // Keeps the bound that is about to be replaced, so a rejected pick can be undone
                // below.
                String oldTime = type == 1 ? startTime : endTime;
                if (type == 1) {
                    startTime = s;
                    mClear1Btn.setVisibility(View.VISIBLE);
                } else {
                    endTime = s;
                    mClear2Btn.setVisibility(View.VISIBLE);
                }
                // While either bound is still empty, only the label changes and nothing is loaded;
                // the request waits until both bounds are set.
                if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
                    textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    // Only a timeCompare result of 1, meaning the end day is before the start day,
                    // is rejected below. Equal days (2) and a pair that fails to parse (0) both go
                    // on to the reload.
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        // A start date after the end date is rejected with a toast, and the label
                        // is left unchanged. The previous value is put back in startTime or
                        // endTime, so the label and the stored value stay in step.
                        if (1 == timeCompare(mContext, startTime, endTime)) {
                            if (type == 1) {
                                startTime = oldTime;
                                // The clear button follows the restored value, so it is hidden
                                // again if that bound was empty before this pick.
                                mClear1Btn.setVisibility(TextUtils.isEmpty(oldTime) ? View.GONE : View.VISIBLE);
                            } else {
                                endTime = oldTime;
                                mClear2Btn.setVisibility(TextUtils.isEmpty(oldTime) ? View.GONE : View.VISIBLE);
                            }
                            ToastUtils.showToast("结束时间要大于开始时间");
                        } else {
                            textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd HH:mm:ss"));

                            //点击确定后查询数据
                            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                // Resetting to page 1 makes the filtered rows replace the list
                                // instead of being appended to it.
                                page = 1;
                                initDate();
                            }
                        }
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))//确定按钮文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setBgColor(Color.WHITE).setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar)
                .build();
        // Each tap builds a new picker, so the allowed range is recomputed from the current time.
        pickerView.show();
    }

    /**
     * 1 大于 2 等于 3 小于
     */
    public static int timeCompare(Context mContext, String firstTime, String secondTime) {

        // Returns 1 when secondTime's day is before firstTime's, 2 when they are equal and 3 when
        // it is after. If either string fails to parse as yyyy-MM-dd, it stays 0 and a toast is
        // shown. Called as (start, end): a start one day after the end gives secondDate <
        // firstDate, so the result is 1.
        int compareValue = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {

            Date firstDate = sdf.parse(firstTime);

            Date secondDate = sdf.parse(secondTime);

            if (secondDate.getTime() < firstDate.getTime()) {

                compareValue = 1;  //第二时间小于第一个时间

            } else

            if (secondDate.getTime() == firstDate.getTime()) {

                compareValue = 2;  //第二时间和第一个时间相等

            } else

            if (secondDate.getTime() > firstDate.getTime()) {

                compareValue = 3;  //第二时间大于第一个时间

            }

        } catch (Exception e) {

            Toast.makeText(mContext, "失败了", Toast.LENGTH_SHORT).show();

        }

        return compareValue;

    }

    /**
     * Handles clicks on both date labels, wired up by the generated binding class. It hides the
     * keyboard, then opens the picker with type 1 for the start label or type 2 for the end label.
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

    /**
     * 获取抽奖列表记录
     */
    private void initDate() {
        // The POST body is built from the shared fields: the login token from shared preferences,
        // page as a string, a fixed type of "1", and ids.
        HttpParams params = new HttpParams();
        params.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        params.put("page", "" + page);
        params.put("type", "1");
        params.put("ids",ids);
        //开始和结束时间都选了才按时间筛选
        if (!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
            params.put("start_time", startTime);
            params.put("end_time", endTime);
            // This check runs after the params are filled in but before the request. An inverted
            // range returns early, so no request is sent; the date picker never stores one.
            if (1 == timeCompare(mContext, startTime, endTime)) {
                ToastUtils.showToast("结束时间要大于开始时间");
                return;
            }
        }
        Logger.d("map", params.toString());
        // Both callbacks call finishLoadmore and finishRefreshing, so whichever gesture started
        // the request, its animation stops.
        OkgoUtils.postRequest(MyUrl.getchoujianglog, this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Log.e("LuckLogList", response.body());
                ChoujiangListBean bean = new Gson().fromJson(response.body(), ChoujiangListBean.class);
                // Only Contans.LOGIN_CODE1 counts as success. Any other code shows the server's
                // msg and leaves mList and page as they are. Trace: page 1 returns 10 rows, so 10
                // are shown; load-more returns 10 more, giving 20; a pull refresh goes back to
                // page 1, clears the list and shows 10.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (page == 1) mList.clear();
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    // The no-data view depends on the whole list, so an empty later page keeps the
                    // earlier rows and keeps that view hidden.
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
                UtilBox.dismissDialog();
                // Only an appended page is stepped back. A failed load-more of page 3 returns the
                // counter to 2, so the next load-more asks for 3 again. A failed page-1 load keeps
                // page at 1.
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
