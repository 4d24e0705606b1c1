/*
 * Shows a paged list of earnings records from the server, with an optional start and end date
 * filter chosen in date pickers. onCreate binds the views, sets up pull-to-refresh and the
 * adapter, then loads page 1. A refresh sets page to 1 and load-more increments it; initDate sends
 * the token, the page and any complete date range. On success it replaces mList for page 1 or
 * appends to it for later pages, and mList is the list the adapter shows. Date picks go through
 * checkTime, which checks their order with timeCompare and reloads from page 1 once both dates are
 * valid.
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
import com.quavotix.adapter.ShouyiListAdapter;
import com.quavotix.bean.ShouYiListActivityBean;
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

public class ShouYiListActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    @BindView(R.id.refresh2)
    TwinklingRefreshLayout refresh2;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;

    private ShouyiListAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private List<ShouYiListActivityBean.DataBeanX.DataBean> mList=new ArrayList<>();
    /**
     * An empty string means no date has been chosen yet. initDate adds the date filter only when
     * both values are non-empty.
     */
    private String startTime="";
    private String endTime="";
    /**
     * One-based page number sent to the server. It is reset to 1 by a refresh or a new date range
     * and never goes below 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which dereferences refresh and recycleView.
        ButterKnife.bind(ShouYiListActivity.this);

        initViews();
        initDate();
    }


    /**
     * Type 1 tells checkTime to update the start date and type 2 the end date.
     */
    @OnClick({R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_start://开始时间
                UtilBox.hintKeyboard(this);
                checkTime(tvTimeStart,1);
                break;
            case R.id.tv_time_end://结束时间
                UtilBox.hintKeyboard(this);
                checkTime(tvTimeEnd,2);
                break;

        }
    }

    private void initViews() {
        final ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(header);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes the success handler clear mList before adding the new
                // results.
                page=1;
                initDate();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request is sent; a failed request rolls it
                // back, so the next load-more asks for that page again.
                page++;
                initDate();

            }


        });

        // The adapter is built over mList itself rather than a copy of it.
        mAdapter = new ShouyiListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(ShouYiListActivity.this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

    }


    /**
     * The picker shows year, month and day only. Its range runs from 800,000,000,000 ms (about
     * 9,259 days) before now up to now, and it opens on today.
     */
    private void checkTime(TextView textView, int type){
        Calendar startDate = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        long offset = -800000000000L;
        startDate.setTime(new Date(currentTime+offset));

        Calendar selectedDate = Calendar.getInstance();
        long startTime2 = System.currentTimeMillis();
        selectedDate.setTime(new Date(startTime2));


        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatted with the same yyyy-MM-dd pattern that timeCompare parses, so stored
                // values always compare correctly.
                String selectTime= UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd");

                // The current value is saved so it can be put back if the new pick turns out to be
                // out of order.
                final String previousTime = type==1 ? startTime : endTime;
                if (type==1){
                    // The chosen date is stored before it is validated; a rejected date is
                    // replaced by the previous value below.
                    startTime=selectTime;
                }else {
                    endTime=selectTime;
                }

                // While either date is still empty the pick is only displayed and no request is
                // sent. For example, the first pick of a start date shows it and waits for an end
                // date.
                if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)){
                    textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                }else {
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        // timeCompare returns 1 only when the end is earlier than the start, so a
                        // range of a single day is accepted. For example, start on day 10 and end
                        // on day 5 gives 1 and is rejected, while 10 and 10 gives 2 and is
                        // accepted.
                        if (1 == timeCompare(mContext, startTime, endTime)) {
                            ToastUtils.showToast("结束时间要大于开始时间");
                            if (type==1){
                                // After a rollback the text view is left unchanged, so it still
                                // shows the previous valid date, matching the restored field.
                                startTime=previousTime;
                            }else {
                                endTime=previousTime;
                            }
                        } else {
                            textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                // A new valid range starts over from the first page so the old
                                // results are replaced, not appended to.
                                page=1;
                                initDate();
                            }
                        }
                    }
                }



            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setRangDate(startDate, selectedDate)
                .setDate(selectedDate)
                .build();

        pvTime.show();

    }

    /**
     * Parses both yyyy-MM-dd strings and returns 1 if end is before start, 2 if they are equal and
     * 3 if end is after start. If parsing throws, it shows a toast and returns 0. Both callers
     * here act only on 1, so a value that fails to parse is not treated as out of order.
     */
    public static int timeCompare(Context context, String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        int result = 0;
        try {
            date1 = sdf.parse(startTime);
            date2 = sdf.parse(endTime);
            if (date2.getTime() < date1.getTime()) {
                result = 1;
            } else if (date2.getTime() == date1.getTime()) {
                result = 2;
            } else if (date2.getTime() > date1.getTime()) {
                result = 3;
            }

        } catch (Exception e) {
            Toast.makeText(context, "失败了", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    private void initDate(){
        Map<String, String> map= new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page",page+"");
        // The dates are sent only as a pair. An out-of-order pair shows a toast and returns before
        // any request is made.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            map.put("start_time",startTime);
            map.put("end_time",endTime);
            if (1==timeCompare(mContext,startTime,endTime)){
                ToastUtils.showToast("结束时间要大于开始时间");
                return;
            }
        }
        Logger.d("map",map.toString());
        // The map is posted as JSON to the earnings-detail endpoint, and the callbacks below run
        // once the call finishes.
        OkgoUtils.upJson(MyUrl.earningDetail, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                // Both refresh and load-more animations are finished whichever one started the
                // request. The null check keeps a late response from failing when the field is no
                // longer set.
                if (refresh!=null){
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }

                Logger.d("收益明细",response.body());
                ShouYiListActivityBean bean= new Gson().fromJson(response.body(),ShouYiListActivityBean.class);
                // Only a response code equal to LOGIN_CODE1 counts as success. Any other code
                // shows the server's message.
                if (Contans.LOGIN_CODE1==bean.getCode()){
                    // Page 1 replaces the list and later pages add to its end. For example, a
                    // load-more for page 2 returning 10 rows after 10 existing rows leaves 20.
                    if (page==1){
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();

                    // The empty-state view is shown when the combined list has no rows after this
                    // response.
                    if (mList.size()==0){
                        ivNoData.setVisibility(View.VISIBLE);
                    }else {
                        ivNoData.setVisibility(View.GONE);
                    }

                }else {
                    ToastUtils.showToast(bean.getMsg());
                    // The step back stops at 1, so a failed first page stays at page 1.
                    if (page>1){
                        page--;
                    }

                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                if (refresh!=null){
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                if (page>1){
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
    @Override
    public int setBaseView() {
        // BaseActivity inflates this layout, which has to exist before ButterKnife.bind runs in
        // onCreate.
        return R.layout.activity_shou_yi_list;
    }

    @Override
    public String setTitleText() {
        return "收益明细";

    }




}
