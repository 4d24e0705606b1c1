/*
 * Shows a searchable list of cities from the server, with a letter index bar and sticky section
 * headers, and hands the tapped city back through the event bus before closing. onCreate binds
 * views, builds the adapter chain, decorations and index bar, then sends the first request with
 * the search box text. A successful reply goes to initDatas, which rebuilds mDatas and gives that
 * one list to the index bar, the inner adapter and the header decoration. Those three and the
 * click listener must all work on the same list, so every refresh replaces all of them together.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.quavotix.BaseActivity;
import com.quavotix.DividerItemDecoration;
import com.quavotix.R;
import com.quavotix.adapter.ChoiceCityAdapter;
import com.quavotix.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.quavotix.adapter.ViewHolder;
import com.quavotix.bean.ChoiceCityActivityBean;
import com.quavotix.bean.CityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SuspensionDecoration2;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceCityActivity2 extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.Fl_layout)
    FrameLayout FlLayout;

    private TextView btnDingweiAddress;//定位的

    /**
     * Replaced by a new list on every successful load rather than cleared. The click listener
     * reads this field at click time, so it always indexes into the latest list.
     */
    private List<CityBean> mDatas = new ArrayList<>();
    private List<ChoiceCityActivityBean.DataBean.HotCitylistBean> hostCity = new ArrayList<>();
    private ChoiceCityAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private LinearLayoutManager mManager;

    /**
     * Kept as a field so initDatas can hand the decoration each new list. Without that, the
     * headers would keep reading the old, empty list.
     */
    private SuspensionDecoration2 mDecoration;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    private boolean isfirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initVies, which uses rv, indexBar and tvSideBarHint straight away.
        ButterKnife.bind(this);
        initVies();
        // The first request sends whatever the search box holds, which is empty when the screen
        // opens.
        initData();
    }

    private void initVies() {
        mAdapter = new ChoiceCityAdapter(mContext, mDatas);
        mManager = new LinearLayoutManager(this);
        rv.setLayoutManager(mManager);

        //包裹使用
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object o) {
            }
        };

        rv.setAdapter(mHeaderAdapter);

        //如果add两个，那么按照先后顺序，依次渲染。
        rv.addItemDecoration(mDecoration = new SuspensionDecoration2(this, mDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount()));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));


        // Copies only the id and name into a fresh CityBean, posts it on the
        // "updateSettledJiShiActivity" channel, then closes this screen.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CityBean bean = new CityBean();
                bean.setCityId(mDatas.get(position).getCityId());
                bean.setCity(mDatas.get(position).getCity());
                LiveEventBus
                        .get()
                        .with("updateSettledJiShiActivity")
                        .post(bean);
                finish();
            }
        });
        //indexbar初始化
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager


    }

    /**
     * Back closes the screen. Search sends a new request with the current text and replaces the
     * whole list with the reply.
     */
    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                initData();
                break;
        }
    }

    /**
     * Waits 200 ms by posting through the decor view, so the rebuild runs on the main thread. Each
     * server entry becomes a CityBean with its name and city_id, in server order. For example,
     * three entries give a three-item mDatas.
     */
    private void initDatas(final List<ChoiceCityActivityBean.DataBean.CitylistBean> data) {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDatas = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    CityBean bean = new CityBean();
                    bean.setCity(data.get(i).getName());
                    bean.setCityId(data.get(i).getCity_id());
                    mDatas.add(bean);
                }

                // The index bar gets the new list before the adapter, so its letters and scroll
                // targets match the rows about to be shown.
                indexBar.setmSourceDatas(mDatas)
                        .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount())
                        .invalidate();

                mAdapter.setDatas(mDatas);
                // The wrapper, not the inner adapter, is attached to rv, so it is the one that
                // must be notified.
                mHeaderAdapter.notifyDataSetChanged();
                // Keeps the sticky headers on the same list instance as the adapter. A different
                // list would show headers for the wrong rows.
                mDecoration.setmDatas(mDatas);
            }
        }, 200);
    }

    /**
     * 获取城市列表
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The search text is sent as city_name. An empty box sends an empty string.
        map.put("city_name", etText.getText().toString());
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.openCity, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("热门城市普通城市里列表", response.body());
                ChoiceCityActivityBean bean = new Gson().fromJson(response.body(), ChoiceCityActivityBean.class);
                // Only the code equal to Contans.LOGIN_CODE1 counts as success. Any other code
                // shows the server message and leaves the current list unchanged.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    List<ChoiceCityActivityBean.DataBean.CitylistBean> list = new ArrayList<>();
                    

                    // Only the regular city list from the reply is displayed.
                    list.addAll(bean.getData().getCitylist());
                    initDatas(list);

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the current list stays as it was and a generic error text is
                // shown.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_city2;
    }

    @Override
    public String setTitleText() {
        return "工作城市";
    }

}
