/*
 * Lets the user pick a coupon for an order whose amount comes in the "money" intent extra. Coupons
 * load page by page, with pull-to-refresh and load-more. The page field is shared between the
 * refresh listener and initDate: refresh sets it to 1, and load-more raises it before the request.
 * The reply then replaces the list on page 1 or appends to it otherwise. Tapping a usable coupon
 * posts it on the "ConfirmOrderActivityYouhuiquan" channel and closes the screen.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.quavotix.adapter.ChoiceYouhuiquanListAdapter;
import com.quavotix.bean.ChoiceCouponActivityBean;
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

/**
 * 下单选择优惠券
 */
public class ChoiceCouponActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private ChoiceYouhuiquanListAdapter mAdapter;
    /**
     * Holds every page loaded so far. The adapter keeps this same instance, so it is only cleared
     * and appended to, never replaced.
     */
    private List<ChoiceCouponActivityBean.DataBeanX.DataBean> mList = new ArrayList<>();
    /**
     * Page number sent with the next request. It is rolled back when a load-more request fails.
     */
    private int page = 1;
    private String money;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // If the extra is absent, money is null and goes into the request map as a null value.
        money = getIntent().getStringExtra("money");
        initViews();
        initDate();
    }

    /**
     * 处理界面的加载
     */
    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        // Both gestures reuse initDate. Only the page number differs between them.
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
                    page++;
                    initDate();
                }
            });

        mAdapter = new ChoiceYouhuiquanListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An is_can_use value of "2" marks a coupon that cannot be used. The screen stays
                // open with a toast. Comparing from the literal avoids a null check.
                if ("2".equals(mList.get(position).getIs_can_use())){
                    ToastUtils.showToast("您选择的优惠券不可使用");
                }else {
                    // Posts the coupon bean itself, not a copy, then finishes.
                    LiveEventBus
                            .get()
                            .with("ConfirmOrderActivityYouhuiquan")
                            .post(mList.get(position));
                    finish();
                }

            }
        });
    }

    /**
     * 获取数据
     */
    private void initDate(){
        Map<String, String> map = new HashMap<>();
        // The login token is read fresh from shared preferences on every request.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("money",money);
        map.put("page",page+"");
        Logger.d("map", map.toString() );
        OkgoUtils.postRequest(MyUrl.couponList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Guards against the view field having been cleared. Both finish calls run because
                // either gesture may have started this request.
                if(refresh!=null){
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                Logger.d("下单获取优惠券列表", response.body());
                ChoiceCouponActivityBean bean = new Gson().fromJson(response.body(), ChoiceCouponActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // A refresh replaces the list, and a later page appends. For example, 10
                    // coupons on page 1 plus 5 on page 2 show 15.
                    if (page == 1){
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getData());
                    mAdapter.notifyDataSetChanged();
                    // The empty view depends on the whole accumulated list. An empty later page
                    // leaves earlier coupons shown.
                    if (mList.size() == 0){
                        ivNoData.setVisibility(View.VISIBLE);
                    }else {
                        ivNoData.setVisibility(View.GONE);
                    }
                }else {
                    // A non-success code shows the server message and keeps the current list.
                    ToastUtils.showToast(bean.getMsg() );
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the spinners stop and the list stays as it was.
                if(refresh!=null){
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString( R.string.errintent) );
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_choice_coupon;
    }

    @Override
    public String setTitleText() {
        return "选择优惠券";
    }
}
