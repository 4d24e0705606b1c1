/*
 * Shows a total from the server's my_growth value and a paged list of records, fetched by POST
 * from the growthValueLog endpoint with the stored login token. onCreate binds the views, sets up
 * the pull-to-refresh layout and list adapter, then loads the current page. Pull-down resets page
 * to 1 and pull-up increments it, and both re-run initDate. Each successful response either
 * replaces mList (page 1) or appends to it, then tells the adapter to redraw. The page field is
 * the only paging state, and a failed request steps it back.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quavotix.adapter.GrowthValueListAdapter;
import com.quavotix.bean.GrowthValueActivityBean;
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

public class GrowthValueActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_chengzhanzhi)
    TextView tvChengzhanzhi;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private GrowthValueListAdapter mAdapter;
    /**
     * Only ever cleared and appended to, never reassigned, so the object handed to the adapter in
     * initViews stays the list being refreshed.
     */
    private List<GrowthValueActivityBean.DataBeanX.ListBean.DataBean> mList = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; a value of 1 makes the response replace
     * the list rather than extend it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initViews and initDate, which use refresh, recycleView and the
        // other bound fields; without it they would be null.
        ButterKnife.bind(this);
        SetTranslanteBar();
        initViews();
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_growth_value;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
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
                // Resetting to 1 makes the response handler clear mList before adding, so a
                // refresh replaces the rows instead of duplicating them.
                page = 1;
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // If this request fails, the error handler steps page back, so the next load-more
                // asks for the same page again.
                page++;
                initDate();
            }
        });
        mAdapter = new GrowthValueListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {


            }
        });

    }

    //请求数据
    private void initDate() {

        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The page goes out as its decimal string, for example page 3 as "3".
        map.put("page", page + "");
        Logger.d("map", map.toString());

        OkgoUtils.postRequest(MyUrl.growthValueLog, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // refresh is nulled when the view bindings are cleared, so it is checked first;
                // finishing both indicators covers whichever gesture started the request.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("成长值记录列表", response.body());
                GrowthValueActivityBean bean = new Gson().fromJson(response.body(), GrowthValueActivityBean.class);
                // Only a code equal to LOGIN_CODE1 counts as success; otherwise the server's
                // message is toasted and mList and page are left as they are.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    tvChengzhanzhi.setText(bean.getData().getMy_growth());
                    // Example: page 1 with 10 rows leaves 10 in the list; a load-more of page 2
                    // with 10 more rows gives 20.
                    if (page == 1) {

                        mList.clear();
                    }
                    mList.addAll(bean.getData().getList().getData());
                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the whole list, not the last page, so an empty
                    // page 2 after a full page 1 keeps it hidden.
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
                // Page 1 is never decremented, so a failed refresh still leaves page at 1.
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
