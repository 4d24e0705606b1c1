/*
 * Shows the user's saved addresses as a paged list with pull-to-refresh and load-more; every load
 * goes through initDate, which reads the shared page counter. When page is 1 the list is replaced,
 * and higher pages are appended. Tapping an item either returns it to an order-confirmation
 * screen, chosen by the "from" extra, over the "updateConfirmOrderActivityAddress" event and
 * closes, or opens AddOrEditAddressActivity. Whenever that editor saves or deletes, its
 * "updateAddressManagementListActivity" event resets page to 1 and reloads.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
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
import com.quavotix.adapter.AddressmanagementListAdapter;
import com.quavotix.bean.AddressManagementListActivityBean;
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

public class AddressManagementListActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_add_address)
    TextView btnAddAddress;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    /**
     * Passed to the adapter at construction and changed only in place (clear and addAll), never
     * replaced.
     */
    private List<AddressManagementListActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    private AddressmanagementListAdapter mAdapter;
    /**
     * 1-based page number. Refresh and update events reset it to 1, and load-more increments it;
     * after the first load, two load-mores make it 3.
     */
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_address_management_list;
    }

    @Override
    public String setTitleText() {
        return "服务地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        initDate();
        // Bound to this activity's lifecycle. Because the observer is sticky, an update posted
        // before this screen subscribed is delivered at once, which triggers another page-1 load
        // right after the one above.
        LiveEventBus.get().with("updateAddressManagementListActivity", String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                page = 1;
                initDate();
            }
        });
    }

    private void initViews() {

        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate();

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before the request, so the response is appended rather than
                // replacing the list.
                page++;
                initDate();

            }
        });

        mAdapter = new AddressmanagementListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The "from" extra picks what is returned on the shared event key.
                        // ConfirmOrderActivity receives only the address id, and
                        // JifenConfirmOrderActivity receives the whole item bean; both cases close
                        // this screen.
                        if ("ConfirmOrderActivity".equals(getIntent().getStringExtra("from"))) {
                            LiveEventBus.get().with("updateConfirmOrderActivityAddress").post(mList.get(position).getAddress_id());
                            finish();
                        } else if ("JifenConfirmOrderActivity".equals(getIntent().getStringExtra("from"))) {
                            LiveEventBus.get().with("updateConfirmOrderActivityAddress").post(mList.get(position));
                            finish();
                        } else {
                            intent = new Intent(mContext, AddOrEditAddressActivity.class).putExtra("id", mList.get(position).getAddress_id());
                            startActivity(intent);

                        }

                        break;
                    // The edit button always opens the editor, whatever the "from" extra says.
                    case R.id.btn_edit:
                        intent = new Intent(mContext, AddOrEditAddressActivity.class).putExtra("id", mList.get(position).getAddress_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_add_address)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, AddOrEditAddressActivity.class);
        startActivity(intent);
    }

    /**
     * Posts token and the current page to addressList. Success data is merged into mList according
     * to page; a failure or a non-success code only toasts a message.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("page", page + "");
        // log the request parameters without the login token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.addressList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("地址列表", response.body());
                AddressManagementListActivityBean bean = new Gson().fromJson(response.body(), AddressManagementListActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Guards against the bound view being null by the time the response arrives.
                    if (null != refresh) {
                        refresh.finishLoadmore();
                        refresh.finishRefreshing();
                    }
                    // The list is cleared only for page 1 and only on success. If page 1 returns
                    // 10 rows and page 2 returns 5, 15 rows show; a failed refresh keeps the old
                    // rows.
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // The empty state depends on the accumulated list, so an empty later page
                    // leaves earlier rows visible.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    if (null != refresh) {
                        refresh.finishLoadmore();
                        refresh.finishRefreshing();
                    }
                    ToastUtils.showToast(bean.getMsg());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both indicators are stopped on failure, so neither spinner stays running.
                if (null != refresh) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
