/*
 * Lets the user pick an appointment day and time slot for the technicians passed in, then sends
 * the choice back and closes. One request loads the days, each day holding its own slots; the
 * first day is preselected and its slots fill the grid. Tapping a day makes it the only checked
 * day and swaps in its slots. Tapping a free slot reads the checked day to build a label and a
 * millisecond time, posts a ChoiceTimeBean on the "ConfirmOrderActivityTime" channel, and
 * finishes.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ChoiceServerTimeDayAdapter2;
import com.quavotix.adapter.ChoiceServerTimeTimesAdapter2;
import com.quavotix.bean.ChoiceServerTimeActivityBean2;
import com.quavotix.bean.ChoiceTimeBean;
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

public class ChoiceServerTimeActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recycleView_day)
    RecyclerView recycleViewDay;
    @BindView(R.id.recycleView_time)
    RecyclerView recycleViewTime;


    /**
     * Days shown in the horizontal strip; at most one has its check flag set.
     */
    List<ChoiceServerTimeActivityBean2.DataBean> mList1 = new ArrayList<>();
    /**
     * Slots of the checked day, shown four per row; the list object is kept and only its contents
     * are replaced.
     */
    List<ChoiceServerTimeActivityBean2.DataBean.ListBean> mList2 = new ArrayList<>();

    ChoiceServerTimeDayAdapter2 mAdapter1;
    ChoiceServerTimeTimesAdapter2 mAdapter2;
    private String technician_ids;

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_server_time;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        // The technician ids are passed unchanged as a request parameter.
        technician_ids = getIntent().getStringExtra("technician_ids");

        initViews();
        initDate();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private void initViews() {
        mAdapter1 = new ChoiceServerTimeDayAdapter2(mList1, mContext);
        LinearLayoutManager llm1 = new LinearLayoutManager(this);
        llm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewDay.setLayoutManager(llm1);
        recycleViewDay.setAdapter(mAdapter1);

        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // All days are unchecked before the tapped one is set, so exactly one day stays
                // checked.
                for (ChoiceServerTimeActivityBean2.DataBean s : mList1) {
                    s.setCheck(false);
                }
                mList1.get(position).setCheck(true);
                mAdapter1.notifyDataSetChanged();

                // The slots are cleared and refilled in place because the slot adapter holds this
                // same list.
                mList2.clear();
                mList2.addAll(mList1.get(position).getList());
                mAdapter2.notifyDataSetChanged();

            }
        });

        mAdapter2 = new ChoiceServerTimeTimesAdapter2(mList2, mContext);
        GridLayoutManager llm2 = new GridLayoutManager(this,4);
        recycleViewTime.setLayoutManager(llm2);
        recycleViewTime.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // is_free 为 "1" 时可预约

                if ("1".equals(mList2.get(position).getIs_free())){
                    String date = "";
                    long time = 0;
                    // The loop keeps the last checked day it finds; if none is checked, date stays
                    // empty and time stays 0.
                    for (int i = 0; i < mList1.size(); i++) {
                        if (mList1.get(i).isCheck()){
                            // The label joins the date and its name, e.g. date "A" with name "B"
                            // gives "A(B)".
                            date = mList1.get(i).getDate()+"("+mList1.get(i).getDatename()+")";
                            // The timestamp is converted from seconds to milliseconds with long
                            // arithmetic, e.g. 86400 becomes 86400000.
                            time =  mList1.get(i).getTimestamp()*1000L;
                        }
                    }
                    LiveEventBus.get().with("ConfirmOrderActivityTime").post(new ChoiceTimeBean(time,date,mList2.get(position).getStart_time()));
                    finish();
                }else {
                    ToastUtils.showToast("当前时间不可预约");
                }
            }
        });

    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The technician ids from the intent are sent unchanged; the response carries the days and
        // slots shown here.
        map.put("technician_ids", technician_ids);

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.timelist, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("选择下单时间", response.body());
                ChoiceServerTimeActivityBean2 bean = new Gson().fromJson(response.body(), ChoiceServerTimeActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The lists are only appended to, so this relies on the load running once per
                    // screen; an empty data list leaves both lists empty.
                    mList1.addAll(bean.getData());
                    if (!mList1.isEmpty()) {
                        // The first day is checked so the strip and the slot grid start on the
                        // same day.
                        mList1.get(0).setCheck(true);
                    }
                    mAdapter1.notifyDataSetChanged();

                    if (!bean.getData().isEmpty()) {
                        // These slots come from the first day, the same one just checked.
                        mList2.addAll(bean.getData().get(0).getList());
                    }
                    mAdapter2.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure both lists keep their current contents, so the screen may
                // stay empty.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
