/*
 * Shows one service project's details and a paged list of technicians who offer it, then lets the
 * user pick a technician and its sub-items and move on to order confirmation. onCreate reads the
 * "id" and "template_id" extras and binds the views. initViews sets up pull-to-refresh and the two
 * lists, and two POST requests then run: initDate fills the project detail pane and initDate2
 * loads one page of technicians into mList. The tap listeners and initDate2 share mList,
 * currentIndex and page. Any string posted on the "closeFuwuYuyueActivity" LiveEventBus key
 * finishes the activity.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.quavotix.adapter.FuwuTaocanListAdapter;
import com.quavotix.adapter.ServerPhotoListAdapter;
import com.quavotix.bean.FuwuYuyueActivityBean;
import com.quavotix.bean.FuwuYuyueActivityBean2;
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
import com.quavotix.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务
 * 项目预约
 */
public class FuwuYuyueActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.fuwuxiangmuTv)
    TextView tvFuwuxiangmu;
    @BindView(R.id.xiangmudesTv)
    TextView tvXiangmudes;
    @BindView(R.id.xiadanxuzhiTv)
    TextView tvXiadanxuzhi;
    @BindView(R.id.btn_fuwuxiangmu)
    FrameLayout btnFuwuxiangmu;
    @BindView(R.id.btn_xiangmudes)
    FrameLayout btnXiangmudes;
    @BindView(R.id.btn_xiadanxuzhi)
    FrameLayout btnXiadanxuzhi;

    @BindView(R.id.ll_item_1)
    FrameLayout llItem1;
    @BindView(R.id.ll_item_2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item_3)
    LinearLayout llItem3;

    @BindView(R.id.recycleView_xiangmu)
    NoScrollRecycleView recycleViewXiangmu;
    @BindView(R.id.recycleViewdesPhoto)
    NoScrollRecycleView recycleViewdesPhoto;

    /**
     * Renders mList; its two tap listeners are attached in initViews and both read and change
     * selection flags on mList entries.
     */
    private FuwuTaocanListAdapter mAdapter;
    /**
     * Intent extra "id", sent by both requests as service_project_id.
     */
    private String id;
    private String shopId;
    /**
     * Technician rows backing mAdapter. A page-1 response replaces the contents and later pages
     * append, so row positions stay valid for the tap handlers.
     */
    private List<FuwuYuyueActivityBean.DataBean> mList = new ArrayList<>();

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.refresh_jishi)
    TwinklingRefreshLayout refreshJishi;

    /**
     * Intent extra "template_id", sent by both requests as project_id.
     */
    private String template_id;
    /**
     * Index into mList of the technician row last touched, or -1 before any tap; set by both tap
     * listeners.
     */
    private int currentIndex = -1;

    /**
     * Detail image URLs; the same list object is handed to ImageZoom, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<String> mListPhoto = new ArrayList<>();
    private ServerPhotoListAdapter mAdapterPhoto;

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
    @BindView(R.id.tv_xuzhi)
    TextView tvXuzhi;
    /**
     * One-based page of the technician list. Refresh resets it to 1, load-more increments it
     * before requesting, and a failed request steps it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field is null until this bind, so it must precede initViews and the
        // requests.
        ButterKnife.bind(this);
        // Both extras are read before the requests because initDate and initDate2 send them as
        // parameters.
        id = getIntent().getStringExtra("id");
        template_id = getIntent().getStringExtra("template_id");

        // The first tab starts bold, matching what onClick sets when that tab is chosen.
        tvFuwuxiangmu.getPaint().setFakeBoldText(true);

        initViews();
        // The two requests run independently and fill separate views, so their completion order
        // does not matter.
        initDate();
        initDate2();

        // Observation is tied to this activity's lifecycle, so the handler stops when the activity
        // is destroyed.
        LiveEventBus.get()
                   .with("closeFuwuYuyueActivity", String.class)
                   .observe(this, new Observer<String>() {
                       @Override
                       public void onChanged(String data) {
                           finish();
                       }
                   });
    }

    /**
     * Each case makes its own tab bold with the tab background, clears the other two, and shows
     * exactly one pane; for example, btn_xiangmudes shows llItem2 and hides llItem1 and llItem3.
     */
    @OnClick({R.id.btn_fuwuxiangmu, R.id.btn_xiangmudes, R.id.btn_xiadanxuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fuwuxiangmu:
                tvFuwuxiangmu.getPaint().setFakeBoldText(true);
                tvFuwuxiangmu.setBackgroundResource(R.drawable.bg_fu_wu_detail_tab);
                tvXiangmudes.getPaint().setFakeBoldText(false);
                tvXiangmudes.setBackgroundColor(Color.TRANSPARENT);
                tvXiadanxuzhi.getPaint().setFakeBoldText(false);
                tvXiadanxuzhi.setBackgroundColor(Color.TRANSPARENT);
                llItem1.setVisibility(View.VISIBLE);
                llItem2.setVisibility(View.GONE);
                llItem3.setVisibility(View.GONE);
                break;
            case R.id.btn_xiangmudes:
                tvFuwuxiangmu.getPaint().setFakeBoldText(false);
                tvFuwuxiangmu.setBackgroundColor(Color.TRANSPARENT);
                tvXiangmudes.getPaint().setFakeBoldText(true);
                tvXiangmudes.setBackgroundResource(R.drawable.bg_fu_wu_detail_tab);
                tvXiadanxuzhi.getPaint().setFakeBoldText(false);
                tvXiadanxuzhi.setBackgroundColor(Color.TRANSPARENT);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.VISIBLE);
                llItem3.setVisibility(View.GONE);
                break;
            case R.id.btn_xiadanxuzhi:
                tvFuwuxiangmu.getPaint().setFakeBoldText(false);
                tvFuwuxiangmu.setBackgroundColor(Color.TRANSPARENT);
                tvXiangmudes.getPaint().setFakeBoldText(false);
                tvXiangmudes.setBackgroundColor(Color.TRANSPARENT);
                tvXiadanxuzhi.setBackgroundResource(R.drawable.bg_fu_wu_detail_tab);
                tvXiadanxuzhi.getPaint().setFakeBoldText(true);
                llItem1.setVisibility(View.GONE);
                llItem2.setVisibility(View.GONE);
                llItem3.setVisibility(View.VISIBLE);
                break;
        }
        // Changing the Paint's fake-bold flag does not redraw the view by itself, so all three
        // labels are invalidated after the switch.
        tvFuwuxiangmu.postInvalidate();
        tvXiangmudes.postInvalidate();
        tvXiadanxuzhi.postInvalidate();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        //设置下拉刷新控件
        refreshJishi.setFloatRefresh(true);
        refreshJishi.setHeaderView(headerView);
        refreshJishi.setBottomView(new LoadingView(mContext));
        refreshJishi.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the success handler clear mList before adding, so a refresh
                // replaces the list instead of appending.
                page = 1;
                initDate2();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is incremented before the request; if it fails, onError decrements it
                // so the next load-more asks for the same page again.
                page++;
                initDate2();
            }
        });

        //设置适配器
        mAdapter = new FuwuTaocanListAdapter(mList, mContext);
        recycleViewXiangmu.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewXiangmu.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row is stored first, so the ll_item branch below builds the order
                // from this row.
                currentIndex = position;
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Technician and shop detail pages open only when join_sta is 1; otherwise
                        // the tap does nothing.
                        if (mList.get(position).getJoin_sta() == 1) {
                            startActivity(new Intent(mContext, JiShiDetailActivity.class).putExtra("id", mList.get(position).getId()));
                        }
                        break;
                    case R.id.ll_shop:
                        if (mList.get(position).getJoin_sta() == 1) {
                            startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", mList.get(position).getShop_id()));
                        }
                        break;
                    case R.id.ll_item:
                        // Without a stored login token the user is sent to login and no order
                        // screen opens.
                        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                            UtilBox.goLogin(mContext, "请先登录");
                            return;
                        }

                        //选择的技师 id
                        String technician_ids = "";
                        if (-1 == currentIndex) {
                            ToastUtils.showToast("请选择一个技师");
                            return;
                        } else {
                            technician_ids = mList.get(currentIndex).getId();
                        }

                        //3休息中
                        if(mList.get(position).getIs_can_appointment().equals("3")){
                            ToastUtils.showToast("技师休息中，不可预约");
                            return;
                        }


                        //套餐 id
                        String project_id = mList.get(currentIndex).getProject_id();
                        //服务小项id多选，逗号连接
                        String service_little_ids = "";
                        // Joins the ids of the row's checked sub-items with commas and removes the
                        // trailing comma. For example, with sub-items 5, 7 and 9 and only 5 and 9
                        // checked, the loop gives "5,9," and the trim gives "5,9". With none
                        // checked, an empty string is passed.
                        if (mList.get(currentIndex).getService_little().size() > 0) {
                            for (int j = 0; j < mList.get(currentIndex).getService_little().size(); j++) {
                                if (mList.get(currentIndex).getService_little().get(j).isChecked()) {
                                    service_little_ids = service_little_ids + mList.get(currentIndex).getService_little().get(j).getId() + ",";
                                }
                            }
                            if (service_little_ids.length() > 0) {
                                service_little_ids = service_little_ids.substring(0, service_little_ids.length() - 1);
                            }
                        }

                        // ConfirmOrderActivity receives all three values as string extras.
                        startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                                              .putExtra("technician_ids", technician_ids)
                                              .putExtra("project_id", project_id)
                                              .putExtra("service_little_ids", service_little_ids));
                        break;
                }
            }
        });

        // Handles taps inside a technician row's sub-item list: parentPos is the row in mList and
        // childPos is the sub-item within that row.
        mAdapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int parentPos, int childPos) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Checked sub-items are allowed in only one row at a time. Every row loses
                        // checkedx and every other row's sub-items are unchecked, then this row is
                        // marked and the tapped sub-item toggled. For example, if row 0 has a
                        // checked item and the user taps an item in row 1, row 0 is cleared and
                        // the row 1 item turns on. Tapping it again turns it off, but row 1 keeps
                        // checkedx.
                        currentIndex = parentPos;
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheckedx(false);
                            for (int j = 0; j < mList.get(i).getService_little().size(); j++) {
                                if (parentPos != i) {
                                    mList.get(i).getService_little().get(j).setChecked(false);
                                }
                            }
                        }
                        mList.get(parentPos).setCheckedx(true);
                        mList.get(parentPos).getService_little().get(childPos).setChecked(!mList.get(parentPos).getService_little().get(childPos).isChecked());
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_titile:
                        // A sub-item with no content gives a toast; otherwise its content is shown
                        // in a DialogWebViewHint, which is built here and not kept.
                        if (TextUtils.isEmpty(mList.get(parentPos).getService_little().get(childPos).getContent())) {
                            ToastUtils.showToast("该小项暂无介绍");
                        } else {
                            new DialogWebViewHint(mContext, mList.get(parentPos).getService_little().get(childPos).getContent(), "");
                        }
                        break;
                }
            }
        });
        //设置项目图片适配器
        mAdapterPhoto = new ServerPhotoListAdapter(mListPhoto, mContext);

        recycleViewdesPhoto.setLayoutManager(new LinearLayoutManager(this));
        recycleViewdesPhoto.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setOnItemClickListener(new OnItemClickListener() {
        @Override
            public void onItemClick(View view, int position) {
            // Opens the zoom viewer over the whole photo list, starting at the tapped image.
            ImageZoom.show(FuwuYuyueActivity.this,position,mListPhoto);
        }
        });
    }

    private void initDate() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        params.put("service_project_id", id);
        params.put("project_id", template_id);
        //日志中不输出登录token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d("map", logParams.toString());
        OkgoUtils.postRequest(MyUrl.projectinfonew2, this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("项目预约_项目", response.body());
                FuwuYuyueActivityBean2 mBean = new Gson().fromJson(response.body(), FuwuYuyueActivityBean2.class);
                // Views are filled only when the code equals LOGIN_CODE1; any other code shows the
                // server's message and leaves the views unchanged.
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    //展示
                    GlideUtil.ShowImage(mContext, mBean.getData().getService_image(), ivHead);
                    tvName.setText(mBean.getData().getService_name());
                    tvPrice.setText(mBean.getData().getPrice() + "元");
                    tvTimes.setText(mBean.getData().getTime_name());
                    tvOrderNum.setText(mBean.getData().getSale_out() + "人已选择");
                    // Each of the six name lists is joined with "、" and the trailing separator is
                    // cut. For example, ["A","B"] becomes "A、B、" and then "A、B". An empty list
                    // leaves text empty, and the label is cleared.
                    String text = "";
                    for (int i = 0; i < mBean.getData().getService_efficacy_names().size(); i++) {
                        text = text + mBean.getData().getService_efficacy_names().get(i) + "、";
                    }
                    if (TextUtils.isEmpty(text)) {
                        tvFuwugongxiao.setText("");
                    } else {
                        tvFuwugongxiao.setText(text.substring(0, text.length() - 1));
                    }

                    String text1 = "";
                    for (int i = 0; i < mBean.getData().getService_massageplace_names().size(); i++) {
                        text1 = text1 + mBean.getData().getService_massageplace_names().get(i) + "、";
                    }
                    if (TextUtils.isEmpty(text1)) {
                        tvAnmobuwei.setText("");
                    } else {
                        tvAnmobuwei.setText(text1.substring(0, text1.length() - 1));
                    }

                    String text2 = "";
                    for (int i = 0; i < mBean.getData().getService_used_names().size(); i++) {
                        text2 = text2 + mBean.getData().getService_used_names().get(i) + "、";
                    }
                    if (TextUtils.isEmpty(text2)) {
                        tvFuwuyongpin.setText("");
                    } else {
                        tvFuwuyongpin.setText(text2.substring(0, text2.length() - 1));
                    }

                    String text3 = "";
                    for (int i = 0; i < mBean.getData().getService_position_names().size(); i++) {
                        text3 = text3 + mBean.getData().getService_position_names().get(i) + "、";
                    }
                    if (TextUtils.isEmpty(text3)) {
                        tvFuwuzishi.setText("");
                    } else {
                        tvFuwuzishi.setText(text3.substring(0, text3.length() - 1));
                    }

                    String text4 = "";
                    for (int i = 0; i < mBean.getData().getService_appropriatecrowd_names().size(); i++) {
                        text4 = text4 + mBean.getData().getService_appropriatecrowd_names().get(i) + "、";
                    }
                    if (TextUtils.isEmpty(text4)) {
                        tvShiyongrenqun.setText("");
                    } else {
                        tvShiyongrenqun.setText(text4.substring(0, text4.length() - 1));
                    }

                    String text5 = "";
                    for (int i = 0; i < mBean.getData().getService_unfavorablecrowd_names().size(); i++) {
                        text5 = text5 + mBean.getData().getService_unfavorablecrowd_names().get(i) + "、";
                    }
                    if (TextUtils.isEmpty(text5)) {
                        tvBuyirenqun.setText("");
                    } else {
                        tvBuyirenqun.setText(text5.substring(0, text5.length() - 1));
                    }

                    // Cleared before adding so that a repeat load does not duplicate the images.
                    mListPhoto.clear();
                    mListPhoto.addAll(mBean.getData().getProject_detail());
                    mAdapterPhoto.notifyDataSetChanged();
                    // The order notes arrive as HTML and are rendered with Html.fromHtml rather
                    // than shown as raw markup.
                    tvXuzhi.setText(Html.fromHtml(mBean.getData().getOrder_need_know()));


                } else {
                    ToastUtils.showToast(mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network-level failure shows the generic errintent string rather than a server
                // message.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void initDate2() {

        // Unlike initDate, this request sends paging and location parameters along with the token
        // and the two project ids.
        Map map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("service_project_id", id);
        map.put("project_id", template_id);
        map.put("page", page + "");
        // When no city, latitude or longitude is stored, the fixed literal defaults here are sent
        // in its place, so the request always carries all three fields.
        map.put("city_id", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID)) ? "38" : SharedPreferenceUtil.getStringData(Contans.LOCATION_CITYID));//城市编号
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));

        //日志中不输出登录token
        Map logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.pinfotechnicianlist, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators are stopped whichever gesture started the request; the null
                // check keeps the callback from touching an unbound field.
                if (refreshJishi != null) {
                    refreshJishi.finishLoadmore();
                    refreshJishi.finishRefreshing();
                }
                Logger.d("项目预约_技师", response.body());
                FuwuYuyueActivityBean mBean = new Gson().fromJson(response.body(), FuwuYuyueActivityBean.class);
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    // Page 1 replaces the list and later pages append. A refresh relies on the
                    // page reset to 1 in onRefresh.
                    if (page == 1)
                        mList.clear();
                    mList.addAll(mBean.getData());
                    mAdapter.notifyDataSetChanged();


                    // The empty-state view depends on the whole list, so a later page with no rows
                    // leaves already loaded technicians visible.
                    if (mList.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);

                    } else {
                        ivNoData.setVisibility(View.GONE);

                    }

                } else {
                    ToastUtils.showToast(mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The indicators are stopped on failure too, so the refresh or load-more spinner
                // does not keep running.
                if (refreshJishi != null) {
                    refreshJishi.finishLoadmore();
                    refreshJishi.finishRefreshing();
                }
                // Undoes the increment from onLoadMore, so the next load-more asks for the failed
                // page again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    @Override
    public String setTitleText() {
        return "项目预约";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_fu_wu_yuyue;
    }
}
