/*
 * Shows a shop's home tab: a horizontal row of recommended technicians and a vertical list of
 * recommended projects, both filled from one POST to MyUrl.shopindex keyed by the "id" argument
 * and the stored login token. onCreateView binds the views, decides whether the technician block
 * shows, sets up the refresh layout and adapters in initViews, then calls initDate.
 * Pull-to-refresh and load-more both call initDate again. Each successful response replaces mList1
 * and mList2, which the adapters hold and which the item clicks read by position to open a
 * technician detail or a booking screen. The "look all" button only posts an event on the
 * updateShopDetailsActivity channel of LiveEventBus.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.activity.FuwuYuyueActivity;
import com.quavotix.activity.JiShiDetailActivity;
import com.quavotix.adapter.ShopDetailJishi1ListAdapter;
import com.quavotix.adapter.TuiJianServerListAdapter;
import com.quavotix.bean.ShopDetailsActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :  商家详情主页
 */
public class ShopDetaZeroFragment extends Fragment {

    /**
     * Horizontal list of recommended technicians, backed by mList1.
     */
    @BindView(R.id.recycleView_jishi)
    RecyclerView recycleViewJishi;
    @BindView(R.id.recycleView_xiangmu)
    RecyclerView recycleViewXiangmu;
    /**
     * Pull-to-refresh container; ButterKnife sets it to null on unbind, which the request
     * callbacks check before using it.
     */
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Shop id from the fragment arguments, sent as shop_id on every request.
     */
    private String id;
    /**
     * Set in onAttach, which runs before onCreateView, so initViews and the callbacks can use it.
     */
    Context mContext;
    private ShopDetailJishi1ListAdapter mAdapter1;
    /**
     * Backing list shared with mAdapter1; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<ShopDetailsActivityBean.DataBean.RecommendTechniciansBean> mList1 = new ArrayList<>();
    private TuiJianServerListAdapter mAdapter2;
    /**
     * Backing list shared with mAdapter2, refilled in place like mList1.
     */
    private List<ShopDetailsActivityBean.DataBean.RecommendProjectBean> mList2 = new ArrayList<>();
    @BindView(R.id.btn_look_all)
    TextView btnLookAll;
    /**
     * Recommended-technician block, shown or hidden once in onCreateView.
     */
    @BindView(R.id.ll_tuijianjishi)
    LinearLayout llTuijianjishi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_zero_shopdetal, null, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must carry an "id" string; without an arguments Bundle this line throws a
        // NullPointerException.
        id = getArguments().getString("id");

        // Picks the visibility flag by version: when the stored LOGIN_Banben string equals
        // UtilBox.getVersionCode the LOGIN_SHOW2 flag decides, otherwise LOGIN_SHOW. Only the
        // exact string "1" shows the block, and any other value, including null, hides it.
        if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))) {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                llTuijianjishi.setVisibility(View.VISIBLE);
            } else {
                llTuijianjishi.setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                llTuijianjishi.setVisibility(View.VISIBLE);
            } else {
                llTuijianjishi.setVisibility(View.GONE);
            }
        }
        // Views and adapters must exist before initDate, because its callback fills the adapters'
        // lists.
        initViews();
        initDate();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        ProgressLayout progressLayout = new ProgressLayout(mContext);
        progressLayout.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setOverScrollTopShow(true);
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(progressLayout);
        refresh.setBottomView(new LoadingView(mContext));
        // Refresh and load-more both repeat the same full request, and the response replaces both
        // lists, so load-more adds no further page here.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                initDate();
            }
        });
        mAdapter1 = new ShopDetailJishi1ListAdapter(mList1, mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation turns the technician list into a side-scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewJishi.setLayoutManager(manager);
        recycleViewJishi.setAdapter(mAdapter1);
        // Reads the tapped technician from mList1 by position and passes its id as the "id" extra.
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(mContext, JiShiDetailActivity.class)
                        .putExtra("id", mList1.get(position).getId()));
            }
        });

        mAdapter2 = new TuiJianServerListAdapter(mList2, mContext);
        recycleViewXiangmu.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewXiangmu.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes both template_id and id of the tapped project to the booking screen.
                startActivity(new Intent(mContext, FuwuYuyueActivity.class)
                        .putExtra("template_id", mList2.get(position).getTemplate_id())
                        .putExtra("id", mList2.get(position).getId()));
            }
        });
    }

    /**
     * Posts the token and shop_id form fields. The callback stops any running refresh or load-more
     * animation first, then updates the lists only when the response code equals
     * Contans.LOGIN_CODE1.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.shopindex, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // refresh is null once onDestroyView has unbound the views, so the spinner calls
                // are skipped for a response that arrives after that; the list and adapter updates
                // below still run.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }

                Logger.d("店铺详情", response.body());
                ShopDetailsActivityBean shopDetailsActivityBean = new Gson().fromJson(response.body(), ShopDetailsActivityBean.class);
                // Any other code leaves both lists unchanged and shows the server's msg as a
                // toast.
                if (Contans.LOGIN_CODE1 == shopDetailsActivityBean.getCode()) {
                    // Clearing before addAll makes each response a full replacement; for example,
                    // 3 technicians followed by a reply with 2 leaves 2 rows, not 5.
                    mList1.clear();
                    mList1.addAll(shopDetailsActivityBean.getData().getRecommend_technicians());
                    mAdapter1.notifyDataSetChanged();

                    mList2.clear();
                    mList2.addAll(shopDetailsActivityBean.getData().getRecommend_project());
                    mAdapter2.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(shopDetailsActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Stops both animations on failure as well, so neither spinner stays active after
                // an error.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // Resources are read through the stored context, which stays usable if the fragment
                // has already been detached when the error arrives.
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Does no work locally; any observer of updateShopDetailsActivity receives an empty string and
     * handles the rest.
     */
    @OnClick(R.id.btn_look_all)
    public void onViewClicked() {
        LiveEventBus.get().with("updateShopDetailsActivity").post("");
    }

}
