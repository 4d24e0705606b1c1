/*
 * Shows a paged list of technicians for one project, lets the user pick one bookable technician,
 * and hands the chosen ids back through LiveEventBus. Pull-to-refresh sets page to 1 and load-more
 * advances it, and both call initDate, whose callback uses that same page field to decide between
 * replacing and appending rows. mList is the one list the adapter draws from, so every change is
 * followed by notifyDataSetChanged. After each successful load, rows whose ids appear in the
 * technician_ids extra are marked checked. The add button gathers the checked ids and closes the
 * screen.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.quavotix.adapter.ChoiceJiShiListAdapter;
import com.quavotix.bean.ChoiceJishiListActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceJishiListActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Backing list shared by reference with the adapter, which sees every clear and addAll done
     * here.
     */
    private List<ChoiceJishiListActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Page to request, starting at 1; it is changed by the refresh listener and read by the
     * response callback.
     */
    private int page = 1;
    private ChoiceJiShiListAdapter mAdapter;
    private String project_id; //项目id
    private String technician_ids; //已选择技师id
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_jishi_list;
    }

    @Override
    public String setTitleText() {
        return "服务技师";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both extras are read once here; technician_ids is later split into ids on every
        // successful load, so a missing extra makes every successful load throw.
        project_id = getIntent().getStringExtra("id");
        technician_ids = getIntent().getStringExtra("technician_ids");
        initViews();
        initDate();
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
                // The page is advanced before the request and rolled back on error, so a failed
                // load-more asks for that page again next time.
                page++;
                initDate();

            }
        });

        // The adapter receives mList itself, not a copy, so later changes show after a notify
        // call.
        mAdapter = new ChoiceJiShiListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //可预约
                if ("1".equals(mList.get(position).getIs_can_appointment())) {
                    //清除所有已选择的
                    for (ChoiceJishiListActivityBean.DataBean s : mList) {
                        s.setChecked(false);
                    }
                    //重新设置选择的
                    mList.get(position).setChecked(!mList.get(position).isChecked());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("请更换选择的技师，此技师不可预约");
                }
            }
        });


    }


    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("project_id", project_id);
        map.put("page", page+"");
        // The city id, latitude and longitude each fall back to a fixed default when the stored
        // value is empty.
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.orderTechnicianList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // One callback serves both refresh and load-more, so both indicators are stopped
                // whichever one started; the null check skips this when the bound view is no
                // longer set.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("选择技师", response.body());
                ChoiceJishiListActivityBean bean = new Gson().fromJson(response.body(), ChoiceJishiListActivityBean.class);
                // Only the code equal to LOGIN_CODE1 counts as success; any other code shows the
                // server's message and leaves the list untouched.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    // The first page replaces the whole list; a load-more appends the new page
                    // to the old rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData());

                    // The scan covers every row, old and new, so a row named in technician_ids is
                    // checked again after each load, even if another row was tapped since.
                    if (mList.size()>0) //如果已经选择了技师
                        for (int i = 0; i < mList.size() ; i++) {
                            // Each comma-separated selected id is compared whole against the row id.
                            if (Arrays.asList(technician_ids.split(",")).contains(mList.get(i).getId())){
                                mList.get(i).setChecked(true);
                            }
                        }

                    // The empty-state view is driven by the whole list, so a load-more that
                    // returns nothing keeps the earlier rows and the view stays hidden.
                    if (mList.size() == 0){
                        ivNoData.setVisibility(View.VISIBLE);
                    }else {
                        ivNoData.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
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
                // The rollback never takes page below 1, so a failed refresh still leaves page at
                // 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Each checked id is followed by a comma, and the last comma is cut off before posting,
        // e.g. ids 3 and 7 build "3,7," and post "3,7".
        String ids = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()){
                ids =ids+mList.get(i).getId()+",";
            }
        }
        // With nothing checked the string stays empty, so no event is sent and the screen stays
        // open.
        if (!TextUtils.isEmpty(ids)){
            LiveEventBus.get().with("updateConfirmOrderActivitytechnician_ids").post(ids.substring(0,ids.length()-1));
            finish();
        }else {
            ToastUtils.showToast("请先选择技师");
        }
    }
}
