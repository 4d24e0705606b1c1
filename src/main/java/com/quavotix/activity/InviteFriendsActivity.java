/*
 * Shows the signed-in user's invitation page. One POST carrying the stored login token fills the
 * reward text, the invite code, the rule content and the list of invite records, and it keeps the
 * share link in link_url for later. The share button builds a DialogShareHint whose buttons share
 * that link as a web card through the Umeng share API, or open ErWeiMaActivity. The expand button
 * flips isMore and tells the adapter how many rows to show. onActivityResult must forward results
 * to UMShareAPI so share flows can finish, and onDestroy releases it.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import com.quavotix.adapter.MyYaoqingListAdapter;
import com.quavotix.bean.InviteFriendsActivityBean;
import com.quavotix.dialog.DialogShareHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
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
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {


    @BindView(R.id.btn_yaoqinggengduo)
    TextView btnYaoqinggengduo;
    @BindView(R.id.recycleView_yaoqing)
    NoScrollRecycleView recycleViewYaoqing;
    @BindView(R.id.btn_zhankaiquanbu)
    LinearLayout btnZhankaiquanbu;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_zhankaigengduo)
    TextView tvZhankaigengduo;
    @BindView(R.id.iv_zhankaigengduo)
    ImageView ivZhankaigengduo;
    @BindView(R.id.tv_money_1)
    TextView tvMoney1;
    @BindView(R.id.tv_yaoqingma_wode)
    TextView tvYaoqingmaWode;
    /**
     * Built in initViews over mList itself, so filling mList and calling notifyDataSetChanged is
     * enough to refresh the rows.
     */
    private MyYaoqingListAdapter mAdapter;
    /**
     * Invite records, filled only by initDate's success callback; the adapter reads this same list
     * object.
     */
    private List<InviteFriendsActivityBean.DataBean.InviteLogBean> mList = new ArrayList<>();
    /**
     * Starts false, meaning the list is collapsed; each tap on btn_zhankaiquanbu inverts it before
     * the branch reads it.
     */
    private boolean isMore;
    /**
     * Null until the inviteUser request succeeds; the share card reads it each time a dialog
     * button is tapped, not when the dialog is built.
     */
    private String link_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, because initViews uses recycleViewYaoqing, which
        // stays null until this call assigns it.
        ButterKnife.bind(this);
        initViews();
        // The request goes out only after the adapter is attached, so its success callback can
        // notify an adapter that already exists.
        initDate();

    }

    @OnClick({R.id.btn_yaoqinggengduo, R.id.btn_zhankaiquanbu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yaoqinggengduo:
                // The listener gets the tapped dialog button and builds a fresh UMImage and UMWeb
                // per tap, so every target shares the same link, title and launcher-icon
                // thumbnail.
                DialogShareHint dialogShareHint = new DialogShareHint(mContext, new DialogShareHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        UMImage image = new UMImage(InviteFriendsActivity.this, R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(link_url);
                        web.setTitle("示例好物");
                        web.setThumb(image);
                        web.setDescription(" ");
                        switch (view.getId()) {
                            case R.id.btn_pengyouquan:
                                // The timeline share to WEIXIN_CIRCLE is gated on the WEIXIN
                                // install check; when that client is missing, a toast is shown and
                                // nothing is shared.
                                boolean installWeixin = UMShareAPI.get(mContext).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.WEIXIN);
                                if (installWeixin) {
                                    // All four share callbacks are empty, so start, success, error
                                    // and cancel produce no feedback on this screen.
                                    new ShareAction(InviteFriendsActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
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
                                    }).share();


                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                                break;
                            case R.id.btn_weixn:
                                // Same install check as the timeline branch, but this one shares
                                // to SHARE_MEDIA.WEIXIN.
                                boolean installWeixin2 = UMShareAPI.get(mContext).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.WEIXIN);
                                if (installWeixin2) {
                                    new ShareAction(InviteFriendsActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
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
                                    }).share();


                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                                break;
                            case R.id.btn_qq:
                                // The QQ check guards a direct share to SHARE_MEDIA.QQ; the QZONE
                                // branch below uses the same QQ check.
                                boolean installQQ = UMShareAPI.get(mContext).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.QQ);
                                if (installQQ) {
                                    new ShareAction(InviteFriendsActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(new UMShareListener() {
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
                                    }).share();
                                } else {
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }
                                break;
                            case R.id.btn_qqkongjian:
                                // The QZONE share is gated on the QQ install check, not on a
                                // separate QZONE check.
                                boolean installQQ2 = UMShareAPI.get(mContext).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.QQ);
                                if (installQQ2) {
                                    new ShareAction(InviteFriendsActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(new UMShareListener() {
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
                                    }).share();
                                } else {
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }
                                break;
                            case R.id.btn_erweima:

                                // Shares nothing; it opens ErWeiMaActivity with the extra "type"
                                // set to "1".
                                startActivity(new Intent(mContext, ErWeiMaActivity.class).putExtra("type", "1"));
                                break;
                        }
                    }

                });


                break;
            case R.id.btn_zhankaiquanbu:
                isMore = !isMore;
                if (isMore) {
                    // Expanding passes the full count, so with 12 records the adapter gets (true,
                    // 12); collapsing below passes (false, 5) whatever the list size.
                    mAdapter.setmListSize(isMore,mList.size());
                    mAdapter.notifyDataSetChanged();

                    // The label and arrow icon are switched together with the row count, so text,
                    // icon and state stay in step.
                    tvZhankaigengduo.setText("收起全部");
                    ivZhankaigengduo.setImageResource(R.mipmap.gengduoshang);
                } else {
                    mAdapter.setmListSize(isMore,5);
                    mAdapter.notifyDataSetChanged();

                    tvZhankaigengduo.setText("展开全部");
                    ivZhankaigengduo.setImageResource(R.mipmap.gengduoxia);
                }
                break;
        }
    }

    private void initViews() {
        // The adapter is handed mList, the same instance initDate appends to.
        mAdapter = new MyYaoqingListAdapter(mList, mContext);
        recycleViewYaoqing.setLayoutManager(new LinearLayoutManager(this));
        recycleViewYaoqing.setAdapter(mAdapter);
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The token is the only request parameter, read from shared preferences under
        // Contans.LOGIN_TOKEN.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.inviteUser, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Logger.d("我的邀请", response.body());
                // Gson maps the whole body onto InviteFriendsActivityBean; the fields are used
                // only when the code matches Contans.LOGIN_CODE1, and otherwise the server's msg
                // is toasted.
                InviteFriendsActivityBean bean = new Gson().fromJson(response.body(), InviteFriendsActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The link is saved here so later share taps carry the server's URL.
                    link_url = bean.getData().getLink_url();
                    // The reward value from getReward_coupon is spliced into a fixed sentence,
                    // e.g. a value of 10 yields "...可获得10元优惠券，上不封顶。".
                    tvMoney1.setText("活动期间，每邀请一位好友注册并登录APP，邀请人可获得" + bean.getData().getReward_coupon() + "元优惠券，上不封顶。");

                    tvYaoqingmaWode.setText(bean.getData().getInvite_code());
                    // The activity rule is handed to UtilBox.showInfo together with the WebView
                    // that displays it.
                    UtilBox.showInfo(webView, bean.getData().getActivity_rule());
                    // Records are appended without clearing; initDate runs once, from onCreate.
                    mList.addAll(bean.getData().getInvite_log());

                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures show the generic errintent string and leave all fields and the
                // list unchanged.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows that return through another app deliver their result here, and UMShareAPI
        // needs it to finish them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases the share API's hold on this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public int setBaseView() {
        // Supplies the layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_invite_friends;
    }

    @Override
    public String setTitleText() {
        // Title text handed to BaseActivity.
        return "邀请好友";
    }
}
