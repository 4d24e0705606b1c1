/*
 * Shows a swipeable set of share images fetched from the server and lets the user save the page on
 * screen to the gallery. onCreate binds the views and reads the "type" extra, then initDate posts
 * the login token and that type. On a success code it builds one ERWeimaBean per returned banner
 * string and only then calls initBanner. The save button checks MANAGE_EXTERNAL_STORAGE: when
 * granted it snapshots the current page's re_item view into the gallery, otherwise a stored flag
 * chooses between a settings dialog and a runtime request. initPer and initNoper are called back
 * by ErWeiMaActivityPermissionsDispatcher after its read/write permission request.
 */
package com.quavotix.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.Permission.PermissionInterceptor2;
import com.quavotix.R;
import com.quavotix.bean.ERWeimaBean;
import com.quavotix.bean.ErWeiMaActivityBean;
import com.quavotix.utils.BannerErWeiMaHolder;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码分享页面
 */
public class ErWeiMaActivity extends BaseActivity {
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * mListL holds the raw banner strings from the response and mList the beans the banner
     * renders; in this class both are only appended to, inside initDate's success callback.
     */
    private List<String> mListL = new ArrayList<>();
    private List<ERWeimaBean> mList = new ArrayList<>();
    /**
     * Taken from the "type" intent extra and sent unchanged as the "type" request parameter; it is
     * null when the extra is absent.
     */
    private String type;
    /**
     * Kept as a field so the dialog's window can be resized right after show() returns it.
     */
    androidx.appcompat.app.AlertDialog dialog;

    @Override
    public int setBaseView() {
        return R.layout.activity_er_wei_ma;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initDate, because the request callback ends in initBanner,
        // which touches the bound banner field.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Runs after type is read because the request map includes it.
        initDate();

    }

    /**
     * Only called once mList is filled, because mList is handed to the banner as its page data and
     * each page is drawn by BannerErWeiMaHolder.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerErWeiMaHolder();
            }
        }, mList).setPointViewVisible(false)
                .setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_dot})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        }).setCanLoop(false);
        // Keeps every page created inside the ViewPager so the save path can find the current page
        // among its children; with an empty list the value is 0, which ViewPager raises to its
        // default of 1.
        banner.getViewPager().setOffscreenPageLimit(mList.size());
    }

    @OnClick({R.id.btn_close, R.id.btn_save})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_save:
                // The flag is written as true after any earlier request, granted or denied, and
                // decides whether the user is sent to settings or asked directly.
                boolean storageAsked = SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                if (XXPermissions.isGranted(ErWeiMaActivity.this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    // Picks the ViewPager child at the current item's index and snapshots its
                    // re_item view into the gallery.
                    View view1 = banner.getViewPager().getChildAt(banner.getCurrentItem());
                    try {
                        UtilBox.saveImageToGallery(mContext, UtilBox.SaveViewSnapshot((view1.findViewById(R.id.re_item))));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u5173\u95ed\u672c\u9875\u9762\u7136\u540e\u91cd\u65b0\u5c1d\u8bd5");
                    }
                } else {
                    if (storageAsked) {
                        // Reached when the permission was requested before: the positive button
                        // dismisses and opens the system permission screen for the app, and the
                        // negative button only dismisses.
                        dialog = new androidx.appcompat.app.AlertDialog.Builder(ErWeiMaActivity.this, R.style.MyAlertButton)
                                .setMessage("\u4e3a\u4e86\u60a8\u80fd\u591f\u6b63\u5e38\u7684\u4f7f\u7528\u76f8\u518c\u548c\u6587\u4ef6\uff0c\u8bf7\u5230\u7cfb\u7edf\u201c\u8bbe\u7f6e-\u5e94\u7528\u6743\u9650\u7ba1\u7406-\u9891\u7855\u76ca\u751f\u5802\u201d \u5141\u8bb8\u9891\u7855\u76ca\u751f\u5802\u4f7f\u7528\u60a8\u7684\u7167\u7247\u548c\u5b58\u50a8\u6743\u9650")
                                .setPositiveButton("\u5f00\u542f\u6743\u9650", ((dialog1, which) -> {
                                    dialog1.dismiss();
                                    XXPermissions.startPermissionActivity(ErWeiMaActivity.this, new String[]{Permission.MANAGE_EXTERNAL_STORAGE});
                                }))
                                .setNegativeButton("\u6211\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        // The window is adjusted after show() so the new layout applies to the
                        // visible dialog; for example a 1080 px wide display gives a width of
                        // (int)(1080 * 0.95) = 1026 px, centered.
                        Window window = dialog.getWindow();
                        Display display = getWindowManager().getDefaultDisplay();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = (int) (display.getWidth() * 0.95);
                        lp.gravity = Gravity.CENTER;
                        window.setAttributes(lp);

                    } else {

                        // First request: XXPermissions asks for the permission, with
                        // PermissionInterceptor2 handling the request UI.
                        XXPermissions.with(ErWeiMaActivity.this)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .interceptor(new PermissionInterceptor2())
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {

                                        // The flag is stored before saving, so later taps skip the
                                        // request even if this save throws.
                                        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE,true);
                                        View view1 = banner.getViewPager().getChildAt(banner.getCurrentItem());
                                        try {
                                            UtilBox.saveImageToGallery(mContext, UtilBox.SaveViewSnapshot((view1.findViewById(R.id.re_item))));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showToast("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u5173\u95ed\u672c\u9875\u9762\u7136\u540e\u91cd\u65b0\u5c1d\u8bd5");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Denial also sets the flag, so the next tap shows the
                                        // settings dialog rather than requesting again.
                                        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE,true);
                                    }
                                });
                    }
                }
                break;
        }
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token",SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("type", type);
        Logger.d("map", map.toString());
        // Posts token and type to the invite-info endpoint; the banner is built only from this
        // response, so the page stays empty until it returns.
        OkgoUtils.postRequest(MyUrl.inviteInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("\u4e8c\u7ef4\u7801\u5206\u4eab", response.body());
                ErWeiMaActivityBean bean = new Gson().fromJson(response.body(), ErWeiMaActivityBean.class);
                // A response code other than Contans.LOGIN_CODE1 shows the server's message and
                // leaves the banner uninitialized.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    mListL.addAll(bean.getData().getBanner_list());
                    if(mListL.size()>0) {
                        for (int i = 0; i < mListL.size(); i++) {
                            // Every bean carries the same invite code and link plus one banner
                            // string; for example three banner entries give three pages.
                            mList.add(new ERWeimaBean(bean.getData().getInvite_code(), bean.getData().getLink_url(), mListL.get(i)));
                        }
                    }
                    // Also runs when the banner list is empty, leaving a banner with zero pages.
                    initBanner();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures only show the generic error string; nothing is retried.
                ToastUtils.showToast(ErWeiMaActivity.this.getResources().getString(R.string.errintent));
            }
        });


    }

    /*
     * 读写权限已授予时保存当前页的二维码图片
     */
    void initPer() {
        // Performs the same snapshot-and-save as the click handler, looking up the child at the
        // current item's index.
        View view = banner.getViewPager().getChildAt(banner.getCurrentItem());
        try {
            UtilBox.saveImageToGallery(mContext, UtilBox.SaveViewSnapshot((view.findViewById(R.id.re_item))));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u5173\u95ed\u672c\u9875\u9762\u7136\u540e\u91cd\u65b0\u5c1d\u8bd5");
        }

    }

    /*
     * 同意或拒绝权限后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded with only the request code and grant results; the permission
        // names are not passed on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        ErWeiMaActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /*
     * 权限被拒绝时调用
     */
    void initNoper() {
        // Only informs the user with a toast; no state is changed, so a later save goes through
        // the normal checks again.
        ToastUtils.showToast("\u8bf7\u4e3b\u52a8\u53bb\u8bbe\u7f6e\u6388\u6743\u6587\u4ef6\u8bfb\u5199\u6743\u9650\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528");
    }
}
