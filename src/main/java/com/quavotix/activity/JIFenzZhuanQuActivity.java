/*
 * Runs the screen titled 积分专区: a paged two-column grid of goods from MyUrl.goodsList and the
 * user's score from MyUrl.Scoreindex, both posted with the stored login token. The shared page
 * counter drives paging: pull-to-refresh sets it to 1 and reloads both requests, load-more
 * increments it and fetches only the list. A page-1 response replaces the list and later pages
 * append to it. Tapping a grid item opens JifengGoodsDesActivity with that item's id, and the two
 * text buttons open the order list and the score detail screens.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.quavotix.adapter.JiFenListAdapter;
import com.quavotix.bean.JIFenzZhuanQuActivityBean;
import com.quavotix.bean.JIFenzZhuanQuActivityBean2;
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

public class JIFenzZhuanQuActivity extends BaseActivity {

    @BindView(R.id.tv_total_jifen)
    TextView tvTotalJifen;
    @BindView(R.id.tv_duihuandingdan)
    TextView tvDuihuandingdan;
    @BindView(R.id.tv_jifen_mingxi)
    TextView tvJifenMingxi;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    /**
     * Created in initView over mList, the same list the callbacks fill.
     */
    JiFenListAdapter mAdapter;
    /**
     * Rows for every page loaded so far; item clicks index into it directly.
     */
    List<JIFenzZhuanQuActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Page sent with the next goodsList request; only the refresh and load-more handlers change
     * it.
     */
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Views and the adapter are set up before the first requests so the callbacks can use
        // them.
        initView();
        initDate();
        initDate2();
    }


    private void initView() {
        ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // Float refresh keeps the list in place while the header indicator shows over it.
        refreshOrder.setFloatRefresh(true);
        refreshOrder.setHeaderView(header);
        refreshOrder.setBottomView(new LoadingView(this));
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before initDate so its page == 1 branch clears the old rows instead of
                // appending to them.
                page = 1;
                initDate();
                // The score is reloaded on refresh only; load-more leaves it unchanged.
                initDate2();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // Incremented before the request, e.g. with page 1 shown, load-more sends page=2
                // and its rows are appended.
                page++;
                initDate();

            }
        });


        mAdapter = new JiFenListAdapter(mList, mContext);
        // Two vertical columns; items are placed in whichever column is shorter.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(layoutManager);

        rvOrder.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mList directly, which works because the adapter displays
                // that same list.
                startActivity(new Intent(mContext,JifengGoodsDesActivity.class).putExtra("id",mList.get(position).getId()));
            }
        });
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Sent as a decimal string, e.g. page 3 becomes "3".
        map.put("page", page + "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.goodsList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are ended whichever gesture started the request; the null check
                // skips this when the bound field is null.
                if (null != refreshOrder) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                Logger.d("积分商城列表", response.body());
                JIFenzZhuanQuActivityBean bean = new Gson().fromJson(response.body(), JIFenzZhuanQuActivityBean.class);
                // Rows are used only when the code matches Contans.LOGIN_CODE1; otherwise the
                // server's msg is toasted and the list is left as it was.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the rows, so a refresh never shows duplicates of earlier
                    // pages.
                    if (page == 1) {
                        mList.clear();
                    }

                    mList.addAll(bean.getData().getList());

                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the total list, not on this page, e.g. an empty
                    // page 2 after ten rows keeps the grid shown.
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
                if (null != refreshOrder) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                // Refresh indicators are already ended above, so a failed load still releases the
                // gesture.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.Scoreindex, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Logger.d("前客户的积分", response.body());
                JIFenzZhuanQuActivityBean2 bean = new Gson().fromJson(response.body(), JIFenzZhuanQuActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The score from the response is shown as returned.
                    tvTotalJifen.setText(bean.getData().getScore());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On this request's error path it also ends the refresh indicators, while its
                // success path leaves them to initDate.
                if (null != refreshOrder) {
                    refreshOrder.finishRefreshing();
                    refreshOrder.finishLoadmore();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    @Override
    public int setBaseView() {
        // Supplies the layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_j_i_fenz_zhuan_qu;
    }

    @Override
    public String setTitleText() {
        return "积分专区";
    }

    @OnClick({R.id.tv_duihuandingdan, R.id.tv_jifen_mingxi})
    public void onViewClicked(View view) {
        // Each text button opens its own screen without extras.
        switch (view.getId()) {
            case R.id.tv_duihuandingdan:
                startActivity(new Intent(mContext, JIfenOrderListActivity.class));
                break;
            case R.id.tv_jifen_mingxi:
                startActivity(new Intent(mContext, JifenDesListActivity.class));
                break;
        }
    }
}
