/*
 * Shows a paged list of team members and a total-earnings figure, filtered by a level type ("1" or
 * "2") and an optional start/end date range. Every load goes through initDate, which builds a
 * request from the saved login token, page, type and, when both dates are set, the range. The
 * response either replaces (page 1) or extends the shared mList that the adapter draws.
 * Pull-to-refresh, load-more, the level toggle and date picks all set page before calling
 * initDate. Tapping a row opens a dialog whose button starts MineTeamMemberEarningsActivity with
 * that member's invited id.
 */
package com.quavotix.activity;

import android.content.Context;
import android.content.Intent;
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
import com.quavotix.adapter.MineTeamListAdapter;
import com.quavotix.bean.MineTeamActivityBean;
import com.quavotix.dialog.DialogYaoqingHint;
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

public class MineTeamActivity extends BaseActivity {

    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_zongshouyi)
    TextView tvZongshouyi;
    @BindView(R.id.btn_yiji)
    TextView btnYiji;
    @BindView(R.id.btn_erji)
    TextView btnErji;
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

    private MineTeamListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initViews, so it must be mutated in place
     * (clear/addAll) and never reassigned, or the adapter would keep drawing the old list.
     */
    private List<MineTeamActivityBean.DataBeanX.ListBean.DataBean> mList = new ArrayList<>();

    /**
     * Both dates stay empty until picked; the range is sent and validated only once both are
     * non-empty.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * One-based page index; 1 means the next response replaces mList instead of appending to it.
     */
    private int page = 1;
    /**
     * Level filter sent as the "type" parameter; "1" matches btn_yiji and "2" matches btn_erji.
     */
    private String type = "1";

    @Override
    public int setBaseView() {
        return R.layout.activity_mine_team;
    }

    @Override
    public String setTitleText() {
        return "我的团队";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run first: initViews and the request callbacks use the bound fields, which
        // are null until then.
        ButterKnife.bind(this);
        initViews();
        // initViews must run before this, because the success callback calls notifyDataSetChanged
        // on mAdapter.
        initDate();
    }

    @OnClick({R.id.tv_time_start,R.id.tv_time_end,R.id.btn_erji, R.id.btn_yiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_start:
                UtilBox.hintKeyboard(MineTeamActivity.this);
                checkTime(tvTimeStart, 1);
                break;
            case R.id.tv_time_end:
                UtilBox.hintKeyboard(MineTeamActivity.this);
                checkTime(tvTimeEnd, 2);
                break;
            case R.id.btn_yiji:
                // Switching level resets page to 1 so the new level's results replace the current
                // list.
                type = "1";
                btnYiji.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                btnYiji.setTextColor(getResources().getColor(R.color.white));
                btnErji.setBackground(getResources().getDrawable(R.drawable.banner_gray));
                btnErji.setTextColor(getResources().getColor(R.color.color66));
                page = 1;
                initDate();
                break;
            case R.id.btn_erji:
                type = "2";
                btnYiji.setBackground(getResources().getDrawable(R.drawable.banner_gray));
                btnYiji.setTextColor(getResources().getColor(R.color.color66));
                btnErji.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                btnErji.setTextColor(getResources().getColor(R.color.white));
                page = 1;
                initDate();
                break;
            default:
                break;
        }
    }

    private void initViews() {
        // Only the first refresh layout gets a header, footer and listener here.
        ProgressLayout head = new ProgressLayout(mContext);
        head.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(head);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1, so the loaded list is cleared on success.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request and rolled back on error, so a
                // failed load-more retries that page next time.
                page++;
                initDate();
            }
        });
        // The adapter reads mList directly, so the changes made in initDate appear after
        // notifyDataSetChanged.
        mAdapter = new MineTeamListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new DialogYaoqingHint(mContext, mList.get(position), new DialogYaoqingHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mList.get(position) is read when the dialog button is pressed, not when
                        // the row was tapped, so it relies on the list being unchanged in between.
                        startActivity(new Intent(mContext, MineTeamMemberEarningsActivity.class).putExtra("id", mList.get(position).getInvited_id()));

                    }
                });
            }
        });
    }


    /**
     * The type parameter shadows the level field: here 1 means the start label is being picked and
     * 2 the end label.
     */
    private void checkTime(final TextView textView, final int type) {

        //默认设置的时间区间
        Calendar startDate = Calendar.getInstance();
        // The lower bound is 800,000,000,000 ms before now, about 9,259 days or roughly 25 years;
        // the upper bound is the current moment, so future days can't be picked.
        Date disableStartDate = new Date(System.currentTimeMillis() - 800000000000L);
        startDate.setTime(disableStartDate);

        Calendar endDate = Calendar.getInstance();
        Date disableEndDate = new Date(System.currentTimeMillis());
        endDate.setTime(disableEndDate);

        TimePickerView pvTime = new TimePickerView.Builder(mContext,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd");
                        // The previous value is kept so that an inverted range can be undone
                        // without touching the label.
                        String oldTime = type == 1 ? startTime : endTime;

                        if (type == 1) {
                            startTime = time;
                        } else {
                            endTime = time;
                        }
                        int isok = 0;
                        // While either date is still empty, only the label is updated and no
                        // request is made. The single bar evaluates both sides, which changes
                        // nothing because isEmpty has no side effects.
                        if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)) {
                            textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                            return;
                        } else {
                            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                isok = timeCompare(mContext, startTime, endTime);
                                // Results 2 (same day) and 3 (ordered) are accepted, and so is 0,
                                // which timeCompare returns when a string fails to parse. Only 1
                                // (start later than end) is rejected.
                                if (1 != isok) {
                                    textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                                } else {

                                    // On an inverted range the chosen date is dropped, the previous
                                    // startTime or endTime is restored and the label keeps its old text.
                                    if (type == 1) {
                                        startTime = oldTime;
                                    } else {
                                        endTime = oldTime;
                                    }
                                    ToastUtils.showToast("结束时间要大于开始时间");
                                    return;
                                }
                            }
                        }
                        //选择时间后需要进行提交数据
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            page = 1;
                            initDate();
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
        pvTime.show();

    }

    /**
     * @param context
     * @param time1   yyyy-MM-dd
     * @param time2   yyyy-MM-dd
     * @return 1 时间1大于时间2 2 两时间相等 3 时间1小于时间2
     */
    public static int timeCompare(Context context, String time1, String time2) {
        // Parsing at day precision means two picks on the same day always compare equal (2), never
        // inverted.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 if either string fails to parse; callers test only for 1, so 0 counts as a valid
        // range.
        int i = 0;
        try {
            Date date1 = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);

            if (date2.getTime() < date1.getTime()) {
                i = 1;

            } else if (date2.getTime() == date1.getTime()) {
                i = 2;

            } else if (date2.getTime() > date1.getTime()) {
                i = 3;
            }

        } catch (Exception e) {
            // Parse failure is reported with a toast instead of being thrown, so the caller always
            // gets an int.
            Toast.makeText(context, "失败了", Toast.LENGTH_SHORT).show();
        }
        return i;
    }


    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        map.put("type", type + "");
        // A range is sent only as a pair; with one date picked the request has no time filter at
        // all.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
            // Repeats the order check, because a refresh or load-more can call this without going
            // through the picker. Finishing both animations keeps the refresh spinner from hanging
            // when the request is skipped.
            if (1 == timeCompare(mContext, startTime, endTime)) {
                ToastUtils.showToast("结束时间要大于开始时间");
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                return;
            }
        }
        Logger.d("map", map.toString());
        // The map is posted as JSON to the team endpoint; exactly one of the two callbacks below
        // ends each call.
        OkgoUtils.upJson(MyUrl.myteam, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                // Both spinners are stopped before parsing, so they stop even if the response code
                // is a failure.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("我的团队", response.body());
                MineTeamActivityBean organizeIncomeBean = new Gson().fromJson(response.body(), MineTeamActivityBean.class);
                // Any other code only shows the server's message and leaves the list and total
                // unchanged.
                if (Contans.LOGIN_CODE1 == organizeIncomeBean.getCode()) {
                    // Only the first page replaces the list. Later pages append, so loading page 3
                    // after pages 1 and 2 adds the third batch to the end.
                    if (page == 1) {
                        mList.clear();
                    }
                    tvZongshouyi.setText("总收益：¥" + organizeIncomeBean.getData().getTotal_money());
                    mList.addAll(organizeIncomeBean.getData().getList().getData());
                    mAdapter.notifyDataSetChanged();
                    // The no-data view is based on the whole accumulated list, not the last page,
                    // so an empty later page keeps the existing rows visible.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(organizeIncomeBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                // Undoes the increment made in onLoadMore; page never drops below 1.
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
