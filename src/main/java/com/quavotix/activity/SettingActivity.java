/*
 * Runs the settings screen: version and cache-size labels, a preference switch stored in shared
 * preferences, links to other screens, cache clearing, an update check and logout. onCreate fills
 * the labels and the switch image from stored data, and one click handler dispatches on the view
 * id. initVersion asks the server whether an update exists and opens the UpVersion dialog if so.
 * Logout first posts baselogout with the current token, then blanks the stored token and user id,
 * opens the login screen and finishes the open activities.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.UpdateVersion;
import com.quavotix.dialog.DialogHint;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.DataCleanManager;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UpVersion;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.btn_gerenziliao)
    TextView btnGerenziliao;
    @BindView(R.id.btn_zhanghaoanquan)
    TextView btnZhanghaoanquan;
    @BindView(R.id.btn_update)
    LinearLayout btnUpdate;
    @BindView(R.id.btn_aboutus)
    TextView btnAboutus;
    @BindView(R.id.btn_clear)
    LinearLayout btnClear;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_huancun)
    TextView tvHuancun;
    @BindView(R.id.ll_item_tuijian)
    LinearLayout llItemTuijian;
    @BindView(R.id.btn_check)
    ImageView btnCheck;
    /**
     * Mirrors the stored "tuijian" flag; the switch image is chosen from it on create and after
     * each toggle.
     */
    boolean istuijian;
    private String totalSize;

    @Override
    public int setBaseView() {
        return R.layout.activity_setting;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        istuijian = SharedPreferenceUtil.getBooleanData("tuijian");
        if (istuijian) {

            btnCheck.setImageResource(R.mipmap.kaiguananniu);

        } else {
            btnCheck.setImageResource(R.mipmap.kaiguananniuaa);
        }

        // Both reads share one try, so a failure reading the version also skips the cache read;
        // either failure only prints the stack trace.
        try {
            tvBanben.setText(UtilBox.getVersion(mContext));

            totalSize = DataCleanManager.getTotalCacheSize(mContext);
            tvHuancun.setText(totalSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.btn_aboutus, R.id.btn_clear, R.id.btn_gerenziliao, R.id.btn_tuichu, R.id.btn_update, R.id.btn_zhanghaoanquan, R.id.ll_item_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item_tuijian://开启推荐
                // The flipped value is saved before the image changes, so the stored flag and the
                // switch stay in step.
                istuijian = !istuijian;
                SharedPreferenceUtil.SaveData("tuijian", istuijian);
                if (istuijian) {
                    ToastUtils.showToast("开启兴趣偏好成功");
                    btnCheck.setImageResource(R.mipmap.kaiguananniu);
                } else {
                    btnCheck.setImageResource(R.mipmap.kaiguananniuaa);
                    ToastUtils.showToast("关闭兴趣偏好成功");
                }
                break;
            case R.id.btn_aboutus:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.btn_clear:
                // The label is set to "0kB" directly instead of being measured again after
                // clearing.
                DataCleanManager.clearAllCache(mContext);
                tvHuancun.setText("0kB");
                break;
            case R.id.btn_gerenziliao:
                startActivity(new Intent(mContext, PersonalInfoActivity.class));
                break;
            case R.id.btn_tuichu:
                new DialogHint(mContext, "确认", "是否确认退出登录？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {

                        // baselogout builds its request map at once, so it still reads the stored
                        // token before the next line blanks it; swapping these would send an empty
                        // token.
                        baselogout();//退出登录接口
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
                        startActivity(new Intent(mContext, LoginActivityNew.class).putExtra("from", 1));
                        //关闭所有activity
                        ActivityUtils.getInstance().finishAllActivity();
                    }
                });

                break;
            case R.id.btn_update:
                initVersion();
                break;
            case R.id.btn_zhanghaoanquan:
                startActivity(new Intent(mContext, AccountSafetyActivity.class));
                break;
        }
    }


    private void initVersion() {

        Map<String, String> map = new HashMap<>();
        // The installed version code goes with the token in the update-check request.
        map.put("version", UtilBox.getVersionCode(mContext));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.checkUpdate, this, map, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("版本检测", response.body());
                UpdateVersion updateVersion = new Gson().fromJson(response.body(), UpdateVersion.class);
                // On LOGIN_CODE1 the data is read; is_update of 1 opens the update dialog with the
                // download URL, notes and enforce value, and any other value shows a toast.
                if (Contans.LOGIN_CODE1 == updateVersion.getCode()) {

                    String versionStr = updateVersion.getData().getDownloadurl();
                    String content = updateVersion.getData().getContent();
                    int enforce = updateVersion.getData().getEnforce();

                    if (1 == updateVersion.getData().getIs_update()) {
                        new UpVersion(SettingActivity.this, versionStr, content,enforce).openDailog();
                    } else {
                        ToastUtils.showToast("已经是最新版本");
                    }


                } else if (Contans.LOGIN_CODE2 == updateVersion.getCode()) {
                    UtilBox.anewLogin(mContext, "");
                } else {

                    ToastUtils.showToast(updateVersion.getMsg());

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });


    }

    private void baselogout() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));

        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.baselogout, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The logout response is only logged; the local logout has already gone ahead
                // without waiting for it.
                Logger.d("退出登录", response.body());


            }

            @Override
            public void onError(Response<String> response) {
                // A failed logout request only shows the network error toast, since the stored
                // login data was already cleared.
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });

    }
}
