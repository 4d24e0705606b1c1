/*
 * Shows a paged list of balance records from the server, optionally narrowed to a day range picked
 * in two date pickers. The picker callback in checkTime writes startTime and endTime, the clear
 * buttons reset them to empty, and pull-to-refresh or load-more moves page. Each of these then
 * calls initDate, which reads those three fields to build the request. A successful reply replaces
 * mList when page is 1 and appends to it otherwise, so page must be set before initDate is called.
 */
package com.quavotix.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.MyYuEListAdapter;
import com.quavotix.bean.YuEDesActivityBean;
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

public class YuEDesActivity extends BaseActivity {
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
    @BindView(R.id.mClear1Btn)
    ImageView mClear1Btn;
    @BindView(R.id.mClear2Btn)
    ImageView mClear2Btn;


    /**
     * mList is the list handed to the adapter; replies change it in place and then call
     * notifyDataSetChanged.
     */
    private MyYuEListAdapter mAdapter;
    private List<YuEDesActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Both bounds are yyyy-MM-dd strings, and the empty string means no bound is set.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * One-based page number of the next request; load-more raises it, and a failed or rejected
     * request steps it back.
     */
    private int page = 1;


    @Override
    public int setBaseView() {
        return R.layout.activity_yu_e_des;
    }

    @Override
    public String setTitleText() {
        return "余额明细";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which configures the refresh layout and the
        // RecyclerView through the bound fields.
        ButterKnife.bind(this);
        initViews();
        initDate();

        mClear1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once unless the clear button is showing; checkTime shows it when a
                // start date is picked.
                if (mClear1Btn.getVisibility()!=View.VISIBLE){
                    return;
                }
                mClear1Btn.setVisibility(View.GONE);
                startTime = "";
                tvTimeStart.setText("全部");
                // Going back to page 1 makes the reload replace the list; with one bound empty,
                // initDate sends no date filter at all.
                page = 1;
                initDate();
            }
        });
        mClear2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClear2Btn.getVisibility()!=View.VISIBLE){
                    return;
                }
                mClear2Btn.setVisibility(View.GONE);
                endTime = "";
                tvTimeEnd.setText("全部");
                page = 1;
                initDate();
            }
        });
    }


    @OnClick({R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        // Type 1 makes checkTime write startTime and type 2 endTime; the keyboard is hidden before
        // the picker opens.
        switch (view.getId()) {
            case R.id.tv_time_start:
                //开始时间
                UtilBox.hintKeyboard(YuEDesActivity.this);
                checkTime(tvTimeStart, 1);
                break;
            case R.id.tv_time_end:
                //停止时间
                UtilBox.hintKeyboard(YuEDesActivity.this);
                checkTime(tvTimeEnd, 2);
                break;
        }
    }

    private void initViews() {
        ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout rl) {
                super.onRefresh(rl);
                // Pull-to-refresh restarts at page 1 so onSuccess clears the list before adding
                // rows.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout rl) {
                super.onLoadMore(rl);
                // Load-more asks for the next page; if the request fails, onError decrements page
                // again so the same page is asked for next time.
                page++;
                initDate();
            }
        });
        mAdapter = new MyYuEListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }


    /**
     * Opens a day picker and, on confirm, stores the chosen day as the start (type 1) or end (type
     * 2) bound and shows that bound's clear button. Once both bounds are set they are compared,
     * and the list is either reloaded from page 1 or the new day is rejected.
     */
    private void checkTime(final TextView textView, final int type) {
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable day is 800000000000 milliseconds before now and the latest is
        // today.
        startDate.setTime(new Date(System.currentTimeMillis() - 800000000000L));
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(System.currentTimeMillis()));
        //时间选择器
        TimePickerView.Builder builder = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatted with the same yyyy-MM-dd pattern that timeCompare parses, so the
                // stored bound can be compared later.
                String time = UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd");
                // Kept before the field is overwritten so a rejected pick can restore it.
                String oldTime = type == 1 ? startTime : endTime;
                if (type == 1) {
                    startTime = time;
                    mClear1Btn.setVisibility(View.VISIBLE);
                } else {
                    endTime = time;
                    mClear2Btn.setVisibility(View.VISIBLE);
                }
                // With one bound still empty, the label shows the picked day but no request is
                // made; the list stays as it was until the other bound is picked or a bound is
                // cleared.
                if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
                    //不做任何判断
                    textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    //开始结束的判断
                    int timeStart = timeCompare(mContext, startTime, endTime);
                    // timeCompare returns 1 when end is before start; 0 (parse failure), 2 (same
                    // day) and 3 are accepted. A rejected date is put back to the previous value,
                    // so the label and the stored value stay in step.
                    if (1 != timeStart) {
                        textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            //进行查询
                            page = 1;
                            initDate();
                        }
                    } else {
                        // The clear button is shown again only if the restored value is not empty;
                        // the label is left untouched because it was never changed for this pick.
                        if (type == 1) {
                            startTime = oldTime;
                            mClear1Btn.setVisibility(TextUtils.isEmpty(oldTime) ? View.GONE : View.VISIBLE);
                        } else {
                            endTime = oldTime;
                            mClear2Btn.setVisibility(TextUtils.isEmpty(oldTime) ? View.GONE : View.VISIBLE);
                        }
                        ToastUtils.showToast("结束时间要大于开始时间");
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
                .setDate(endDate);
        // The picker shows only year, month and day columns, limits the choice to startDate
        // through endDate, opens at today and can be dismissed by tapping outside.
        builder.build().show();
    }


    /**
     * Parses both strings as yyyy-MM-dd and returns 1 when the end day is before the start day, 2
     * for the same day and 3 when the end is later. If either string fails to parse, a toast is
     * shown and 0 is returned. For example, two equal strings parse to equal times and give 2.
     */
    public static int timeCompare(Context context, String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = format.parse(startTime);
            Date dt2 = format.parse(endTime);
            if (dt2.getTime() < dt1.getTime()) {
                i = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                i = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                i = 3;
            }
        } catch (Exception e) {
            Toast.makeText(context, "失败了", Toast.LENGTH_SHORT).show();
        }
        return i;
    }

    /**
     * 请求余额明细接口
     */
    private void initDate() {
        // Builds the request from the token, the page and, when both are set, the date bounds. It
        // then sends the request through OkgoUtils.upJson to MyUrl.moneyDetail and merges the
        // reply into mList according to page.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        // The range is sent only as a pair; a single bound is not sent at all.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            int timeCompare = timeCompare(mContext, startTime, endTime);
            // Bails out before the request on a reversed range, undoing a load-more page step and
            // finishing the refresh spinner here.
            if (1 == timeCompare) {
                ToastUtils.showToast("结束时间要大于开始时间");
                if (page > 1) {
                    page--;
                }
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                return;
            }
        }
        // The logged copy drops the token, while the request map keeps it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.upJson(MyUrl.moneyDetail, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("列表回收明细", response.body());
                YuEDesActivityBean bean = new Gson().fromJson(response.body(), YuEDesActivityBean.class);
                // Only a success code touches the list; any other code shows the server message
                // and leaves the list as it was.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list and later pages append; for example, a load-more to
                    // page 2 adds its rows after those of page 1.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // The placeholder depends on the whole list, so an empty later page keeps the
                    // earlier rows visible.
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
                // Undoes the load-more increment so the failed page is requested again next time;
                // page 1 stays at 1.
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
