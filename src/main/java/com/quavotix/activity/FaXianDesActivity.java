/*
 * Shows one discovery post, chosen by the "id" intent extra: an image banner, the author's profile
 * and follow label, and a paged list of reviews below. onCreate binds the views and sets up the
 * refresh layout and the review adapter. It then sends two independent POSTs: initDate fills the
 * header and banner, and initDate2 fills the reviews for the current page. The shared page counter
 * drives paging; load-more raises it, and a value of 1 replaces the review list instead of
 * appending to it. technician_id arrives only with a successful detail response, and both the
 * follow request and the booking screen send it, so both depend on initDate having succeeded
 * first.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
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
import com.quavotix.adapter.PingjiaListFaxianAdapter;
import com.quavotix.bean.BannerBean;
import com.quavotix.bean.FaXianDesActivityBean;
import com.quavotix.bean.FaXianDesActivityBean2;
import com.quavotix.bean.JiShiDetailActivityBean;
import com.quavotix.dialog.DialogShareHint;
import com.quavotix.utils.BannerHolder2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener2;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every click first requires a stored login token. A follow click runs initcollect, which reloads
 * the detail and posts LiveEventBus events so other screens can update.
 */
public class FaXianDesActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tv_banner_num)
    TextView tvBannerNum;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;
    @BindView(R.id.recycle_pingjia)
    NoScrollRecycleView recyclePingjia;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.refresh_des)
    TwinklingRefreshLayout refreshDes;
    @BindView(R.id.iv_guanzhu)
    ImageView ivGuanzhu;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btnGuanzhu;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.view_bottom)
    View viewBottom;
    /**
     * Banner pages wrap the post's image URLs; this list and banners2 are filled together, so
     * index i refers to the same image in both.
     */
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * Plain URL strings in banner order, handed to ImageZoom so the tapped banner index opens the
     * same picture.
     */
    private List<String> banners2 = new ArrayList<>();
    private PingjiaListFaxianAdapter mAdapter;
    /**
     * Post id from the intent, sent as found_id in both requests and placed in the shared H5 link.
     */
    private String id;
    /**
     * Stays null until initDate succeeds; a follow or booking click before then sends null.
     */
    private String technician_id;
    /**
     * One-based page of reviews last requested; 1 means the list is replaced rather than extended.
     */
    private int page = 1;
    /**
     * The adapter is given this list itself, so reviews are changed in place with clear/addAll
     * followed by notifyDataSetChanged, never by swapping in a new list.
     */
    private List<FaXianDesActivityBean2.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so it must run before initViews and before either request
        // touches a view.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initViews();
        // The two requests are independent and their callbacks may arrive in either order; neither
        // reads the other's results.
        initDate();
        initDate2();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // Pull-down refresh is off, so while this stays false only load-more at the bottom reaches
        // the listener below.
        refreshDes.setEnableRefresh(false);
        refreshDes.setHeaderView(headerView);
        // The progress header floats over the content instead of pushing it down.
        refreshDes.setFloatRefresh(true);
        LoadingView loadingView = new LoadingView(mContext);
        refreshDes.setBottomView(loadingView);
        refreshDes.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes initDate2's success path clear mList before adding the
                // fresh first page.
                page = 1;
                initDate2();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request, so initDate2 sends the next page number; with page 2
                // the results are appended after page 1.
                page++;
                initDate2();
            }
        });
        // The adapter reads mList directly, so everything initDate2 does to mList is what the
        // RecyclerView shows.
        mAdapter = new PingjiaListFaxianAdapter(mList, mContext);
        recyclePingjia.setLayoutManager(new LinearLayoutManager(mContext));
        recyclePingjia.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position, int childPosition) {
                // position picks the review and childPosition the photo inside it; tapping the
                // second photo of the third review opens mList.get(2)'s images at index 1.
                ImageZoom.show(FaXianDesActivity.this, childPosition, mList.get(position).getImages());
            }
        });

    }

    /**
     * Rebuilds the banner from banners after every successful detail load: pages use
     * BannerHolder2, the pages turn every 3000 ms, and the dot indicator is hidden because
     * tvBannerNum shows the count. Looping is enabled only when there is more than one image.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder2();
            }
        }, banners)
                //设置指示器是否可见
                .setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_dot})
                .startTurning(3000).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).
                setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The banner index is also valid in banners2 because both lists were filled in the
                // same loop.
                ImageZoom.show(FaXianDesActivity.this, position, banners2);
            }
        }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second of four images shows "2/4".
                tvBannerNum.setText((position + 1) + "/" + banners.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setCanLoop(banners.size() > 1);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_fa_xian_des;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    /**
     * Posts the token and found_id to the detail endpoint. On the success code it fills the
     * banner, author, score, order count and follow label; any other code only toasts the server's
     * msg.
     */
    private void initDate() {
        Map<String, String> stringStringMap = new HashMap<>();
        // Sent even when empty; this request does not check login the way onClick does.
        stringStringMap.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        stringStringMap.put("found_id", id);
        Logger.d("map", stringStringMap.toString());
        OkgoUtils.postRequest(MyUrl.foundinfo, this, stringStringMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("发现详情", response.body());
                FaXianDesActivityBean bean = new Gson().fromJson(response.body(), FaXianDesActivityBean.class);
                // Only a code equal to LOGIN_CODE1 counts as success; other codes leave the
                // current screen content untouched.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // reloads after a follow toggle must not append the images a second time
                    banners.clear();
                    banners2.clear();
                    // Adds each image to both lists at the same index, which the zoom viewer
                    // relies on.
                    for (int i = 0; i < bean.getData().getFound_images().size(); i++) {
                        banners.add(new BannerBean("", bean.getData().getFound_images().get(i), ""));
                        banners2.add(bean.getData().getFound_images().get(i));
                    }

                    // Set before initBanner because the rebuilt banner starts on its first page.
                    tvBannerNum.setText("1/" + banners.size());
                    initBanner();
                    GlideUtil.ShowCircleImg(mContext, bean.getData().getAvatar(), ivHead);
                    tvName.setText(bean.getData().getUsername());
                    tvTime.setText(bean.getData().getFound_time());
                    tvContext.setText(bean.getData().getFound_content());
                    // Kept for the follow request and for the booking screen opened from tv_yue.
                    technician_id = bean.getData().getTechnician_id();
                    tvNameType.setText(bean.getData().getTypename());
                    // Score and order count get the units 分 and 单 appended as plain text.
                    tvPingfen.setText(bean.getData().getEvaluation_score() + "分");
                    tvFuwu.setText(bean.getData().getOrder_count() + "单");
                    // Written as "1".equals(...) so a null is_collection shows 关注 instead of
                    // throwing; only "1" shows 已关注.
                    if ("1".equals(bean.getData().getIs_collection())) {
                        tvGuanzhu.setText("已关注");
                    } else {
                        tvGuanzhu.setText("关注");
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows the generic error string and leaves whatever was shown
                // before.
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }

    /**
     * Requests one page of reviews for this post. page == 1 replaces mList and higher pages append
     * to it, and the refresh indicators are stopped on both success and error.
     */
    private void initDate2() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        stringStringMap.put("found_id", id);
        stringStringMap.put("page", page + "");
        Logger.d("map", stringStringMap.toString());
        OkgoUtils.postRequest(MyUrl.foundEvaluaiton, this, stringStringMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // refreshDes is null once the bindings are cleared by unbind, so a reply that
                // arrives after the screen is gone skips the indicator calls.
                if (refreshDes != null) {
                    // Both indicators are stopped, because the same request serves refresh and
                    // load-more and the callback does not know which started it.
                    refreshDes.finishLoadmore();
                    refreshDes.finishRefreshing();
                }
                Logger.d("发现详情评论", response.body());
                FaXianDesActivityBean2 bean = new Gson().fromJson(response.body(), FaXianDesActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Only the first page clears, so a load-more with page 2 keeps page 1's
                    // reviews and adds the new ones after them.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    // Decided on the combined list, not this page, so an empty later page keeps
                    // the section visible.
                    if (mList.size() == 0) {
                        llPingjia.setVisibility(View.GONE);
                    } else {
                        llPingjia.setVisibility(View.VISIBLE);
                    }
                    if (bean.getData().size() == 0) {
                        viewBottom.setVisibility(View.VISIBLE);
                    } else {
                        viewBottom.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Stopped here too, so a failed request does not leave the spinner running.
                if (refreshDes != null) {
                    refreshDes.finishLoadmore();
                    refreshDes.finishRefreshing();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }

    /**
     * Serves the booking text, follow button and share button. An empty token sends the user to
     * login and returns before any request is made.
     */
    @OnClick({R.id.tv_yue, R.id.btn_guanzhu, R.id.btn_share})
    public void onClick(View view) {
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
            UtilBox.goLogin(mContext, "请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_guanzhu:
                initcollect();
                break;
            case R.id.tv_yue:
                // Passes technician_id under the key "id"; it is null if the detail has not loaded
                // yet.
                startActivity(new Intent(mContext, JiShiYuyueActivity.class)
                        .putExtra("id", technician_id));
                break;
            case R.id.btn_share:
                // The dialog reports which share button was tapped; every choice first builds a
                // web link to the H5 detail page for this id, thumbnailed with the launcher icon.
                new DialogShareHint(mContext, new DialogShareHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {//分享

                        UMImage image = new UMImage(FaXianDesActivity.this, R.mipmap.ic_launcher);

                        // The link is baseUrl plus the H5 route with this post's id as the query
                        // value.
                        String url = MyUrl.baseUrl + "h5user/#/discoveryDetails?id=" + id;
                        UMWeb web = new UMWeb(url);
                        web.setTitle("示例应用");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(" ");//描述
                        switch (v.getId()) {
                            case R.id.btn_erweima:
                                // The QR-code choice opens ErWeiMaActivity with type "3" and does
                                // not use the web link.
                                startActivity(new Intent(mContext, ErWeiMaActivity.class).putExtra("type", "3"));
                                break;
                            case R.id.btn_qq://QQ
                                // Sharing runs only when the QQ client is installed; otherwise the
                                // user gets a toast and nothing is sent.
                                if (UMShareAPI.get(mContext).isInstall(FaXianDesActivity.this, SHARE_MEDIA.QQ)) {
                                    new ShareAction(FaXianDesActivity.this).withMedia(web)
                                            .setPlatform(SHARE_MEDIA.QQ)//传入平台
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            }).share();//执行分享
                                } else {
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }
                                break;
                            case R.id.btn_weixn://微信好友
                                // Friend sharing requires the WeChat client and hands the link to
                                // it.
                                if (UMShareAPI.get(mContext).isInstall(FaXianDesActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    new ShareAction(FaXianDesActivity.this).withMedia(web)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            }).share();//执行分享
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }

                                break;
                            case R.id.btn_pengyouquan://朋友圈
                                // Moments sharing also checks for WeChat, because
                                // SHARE_MEDIA.WEIXIN_CIRCLE goes through the same client.
                                if (UMShareAPI.get(mContext).isInstall(FaXianDesActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    new ShareAction(FaXianDesActivity.this).withMedia(web)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            }).share();//执行分享
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }

                                break;
                            case R.id.btn_qqkongjian://QQ空间
                                // QZone sharing checks for the QQ client, since QZONE is shared
                                // through QQ.
                                if (UMShareAPI.get(mContext).isInstall(FaXianDesActivity.this, SHARE_MEDIA.QQ)) {
                                    new ShareAction(FaXianDesActivity.this).withMedia(web)
                                            .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            }).share();//执行分享
                                } else {
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }

                                break;
                        }


                    }
                });
                break;
        }
    }

    /**
     * Posts collect_id=technician_id with type "2" to the collect endpoint. The server's msg is
     * toasted whether or not the code means success.
     */
    private void initcollect() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        stringStringMap.put("collect_id", technician_id);
        stringStringMap.put("type", "2");
        Logger.d("map", stringStringMap.toString());
        OkgoUtils.postRequest(MyUrl.collect, this, stringStringMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Logger.d("收藏", response.body());
                JiShiDetailActivityBean bean = new Gson().fromJson(response.body(), JiShiDetailActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The follow label is not flipped here; reloading the detail reads
                    // is_collection back from the server, and the clearing in initDate keeps the
                    // banner from filling twice.
                    initDate();
                    // Subscribers elsewhere listen on these exact keys; the follow list gets "1"
                    // and the discovery list an empty string.
                    LiveEventBus.get().with("updateMyGuanZhuActivity").post("1");
                    LiveEventBus.get().with("updateFaxianListFragment").post("");
                }
                ToastUtils.showToast(bean.getMsg());

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so the share SDK receives what the QQ or
        // WeChat client returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
