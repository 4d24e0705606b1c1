/*
 * Shows a paged list of evaluations for one technician, filtered by one of five categories picked
 * with five buttons. onCreate reads the technician id from the intent, sets up the refresh layout
 * and adapter in initViews, then loads page 1 through initDate. Button clicks, pull-down and
 * pull-up all end in initDate, which reads the shared fields state and page to build its request.
 * A page-1 response replaces the list and later pages append to it. Every successful response also
 * rewrites the five button labels with the per-category counts from the server.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.PingjiaListAdapter;
import com.quavotix.bean.PingJiaPingFenActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener2;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingJiaPingFenActivity extends BaseActivity {

    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.btn_youneirong)
    TextView btnYouneirong;
    @BindView(R.id.btn_haoping)
    TextView btnHaoping;
    @BindView(R.id.btn_zhongping)
    TextView btnZhongping;
    @BindView(R.id.btn_chaping)
    TextView btnChaping;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    /**
     * Handed to the adapter in initViews and then changed only in place (clear, addAll) before
     * notifyDataSetChanged, so this instance is never reassigned.
     */
    private List<PingJiaPingFenActivityBean.DataBeanX.ListBean.DataBean> mList = new ArrayList<>();
    /**
     * id is the technician id sent as "technician_id"; state is sent as "style" and holds "1" to
     * "5", one value per button in the order all, btnYouneirong, btnHaoping, btnZhongping,
     * btnChaping. "1" is the value the all button sets.
     */
    private String id, state = "1";
    private PingjiaListAdapter mAdapter;
    /**
     * 1-based page number: reset to 1 by a filter click or pull-down, raised by load-more, and
     * lowered again when a request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null is what goes into
        // the request map.
        id = getIntent().getStringExtra("id");
        // initViews must run first because it creates mAdapter and configures refresh, and the
        // request callbacks use both.
        initViews();
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia_ping_fen;
    }

    @Override
    public String setTitleText() {
        return "评价评分";
    }

    /**
     * Each branch first greys all five buttons through initState, then highlights the clicked one
     * and sets state. For example, clicking btnHaoping sets state "3", and initDate then posts
     * style=3 with page=1.
     */
    @OnClick({R.id.btn_all, R.id.btn_youneirong, R.id.btn_haoping, R.id.btn_zhongping, R.id.btn_chaping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                initState();
                btnAll.setTextColor(getResources().getColor(R.color.white));
                btnAll.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                state = "1";
                break;
            case R.id.btn_youneirong:
                initState();
                btnYouneirong.setTextColor(getResources().getColor(R.color.white));
                btnYouneirong.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                state = "2";
                break;
            case R.id.btn_haoping:
                initState();
                btnHaoping.setTextColor(getResources().getColor(R.color.white));
                btnHaoping.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                state = "3";
                break;
            case R.id.btn_zhongping:
                initState();
                btnZhongping.setTextColor(getResources().getColor(R.color.white));
                btnZhongping.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                state = "4";
                break;
            case R.id.btn_chaping:
                initState();
                btnChaping.setTextColor(getResources().getColor(R.color.white));
                btnChaping.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                state = "5";
                break;
            default:
                break;
        }
        // Going back to page 1 makes the response clear mList, so items from the previous filter
        // are not mixed in. The default branch also reloads, with state left unchanged.
        page = 1;
        initDate();
    }

    /**
     * Gives every button the unselected colour and background, so after a click branch only one
     * button stays highlighted.
     */
    private void initState() {
        btnAll.setTextColor(getResources().getColor(R.color.color66));
        btnAll.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
        btnYouneirong.setTextColor(getResources().getColor(R.color.color66));
        btnYouneirong.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
        btnHaoping.setTextColor(getResources().getColor(R.color.color66));
        btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
        btnZhongping.setTextColor(getResources().getColor(R.color.color66));
        btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
        btnChaping.setTextColor(getResources().getColor(R.color.color66));
        btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // The header progress view is tinted with the theme colour, and LoadingView serves as the
        // load-more footer.
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down reloads from the first page, so its response replaces the list
                // instead of appending to it.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; a failed load-more rolls it back,
                // so the next load-more asks for the same page again.
                page++;
                initDate();
            }
        });
        mAdapter = new PingjiaListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int cla) {
                // Opens ImageZoom on the images of the evaluation at position, passing cla through
                // exactly as the adapter supplies it.
                ImageZoom.show(PingJiaPingFenActivity.this, cla, mList.get(position).getImages());
            }
        });
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_id", id);
        map.put("style", state);
        // The page number is sent as text, so page 3 becomes "3".
        map.put("page", page + "");
        Logger.d("map", map.toString());
        // The reply arrives asynchronously, so page and state are read again inside the callbacks
        // and may have changed since this request was sent.
        OkgoUtils.postRequest(MyUrl.technicianEvaluaiton, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // refresh is null once the bindings have been cleared. Both finish calls run no
                // matter which gesture started the request.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("评价列表", response.body());
                PingJiaPingFenActivityBean bean = new Gson().fromJson(response.body(), PingJiaPingFenActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The counts are refreshed on every successful reply, including appended
                    // pages, so the labels follow the server's latest totals.
                    btnAll.setText("全部（" + bean.getData().getCount().getCount_all() + "）");
                    btnYouneirong.setText("有内容（" + bean.getData().getCount().getCount_have_countent() + "）");
                    btnHaoping.setText("好评（" + bean.getData().getCount().getCount_good() + "）");
                    btnZhongping.setText("中评（" + bean.getData().getCount().getCount_medium() + "）");
                    btnChaping.setText("差评（" + bean.getData().getCount().getCount_bad() + "）");
                    // Only page 1 clears the list. For example, 10 items already shown plus a
                    // page-2 reply with 10 items gives 20 rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    // An empty page appends nothing, and page keeps the number it was advanced to.
                    mList.addAll(bean.getData().getList().getData());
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
                // This undoes the increment from load-more. For example, a failed request for page
                // 3 sets page back to 2. A failed page-1 request leaves page at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
