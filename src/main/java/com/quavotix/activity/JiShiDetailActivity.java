/*
 * Shows one technician's profile and reviews. It reads the technician id from the launching
 * intent, builds three lists (a horizontal photo strip, service projects and reviews), then sends
 * a details request and a comment-switch request. The details reply fills the header, counters,
 * follow label, photos and projects, and stores link_url, shopId and join_sta for later clicks.
 * The comment-switch reply decides whether the review block stays visible and, if the switch is
 * on, starts paged loading through initDate2. The page field is shared between initDate2 and the
 * refresh layout's load-more callback.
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
import com.quavotix.adapter.JiShiPhotoListAdapter;
import com.quavotix.adapter.JiShiServerListAdapter;
import com.quavotix.adapter.PingjiaListAdapter;
import com.quavotix.bean.CommentWitchBean;
import com.quavotix.bean.JiShiDetailActivityBean;
import com.quavotix.bean.PingJiaPingFenActivityBean;
import com.quavotix.dialog.DialogRenzhengHint;
import com.quavotix.dialog.DialogShareHint;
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

public class JiShiDetailActivity extends BaseActivity {

    /**
     * Adapter for the photo strip. It is built over mList itself, so clearing and refilling mList
     * and then calling notifyDataSetChanged is enough to redraw the strip.
     */
    private JiShiPhotoListAdapter mAdapter;
    private JiShiServerListAdapter mAdapter2;
    private List<String> mList = new ArrayList<>();
    /**
     * Service projects shown in the project list. The item click reads an entry's id by adapter
     * position, so this list and mAdapter2 must stay in step.
     */
    private List<JiShiDetailActivityBean.DataBean.ProjectListBean> mList2 = new ArrayList<>();
    @BindView(R.id.recycleView_photo)
    RecyclerView recycleViewPhoto;
    @BindView(R.id.btn_dianpu)
    LinearLayout btnDianpu;
    @BindView(R.id.btn_fenxiang)
    LinearLayout btnFenxiang;
    @BindView(R.id.btn_finsh)
    ImageView btnFinsh;
    @BindView(R.id.recycleView_xiangmu)
    NoScrollRecycleView recycleViewXiangmu;
    @BindView(R.id.iv_head_pic)
    ImageView ivHeadPic;
    @BindView(R.id.tv_guanzhu)
    TextView ivGuanzhu;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btnGuanzhu;
    @BindView(R.id.btn_pingfen)
    LinearLayout btnPingfen;
    @BindView(R.id.btn_look_zizhi)
    LinearLayout btnLookZizhi;
    /**
     * Technician id taken from the intent extra "id". It is sent as technician_id in the details
     * and review requests, as collect_id in the follow request, and passed as "id" to the screens
     * opened from here.
     */
    private String id;
    /**
     * Avatar URL from the last successful details reply. It stays null until that reply arrives
     * and is used by the avatar zoom.
     */
    private String picurl;
    /**
     * Holds exactly one entry, the avatar URL, rebuilt on each successful details reply, so the
     * avatar zoom always gets a one-image list.
     */
    private List<String> mList3 = new ArrayList<>();
    @BindView(R.id.tv_num_guanzhu)
    TextView tvNumGuanzhu;
    @BindView(R.id.tv_num_order)
    TextView tvNumOrder;
    @BindView(R.id.tv_num_pingfne)
    TextView tvNumPingfne;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_zizhirenzheng)
    LinearLayout tvZizhirenzheng;
    @BindView(R.id.tv_touxiangrenzheng)
    LinearLayout tvTouxiangrenzheng;
    @BindView(R.id.tv_shimingrenzheng)
    LinearLayout tvShimingrenzheng;
    @BindView(R.id.recycle_pingjia)
    NoScrollRecycleView recyclePingjia;
    private PingjiaListAdapter mAdapterPingjia;
    /**
     * Reviews gathered across pages. Only a successful page-1 reply clears it; later pages are
     * appended.
     */
    private List<PingJiaPingFenActivityBean.DataBeanX.ListBean.DataBean> mListPingjia = new ArrayList<>();
    /**
     * One-based review page index. Load-more raises it before sending and a failed reply lowers it
     * again, but never below 1.
     */
    private int page = 1;
    @BindView(R.id.iv_no_data)
    LinearLayout ivNoData;
    @BindView(R.id.refresh_jishi)
    TwinklingRefreshLayout refreshJishi;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    /**
     * Shop id from the details reply. It is used only by the shop button, and only when join_sta
     * is 1.
     */
    private String shopId;
    @BindView(R.id.tv_duibidu_jishi_des)
    TextView tvDuibiduJishiDes;
    @BindView(R.id.tv_juli_jishi_des)
    TextView tvJuliJishiDes;
    /**
     * Share target URL from the details reply. It is read when a share target is tapped, so it
     * holds whatever the latest successful reply set.
     */
    private String link_url;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    private String is_show_comments;
    /**
     * Defaults to 0, so the shop button does nothing until a details reply sets it to 1.
     */
    private int join_sta;

    /**
     * Binds the views, reads the id, sets the first visibility of the review block, then builds
     * the lists and starts both network requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        SetTranslanteBar();
        // Read before the requests start, because every request built below uses it.
        id = getIntent().getStringExtra("id");
        // When the stored version string equals the current version code, the LOGIN_SHOW2 flag
        // decides visibility; otherwise LOGIN_SHOW does. Only the exact value "1" shows the block.
        // An empty or any other value hides it.
        if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))) {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                llPinglun.setVisibility(View.VISIBLE);
            } else {
                llPinglun.setVisibility(View.GONE);
            }

        } else {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                llPinglun.setVisibility(View.VISIBLE);
            } else {
                llPinglun.setVisibility(View.GONE);
            }
        }
        // initViews must run before the requests, because their replies notify adapters that are
        // created there.
        initViews();
        initDate();
        // The comment-switch reply can override the review-block visibility set just above.
        commentSwitch();

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ji_shi_detail;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * One handler for every bound button. Only qualifications, share and follow require a stored
     * login token; without one they open the login prompt instead.
     */
    @OnClick({R.id.btn_fenxiang, R.id.btn_dianpu, R.id.btn_guanzhu, R.id.btn_pingfen,
            R.id.iv_head_pic, R.id.btn_finsh, R.id.btn_look_zizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_look_zizhi:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                } else {
                    // The qualification screen is opened only from the dialog's click callback,
                    // with the technician id as its "id" extra.
                    new DialogRenzhengHint(mContext, new DialogRenzhengHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(mContext, AuthenticationInformationLookActivity.class).putExtra("id", id));

                        }
                    });
                }
                break;
            case R.id.btn_finsh:
                finish();
                break;
            case R.id.btn_fenxiang:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                } else {
                    new DialogShareHint(mContext, new DialogShareHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The share payload is built fresh on each dialog click from the
                            // current link_url, the launcher icon as thumbnail, and a one-space
                            // description.
                            UMImage image = new UMImage(JiShiDetailActivity.this, R.mipmap.ic_launcher);//资源文件
                            UMWeb web = new UMWeb(link_url);
                            web.setTitle("悦康之家");//标题
                            web.setThumb(image);  //缩略图
                            web.setDescription(" ");//描述
                            // The dialog hands back the tapped view, and its id picks the share
                            // target.
                            switch (view.getId()) {
                                case R.id.btn_qq:
                                    // Each share target first checks that its client app is
                                    // installed. If it is not, only a toast is shown and nothing
                                    // is shared.
                                    boolean qq = UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.QQ);
                                    if (qq) {
                                        new ShareAction(JiShiDetailActivity.this)
                                                .withMedia(web)
                                                .setPlatform(SHARE_MEDIA.QQ)
                                                .setCallback(new UMShareListener() {
                                                    // All four share callbacks are empty, so success,
                                                    // failure and cancel are not reported to the user.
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
                                                })
                                                .share();
                                    } else {
                                        ToastUtils.showToast("请先安装QQ客户端");
                                    }

                                    break;
                                case R.id.btn_qqkongjian:
                                    // The QZone target is gated on the same QQ installation check
                                    // as the plain QQ target.
                                    boolean qq_kongjian = UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.QQ);
                                    if (qq_kongjian) {
                                        new ShareAction(JiShiDetailActivity.this)
                                                .withMedia(web)
                                                .setPlatform(SHARE_MEDIA.QZONE)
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
                                                })
                                                .share();
                                    } else {
                                        ToastUtils.showToast("请先安装QQ客户端");
                                    }

                                    break;
                                case R.id.btn_weixn:
                                    boolean weixn = UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.WEIXIN);
                                    if (weixn) {
                                        new ShareAction(JiShiDetailActivity.this)
                                                .withMedia(web)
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
                                                })
                                                .share();
                                    } else {
                                        ToastUtils.showToast("请先安装微信客户端");
                                    }
                                    break;
                                case R.id.btn_pengyouquan:
                                    // The Moments target is gated on the WeChat installation
                                    // check, like the WeChat target.
                                    boolean wxCircle = UMShareAPI.get(mContext).isInstall(JiShiDetailActivity.this, SHARE_MEDIA.WEIXIN);
                                    if (wxCircle) {
                                        new ShareAction(JiShiDetailActivity.this)
                                                .withMedia(web)
                                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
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
                                                })
                                                .share();
                                    } else {
                                        ToastUtils.showToast("请先安装微信客户端");
                                    }
                                    break;
                                case R.id.btn_erweima:
                                    // The QR code option skips any install check and does not use
                                    // link_url. It only opens ErWeiMaActivity with type "3".
                                    startActivity(new Intent(mContext, ErWeiMaActivity.class).putExtra("type", "3"));
                                    break;
                            }
                        }
                    });

                }
                break;
            case R.id.btn_dianpu:
                // Any join_sta other than 1, including the default 0 before details load, makes
                // this tap do nothing.
                if (join_sta == 1) {
                    startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("id", shopId));

                }

                break;
            case R.id.btn_guanzhu:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                } else {
                    // The follow label is not flipped locally. initcollect reloads the details on
                    // success, and the label comes from the server's is_collect value.
                    initcollect();
                }

                break;
            case R.id.btn_pingfen:
                // The ratings button opens LifeCircleListActivity for this technician, without a
                // login check.
                startActivity(new Intent(mContext, LifeCircleListActivity.class).putExtra("id", id));

                break;
            case R.id.iv_head_pic:
                // Zooms the avatar using the single-entry mList3 list.
                ImageZoom.show(this, picurl, mList3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can handle what the external share app
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Wires the three lists to their backing fields and sets up the refresh layout and the review
     * click handlers. Each adapter keeps the same list instance for the life of the screen.
     */
    private void initViews() {
        mAdapter = new JiShiPhotoListAdapter(mList, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The photo strip scrolls sideways. The project and review lists use the default vertical
        // layout.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewPhoto.setLayoutManager(layoutManager);
        recycleViewPhoto.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opens the zoom viewer over the whole photo list, starting at the tapped photo.
                ImageZoom.show(JiShiDetailActivity.this, postion, mList);
            }
        });

        mAdapter2 = new JiShiServerListAdapter(mList2, mContext);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        recycleViewXiangmu.setLayoutManager(layoutManager2);
        recycleViewXiangmu.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Starts an order for the tapped project. The technician id goes as
                // technician_ids, the project id as project_id, and service_little_ids is sent
                // empty.
                String technician_ids = id;
                String service_little_ids = mList2.get(postion).getId();
                startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                        .putExtra("technician_ids", technician_ids)
                        .putExtra("project_id", service_little_ids)
                        .putExtra("service_little_ids", ""));
            }
        });
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        // Pull-down refresh is disabled here. Users can trigger only load-more, which drives the
        // page++ path below.
        refreshJishi.setEnableRefresh(false);
        refreshJishi.setHeaderView(headerView);
        refreshJishi.setFloatRefresh(true);
        refreshJishi.setBottomView(new LoadingView(mContext));
        refreshJishi.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh resets to page 1, so the reply replaces the review list instead of
                // appending to it.
                page = 1;
                initDate2();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request. The reply handlers undo this on failure,
                // so a retry asks for the same page.
                page++;
                initDate2();
            }
        });


        mAdapterPingjia = new PingjiaListAdapter(mListPingjia, mContext);
        // Nested scrolling is turned off for the review list so it does not run its own nested
        // scroll inside the page.
        recyclePingjia.setNestedScrollingEnabled(false);
        recyclePingjia.setLayoutManager(new LinearLayoutManager(this));
        recyclePingjia.setAdapter(mAdapterPingjia);
        // The review block opens the filtered review screen, which nothing else starts.
        llPinglun.setOnClickListener(v -> startActivity(new Intent(mContext, PingJiaPingFenActivity.class).putExtra("id", id)));

        // postion picks the review and childPostion picks an image inside it. For example, (2, 0)
        // opens the third review's images at the first one.
        mAdapterPingjia.setOnItemClickListener2(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int postion, int childPostion) {
                ImageZoom.show(JiShiDetailActivity.this,childPostion, mListPingjia.get(postion).getImages());

            }
        });
    }

    /**
     * Loads the technician details and fills every header field, the photo strip and the project
     * list. It runs at startup and again after each successful follow request.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The token is sent as stored, whatever it holds, because this request runs whether or not
        // the user is logged in.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_id", id);
        // When no location is stored, fixed fallback coordinates are sent, so the server still
        // gets a point to measure distance from.
        map.put("lat", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE)) ? "38.03647" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("lng", TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE)) ? "114.53952" : SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.technicianInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("技师详情", response.body());
                JiShiDetailActivityBean activityBean = new Gson().fromJson(response.body(), JiShiDetailActivityBean.class);
                // Only a code equal to LOGIN_CODE1 updates the screen. Any other code shows the
                // server message and leaves all fields and lists as they were.
                if (Contans.LOGIN_CODE1 == activityBean.getCode()) {
                    link_url = activityBean.getData().getLink_url();
                    shopId = activityBean.getData().getTechnician_info().getShop_id();
                    join_sta = activityBean.getData().getJoin_sta();
                    // An empty shop name is replaced with a fixed placeholder label.
                    tvShopName.setText(TextUtils.isEmpty(activityBean.getData().getTechnician_info().getShop_name()) ? "店铺" : activityBean.getData().getTechnician_info().getShop_name());
                    // The same version-based flag rule as in onCreate, applied here to the ratings
                    // button and the photo strip.
                    if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))) {
                        if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                            btnPingfen.setVisibility(View.VISIBLE);
                            recycleViewPhoto.setVisibility(View.VISIBLE);
                        } else {
                            btnPingfen.setVisibility(View.GONE);
                            recycleViewPhoto.setVisibility(View.GONE);
                        }

                    } else {
                        if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                            btnPingfen.setVisibility(View.VISIBLE);
                            recycleViewPhoto.setVisibility(View.VISIBLE);
                        } else {
                            btnPingfen.setVisibility(View.GONE);
                            recycleViewPhoto.setVisibility(View.GONE);
                        }
                    }
                    tvName.setText(activityBean.getData().getTechnician_info().getUsername());
                    // The distance is shown exactly as the server returns it, after a fixed
                    // prefix. The client adds no unit.
                    tvJuliJishiDes.setText("距您" + activityBean.getData().getTechnician_info().getDistance());
                    // The similarity value is shown as returned, with a percent sign appended.
                    tvDuibiduJishiDes.setText("人脸对比度" + activityBean.getData().getTechnician_info().getFace_similarity_comparison() + "%");

                    picurl = activityBean.getData().getTechnician_info().getAvatar();
                    // Clearing first keeps mList3 at one entry when details reload after a follow.
                    mList3.clear();
                    mList3.add(picurl);
                    GlideUtil.ShowImage(mContext, picurl, ivHeadPic);

                    tvNumGuanzhu.setText(activityBean.getData().getTechnician_info().getCollect_count());
                    tvNumOrder.setText(activityBean.getData().getTechnician_info().getOrder_count());
                    tvNumPingfne.setText(activityBean.getData().getTechnician_info().getLife_count());
                    // Only is_collect "1" shows the followed label. Any other value shows the
                    // follow prompt.
                    if ("1".equals(activityBean.getData().getTechnician_info().getIs_collect())) {
                        ivGuanzhu.setText("已关注");
                    } else {
                        ivGuanzhu.setText("+关注");
                    }

                    // A fixed phrase is put in front of the profile text.
                    tvJianjie.setText("正规绿色服务，" + activityBean.getData().getTechnician_info().getPersonal_profile());
                    // Clear-then-add keeps a reload from duplicating photos or projects. The
                    // adapters share these list instances, so a notify redraws them.
                    mList.clear();
                    mList.addAll(activityBean.getData().getTechnician_info().getPhoto_album());
                    mAdapter.notifyDataSetChanged();
                    mList2.clear();
                    mList2.addAll(activityBean.getData().getProject_list());
                    mAdapter2.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(activityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only shows a toast, and the screen keeps what it showed
                // before.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Sends a follow request for this technician. On success it reloads the details and posts an
     * event so listeners of "updateMyGuanZhuActivity" can refresh.
     */
    private void initcollect() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("collect_id", id);
        map.put("type", "2");

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.collect, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("收藏", response.body());
                // Only the code and msg of this reply are used. It is parsed with the details bean
                // for that purpose.
                JiShiDetailActivityBean activityBean = new Gson().fromJson(response.body(), JiShiDetailActivityBean.class);
                if (Contans.LOGIN_CODE1 == activityBean.getCode()) {
                    // Reloading the details, rather than editing the label here, makes the follow
                    // label and follow count show the server's values.
                    initDate();
                    LiveEventBus.get().with("updateMyGuanZhuActivity").post("1");
                }

                // The server message is shown whether the code means success or failure.
                ToastUtils.showToast(activityBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 评论开关
     */
    private void commentSwitch() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.postRequest(MyUrl.gettechnician_comment_witch, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops both refresh indicators when this reply arrives, the same way the review
                // request does.
                if (refreshJishi != null) {
                    refreshJishi.finishLoadmore();
                    refreshJishi.finishRefreshing();
                }
                Logger.d("pinglun 开关", response.body());
                CommentWitchBean commentWitchBean = new Gson().fromJson(response.body(), CommentWitchBean.class);
                if (Contans.LOGIN_CODE1 == commentWitchBean.getCode()) {
                    // The switch must be "1" with non-null data. After that the version flags can
                    // still hide the block, yet initDate2 runs anyway. For example, switch "1"
                    // with LOGIN_SHOW "0" gives a hidden block and reviews still loaded.
                    if (commentWitchBean.getData() != null && "1".equals(commentWitchBean.getData().getTechnician_comment_witch())) {
                        llPinglun.setVisibility(View.VISIBLE);
                        if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))) {
                            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                                llPinglun.setVisibility(View.VISIBLE);
                            } else {
                                llPinglun.setVisibility(View.GONE);
                            }

                        } else {
                            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                                llPinglun.setVisibility(View.VISIBLE);
                            } else {
                                llPinglun.setVisibility(View.GONE);
                            }
                        }
                        initDate2();
                    } else {
                        // When the switch is off, the block is hidden and the review list is never
                        // requested.
                        llPinglun.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.showToast(commentWitchBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }


    /**
     * Requests one page of reviews for this technician, using the shared page field. It is called
     * by the comment switch and by the refresh layout.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("technician_id", id);
        map.put("style", "1");
        // The page is sent as its decimal string, for example "2" after one load-more.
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
                PingJiaPingFenActivityBean pingJiaPingFenActivityBean = new Gson().fromJson(response.body(), PingJiaPingFenActivityBean.class);
                if (Contans.LOGIN_CODE1 == pingJiaPingFenActivityBean.getCode()) {
                    // Page 1 replaces the list, and any later page appends. A load-more reply
                    // therefore extends what is already shown.
                    if (page == 1) {
                        mListPingjia.clear();
                    }
                    mListPingjia.addAll(pingJiaPingFenActivityBean.getData().getList().getData());
                    mAdapterPingjia.notifyDataSetChanged();
                    // The no-data view depends on the total gathered list, not on this page. With
                    // no reviews at all, viewBottom keeps its previous visibility.
                    if (mListPingjia.size() == 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                        // The bottom marker shows once a page returns no more reviews.
                        if (pingJiaPingFenActivityBean.getData().getList().getData().size() == 0) {
                            viewBottom.setVisibility(View.VISIBLE);
                        } else {
                            viewBottom.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // A non-success code also undoes the load-more increment, so the next
                    // load-more retries the same page. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showToast(pingJiaPingFenActivityBean.getMsg());
                }
            }

            // Error replies also stop both indicators. Without this, a failed load-more would
            // leave the footer spinning. The page counter is rolled back, so the next
            // load-more asks for the failed page again.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshJishi != null) {
                    refreshJishi.finishLoadmore();
                    refreshJishi.finishRefreshing();
                }
                if (page > 1) {
                    page--;
                }
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
