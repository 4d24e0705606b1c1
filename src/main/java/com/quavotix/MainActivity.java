/*
 * Main screen that hosts five tab pages in one container and ties in location, push messages and
 * server calls. onCreate binds views and asks the server whether the second tab is shown. It then
 * restores or creates the first page, chooses the location-permission path and sets up push plus
 * event-bus listeners. Each location fix is written to preferences, and the first fix with a city
 * is resolved to a city id that is broadcast to two pages. Push strings reach the handler, which
 * raises notifications and binds socket client ids, while every onResume checks for a new version.
 */
package com.quavotix;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.bean.CityBean;
import com.quavotix.bean.MainActivityBangBean;
import com.quavotix.bean.MainActivityBean;
import com.quavotix.bean.MainActivityBean2;
import com.quavotix.bean.PushMessageBean;
import com.quavotix.bean.UpdateVersion;
import com.quavotix.dialog.DialogDaiKaiFaHint;
import com.quavotix.fragment.FiveFragment;
import com.quavotix.fragment.FourFragment;
import com.quavotix.fragment.JishiListFragment;
import com.quavotix.fragment.OneFragment;
import com.quavotix.fragment.ThreeFragment;
import com.quavotix.pushUtils.PushMessageReceiver;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.NotificationManagerUtils;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UpVersion;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

/**
 * The five page fields are shared by showFragment, hideFragments and the restore loop in onCreate;
 * a null field means that page has not been added yet.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.btn_ly1)
    LinearLayout btnLy1;
    @BindView(R.id.btn_ly2)
    LinearLayout btnLy2;
    @BindView(R.id.btn_ly3)
    LinearLayout btnLy3;
    @BindView(R.id.btn_ly4)
    LinearLayout btnLy4;
    @BindView(R.id.btn_ly5)
    LinearLayout btnLy5;
    @BindView(R.id.ll_top)
    FrameLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * Each page field stays null until its tab is first opened or the page is found again after a
     * restore; showFragment creates the page when the field is null, and hideFragments skips null
     * fields.
     */
    OneFragment oneFragment;
    JishiListFragment twoFragment;
    ThreeFragment threeFragment;
    FourFragment fourFragment;
    FiveFragment fiveFragment;
    /**
     * Holds the update dialog helper built by initVersion; it is replaced on each check that opens
     * a dialog.
     */
    private UpVersion upVersion;//版本更新提示
    /**
     * Built by initLocation and released in onDestroy, which also sets it back to null.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * is always more than 2000 ms later and only shows the toast.
     */
    private long exitTime = 0;
    private StringBuilder sb = new StringBuilder();
    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * activity, and every message from pushObserver is processed there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            sb.append("服务器返回数据：");
            sb.append(msg.obj.toString());
            sb.append("\n");
            // The same text is parsed twice, once by Gson for the notification type and once as a
            // JSONObject for the socket type; each parse has its own try, so a failure in the
            // first does not skip the second.
            String strMsg = msg.obj.toString();
            Logger.d("serviveer", strMsg);
            Gson gson = new Gson();
            //数据转换
            PushMessageBean json = null;
            try {
                json = gson.fromJson(strMsg, PushMessageBean.class);
                // An empty or null m_type is turned into "0", which matches no case below, so no
                // notification is raised; this also keeps the string switch from receiving null.
                String mType = json.getM_type();
                if (TextUtils.isEmpty(mType)) {
                    mType = "0";
                }
                // Each listed type posts one notification whose title is fixed by the case and
                // whose body is the message content; for example {"m_type":"2","content":"x"}
                // gives a notification titled 收到分佣 with body x. Types "4", "0" and any other value
                // post nothing, and the raw m_type, not the defaulted one, is passed on.
                switch (mType) {
                    case "1": //收到优惠券
                        NotificationManagerUtils.startNotificationManager(mContext, json.getM_type(), "", "收到优惠券", json.getContent(), R.mipmap.ic_launcher);
                        break;
                    case "2": //收到分佣
                        NotificationManagerUtils.startNotificationManager(mContext, json.getM_type(), "", "收到分佣", json.getContent(), R.mipmap.ic_launcher);

                        break;
                    case "3": //充值
                        NotificationManagerUtils.startNotificationManager(mContext, json.getM_type(), "", "充值", json.getContent(), R.mipmap.ic_launcher);

                        break;
                    case "5": //会员升级
                        NotificationManagerUtils.startNotificationManager(mContext, json.getM_type(), "", "会员升级", json.getContent(), R.mipmap.ic_launcher);

                        break;
                    case "6": //会员临近到期
                        NotificationManagerUtils.startNotificationManager(mContext, json.getM_type(), "", "会员临近到期", json.getContent(), R.mipmap.ic_launcher);

                        break;
                    case "7": //会员到期
                        NotificationManagerUtils.startNotificationManager(mContext, json.getM_type(), "", "会员到期", json.getContent(), R.mipmap.ic_launcher);

                        break;
                    case "8": //下级增加
                        NotificationManagerUtils.startNotificationManager(mContext, json.getM_type(), "", "下级增加", json.getContent(), R.mipmap.ic_launcher);

                        break;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            try {
                // getString throws JSONException when "type" or a later key is missing, so a
                // message without these keys is logged by the catch and ignored here.
                JSONObject jsonObject = new JSONObject(msg.obj.toString());

                String type = jsonObject.getString("type");
                // A "login" message carries a client_id, which is bound to the user only when a
                // login token is stored; without a token it is dropped.
                if ("login".equals(type)) {

                    String clientId = jsonObject.getString("client_id");
                    Logger.d("serviveer", "运行了");
                    if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                        initData(clientId);

                    }
                } else if ("logintwo".equals(type)) {

                    String content = jsonObject.getString("content");
                    LiveEventBus.get().with("updateBaseActivity").post(content);


                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returning true tells the Handler the message was consumed.
            return true;
        }
    });
    /**
     * Forwards each "pushMessage" string to the handler as message 0. It is registered with
     * observeForever, so it keeps receiving while the activity is in the background; onDestroy
     * must remove it.
     */
    private final Observer<String> pushObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String msg) {
            handler.obtainMessage(0, msg).sendToTarget();
        }
    };
    /**
     * Stays false until the first fix with a non-empty city, so getCityid runs once per activity
     * instance even though fixes keep arriving every 10 seconds.
     */
    private boolean isfirst;

    //声明AMapLocationListener 接口对象
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");
                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    // Coordinates are stored as decimal strings built by concatenating with "",
                    // and are overwritten on every successful fix.
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_LATITUDE, location.getLatitude() + "");
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_LONGITUDE, location.getLongitude() + "");
                    // A fix can come back without a city name; only a named city is sent to
                    // getCityid, and only the first one.
                    if (!TextUtils.isEmpty(location.getCity())) {
                        if (!isfirst) {
                            isfirst = true;
                            getCityid(location.getCity());
                        }
                    }
                } else {
                    //定位失败
                    StringBuffer sb = new StringBuffer();
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }

                //定位质量报告
                location.getLocationQualityReport().isWifiAble();
                location.getLocationQualityReport().getGPSSatellites();
                String networkType = "* 网络类型：" + location.getLocationQualityReport().getNetworkType();
                String netUseTime = "* 网络耗时：" + location.getLocationQualityReport().getNetUseTime();

            } else {
                // A null location is only logged; nothing stored is changed.
                Logger.d("定位", "定位失败，loc is null");
            }
        }
    };

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before goPage below, which sets images and colours on the bound
        // bottom-bar fields.
        ButterKnife.bind(this);
        SetTranslanteBar();
        // The request is fired early; its callback later changes the visibility of the second
        // bottom-bar button.
        initShow();
        // After a restore, the fragment manager re-adds earlier fragments, so reuse them.
        if (savedInstanceState != null) {
            // Without picking up the restored pages, the fields would stay null and showFragment
            // would add a second copy of a page on top of the restored one.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof OneFragment) oneFragment = (OneFragment) f;
                else if (f instanceof JishiListFragment) twoFragment = (JishiListFragment) f;
                else if (f instanceof ThreeFragment) threeFragment = (ThreeFragment) f;
                else if (f instanceof FourFragment) fourFragment = (FourFragment) f;
                else if (f instanceof FiveFragment) fiveFragment = (FiveFragment) f;
            }
        }
        // Opens the first tab on every creation, including after a restore.
        goPage(0);


        // The location client is only started when permission is already granted. OPEN_LOCATION is
        // saved as true when the permission dialog is first shown, so on a later launch without
        // permission the else branch below is taken and no dialog appears. For example: first
        // launch with no flag and no permission shows the dialog; second launch with the flag set
        // but still no permission only records that privacy was not agreed.
        if (SharedPreferenceUtil.getBooleanData(Contans.OPEN_LOCATION) || XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // The AMap SDK needs the privacy display and consent calls before a location
                // client is built, so they come before initLocation.
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                initLocation();
                locationClient.startLocation();
            } else {
                //未获取到权限
                AMapLocationClient.updatePrivacyShow(this, false, false);
                AMapLocationClient.updatePrivacyAgree(this, false);
            }
        } else {
            showPermissionDialog();
        }

        //极光相关
        //允许极光数据采集
        JCollectionAuth.setAuth(this, true);
        //关闭自启动唤醒
        JCollectionAuth.enableAutoWakeup(this, false);

        //关闭debug开关
        JPushInterface.setDebugMode(false);
        //关闭唤醒
        JCoreInterface.setWakeEnable(this, false);
        // JPush init is called after the collection, wakeup and debug settings above so they are
        // in force when it starts.
        JPushInterface.init(this);
        // Lets other screens switch the tab by posting an index; goPage ignores values outside 0
        // to 4. The observer is tied to this activity's lifecycle.
        LiveEventBus.get().with("updateMainActivity", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer msg) {
                goPage(msg);
            }
        });
        // Any post on this channel uploads the push registration id with the current token.
        LiveEventBus.get().with("updateMainActivity2", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                //上传极光regid
                loginApp();
            }
        });
        // Posted to itself 3000 ms after JPush init; the registration id read in loginApp can be
        // empty until JPush has finished registering.
        LiveEventBus.get().with("updateMainActivity2").postDelay("", 3000);
        // Messages pushed to PushMessageReceiver are read by handler, whichever screen is in front.
        LiveEventBus.get().with("pushMessage", String.class).observeForever(pushObserver);


        // Push is resumed if it was stopped earlier, so messages arrive again.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }

    }

    /**
     * Shows a non-cancellable custom dialog explaining the location request. Confirm asks for both
     * location permissions and starts location on grant; deny and cancel both record privacy as
     * not agreed, so the client is never built on those paths.
     */
    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog);
        //获取layout中的控件
        final View inflate = (View) getLayoutInflater().inflate(R.layout.shenqing_quanxian, null);
        //配置自定义布局
        builder.setView(inflate);
        //限制用户使用物理返回键取消dialog
        builder.setCancelable(false);
        //得到Dialog对象。
        final AlertDialog dialog = builder.create();
        // Saved before the dialog is shown, so the flag is set even if the user never presses a
        // button; onCreate then skips this dialog on later launches.
        SharedPreferenceUtil.SaveData(Contans.OPEN_LOCATION, true);
        //显示dialog
        dialog.show();


        TextView tv_queding = (TextView) inflate.findViewById(R.id.btn_queding);
        TextView tv_quxiao = (TextView) inflate.findViewById(R.id.btn_quxiao);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fine and coarse location are requested in one call, matching the pair that
                // onCreate checks with isGranted.
                XXPermissions.with(MainActivity.this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Follows the same order as onCreate: privacy display, privacy
                                // consent, build the client, then start it.
                                dialog.dismiss();
                                AMapLocationClient.updatePrivacyShow(MainActivity.this, true, true);
                                AMapLocationClient.updatePrivacyAgree(MainActivity.this, true);
                                initLocation();
                                locationClient.startLocation();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // On denial the dialog closes and consent is recorded as false,
                                // leaving locationClient null.
                                dialog.dismiss();
                                //未获取到权限
                                AMapLocationClient.updatePrivacyShow(MainActivity.this, false, false);
                                AMapLocationClient.updatePrivacyAgree(MainActivity.this, false);
                            }
                        });


            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //未获取到权限
                AMapLocationClient.updatePrivacyShow(MainActivity.this, false, false);
                AMapLocationClient.updatePrivacyAgree(MainActivity.this, false);

            }
        });
    }


    /**
     * An "index" extra switches straight to that tab, defaulting to 0, without the login checks
     * that the bottom bar applies to tabs 4 and 5.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("index")) {
            showFragment(intent.getIntExtra("index", 0));
            showText(intent.getIntExtra("index", 0));
        }


    }

    /**
     * Runs its body only once per install: the isFirstMessage flag is saved before any check. On
     * API 26 and above it creates a high-importance channel whose id is the package name, and if
     * the user has turned that channel off it opens the channel's system settings page.
     */
    private void initMessage() {

        if (!SharedPreferenceUtil.getBooleanData("isFirstMessage")) {

            SharedPreferenceUtil.SaveData("isFirstMessage", true);
            //获得消息通知系统服务
            NotificationManager notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Creating a channel whose id already exists does not reset the importance the
                // user chose, so the check below reads the user's current setting.
                NotificationChannel mChannel = new NotificationChannel(getPackageName(), "通知消息(频硕益生堂)", NotificationManager.IMPORTANCE_HIGH);

                notifyMgr.createNotificationChannel(mChannel);

                //接着判断用户是否手动关闭此通道（将通道设置级别设置为0）
                if (notifyMgr.getNotificationChannel(mChannel.getId()).getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    //提醒用户手动进入APP系统设置中打开该应用通道
                    Intent intentc = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intentc.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intentc.putExtra(Settings.EXTRA_CHANNEL_ID, mChannel.getId());

                    startActivity(intentc);
                    Toast.makeText(this, "请手动将通知打开", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Values 0 to 4 switch both the page and the bottom-bar highlight to the same index; any other
     * value does nothing.
     */
    private void goPage(int i) {
        switch (i) {
            case 0:
                showFragment(0);
                showText(0);
                break;
            case 1:
                showFragment(1);
                showText(1);
                break;
            case 2:
                showFragment(2);
                showText(2);
                break;
            case 3:
                showFragment(3);
                showText(3);
                break;
            case 4:
                showFragment(4);
                showText(4);
                break;

        }
    }

    /**
     * Every case first resets all five items, so exactly one item is highlighted after a valid
     * index; an index outside 0 to 4 leaves the bar unchanged.
     */
    private void showText(int i) {
        switch (i) {
            case 0:
                resetTextView();
                img1.setImageResource(R.mipmap.shoueyeaa);
                tv1.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 1:
                resetTextView();
                img2.setImageResource(R.mipmap.faxianaa);
                tv2.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 2:
                resetTextView();
                img3.setImageResource(R.mipmap.daodianaa);
                tv3.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 3:
                resetTextView();
                img4.setImageResource(R.mipmap.dingdanaa);
                tv4.setTextColor(getResources().getColor(R.color.themeColor));
                break;
            case 4:
                resetTextView();
                img5.setImageResource(R.mipmap.wodeaa);
                tv5.setTextColor(getResources().getColor(R.color.themeColor));
                break;
        }
    }

    /**
     * Puts all five bottom-bar items back to their unselected icon and the color66 text colour.
     */
    private void resetTextView() {
        int color = getResources().getColor(R.color.color66);

        img1.setImageResource(R.mipmap.shoueye);
        tv1.setTextColor(color);

        img2.setImageResource(R.mipmap.faxian);
        tv2.setTextColor(color);

        img3.setImageResource(R.mipmap.daodian);
        tv3.setTextColor(color);

        img4.setImageResource(R.mipmap.dingdan);
        tv4.setTextColor(color);

        img5.setImageResource(R.mipmap.wode);
        tv5.setTextColor(color);
    }

    /**
     * Builds one transaction that hides every page already added, then shows the chosen page or
     * creates it and adds it to ll_top. Pages are hidden rather than removed, so each keeps its
     * view state between tab switches.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The target page is hidden here and shown again in the same transaction, so it ends up
        // visible while the others stay hidden.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (oneFragment != null) {
                    transaction.show(oneFragment);
                } else {
                    oneFragment = new OneFragment();
                    transaction.add(R.id.ll_top, oneFragment);
                }
                break;
            case 1:
                if (twoFragment != null) {
                    transaction.show(twoFragment);
                } else {
                    twoFragment = new JishiListFragment();
                    transaction.add(R.id.ll_top, twoFragment);
                }
                break;
            case 2:
                if (threeFragment != null) {
                    transaction.show(threeFragment);
                } else {
                    threeFragment = new ThreeFragment();
                    transaction.add(R.id.ll_top, threeFragment);
                }

                break;
            case 3:
                if (fourFragment != null) {
                    transaction.show(fourFragment);
                } else {
                    fourFragment = new FourFragment();
                    transaction.add(R.id.ll_top, fourFragment);
                }


                break;
            case 4:
                if (fiveFragment != null) {
                    transaction.show(fiveFragment);
                } else {
                    fiveFragment = new FiveFragment();
                    transaction.add(R.id.ll_top, fiveFragment);
                }


                break;


        }
        // A single commit applies the hide and show steps together, so no two pages are visible at
        // once.
        transaction.commit();
    }

    /**
     * Adds a hide step for every page that exists; it only changes the given transaction and does
     * not commit it.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        if (fourFragment != null) {
            transaction.hide(fourFragment);
        }
        if (fiveFragment != null) {
            transaction.hide(fiveFragment);
        }

    }


    /**
     * Maps bar buttons to tabs. The third button does not open page 2; it builds a
     * DialogDaiKaiFaHint with an empty click listener. The fourth and fifth buttons need a stored
     * login token; without one the user is sent to login and the tab does not change.
     */
    @OnClick({R.id.btn_ly1, R.id.btn_ly2, R.id.btn_ly3, R.id.btn_ly4, R.id.btn_ly5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ly1:
                goPage(0);
                break;
            case R.id.btn_ly2:
                goPage(1);
                break;
            case R.id.btn_ly3:
                new DialogDaiKaiFaHint(mContext, "暂无开通 敬请期待", new DialogDaiKaiFaHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.btn_ly4:
                // The return skips goPage, so the bar highlight also stays on the current tab.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }
                goPage(3);
                break;
            case R.id.btn_ly5:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }
                goPage(4);
                break;
        }
    }

    /**
     * pushObserver was registered with observeForever and is not tied to the lifecycle, so it must
     * be removed here or the bus keeps a reference to this activity's handler after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LiveEventBus.get().with("pushMessage", String.class).removeObserver(pushObserver);
        // The client is stopped before it is destroyed and then set to null; when location was
        // never started the field is already null and this is skipped.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Back needs two presses within 2000 ms to exit. Example: a press at 10 000 ms shows the toast
     * and sets exitTime to 10 000; a press at 11 500 (1 500 later) finishes all activities and
     * ends the process; a press at 12 500 instead shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) { // 捕捉返回键
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.getInstance().finishAllActivity();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default finish of this activity never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Non-private so MainActivityPermissionsDispatcher in the same package can call it after a
     * grant; it repeats the consent-then-start order and then checks the notification channel.
     */
    void initPer() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        initLocation();
        locationClient.startLocation();
        initMessage();
    }

    /**
     * Called on denial; only the one-time notification check runs, so location stays off.
     */
    void onPerDen() {
        initMessage();
    }

    //点击提示框消失后，继续申请权限
    void showper(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage("使用此功能需要您的定位和读写SD卡权限来为您提供服务，务必请您同意授权，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //同意了就继续请求
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //取消，就是不同意运行此次申请的权限
                request.cancel();
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super is called first so fragments and other listeners still receive the result, and the
        // dispatcher then routes it to initPer or onPerDen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //绑定client_id
    private void initData(String type) {
        String url = MyUrl.chatbind;
        Map<String, String> map = new HashMap<String, String>();
        map.put("client_id", type);
        map.put("type", "1");
        map.put("user_id", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // A copy without the token is logged, so the token is sent in the request but not written
        // to the log.
        Map<String, String> logMap = new HashMap<String, String>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(url, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("注册消息", response.body());
                String body1 = response.body();
                MainActivityBangBean bean = new Gson().fromJson(body1, MainActivityBangBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext,bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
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
     * Looks up the server's id for a city name. On LOGIN_CODE1 it saves the name and id and posts
     * a CityBean to the two page channels; LOGIN_CODE2 forces a new login and other codes show the
     * server message.
     */
    private void getCityid(String city) {
        String url = MyUrl.getCityid;
        Map<String, String> map = new HashMap<String, String>();
        map.put("city_name", city);
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Map<String, String> logMap = new HashMap<String, String>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(url, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("根据城市名得到城市id", response.body());
                String body1 = response.body();
                MainActivityBean2 bean = new Gson().fromJson(body1, MainActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_CITY, city);
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_CITYID, bean.getData().getCity_id());
                    CityBean cityBean = new CityBean();
                    cityBean.setCity(city);
                    cityBean.setCityId(bean.getData().getCity_id());
                    // Both posts are delayed by 200 ms, after the city and id have been saved to
                    // preferences above.
                    LiveEventBus.get().with("updateOneFragment").postDelay(cityBean, 200);
                    LiveEventBus.get().with("updateJishiListFragment").postDelay(cityBean, 200);
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext,bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    //初始化定位
    private void initLocation() {
        try {
            Logger.d("MainActivity", "initLocation Init");
//初始化client
            locationClient = new AMapLocationClient(mContext);
//设置定位参数
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
// 设置定位监听
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The version check runs on every resume, not just on creation. The app badge is cleared only
     * when the receiver's static counter is non-zero.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initVersion();
        if (PushMessageReceiver.count != 0) {
            JPushInterface.setBadgeNumber(getApplicationContext(), 0);
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(10000);//设置定位间隔为10秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * Sends the app's version code. A forced update (enforce 1) opens the dialog on every resume.
     * An optional update opens it only while MyApplication.updateapp is true, and the flag is
     * cleared first. Example: is_update 1, enforce 0, flag true opens the dialog; the next resume
     * shows nothing until the flag is set true again.
     */
    private void initVersion() {
        String url = MyUrl.checkUpdate;
        Map<String, String> map = new HashMap<String, String>();
        map.put("version", UtilBox.getVersionCode(mContext));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Map<String, String> logMap = new HashMap<String, String>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());

        OkgoUtils.postRequest(url, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("版本检测", response.body());
                String body1 = response.body();
                UpdateVersion json = new Gson().fromJson(body1, UpdateVersion.class);
                // Only is_update equal to 1 leads to a dialog; any other value, or a success code
                // with no update, does nothing.
                if (Contans.LOGIN_CODE1 == json.getCode()) {//请求成功
                    String downloadurl = json.getData().getDownloadurl();
                    String content = json.getData().getContent();
                    int enforce = json.getData().getEnforce();
                    if (1 == json.getData().getIs_update()) {//有更新版本
                        if (1 == enforce) {//强制更新
                            upVersion = new UpVersion(MainActivity.this, downloadurl, content, enforce);
                            upVersion.openDailog();
                        } else if (MyApplication.updateapp){
                            MyApplication.updateapp = false;
                            upVersion = new UpVersion(MainActivity.this, downloadurl, content, enforce);
                            upVersion.openDailog();
                        }
                    }

                } else {//请求失败
                    ToastUtils.showToast(json.getMsg());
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
     * Uploads the JPush registration id with the login token; the reply is only logged and errors
     * are passed to the base callback.
     */
    private void loginApp() {
        String url = MyUrl.addRegid;
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("regid", JPushInterface.getRegistrationID(this));

        Map<String, String> logMap = new HashMap<String, String>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());

        OkgoUtils.postRequest(url, null, map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("极光绑定", response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                }

        );
    }

    /**
     * Posts an empty JSON body. On LOGIN_CODE1 it stores two show flags and the server's version
     * code, then picks which flag controls the second bar button. When the stored server version
     * equals this app's version, isShowNew decides; otherwise isShow decides. Example: server
     * version "12", app version "12", isShowNew "0" hides the button. Any other code leaves the
     * button as the layout set it.
     */
    private void initShow() {
        String url = MyUrl.isShow;
        HashMap<String, String> map = new HashMap<String, String>();

        Logger.d("map", map.toString());

        OkgoUtils.upJson(url, map, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("是否展示", response.body());
                        String body = response.body();
                        MainActivityBean bean = new Gson().fromJson(body, MainActivityBean.class);
                        if (Contans.LOGIN_CODE1 == bean.getCode()){
                            SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW,bean.getData().getIsShow());
                            SharedPreferenceUtil.SaveData(Contans.LOGIN_SHOW2,bean.getData().getIsShowNew());
                            SharedPreferenceUtil.SaveData(Contans.LOGIN_Banben,bean.getData().getVersionCode());
                            // The comparison reads back the values just saved to preferences, so
                            // it works on the strings as stored.
                            if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))){
                                if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))){
                                    btnLy2.setVisibility(View.VISIBLE);
                                }else {
                                    btnLy2.setVisibility(View.GONE);
                                }
                            }else {
                                if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))){
                                    btnLy2.setVisibility(View.VISIBLE);
                                }else {
                                    btnLy2.setVisibility(View.GONE);
                                }
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                }

        );
    }




}
