/*
 * Shows withdrawal records in five tabs, one TiXianListFragment per status code, held in a
 * ViewPager, with start and end date pickers above them. Data is not loaded here. When both dates
 * form a valid range, checkTime posts a TimeSelectBean on the LiveEventBus channel
 * "updateTiXianListFragment". changeTabTextView gives the selected tab a bold style and a themed
 * background and the other tabs a plain one.
 */
package com.quavotix.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.TabFragmentAdapter;
import com.quavotix.adapter.TiXianDesListAdapter;
import com.quavotix.bean.TimeSelectBean;
import com.quavotix.fragment.TiXianListFragment;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TiXianDesActivity extends BaseActivity {
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;

    @BindView(R.id.tab_order_one)
    TabLayout tabOrderOne;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private TiXianDesListAdapter mAdapter;
    private List<String> mList=new ArrayList<>();
    /**
     * An empty string means the date has not been picked yet. The range is posted only once both
     * values are set and in order.
     */
    private String startTime="";
    private String endTime="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(TiXianDesActivity.this);
        initViews();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ti_xian_des;
    }

    @Override
    public String setTitleText() {
        return "提现明细";
    }

    private void initViews() {
        // Each addTab call passes a fragment, its tab title and the status code string from the
        // comment below.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());

        //提现状态 0全部 1待审核 2待打款 3已打款 4无效
        adapter.addTab(new TiXianListFragment(),"全部","0");
        adapter.addTab(new TiXianListFragment(),"待审核","1");
        adapter.addTab(new TiXianListFragment(),"待打款","2");
        adapter.addTab(new TiXianListFragment(),"已打款","3");
        adapter.addTab(new TiXianListFragment(),"无效","4");


        // The listener restyles tabs as the selection changes. The loop below sets the initial
        // styles.
        tabOrderOne.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so tab styling is applied after
        // this call, in the loop below.
        tabOrderOne.setupWithViewPager(viewPager);
        // A limit of 5 covers the four neighbours of any page among five, so no tab's fragment is
        // destroyed while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(5);
        //初始化tabTextView
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            if (i == 0) {
                changeTabTextView(tabOrderOne.getTabAt(i), true);
            } else {
                changeTabTextView(tabOrderOne.getTabAt(i), false);
            }
        }

    }

    /**
     * The custom view is inflated once per tab and reused after that. The tab_layout_text layout
     * must contain a TextView with the id android.R.id.text1, or the cast and lookup below fail.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean check) {
        //构造View
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }
        //赋值并且设置选中状态
        TextView view = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        if (check) {
            view.setTextAppearance(mContext, R.style.TabLayoutBoldTextSize);
            view.setBackground(getResources().getDrawable(R.drawable.banner_theme));

        } else {
            view.setTextAppearance(mContext, R.style.TabLayoutNormalTextSize);
            view.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));


        }
    }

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


    /**
     * Same picker as elsewhere: year, month and day only, ranging from 800,000,000,000 ms (about
     * 9,259 days) before now up to today, and opening on today.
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
                String selectTime= UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd");

                // The old value is saved so a pick that is out of order can be undone.
                String oldTime = type==1 ? startTime : endTime;
                if (type==1){
                    // The selection is stored before validation; a rejected date is put back
                    // to the previous value.
                    startTime=selectTime;
                }else {
                    endTime=selectTime;
                }

                // Until both dates are set the pick is only shown and nothing is posted.
                if (TextUtils.isEmpty(startTime) | TextUtils.isEmpty(endTime)){
                    textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                }else {
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        // A result of 1 means the end is before the start. Equal days give 2 and
                        // are accepted, for example start on day 3 and end on day 3.
                        if (1 == timeCompare(mContext, startTime, endTime)) {
                            ToastUtils.showToast("结束时间要大于开始时间");
                            if (type==1){
                                startTime=oldTime;
                            }else {
                                endTime=oldTime;
                            }
                        } else {
                            textView.setText(UtilBox.getDataStr(date.getTime(), "yyyy-MM-dd"));
                            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                                // Fragments listening on this channel receive both dates together
                                // in a TimeSelectBean.
                                LiveEventBus.get().with("updateTiXianListFragment")
                                        .post(new TimeSelectBean(startTime, endTime));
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
     * Returns 1 if end is before start, 2 if the dates are equal, 3 if end is after start, and 0
     * after a toast if either string does not parse as yyyy-MM-dd. checkTime acts only on 1.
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

}
