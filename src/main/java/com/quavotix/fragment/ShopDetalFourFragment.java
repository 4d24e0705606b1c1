/*
 * Shows a shop's reviews as a paged list filtered by one of five tabs, loaded from
 * MyUrl.evaluationList with the shop id, login token, a style value and a page number. Three
 * fields carry the state between calls: state (the style sent, "0" until a tab is tapped), page,
 * and mList, which PingjiaListAdapter displays. Tapping a tab, pulling to refresh or loading more
 * adjusts state or page and then calls initDate. Its callback rewrites the five tab labels with
 * the server's counts, then replaces or extends mList depending on page. Tapping an image inside a
 * review opens ImageZoom on that review's images.
 */
package com.quavotix.fragment;

import android.content.Context;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

/**
 * desc   :  商家详情-评价界面
 */
public class ShopDetalFourFragment extends Fragment {
    /**
     * First of the five tab labels; all five are recoloured by initState and retitled with counts
     * on each successful load.
     */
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
    /**
     * Empty-state view, made visible only when mList is empty after a successful load.
     */
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    private Unbinder unbinder;
    private String id;
    Context mContext;
    private PingjiaListAdapter mAdapter;
    private List<PingJiaPingFenActivityBean.DataBeanX.ListBean.DataBean> mList = new ArrayList<>();
    /**
     * Style value sent with every request; it starts at "0" and becomes "1" to "5" once a tab is
     * tapped.
     */
    private String state = "0";
    /**
     * 1-based page number; reset to 1 for a new filter or a refresh, and raised by load-more.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_four_shopdetal, null, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must carry an "id" string; without an arguments Bundle this line throws a
        // NullPointerException.
        id = getArguments().getString("id");
        // initViews must run first, because initDate's callback writes into mAdapter and the bound
        // views.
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

    /**
     * All five tabs share this handler and are told apart by view id. Each case first greys every
     * tab, then highlights the tapped one and sets its style; for example, tapping 好评 sends style
     * "3".
     */
    @OnClick({R.id.btn_all, R.id.btn_youneirong, R.id.btn_haoping, R.id.btn_zhongping, R.id.btn_chaping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_all://全部
                initState();
                btnAll.setTextColor(getResources().getColor(R.color.themeColor));
                state = "1";
                break;
            case R.id.btn_youneirong://有内容
                initState();
                btnYouneirong.setTextColor(getResources().getColor(R.color.themeColor));
                state = "2";
                break;
            case R.id.btn_haoping://好评
                initState();
                btnHaoping.setTextColor(getResources().getColor(R.color.themeColor));
                state = "3";
                break;
            case R.id.btn_zhongping://中评
                initState();
                btnZhongping.setTextColor(getResources().getColor(R.color.themeColor));
                state = "4";
                break;
            case R.id.btn_chaping://差评
                initState();
                btnChaping.setTextColor(getResources().getColor(R.color.themeColor));
                state = "5";
                break;
            default:
                break;
        }
        // A new filter always starts from page 1, so the response replaces the list instead of
        // appending to another filter's reviews.
        page = 1;
        initDate();
    }

    /**
     * Resets all five tabs to color66, so only the tab coloured afterwards by the caller stands
     * out.
     */
    private void initState() {
        btnAll.setTextColor(getResources().getColor(R.color.color66));
        btnYouneirong.setTextColor(getResources().getColor(R.color.color66));
        btnHaoping.setTextColor(getResources().getColor(R.color.color66));
        btnZhongping.setTextColor(getResources().getColor(R.color.color66));
        btnChaping.setTextColor(getResources().getColor(R.color.color66));
    }

    private void initViews() {
        ProgressLayout progressLayout = new ProgressLayout(mContext);
        progressLayout.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(progressLayout);
        refresh.setBottomView(new LoadingView(mContext));
        // Refresh restarts at page 1, which clears mList when the reply arrives.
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
                // page is bumped before the request and rolled back in onError, so a failed
                // load-more asks for the same page on the next try.
                page++;
                initDate();
            }
        });
        mAdapter = new PingjiaListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        // position selects the review in mList, and positon2 is passed to ImageZoom.show as the
        // image index along with that review's images.
        mAdapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int positon2) {
                ImageZoom.show(getActivity(), positon2, mList.get(position).getImages());
            }
        });
    }

    /**
     * Sends token, shop_id, style and page; for example, after tapping 差评 and loading once more,
     * the fields are style "5" and page "2".
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", id);
        map.put("style", state);
        map.put("page", page + "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.evaluationList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Returns before touching any view once onDestroyView has unbound them, so a late
                // response changes neither the list nor the labels.
                if (refresh == null) {
                    return;
                }
                refresh.finishLoadmore();
                refresh.finishRefreshing();

                Logger.d("评价列表", response.body());
                PingJiaPingFenActivityBean pingJiaPingFenActivityBean = new Gson().fromJson(response.body(), PingJiaPingFenActivityBean.class);
                if (Contans.LOGIN_CODE1 == pingJiaPingFenActivityBean.getCode()) {
                    // The counts come with every page, so each successful load refreshes all five
                    // labels.
                    btnAll.setText("全部（" + pingJiaPingFenActivityBean.getData().getCount().getCount_all() + "）");
                    btnYouneirong.setText("有内容（" + pingJiaPingFenActivityBean.getData().getCount().getCount_have_countent() + "）");
                    btnHaoping.setText("好评（" + pingJiaPingFenActivityBean.getData().getCount().getCount_good() + "）");
                    btnZhongping.setText("中评（" + pingJiaPingFenActivityBean.getData().getCount().getCount_medium() + "）");
                    btnChaping.setText("差评（" + pingJiaPingFenActivityBean.getData().getCount().getCount_bad() + "）");
                    // Page 1 replaces the list and later pages append; for example, 10 reviews on
                    // page 1 plus 10 on page 2 gives 20 rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(pingJiaPingFenActivityBean.getData().getList().getData());
                    mAdapter.notifyDataSetChanged();
                    // Checked after the merge, so an empty later page keeps the existing rows and
                    // the empty view stays hidden.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                    }
                } else {
                    // With any other code the list is unchanged, and page keeps the value the
                    // request was sent with.
                    ToastUtils.showToast(pingJiaPingFenActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // page never falls below 1: a failed page-1 request leaves it at 1, while a failed
                // load of page 3 returns it to 2.
                if (page > 1) {
                    page--;
                }
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // getResources throws if the fragment has already been detached when the error
                // arrives, so the context kept from onAttach is used.
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

}
