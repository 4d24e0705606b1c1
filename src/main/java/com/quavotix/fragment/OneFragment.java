/*
 * Home screen fragment. onCreateView binds the views, reads the stored city, and sets up the
 * refresh layout, the banner, two lists and the service-type tabs, then loads the filter options
 * with initScreen and everything else through initAll. initAll sends four independent requests:
 * banner and guarantee texts, grouped projects, one page of technicians, and the unread flag. Each
 * success parses the body with Gson, checks the code against Contans.LOGIN_CODE1 and refills its
 * list in place, after which showMode switches between the project view and the technician view.
 * Tab selection, the filter panel, pull to refresh and the city event on the bus change typeId,
 * sex, sort, page or cityId and reload whatever depends on them.
 */
package com.quavotix.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.MainActivity;
import com.quavotix.R;
import com.quavotix.activity.ChoiceCityActivity;
import com.quavotix.activity.ChongzhiZhekouActivity;
import com.quavotix.activity.CounponListActivity;
import com.quavotix.activity.EnterpriseGroupActivity;
import com.quavotix.activity.FuwuTaocanActivity;
import com.quavotix.activity.JIFenzZhuanQuActivity;
import com.quavotix.activity.JiShiDetailActivity;
import com.quavotix.activity.JiShiYuyueActivity;
import com.quavotix.activity.MessageListActivity;
import com.quavotix.activity.SearchListActivity;
import com.quavotix.activity.SettledJiShiActivity;
import com.quavotix.activity.SettledShopActivity;
import com.quavotix.activity.ShopDetailsActivity;
import com.quavotix.activity.WebView2Activity;
import com.quavotix.activity.WebViewActivity;
import com.quavotix.adapter.JiShiDesitemAdapter;
import com.quavotix.adapter.ProjectDesitemAdapter;
import com.quavotix.bean.CityBean;
import com.quavotix.bean.OneFragmentBean;
import com.quavotix.bean.OneFragmentBean2;
import com.quavotix.bean.OneFragmentBean3;
import com.quavotix.bean.OneFragmentBean4;
import com.quavotix.bean.OneFragmentBean5;
import com.quavotix.dialog.DialogDaiKaiFaHint;
import com.quavotix.dialog.DialogSelectIdentityHint;
import com.quavotix.utils.BannerHolder;
import com.quavotix.utils.Contans;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.OnItemClickListener2;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab: banner, entries to other screens, and the service projects or the technicians of the
 * service type chosen in tab_xiangmu, for the stored city (or the one chosen on updateOneFragment).
 * Pull down reloads everything; pulling up pages the technicians.
 */
public class OneFragment extends Fragment {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.btn_youhuiquan)
    LinearLayout btnYouhuiquan;
    @BindView(R.id.btn_jifenzhuanqu)
    LinearLayout btnJifenzhuanqu;
    @BindView(R.id.btn_chongzhizhekou)
    LinearLayout btnChongzhizhekou;
    @BindView(R.id.btn_shenqingruzhu)
    LinearLayout btnShenqingruzhu;
    @BindView(R.id.btn_shangmenfuwu)
    LinearLayout btnShangmenfuwu;
    @BindView(R.id.btn_daodianfuwu)
    LinearLayout btnDaodianfuwu;
    @BindView(R.id.btn_shaixuan)
    LinearLayout btnShaixuan;
    @BindView(R.id.tab_xiangmu)
    TabLayout tabXiangmu;
    @BindView(R.id.id_recycleView_oneFragment)
    NoScrollRecycleView idRecycleViewOneFragment;
    @BindView(R.id.id_recycleView_oneFragment2)
    NoScrollRecycleView idRecycleViewOneFragment2;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.refresh_onefragment)
    TwinklingRefreshLayout refreshOnefragment;
    @BindView(R.id.iv_msg_state)
    ImageView ivMsgState;
    @BindView(R.id.btn_msg)
    RelativeLayout btnMsg;
    @BindView(R.id.btn_pingtaidanbao)
    LinearLayout btnPingtaidanbao;
    @BindView(R.id.btn_guanfangrenzheng)
    LinearLayout btnGuanfangrenzheng;
    @BindView(R.id.btn_feiyongtouming)
    LinearLayout btnFeiyongtouming;
    @BindView(R.id.btn_shuangyuebaotui)
    LinearLayout btnShuangyuebaotui;
    @BindView(R.id.tv_xmjs)
    View tvXmjs;
    @BindView(R.id.rl_layout)
    View rlLayout;
    @BindView(R.id.llNoLocation)
    View llNoLocation;

    /**
     * Set in onAttach; used for intents and toasts, including inside request callbacks.
     */
    private Context mContext;
    private Unbinder unbinder;
    /**
     * rgSex and rgSort are found by id rather than bound; initRadio fills them from the filter
     * options, and checkedId reads them when the filter is confirmed.
     */
    private RadioGroup rgSex;
    private RadioGroup rgSort;
    /**
     * Starts as the stored city id and is replaced by the city event; baseMap substitutes a
     * default while it is empty.
     */
    private String cityId;
    /**
     * Service type of the selected tab, "" for all. sex and sort come from the filter panel.
     */
    private String typeId = "";
    /**
     * Current filter values, sent with every technician request; they change only when the filter
     * is confirmed.
     */
    private String sex = "0";
    private String sort = "1";
    /**
     * 1-based technician page. A refresh, a new tab, a new filter or a new city resets it to 1;
     * pull-up raises it, and a failed load lowers it again.
     */
    private int page = 1;
    /**
     * false: the project list is shown, true (first): the technician list.
     */
    private boolean showJishi = true;
    /**
     * Null until initIndex first succeeds; the guarantee buttons read their texts from it.
     */
    private OneFragmentBean.DataBean indexBean;
    /**
     * The same list is handed to the banner and read by position in its click listener, so it is
     * cleared and refilled rather than replaced.
     */
    private List<OneFragmentBean.DataBean.BannerListBean> mListBanner = new ArrayList<>();
    private ProjectDesitemAdapter mAdapter4;
    /**
     * mList4 and mList5 back the two adapters; they are only cleared and refilled, so the adapters
     * keep seeing the same objects.
     */
    private List<OneFragmentBean4.DataBean> mList4 = new ArrayList<>();
    private JiShiDesitemAdapter mAdapter5;
    private List<OneFragmentBean5.DataBeanX.DataBean> mList5 = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        unbinder = ButterKnife.bind(this, view);
        rgSex = view.findViewById(R.id.rg_sex);
        rgSort = view.findViewById(R.id.rg_sort);
        // Until a city is stored, the label shows a default city name and cityId stays empty,
        // which baseMap covers.
        cityId = SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID);
        String city = SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY);
        tvAddress.setText(TextUtils.isEmpty(city) ? "石家庄" : city);
        // initViews creates the adapters and the refresh layout that the request callbacks use, so
        // it runs before any request is sent.
        initViews();
        showLocation();
        initScreen();
        initAll();
        // Both observers take the fragment as lifecycle owner. A chosen city replaces cityId for
        // later requests, refreshes the location bar and reloads all four parts from page 1; the
        // selected tab and the filter stay as they are.
        LiveEventBus.get().with("updateOneFragment", CityBean.class).observe(this, new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean cityBean) {
                cityId = cityBean.getCityId();
                tvAddress.setText(cityBean.getCity());
                showLocation();
                page = 1;
                initAll();
            }
        });
        // Any String posted here only re-checks the unread dot; its value is ignored.
        LiveEventBus.get().with("updateOneFragment2", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initUnread();
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-checks the permission each time the fragment is shown again, so the no-location bar
        // disappears once location has been granted elsewhere.
        if (!hidden) showLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that arrive later test refreshOnefragment, banner,
        // tabXiangmu or ivMsgState for null and stop.
        unbinder.unbind();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // The header uses the theme colour, and the bottom view is the load-more indicator for
        // technician pages.
        refreshOnefragment.setHeaderView(headerView);
        refreshOnefragment.setFloatRefresh(true);
        refreshOnefragment.setBottomView(new LoadingView(mContext));
        refreshOnefragment.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Back to page 1, so initJishi replaces the technician list instead of appending
                // to it.
                page = 1;
                initAll();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Only the technicians come in pages.
                if (showJishi) {
                    // Raised before the request is sent; initJishi lowers it again if that page
                    // fails.
                    page++;
                    initJishi();
                } else {
                    // Closes the footer at once, because the project list has nothing more to
                    // load.
                    refreshOnefragment.finishLoadmore();
                }
            }
        });

        banner.setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_dot})
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        OneFragmentBean.DataBean.BannerListBean bannerBean = mListBanner.get(position);
                        // type "1" opens its link, "2" the form attached to the banner.
                        if ("1".equals(bannerBean.getType()) && !TextUtils.isEmpty(bannerBean.getUrl())) {
                            startActivity(new Intent(mContext, WebView2Activity.class)
                                    .putExtra("from", "oneFragment").putExtra("url", bannerBean.getUrl()));
                        } else if ("2".equals(bannerBean.getType()) && isLogin()) {
                            // Type 2 needs a login; otherwise isLogin sends the user to the login
                            // screen and nothing opens.
                            startActivity(new Intent(mContext, EnterpriseGroupActivity.class).putExtra("id", bannerBean.getId()));
                        }
                    }
                });

        mAdapter4 = new ProjectDesitemAdapter(mList4, mContext);
        idRecycleViewOneFragment.setLayoutManager(new LinearLayoutManager(mContext));
        idRecycleViewOneFragment.setAdapter(mAdapter4);
        mAdapter4.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int position2) {
                // position picks the group in mList4, and position2 picks the project inside that
                // group's getProjectlist().
                startActivity(new Intent(mContext, FuwuTaocanActivity.class)
                        .putExtra("id", mList4.get(position).getProjectlist().get(position2).getId()));
            }
        });

        mAdapter5 = new JiShiDesitemAdapter(mList5, mContext);
        idRecycleViewOneFragment2.setLayoutManager(new LinearLayoutManager(mContext));
        idRecycleViewOneFragment2.setAdapter(mAdapter5);
        mAdapter5.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                OneFragmentBean5.DataBeanX.DataBean bean = mList5.get(postion);
                // One listener serves several views of a row and tells them apart by the clicked
                // view's id.
                switch (view.getId()) {
                    case R.id.iv_head:
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(bean.getAvatar());
                        ImageZoom.show(requireActivity(), bean.getAvatar(), arrayList);
                        break;
                    case R.id.ll_shop:
                        // The shop and technician pages open only when join_sta is 1; any other
                        // value ignores the click.
                        if (bean.getJoin_sta() == 1)
                            startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", bean.getShop_id()));
                        break;
                    case R.id.ll_item:
                        if (bean.getJoin_sta() == 1)
                            startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", bean.getId()));
                        break;
                    case R.id.tv_yuyue:
                        // is_can_appointment "3" blocks booking with a toast before join_sta is
                        // checked.
                        if ("3".equals(bean.getIs_can_appointment())) {
                            ToastUtils.showToast("技师休息中，不可预约");
                        } else if (bean.getJoin_sta() == 1) {
                            startActivity(new Intent(mContext, JiShiYuyueActivity.class).putExtra("id", bean.getId()));
                        }
                        break;
                }
            }
        });

        // The first tab is selected as it is added, before the listener exists; platformscreen adds
        // one tab per service type after it.
        tabXiangmu.addTab(tabXiangmu.newTab().setText("全部").setTag(""));
        tabXiangmu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag holds the service type id as a String; "" on the first tab means all
                // types.
                typeId = (String) tab.getTag();
                page = 1;
                // Both lists depend on the type, so both reload; the banner and the unread dot do
                // not.
                initProject();
                initJishi();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.btn_address, R.id.btn_search, R.id.btn_youhuiquan, R.id.btn_jifenzhuanqu, R.id.btn_chongzhizhekou,
            R.id.btn_shenqingruzhu, R.id.btn_shangmenfuwu, R.id.btn_daodianfuwu, R.id.btn_shaixuan, R.id.btn_msg,
            R.id.btn_pingtaidanbao, R.id.btn_guanfangrenzheng, R.id.btn_feiyongtouming, R.id.btn_shuangyuebaotui,
            R.id.btn_xiayibu, R.id.btn_xiangmujieshao, R.id.btn_jishijieshao, R.id.tvSettingLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address://选择城市
                startActivity(new Intent(mContext, ChoiceCityActivity.class));
                break;
            case R.id.btn_search:
                startActivity(new Intent(mContext, SearchListActivity.class));
                break;
            case R.id.btn_youhuiquan://领券中心
                if (isLogin()) startActivity(new Intent(mContext, CounponListActivity.class));
                break;
            case R.id.btn_jifenzhuanqu://积分专区
                if (isLogin()) startActivity(new Intent(mContext, JIFenzZhuanQuActivity.class));
                break;
            case R.id.btn_chongzhizhekou://充值折扣
                if (isLogin()) startActivity(new Intent(mContext, ChongzhiZhekouActivity.class));
                break;
            case R.id.btn_shenqingruzhu://申请入驻
                // A logged-in user picks technician or shop in the dialog, which opens the
                // matching application screen.
                if (!isLogin()) return;
                new DialogSelectIdentityHint(getActivity(), "1", new DialogSelectIdentityHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.btn_jishi) {
                            startActivity(new Intent(mContext, SettledJiShiActivity.class));
                        } else if (v.getId() == R.id.btn_shangjia) {
                            startActivity(new Intent(mContext, SettledShopActivity.class));
                        }
                    }
                });
                break;
            case R.id.btn_shangmenfuwu://上门服务: the technicians tab
                LiveEventBus.get().with("updateMainActivity").post(1);
                break;
            case R.id.btn_daodianfuwu://到店服务: not open yet, like the bottom tab
                // Only shows the not-yet-available hint; its button does nothing.
                new DialogDaiKaiFaHint(mContext, "暂无开通 敬请期待", new DialogDaiKaiFaHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.btn_shaixuan:
                // Toggles the filter panel; showMode closes it again when the project list is
                // shown.
                rlLayout.setVisibility(rlLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_xiayibu://筛选确定
                // A group with no checked button keeps the previous value, so an empty option list
                // never clears sex or sort.
                sex = checkedId(rgSex, sex);
                sort = checkedId(rgSort, sort);
                rlLayout.setVisibility(View.GONE);
                page = 1;
                // The filter applies only to technicians, so the project list is not reloaded.
                initJishi();
                break;
            case R.id.btn_msg:
                if (isLogin()) startActivity(new Intent(mContext, MessageListActivity.class));
                break;
            case R.id.btn_pingtaidanbao:
                // All four guarantee buttons share showText: the title is fixed here, and the
                // content comes from the index response, or is empty before initIndex has
                // succeeded.
                showText("平台担保", indexBean == null ? "" : indexBean.getPlatform_guarantees());
                break;
            case R.id.btn_guanfangrenzheng:
                showText("官方认证", indexBean == null ? "" : indexBean.getOfficial_certification());
                break;
            case R.id.btn_feiyongtouming:
                showText("费用透明", indexBean == null ? "" : indexBean.getCost_transparent());
                break;
            case R.id.btn_shuangyuebaotui:
                showText("爽约包赔", indexBean == null ? "" : indexBean.getBreak_promise());
                break;
            case R.id.btn_xiangmujieshao:
                // Switching mode only changes visibility, because initAll has already loaded both
                // lists.
                showJishi = false;
                showMode();
                break;
            case R.id.btn_jishijieshao:
                showJishi = true;
                showMode();
                break;
            // The cast requires the host activity to be MainActivity.
            case R.id.tvSettingLocation:
                ((MainActivity) getActivity()).showPermissionDialog();
                break;
        }
    }

    private boolean isLogin() {
        // An empty or null token counts as logged out: the user is sent to login, and the caller
        // skips its screen.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
            UtilBox.goLogin(mContext, "请先登录");
            return false;
        }
        return true;
    }

    private void showText(String title, String content) {
        // WebViewActivity receives the text itself rather than a link.
        startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", title).putExtra("content", content));
    }

    private void showLocation() {
        // Both location permissions are checked together, and the bar shows while they are not
        // granted.
        boolean hasPermission = XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        llNoLocation.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
    }

    private void showMode() {
        // Project mode shows the project header and list; technician mode shows the filter button
        // and the technician list. The no-data view follows whichever list is visible: for
        // example, an empty mList5 in technician mode shows it even when mList4 has rows.
        tvXmjs.setVisibility(showJishi ? View.GONE : View.VISIBLE);
        idRecycleViewOneFragment.setVisibility(showJishi ? View.GONE : View.VISIBLE);
        btnShaixuan.setVisibility(showJishi ? View.VISIBLE : View.GONE);
        idRecycleViewOneFragment2.setVisibility(showJishi ? View.VISIBLE : View.GONE);
        // The filter panel belongs to technician mode, so leaving that mode closes it.
        if (!showJishi) rlLayout.setVisibility(View.GONE);
        ivNoData.setVisibility((showJishi ? mList5 : mList4).isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void initRadio(RadioGroup group, List<OneFragmentBean2.ItemBean> list, String checked) {
        group.removeAllViews();
        for (OneFragmentBean2.ItemBean item : list) {
            RadioButton rb = new RadioButton(mContext);
            rb.setText(item.getName());
            rb.setTag(item.getId());
            group.addView(rb);
            // Checked after addView so the group tracks the change and keeps only one button
            // checked; the id tag is what checkedId reads back later.
            rb.setChecked(item.getId().equals(checked));
        }
    }

    private String checkedId(RadioGroup group, String old) {
        // With nothing checked the group returns -1, findViewById finds no view, and the old value
        // is kept.
        View rb = group.findViewById(group.getCheckedRadioButtonId());
        return rb == null ? old : (String) rb.getTag();
    }

    /**
     * token, city and position as every home request sends them; an unknown position or city
     * falls back to the defaults the other lists use.
     */
    private Map<String, String> baseMap() {
        String lat = SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE);
        String lng = SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE);
        // A new map on each call, so initProject and initJishi can add their own keys.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Defaults apply per key: a stored latitude with an empty longitude sends the stored lat
        // and the default lng.
        map.put("city_id", TextUtils.isEmpty(cityId) ? "38" : cityId);
        map.put("lat", TextUtils.isEmpty(lat) ? "38.03647" : lat);
        map.put("lng", TextUtils.isEmpty(lng) ? "114.53952" : lng);
        return map;
    }

    private void initAll() {
        // The four requests run independently, and their responses can arrive in any order.
        initIndex();
        initProject();
        initJishi();
        initUnread();
    }

    /**
     * 首页轮播图和平台保障说明
     */
    private void initIndex() {
        // Sends token, city and position; fills the banner and keeps the guarantee texts for the
        // four buttons.
        OkgoUtils.postRequest(MyUrl.indexindex, this, baseMap(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("首页", response.body());
                // Gson maps the whole body; only the code decides whether the data is used or msg
                // is shown.
                OneFragmentBean bean = new Gson().fromJson(response.body(), OneFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The views may have been unbound while the request ran.
                    if (banner == null) return;
                    indexBean = bean.getData();
                    mListBanner.clear();
                    mListBanner.addAll(indexBean.getBanner_list());
                    // Replaces the banner pages with the new list, and startTurning advances them
                    // every 3000 ms.
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerHolder();
                        }
                    }, mListBanner).startTurning(3000);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * 服务类型标签和筛选项
     */
    private void initScreen() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.postRequest(MyUrl.platformscreen, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("首页筛选", response.body());
                OneFragmentBean2 bean = new Gson().fromJson(response.body(), OneFragmentBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Tabs are added only here, after the fixed first tab; initScreen runs once
                    // per view, so a refresh does not duplicate them.
                    if (tabXiangmu == null) return;
                    for (OneFragmentBean2.ItemBean item : bean.getData().getService_type()) {
                        tabXiangmu.addTab(tabXiangmu.newTab().setText(item.getName()).setTag(item.getId()));
                    }
                    // An option starts checked when its id equals the current sex or sort, which
                    // start as "0" and "1".
                    initRadio(rgSex, bean.getData().getSex(), sex);
                    initRadio(rgSort, bean.getData().getSort(), sort);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * 项目列表，按服务类型分组
     */
    private void initProject() {
        Map<String, String> map = baseMap();
        // No type_id is sent for the all-types tab.
        if (!TextUtils.isEmpty(typeId)) map.put("type_id", typeId);
        OkgoUtils.postRequest(MyUrl.projectList, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("首页项目列表", response.body());
                if (refreshOnefragment == null) return;
                // On a refresh, initProject and initJishi both finish the header, and the first
                // response to arrive closes it.
                refreshOnefragment.finishRefreshing();
                OneFragmentBean4 bean = new Gson().fromJson(response.body(), OneFragmentBean4.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Projects come in a single response, so the list is replaced each time.
                    mList4.clear();
                    mList4.addAll(bean.getData());
                    mAdapter4.notifyDataSetChanged();
                    showMode();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The header is closed on failure too, so it does not keep spinning.
                if (refreshOnefragment != null) refreshOnefragment.finishRefreshing();
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * 附近技师，全部类型或所选类型，按筛选的性别和排序
     */
    private void initJishi() {
        Map<String, String> map = baseMap();
        map.put("page", page + "");
        map.put("sex", sex);
        map.put("sort", sort);
        String url = MyUrl.technicianList2;
        // A chosen type switches to typeTechnicianList with type_id; all types use
        // technicianList2.
        if (!TextUtils.isEmpty(typeId)) {
            map.put("type_id", typeId);
            url = MyUrl.typeTechnicianList;
        }
        OkgoUtils.postRequest(url, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("首页技师列表", response.body());
                // Stops if the views were unbound during the request; the list and the page are
                // left untouched.
                if (refreshOnefragment == null) return;
                refreshOnefragment.finishRefreshing();
                // Both finish calls run because this request serves refresh and load-more alike.
                refreshOnefragment.finishLoadmore();
                OneFragmentBean5 bean = new Gson().fromJson(response.body(), OneFragmentBean5.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list and later pages append. Example: a pull-up after
                    // page 1 sends page 2 and adds its rows below the first.
                    if (page == 1) mList5.clear();
                    mList5.addAll(bean.getData().getData());
                    mAdapter5.notifyDataSetChanged();
                    showMode();
                } else {
                    // Undoes the raise from onLoadMore so the next pull-up asks for the same page;
                    // page 1 is never lowered. Example: page 2 fails, page drops back to 1, and
                    // the next pull-up requests page 2 again.
                    if (page > 1) page--;
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshOnefragment != null) {
                    refreshOnefragment.finishRefreshing();
                    refreshOnefragment.finishLoadmore();
                }
                // The same rollback on a network error.
                if (page > 1) page--;
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * 消息未读红点，未登录时不显示
     */
    private void initUnread() {
        String token = SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN);
        // Logged out: the dot is hidden and no request is sent.
        if (TextUtils.isEmpty(token)) {
            ivMsgState.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        OkgoUtils.postRequest(MyUrl.isHaveUnread, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("未读消息", response.body());
                OneFragmentBean3 bean = new Gson().fromJson(response.body(), OneFragmentBean3.class);
                // ivMsgState may already be unbound, hence the null check alongside the code.
                if (Contans.LOGIN_CODE1 == bean.getCode() && ivMsgState != null) {
                    // Only "1" shows the dot; a failed request leaves the dot as it was.
                    ivMsgState.setVisibility("1".equals(bean.getData().getIs_have_unread()) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
