/*
 * Shows one technician's booking page: one POST request loads the technician's profile and
 * bookable projects, and a second loads that technician's reviews page by page. onCreate binds the
 * views, sets up the adapters and pull-to-refresh in initViews, then fires both requests. Refresh
 * and load-more rerun only the review request, driven by the shared page counter. The project list
 * and the selected index currentIndex are shared by the adapter callbacks, the details tab and the
 * order button. The order button passes the selected project and its checked sub-items to
 * ConfirmOrderActivity, and a bus event keyed closeJiShiYuyueActivity finishes the screen.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.JiShiTaocanListAdapter;
import com.quavotix.adapter.PingjiaListAdapter;
import com.quavotix.adapter.ServerPhotoListAdapter;
import com.quavotix.bean.JiShiYuyueActivityBean;
import com.quavotix.bean.PingJiaPingFenActivityBean;
import com.quavotix.dialog.DialogWebViewHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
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
 * 技师预约
 */
public class JiShiYuyueActivity extends BaseActivity {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_yue_time)
    TextView tvYueTime;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    /**
     * llItem1, llItem2 and llItem3 are the tab bodies belonging to btnFuwuxiangmu, btnXiangmudes
     * and btnXiadanxuzhi; each tab case in onClick makes exactly one of them visible.
     */
    @BindView(R.id.ll_item_1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item_2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item_3)
    LinearLayout llItem3;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_server_num)
    TextView tvServerNum;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.btn_fuwuxiangmu)
    TextView btnFuwuxiangmu;
    @BindView(R.id.btn_xiangmudes)
    TextView btnXiangmudes;
    @BindView(R.id.btn_xiadanxuzhi)
    TextView btnXiadanxuzhi;
    @BindView(R.id.recycleView_xiangmu)
    NoScrollRecycleView recycleViewXiangmu;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.btn_shop)
    LinearLayout btnShop;
    @BindView(R.id.btn_xiadan)
    TextView btnXiadan;
    /**
     * Technician id from the "id" intent extra; it is sent as technician_id in both requests and
     * forwarded as technician_ids when ordering.
     */
    private String id;
    private JiShiTaocanListAdapter mAdapter;
    /**
     * Shared by reference with JiShiTaocanListAdapter; it is mutated in place and then
     * notifyDataSetChanged is called, so it must never be reassigned.
     */
    private List<JiShiYuyueActivityBean.DataBean.ProjectListBean> mList = new ArrayList<>();
    /**
     * Set from the first successful profile response; until then it is null and the shop buttons
     * do nothing.
     */
    private String shopId;
    /**
     * Index into mList of the chosen project, or -1 when none is chosen; the order button refuses
     * to proceed while it is -1.
     */
    private int currentIndex = -1;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_fuwugongxiao)
    TextView tvFuwugongxiao;
    @BindView(R.id.tv_anmobuwei)
    TextView tvAnmobuwei;
    @BindView(R.id.tv_fuwuyongpin)
    TextView tvFuwuyongpin;
    @BindView(R.id.tv_fuwuzishi)
    TextView tvFuwuzishi;
    @BindView(R.id.tv_shiyongrenqun)
    TextView tvShiyongrenqun;
    @BindView(R.id.tv_buyirenqun)
    TextView tvBuyirenqun;
    @BindView(R.id.recycleViewdesPhoto)
    NoScrollRecycleView recycleViewdesPhoto;
    @BindView(R.id.refresh_jishi)
    TwinklingRefreshLayout refreshJishi;
    @BindView(R.id.recycleView_pingjia)
    NoScrollRecycleView recycleViewPingjia; //评价列表
    private PingjiaListAdapter mAdapterPingjia; //评价列表
    /**
     * Shared with PingjiaListAdapter; replaced when page is 1 and appended on later pages.
     */
    private List<PingJiaPingFenActivityBean.DataBeanX.ListBean.DataBean> mListPingjia = new ArrayList<>(); //评价列表
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;
    /**
     * Page number sent by both requests; refresh resets it to 1, load-more increments it, and a
     * failed review request rolls it back.
     */
    private int page = 1;
    @BindView(R.id.mStateBg)
    LinearLayout mStateBg;
    @BindView(R.id.iv_pic_level)
    ImageView ivPicLevel;
    /**
     * Cleared and refilled from the selected project's project_detail each time the details tab
     * opens; the photo adapter and ImageZoom read this same list.
     */
    private List<String> mListPhoto = new ArrayList<>(); //图片展示
    private ServerPhotoListAdapter mAdapterPhoto; //服务详情中的图片展示

    @Override
    public int setBaseView() {
        // BaseActivity inflates this layout, which must contain every id bound below.
        return R.layout.activity_ji_shi_yuyue;
    }

    @Override
    public String setTitleText() {
        return "技师预约";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");

        // When the stored version matches the running version code, the LOGIN_SHOW2 flag decides
        // whether the order-notice tab is shown; otherwise LOGIN_SHOW decides. Only the exact
        // string "1" shows it.
        if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))) {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                btnXiadanxuzhi.setVisibility(View.VISIBLE);
            } else {
                btnXiadanxuzhi.setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                btnXiadanxuzhi.setVisibility(View.VISIBLE);
            } else {
                btnXiadanxuzhi.setVisibility(View.GONE);
            }
        }

        // initViews runs first so the adapters and refresh layout exist before the two request
        // callbacks use them; both requests start with page = 1.
        initViews();
        initDate();
        initDate2();

        // Observed with this activity as lifecycle owner, so the observer is removed on destroy;
        // any String posted under this key closes the screen.
        LiveEventBus.get().with("closeJiShiYuyueActivity", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {

                        finish();
                    }
                });
    }

    @OnClick({R.id.ll_item, R.id.btn_shop, R.id.btn_fuwuxiangmu, R.id.btn_xiangmudes, R.id.btn_xiadan, R.id.ll_shop, R.id.btn_xiadanxuzhi})
    public void onClick(View view) {
        // One handler serves the header row, the shop links, the order button and the three tab
        // buttons.
        switch (view.getId()) {
            case R.id.ll_item:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                break;
            case R.id.ll_shop:
            case R.id.btn_shop:
                // shopId is empty until the profile response arrives, so early taps are ignored.
                if (TextUtils.isEmpty(shopId)) {
                    return;
                }
                startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", shopId));
                break;
            case R.id.btn_xiadan:
                // Ordering needs a stored login token; without one the user is sent to login and
                // nothing else happens.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }

                // A project must be selected through the list adapter callbacks first.
                if (-1 == currentIndex) {
                    ToastUtils.showToast("请选择一个项目");
                    return;
                }

                String technician_ids = id;
                String project_id = mList.get(currentIndex).getId();

                // Joins the ids of the checked sub-items of the chosen project with commas. For
                // example, checked ids 3 and 7 build "3,7,", and the trailing comma is then cut to
                // give "3,7". With nothing checked the value stays "".
                String service_little_ids = ""; //小项编号
                if (mList.get(currentIndex).getService_little().size() > 0) {
                    for (int j = 0; j < mList.get(currentIndex).getService_little().size(); j++) {
                        if (mList.get(currentIndex).getService_little().get(j).isChecked()) {
                            service_little_ids = service_little_ids + mList.get(currentIndex).getService_little().get(j).getId() + ",";
                        }
                    }

                    // Guards the cut so an empty string is not passed to substring with a negative
                    // end.
                    if (service_little_ids.length() > 0) {
                        service_little_ids = service_little_ids.substring(0, service_little_ids.length() - 1);
                    }
                }

                // ConfirmOrderActivity receives the technician id, the project id and the possibly
                // empty comma list of sub-item ids.
                startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                        .putExtra("technician_ids", technician_ids)
                        .putExtra("project_id", project_id)
                        .putExtra("service_little_ids", service_little_ids));
                break;
            case R.id.btn_fuwuxiangmu:
                // Highlights this tab with the theme drawable and white text, greys the other two,
                // and shows only llItem1.
                btnFuwuxiangmu.setBackground(getResources().getDrawable(R.drawable.banner_theme_4));
                btnFuwuxiangmu.setTextColor(getResources().getColor(R.color.white));

                btnXiangmudes.setBackground(getResources().getDrawable(R.drawable.banner_gray_4));
                btnXiangmudes.setTextColor(getResources().getColor(R.color.color66));

                btnXiadanxuzhi.setBackground(getResources().getDrawable(R.drawable.banner_gray_4));
                btnXiadanxuzhi.setTextColor(getResources().getColor(R.color.color66));

                llItem1.setVisibility(View.VISIBLE);
                llItem2.setVisibility(View.GONE);
                llItem3.setVisibility(View.GONE);

                break;
            case R.id.btn_xiangmudes:
                // The details tab needs loaded projects and a checked project. It rescans for the
                // first project whose isCheckedX is true and stores its index in currentIndex
                // before reading any data.
                if (mList.size() == 0) {
                    return;
                }

                boolean is_flag = false;
                // Only the first checked project counts; the click handlers keep at most one
                // project checked.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheckedX()) {
                        currentIndex = i;
                        is_flag = true;
                        break;
                    }
                }

                if (!is_flag) {
                    ToastUtils.showToast("请选择一个项目");
                    return;
                }

                btnFuwuxiangmu.setBackground(getResources().getDrawable(R.drawable.banner_gray_4));
                btnFuwuxiangmu.setTextColor(getResources().getColor(R.color.color66));

                btnXiangmudes.setBackground(getResources().getDrawable(R.drawable.banner_theme_4));
                btnXiangmudes.setTextColor(getResources().getColor(R.color.white));

                btnXiadanxuzhi.setBackground(getResources().getDrawable(R.drawable.banner_gray_4));
                btnXiadanxuzhi.setTextColor(getResources().getColor(R.color.color66));

                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.VISIBLE);
                llItem3.setVisibility(View.GONE);

                //功效、按摩部位、服务用品、服务姿势、适用人群、不宜人群
                String tvFuwugongxiaoStr = ""; //功效
                // Each of the six lists is joined with "、" after every name, then the last
                // character is cut. For example, ["A","B"] becomes "A、B、" and then "A、B". An empty
                // list leaves "" and sets empty text.
                for (int i = 0; i < mList.get(currentIndex).getService_efficacy_names().size(); i++) {
                    tvFuwugongxiaoStr += mList.get(currentIndex).getService_efficacy_names().get(i) + "、";
                }
                if (TextUtils.isEmpty(tvFuwugongxiaoStr)) {
                    tvFuwugongxiao.setText("");
                } else {
                    tvFuwugongxiao.setText(tvFuwugongxiaoStr.substring(0, tvFuwugongxiaoStr.length() - 1));
                }

                String tvAnmoubuweiStr = ""; //按摩部位
                for (int i = 0; i < mList.get(currentIndex).getService_massageplace_names().size(); i++) {
                    tvAnmoubuweiStr += mList.get(currentIndex).getService_massageplace_names().get(i) + "、";
                }
                if (TextUtils.isEmpty(tvAnmoubuweiStr)) {
                    tvAnmobuwei.setText("");
                } else {
                    tvAnmobuwei.setText(tvAnmoubuweiStr.substring(0, tvAnmoubuweiStr.length() - 1));
                }

                String tvFuwuyongpinStr = ""; //服务用品
                for (int i = 0; i < mList.get(currentIndex).getService_used_names().size(); i++) {
                    tvFuwuyongpinStr += mList.get(currentIndex).getService_used_names().get(i) + "、";
                }
                if (TextUtils.isEmpty(tvFuwuyongpinStr)) {
                    tvFuwuyongpin.setText("");
                } else {
                    tvFuwuyongpin.setText(tvFuwuyongpinStr.substring(0, tvFuwuyongpinStr.length() - 1));
                }

                String tvFuwuzishiStr = ""; //服务姿势
                for (int i = 0; i < mList.get(currentIndex).getService_position_names().size(); i++) {
                    tvFuwuzishiStr += mList.get(currentIndex).getService_position_names().get(i) + "、";
                }
                if (TextUtils.isEmpty(tvFuwuzishiStr)) {
                    tvFuwuzishi.setText("");
                } else {
                    tvFuwuzishi.setText(tvFuwuzishiStr.substring(0, tvFuwuzishiStr.length() - 1));
                }

                String tvShiyongrenqunStr = ""; //适用人群
                for (int i = 0; i < mList.get(currentIndex).getService_appropriatecrowd_names().size(); i++) {
                    tvShiyongrenqunStr += mList.get(currentIndex).getService_appropriatecrowd_names().get(i) + "、";
                }
                if (TextUtils.isEmpty(tvShiyongrenqunStr)) {
                    tvShiyongrenqun.setText("");
                } else {
                    tvShiyongrenqun.setText(tvShiyongrenqunStr.substring(0, tvShiyongrenqunStr.length() - 1));
                }

                String tvBuyirenqunStr = ""; //不宜人群
                for (int i = 0; i < mList.get(currentIndex).getService_unfavorablecrowd_names().size(); i++) {
                    tvBuyirenqunStr += mList.get(currentIndex).getService_unfavorablecrowd_names().get(i) + "、";
                }
                if (TextUtils.isEmpty(tvBuyirenqunStr)) {
                    tvBuyirenqun.setText("");
                } else {
                    tvBuyirenqun.setText(tvBuyirenqunStr.substring(0, tvBuyirenqunStr.length() - 1));
                }

                //项目详情图片
                mListPhoto.clear();
                // project_detail is parsed into strings only when it is a JSON array; any other
                // JSON shape leaves the photo list empty after the clear above.
                JsonElement jsonElementPicture = mList.get(currentIndex).getProject_detail();
                Logger.e("JiShiYuyueActivity", jsonElementPicture.toString());
                if (jsonElementPicture.isJsonArray()) {
                    List<String> mListPicture = new Gson().fromJson(jsonElementPicture, new TypeToken<List<String>>() {
                    }.getType());
                    mListPhoto.addAll(mListPicture);
                }
                // The photo adapter holds mListPhoto itself, so the refreshed list only needs a
                // redraw.
                mAdapterPhoto.notifyDataSetChanged();
                break;
            case R.id.btn_xiadanxuzhi:
                // Highlights the order-notice tab, greys the other two and shows only llItem3.
                btnFuwuxiangmu.setBackground(getResources().getDrawable(R.drawable.banner_gray_4));
                btnFuwuxiangmu.setTextColor(getResources().getColor(R.color.color66));

                btnXiangmudes.setBackground(getResources().getDrawable(R.drawable.banner_gray_4));
                btnXiangmudes.setTextColor(getResources().getColor(R.color.color66));

                btnXiadanxuzhi.setBackground(getResources().getDrawable(R.drawable.banner_theme_4));
                btnXiadanxuzhi.setTextColor(getResources().getColor(R.color.white));

                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                llItem3.setVisibility(View.VISIBLE);

                break;
        }
    }

    private void initViews() {
        // Tints the pull-down progress header with the theme color; the bottom view shows during
        // load-more.
        ProgressLayout header = new ProgressLayout(mContext);
        header.setColorSchemeColors(getResources().getColor(R.color.themeColor));

        refreshJishi.setFloatRefresh(true);
        refreshJishi.setHeaderView(header);
        refreshJishi.setBottomView(new LoadingView(mContext));
        // Both refresh gestures reload only the review list through initDate2; the profile and
        // projects are not requested again.
        refreshJishi.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initDate2();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The next review page is requested; if it fails, initDate2 decrements page so a
                // retry asks for the same page again.
                page++;
                initDate2();
            }
        });

        mAdapter = new JiShiTaocanListAdapter(mList, mContext);
        recycleViewXiangmu.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewXiangmu.setAdapter(mAdapter);
        // Tapping a checked project unchecks it and sets currentIndex to -1. Tapping any other
        // project unchecks every project, clears the sub-item checks of all other projects, keeps
        // the tapped project's sub-items, and selects it.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mList.get(position).isCheckedX()) {
                    mList.get(position).setCheckedX(false);
                    currentIndex = -1;
                } else {
                    currentIndex = position;

                    // The position != i test keeps the tapped project's own sub-item choices while
                    // the others are reset.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheckedX(false);

                        for (int j = 0; j < mList.get(i).getService_little().size(); j++) {
                            if (position != i) {
                                mList.get(i).getService_little().get(j).setChecked(false);
                            }
                        }
                    }
                    mList.get(position).setCheckedX(true);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
        // is_sc is the project index and position is the sub-item index inside that project.
        mAdapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int is_sc, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Tapping a sub-item row also selects its parent project, with the same
                        // reset of other projects as a project tap, then flips that sub-item's
                        // check. Unlike a project tap, this never deselects the project.
                        currentIndex = is_sc;

                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheckedX(false);

                            for (int j = 0; j < mList.get(i).getService_little().size(); j++) {
                                if (is_sc != i) {
                                    mList.get(i).getService_little().get(j).setChecked(false);
                                }
                            }
                        }
                        mList.get(is_sc).setCheckedX(true);

                        //小项
                        mList.get(is_sc).getService_little().get(position).setChecked(!mList.get(is_sc).getService_little().get(position).isChecked());

                        // A single redraw after all flags change, because the whole list's check
                        // states may have moved.
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_titile:

                        // A sub-item title tap shows its content in DialogWebViewHint, or a toast
                        // when the content is empty.
                        if (TextUtils.isEmpty(mList.get(is_sc).getService_little().get(position).getContent())) {
                            ToastUtils.showToast("该小项暂无介绍");
                        } else {
                            new DialogWebViewHint(mContext, mList.get(is_sc).getService_little().get(position).getContent(), "");
                        }
                        break;
                }
            }
        });


        // Tapping a detail photo opens the zoom viewer at that index over the whole photo list.
        mAdapterPhoto = new ServerPhotoListAdapter(mListPhoto, mContext);
        recycleViewdesPhoto.setLayoutManager(new LinearLayoutManager(this));
        recycleViewdesPhoto.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageZoom.show(JiShiYuyueActivity.this, position, mListPhoto);
            }
        });

        mAdapterPingjia = new PingjiaListAdapter(mListPingjia, mContext);
        // Nested scrolling is turned off so the review list scrolls with the outer refresh layout
        // rather than by itself.
        recycleViewPingjia.setNestedScrollingEnabled(false);
        recycleViewPingjia.setLayoutManager(new LinearLayoutManager(this));
        recycleViewPingjia.setAdapter(mAdapterPingjia);
        // index picks the review and imgindex picks the image within that review's images.
        mAdapterPingjia.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int index, int imgindex) {
                ImageZoom.show(JiShiYuyueActivity.this, imgindex, mListPingjia.get(index).getImages());
            }
        });
    }


    //获取技师预约数据
    private void initDate() {
        // Loads the technician profile and project list. Location falls back to fixed coordinates
        // when none is stored.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_id", id);
        map.put("page", page + "");

        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ?
                "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ?
                "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        Logger.d("map", map.toString());

        // OkgoUtils receives this activity along with the map; the callbacks update views
        // directly.
        OkgoUtils.postRequest(MyUrl.technicianAppointment, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops both refresh indicators whichever gesture started the request;
                // refreshJishi is null-checked in case the views are no longer bound.
                if (refreshJishi != null) {
                    refreshJishi.finishRefreshing();
                    refreshJishi.finishLoadmore();
                }
                Logger.d("技师预约", response.body());
                JiShiYuyueActivityBean bean = new Gson().fromJson(response.body(), JiShiYuyueActivityBean.class);
                // Only a code equal to LOGIN_CODE1 counts as success; any other code shows the
                // server's message and leaves the screen as it was.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (page == 1) {
                        mList.clear();
                    }

                    // Appends this page's projects; page is 1 on the call from onCreate, so the
                    // list starts from empty.
                    mList.addAll(bean.getData().getProject_list());
                    mAdapter.notifyDataSetChanged();

                    // Stored for the shop buttons in onClick.
                    shopId = bean.getData().getTechnicianinfo().getShop_baseuser_id();

                    // INVISIBLE rather than GONE keeps the badge's space in the layout, so the
                    // header does not shift.
                    if ("1".equals(bean.getData().getTechnicianinfo().getIs_new())) {
                        ivHeadBg.setVisibility(View.VISIBLE);
                    } else {
                        ivHeadBg.setVisibility(View.INVISIBLE);
                    }
                    GlideUtil.ShowCircleImg(mContext, bean.getData().getTechnicianinfo().getAvatar(), ivHead);
                    tvName.setText(bean.getData().getTechnicianinfo().getUsername());
                    tvProName.setText(bean.getData().getTechnicianinfo().getProject_name());
                    tvServerNum.setText(bean.getData().getTechnicianinfo().getOrder_count());
                    tvPingfen.setText(bean.getData().getTechnicianinfo().getEvaluation_score() + "分");
                    tvJuli.setText(bean.getData().getTechnicianinfo().getDistance());
                    tvShopName.setText(bean.getData().getTechnicianinfo().getShop_name());

                    // "1" and "2" each set their own label, a fixed text color, the
                    // earliest-booking time and a state background. Any other value shows the
                    // third label with the time hidden.
                    if ("1".equals(bean.getData().getTechnicianinfo().getIs_can_appointment())) {
                        tvState.setText("可预约");
                        tvState.setTextColor(0xFF64C687);
                        tvYueTime.setVisibility(View.VISIBLE);
                        tvYueTime.setTextColor(0xFF64C687);
                        tvYueTime.setText("最早可约" + bean.getData().getTechnicianinfo().getCan_order_time());
                        mStateBg.setBackgroundResource(R.drawable.bg_jishi_state);
                    } else if ("2".equals(bean.getData().getTechnicianinfo().getIs_can_appointment())) {
                        tvState.setText("服务中");
                        tvState.setTextColor(0xFF4C83FF);
                        tvYueTime.setVisibility(View.VISIBLE);
                        tvYueTime.setTextColor(0xFF4C83FF);
                        tvYueTime.setText("最早可约" + bean.getData().getTechnicianinfo().getCan_order_time());
                        mStateBg.setBackgroundResource(R.drawable.bg_jishi_state2);
                    } else {
                        tvState.setText("休息中");
                        tvState.setTextColor(0xFFA7A7A7);
                        tvYueTime.setVisibility(View.GONE);
                        mStateBg.setBackgroundResource(R.drawable.bg_jishi_state3);
                    }

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            // On failure, the indicators stop and a generic network-error string is shown; the
            // list keeps its old content.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshJishi != null) {
                    refreshJishi.finishRefreshing();
                    refreshJishi.finishLoadmore();
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //获取评价列表
    private void initDate2() {
        // Loads one page of reviews for this technician, using the shared page counter and a fixed
        // style value of "1".
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_id", id);
        map.put("style", "1");
        map.put("page", page + "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.technicianEvaluaiton, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (refreshJishi != null) {
                    refreshJishi.finishLoadmore();
                    refreshJishi.finishRefreshing();
                }
                Logger.d("评价列表", response.body());
                PingJiaPingFenActivityBean bean = new Gson().fromJson(response.body(), PingJiaPingFenActivityBean.class);
                // Success replaces the reviews on page 1 and appends on later pages.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (page == 1) {
                        mListPingjia.clear();
                    }
                    mListPingjia.addAll(bean.getData().getList().getData());
                    mAdapterPingjia.notifyDataSetChanged();

                    // The no-data view shows only when the accumulated list is empty; otherwise it
                    // hides, and the footer follows this page's count.
                    if (mListPingjia.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                        // The footer view shows once a page returns no more reviews.
                        if (bean.getData().getList().getData().size() == 0) {
                            viewBottom.setVisibility(View.VISIBLE);
                        } else {
                            viewBottom.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshJishi != null) {
                    refreshJishi.finishLoadmore();
                    refreshJishi.finishRefreshing();
                }
                // Rolls back the increment from onLoadMore so a retry requests the same page; page
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
