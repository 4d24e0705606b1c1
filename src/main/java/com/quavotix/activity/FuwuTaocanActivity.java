/*
 * Shows the detail screen for one service package and lets the user pick technicians and go on to
 * order it. onCreate reads the project id and an optional technician id from the intent, initViews
 * sets up the two lists, and initDate posts one detail request. Its success callback fills the
 * technician list, the detail photos, the header image, the text fields and four policy texts that
 * later clicks hand to WebViewActivity. The order button joins the ids of the checked technicians
 * and starts ConfirmOrderActivity. Three tab buttons switch which of three sections is visible.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.SelectJiShiListAdapter;
import com.quavotix.adapter.ServerPhotoListAdapter;
import com.quavotix.bean.FuwuTaocanActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务套餐详情
 */
public class FuwuTaocanActivity extends BaseActivity {


    /**
     * These views are bound by ButterKnife.bind in onCreate; like any unset field they stay null
     * before that call, so no code may use them earlier.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_shop)
    LinearLayout btnShop;
    @BindView(R.id.btn_xiadan)
    TextView btnXiadan;
    @BindView(R.id.tv_server_time)
    TextView tvServerTime;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_money)
    TextView tvServerMoney;
    @BindView(R.id.tv_server_num)
    TextView tvServerNum;
    @BindView(R.id.btn_pingtaidanbao)
    TextView btnPingtaidanbao;
    @BindView(R.id.btn_tv_guanfangrenzheng)
    TextView btnTvGuanfangrenzheng;
    @BindView(R.id.btn_tv_feiyongtouming)
    TextView btnTvFeiyongtouming;
    @BindView(R.id.btn_tv_shuangyuebaopei)
    TextView btnTvShuangyuebaopei;
    @BindView(R.id.btn_tv_server_jishi)
    TextView btnTvServerJishi;
    @BindView(R.id.btn_tv_server_des)
    TextView btnTvServerDes;
    @BindView(R.id.btn_tv_server_xuzhi)
    TextView btnTvServerXuzhi;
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
    @BindView(R.id.recycleView_xiangmu)
    NoScrollRecycleView recycleViewXiangmu;
    @BindView(R.id.recycleViewdesPhoto)
    NoScrollRecycleView recycleViewdesPhoto;
    @BindView(R.id.ll_item_1)
    LinearLayout llItem1;
    @BindView(R.id.tv_xuzhi)
    TextView tvXuzhi;
    @BindView(R.id.ll_item_2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item_3)
    LinearLayout llItem3;
    /**
     * Read from the "id" extra, sent as project_id in the detail request and passed on as
     * project_id to ConfirmOrderActivity.
     */
    private String id;//项目ID
    /**
     * Set only inside the success callback of the detail request; until then the shop button
     * passes it still unset.
     */
    private String shopId;//门店ID
    /**
     * Read from the "jishiId" extra; sent as technician_id and used to pre-check the matching
     * technician once the list arrives.
     */
    private String jishiId;//技师id

    /**
     * Shared with SelectJiShiListAdapter; each item's checked flag is the selection state that the
     * order click reads back.
     */
    private List<FuwuTaocanActivityBean.DataBean.TechnicianListBean> mListjishi = new ArrayList<>();
    private SelectJiShiListAdapter mAdapterjishi;
    private ServerPhotoListAdapter mAdapterPhoto;
    /**
     * Shared with ServerPhotoListAdapter and with ImageZoom, so the adapter and the zoom view show
     * the same detail photos.
     */
    private List<String> mListPhoto = new ArrayList<>();
    /**
     * Holds only the header image, so tapping it zooms into a one-item list rather than the detail
     * photos.
     */
    private List<String> mListPhoto2 = new ArrayList<>();
    private String jishiPic;

    /**
     * These four policy texts are filled from the response and sent as the "content" extra of
     * WebViewActivity by their matching buttons.
     */
    private String official_certification;//官方认证
    private String platform_guarantees;//平台担保
    private String cost_transparent;//费用透明
    private String break_promise;//爽约包赔

    @Override
    public int setBaseView() {
        // Layout resource handed to BaseActivity to inflate.
        return R.layout.activity_fuwu_taocan;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which calls setLayoutManager and setAdapter on bound
        // recycler views.
        ButterKnife.bind(this);
        SetTranslanteBar();
        // Sets the decor view's system UI visibility flags to 0, clearing any set before this
        // call.
        getWindow().getDecorView().setSystemUiVisibility(0);
        id = getIntent().getStringExtra("id");
        jishiId = getIntent().getStringExtra("jishiId");
        // initViews runs before initDate so both adapters exist before the request callback calls
        // notifyDataSetChanged on them.
        initViews();
        initDate();
    }


    @OnClick({R.id.btn_back, R.id.btn_pingtaidanbao, R.id.btn_shop, R.id.btn_xiadan,
            R.id.iv_bg, R.id.btn_tv_guanfangrenzheng,
            R.id.btn_tv_feiyongtouming, R.id.btn_tv_shuangyuebaopei, R.id.btn_tv_server_jishi,
            R.id.btn_tv_server_des, R.id.btn_tv_server_xuzhi})
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick; an id added there needs a case here or
        // its click does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pingtaidanbao:
                //平台担保
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "平台担保").putExtra("content", platform_guarantees));
                break;
            case R.id.btn_shop:
                startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", shopId));
                break;
            case R.id.btn_xiadan:
                //下单
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                } else {
                    // Joins checked ids with commas, e.g. checked ids "5" and "9" give "5,9,",
                    // then the substring below cuts the trailing comma to "5,9".
                    String technician_ids = "";
                    for (int i = 0; i < mListjishi.size(); i++) {
                        if (mListjishi.get(i).isChecked()) {
                            technician_ids += mListjishi.get(i).getId() + ",";
                        }
                    }
                    // An empty string means no technician is checked, so the user gets a toast
                    // instead of the order screen.
                    if (!TextUtils.isEmpty(technician_ids)) {
                        startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("project_id", id).putExtra("technician_ids", technician_ids.substring(0, technician_ids.length() - 1)));
                    } else {
                        ToastUtils.showToast("请先选择技师");
                    }
                }
                break;
            case R.id.iv_bg:
                // Zooms the header image using the one-item list filled in the success callback.
                ImageZoom.show(this, jishiPic, mListPhoto2);
                break;

            case R.id.btn_tv_guanfangrenzheng:
                //官方认证
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "官方认证").putExtra("content", official_certification));
                break;

            case R.id.btn_tv_feiyongtouming:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "费用透明").putExtra("content", cost_transparent));
                break;
            case R.id.btn_tv_shuangyuebaopei:
                //爽约包赔
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "爽约包赔").putExtra("content", break_promise));
                break;

            //服务规格项目
            case R.id.btn_tv_server_jishi:
                //选择技师
                btnTvServerJishi.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                btnTvServerJishi.setTextColor(getResources().getColor(R.color.white));
                btnTvServerJishi.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btnTvServerDes.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
                btnTvServerDes.setTextColor(getResources().getColor(R.color.color66));
                btnTvServerDes.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btnTvServerXuzhi.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
                btnTvServerXuzhi.setTextColor(getResources().getColor(R.color.color66));
                btnTvServerXuzhi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // ll_item_1 holds the technician list, the section that must be shown for the
                // selection to be made.
                llItem1.setVisibility(View.VISIBLE);
                llItem2.setVisibility(View.GONE);
                llItem3.setVisibility(View.GONE);
                break;
            case R.id.btn_tv_server_des:
                //详情介绍
                btnTvServerJishi.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
                btnTvServerJishi.setTextColor(getResources().getColor(R.color.color66));
                btnTvServerJishi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btnTvServerDes.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                btnTvServerDes.setTextColor(getResources().getColor(R.color.white));
                btnTvServerDes.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btnTvServerXuzhi.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
                btnTvServerXuzhi.setTextColor(getResources().getColor(R.color.color66));
                btnTvServerXuzhi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // ll_item_2 holds the detail photos and service attributes.
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.VISIBLE);
                llItem3.setVisibility(View.GONE);
                break;
            case R.id.btn_tv_server_xuzhi:
                //下单须知
                btnTvServerJishi.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
                btnTvServerJishi.setTextColor(getResources().getColor(R.color.color66));
                btnTvServerJishi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btnTvServerDes.setBackground(getResources().getDrawable(R.drawable.bg_white_cor6));
                btnTvServerDes.setTextColor(getResources().getColor(R.color.color66));
                btnTvServerDes.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btnTvServerXuzhi.setBackground(getResources().getDrawable(R.drawable.banner_theme));
                btnTvServerXuzhi.setTextColor(getResources().getColor(R.color.white));
                btnTvServerXuzhi.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // ll_item_3 holds the order notice text.
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                llItem3.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initViews() {

        // The adapter wraps mListjishi itself, so changing that list and then calling
        // notifyDataSetChanged refreshes the rows.
        mAdapterjishi = new SelectJiShiListAdapter(mListjishi, mContext);
        recycleViewXiangmu.setLayoutManager(new LinearLayoutManager(this));
        recycleViewXiangmu.setAdapter(mAdapterjishi);
        mAdapterjishi.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Toggles the tapped technician, so several can be checked at once and a second
                // tap unchecks; no limit on the count is applied here.
                mListjishi.get(position).setChecked(!mListjishi.get(position).isChecked());
                mAdapterjishi.notifyDataSetChanged();

            }
        });

        mAdapterPhoto = new ServerPhotoListAdapter(mListPhoto, mContext);
        recycleViewdesPhoto.setLayoutManager(new LinearLayoutManager(this));
        recycleViewdesPhoto.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the zoom view at the tapped position over all detail photos.
                ImageZoom.show(FuwuTaocanActivity.this, position, mListPhoto);
            }
        });

    }

    private void initDate() {
        // Parameters of the detail request; all values are strings.
        Map<String, String> map = new HashMap<>();
        // The token is sent even when empty, so the request is also made for users who are not
        // logged in.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("project_id", id);
        map.put("technician_id", jishiId);
        // When no latitude, longitude or city id is stored, these fixed strings are sent in their
        // place.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));
        Logger.d("map", map.toString());
        // The request is asynchronous; both callbacks run after onCreate has returned, and all
        // screen content is filled only there.
        OkgoUtils.postRequest(MyUrl.projectinfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("项目详情", response.body());
                // The whole body is parsed with Gson into the bean before the code field is
                // checked.
                FuwuTaocanActivityBean mBean = new Gson().fromJson(response.body(), FuwuTaocanActivityBean.class);
                // Only a code equal to LOGIN_CODE1 counts as success; any other code shows the
                // server's msg and leaves the screen unfilled.
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    shopId = mBean.getData().getProject_info().getShop_id();

                    // Clearing before addAll makes a repeated response replace the list rather
                    // than append to it.
                    mListjishi.clear();
                    mListjishi.addAll(mBean.getData().getTechnician_list());
                    //默认选中 选中的技师:
                    if (!TextUtils.isEmpty(jishiId)) {
                        if (mListjishi.size() > 0) {
                            for (int i = 0; i < mListjishi.size(); i++) {
                                if (jishiId.equals(mListjishi.get(i).getId())) {
                                    mListjishi.get(i).setChecked(true);
                                }
                            }
                        }
                    }
                    mAdapterjishi.notifyDataSetChanged();

                    mListPhoto.clear();
                    // Same clear-then-add pattern as the technician list, for the detail photo
                    // URLs.
                    mListPhoto.addAll(mBean.getData().getProject_info().getProject_detail());
                    mAdapterPhoto.notifyDataSetChanged();

                    // The header image URL is kept for the zoom click and stored as the only entry
                    // of mListPhoto2.
                    jishiPic = mBean.getData().getProject_info().getService_image();
                    mListPhoto2.clear();
                    mListPhoto2.add(jishiPic);
                    GlideUtil.ShowImage(mContext, jishiPic, ivBg);
                    // Labels are built by plain concatenation of fixed prefixes with the response
                    // values.
                    tvServerTime.setText("服务时长：" + mBean.getData().getProject_info().getTime_name());
                    tvServerName.setText(mBean.getData().getProject_info().getService_name());
                    tvServerMoney.setText("¥" + mBean.getData().getProject_info().getPrice());
                    tvServerNum.setText("已售：" + mBean.getData().getProject_info().getSale_out());

                    // Stored only for later clicks on the policy buttons; nothing is shown from
                    // them here.
                    platform_guarantees = mBean.getData().getProject_info().getPlatform_guarantees();//平台担保
                    official_certification = mBean.getData().getProject_info().getOfficial_certification();//官方认证
                    cost_transparent = mBean.getData().getProject_info().getCost_transparent();
                    break_promise = mBean.getData().getProject_info().getBreak_promise();

                    // Each of the six name lists below is joined with "、" and the trailing
                    // separator cut, e.g. ["A","B"] gives "A、B、" then "A、B"; an empty list leaves
                    // "" and sets empty text.
                    String strgx = "";
                    if (mBean.getData().getProject_info().getService_efficacy_names().size() > 0) {
                        for (int i = 0; i < mBean.getData().getProject_info().getService_efficacy_names().size(); i++) {
                            strgx = strgx + mBean.getData().getProject_info().getService_efficacy_names().get(i) + "、";
                        }
                    }
                    if (TextUtils.isEmpty(strgx)) {
                        tvFuwugongxiao.setText("");
                    } else {
                        tvFuwugongxiao.setText(strgx.substring(0, strgx.length() - 1));
                    }

                    // Massage area names, joined the same way.
                    String stranmo = "";
                    if (mBean.getData().getProject_info().getService_massageplace_names().size() > 0) {
                        for (int i = 0; i < mBean.getData().getProject_info().getService_massageplace_names().size(); i++) {
                            stranmo = stranmo + mBean.getData().getProject_info().getService_massageplace_names().get(i) + "、";
                        }
                    }
                    if (TextUtils.isEmpty(stranmo)) {
                        tvAnmobuwei.setText("");
                    } else {
                        tvAnmobuwei.setText(stranmo.substring(0, stranmo.length() - 1));
                    }

                    // Service item names, joined the same way.
                    String strycyp = "";
                    if (mBean.getData().getProject_info().getService_used_names().size() > 0) {
                        for (int i = 0; i < mBean.getData().getProject_info().getService_used_names().size(); i++) {
                            strycyp = strycyp + mBean.getData().getProject_info().getService_used_names().get(i) + "、";
                        }
                    }
                    if (TextUtils.isEmpty(strycyp)) {
                        tvFuwuyongpin.setText("");
                    } else {
                        tvFuwuyongpin.setText(strycyp.substring(0, strycyp.length() - 1));
                    }

                    // Service position names, joined the same way.
                    String strfwzs = "";
                    if (mBean.getData().getProject_info().getService_position_names().size() > 0) {
                        for (int i = 0; i < mBean.getData().getProject_info().getService_position_names().size(); i++) {
                            strfwzs = strfwzs + mBean.getData().getProject_info().getService_position_names().get(i) + "、";
                        }
                    }
                    if (TextUtils.isEmpty(strfwzs)) {
                        tvFuwuzishi.setText("");
                    } else {
                        tvFuwuzishi.setText(strfwzs.substring(0, strfwzs.length() - 1));
                    }

                    // Suitable group names, joined the same way.
                    String strsyrq = "";
                    if (mBean.getData().getProject_info().getService_appropriatecrowd_names().size() > 0) {
                        for (int i = 0; i < mBean.getData().getProject_info().getService_appropriatecrowd_names().size(); i++) {
                            strsyrq = strsyrq + mBean.getData().getProject_info().getService_appropriatecrowd_names().get(i) + "、";
                        }
                    }
                    if (TextUtils.isEmpty(strsyrq)) {
                        tvShiyongrenqun.setText("");
                    } else {
                        tvShiyongrenqun.setText(strsyrq.substring(0, strsyrq.length() - 1));
                    }

                    // Unsuitable group names, joined the same way.
                    String stryjrq = "";
                    if (mBean.getData().getProject_info().getService_unfavorablecrowd_names().size() > 0) {
                        for (int i = 0; i < mBean.getData().getProject_info().getService_unfavorablecrowd_names().size(); i++) {
                            stryjrq = stryjrq + mBean.getData().getProject_info().getService_unfavorablecrowd_names().get(i) + "、";
                        }
                    }
                    if (TextUtils.isEmpty(stryjrq)) {
                        tvBuyirenqun.setText("");
                    } else {
                        tvBuyirenqun.setText(stryjrq.substring(0, stryjrq.length() - 1));
                    }

                    // The order notice comes as HTML and is rendered through Html.fromHtml rather
                    // than shown as raw markup.
                    tvXuzhi.setText(Html.fromHtml(mBean.getData().getProject_info().getOrder_need_know()));
                } else {
                    // On a failure code the lists and texts keep whatever they held before.
                    ToastUtils.showToast(mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any request failure shows the same generic errintent message; the screen keeps
                // its current content.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


}
