/*
 * Lets the user pick a city, either from a server-supplied city list, from a hot-city grid, or
 * from a device location fix, and then broadcasts the choice and closes. onCreate binds the views,
 * builds the adapters in initVies and fetches cities with initData(0). The response fills
 * hostCity, and through initDatas it also fills mDatas, which the list adapter, the index bar and
 * the sticky-title decoration all share. Location permission gates the location client, and a fix
 * that carries a city name saves it to preferences and resolves its id through getCityid. Every
 * selection posts a CityBean on the "updateOneFragment" and "updateSettledJiShiActivity" channels;
 * the static isfirst flag stops automatic location once a city is resolved or the user starts
 * location by hand.
 */
package com.quavotix.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.quavotix.BaseActivity;
import com.quavotix.DividerItemDecoration;
import com.quavotix.Permission.PermissionInterceptor3;
import com.quavotix.R;
import com.quavotix.adapter.ChoiceCityAdapter;
import com.quavotix.adapter.CommonAdapter;
import com.quavotix.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.quavotix.adapter.ViewHolder;
import com.quavotix.bean.ChoiceCityActivityBean;
import com.quavotix.bean.CityBean;
import com.quavotix.bean.MainActivityBean2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.SuspensionDecoration2;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the bound views, a header-wrapped city list, and a location client that is created again
 * on each location request.
 */
public class ChoiceCityActivity extends BaseActivity {
    /**
     * Static, so the value lasts across instances of this screen for the life of the process;
     * while it stays true, onCreate starts location by itself once permission is granted.
     */
    static boolean isfirst = true;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.btn_search)
    LinearLayout btnSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.indexBar)
    IndexBar indexBar;

    /**
     * Wraps mAdapter and adds the hot-city/located-city header row in front of the cities; the
     * index bar and the decoration are both told about this header row.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private ChoiceCityAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * initDatas replaces this reference with a new list instead of changing it, so the adapter,
     * the index bar and the decoration each have to be handed the new list.
     */
    private List<CityBean> mDatas = new ArrayList<>();
    /**
     * Assigned only when the header is bound, so it is null until then; the location listener
     * updates it and the header click handler reads it.
     */
    private TextView btnDingweiAddress;
    private SuspensionDecoration2 mDecoration;
    /**
     * The same list object is passed to setHeaderView, so the clear and addAll in initData change
     * the header's data in place.
     */
    private List<ChoiceCityActivityBean.DataBean.HotCitylistBean> hostCity = new ArrayList<>();
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");


                    // Numbers are stored as strings by concatenating with "", so a latitude of
                    // 30.5 is saved as "30.5"; this runs on every successful fix, even one without
                    // a city.
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_LATITUDE, loc.getLatitude() + "");
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_LONGITUDE, loc.getLongitude() + "");

                    // A fix with no city name leaves updates running at the 2000 ms interval set
                    // in getDefaultOption until one arrives that has a city.
                    if (!TextUtils.isEmpty(loc.getCity())) {
                        isfirst = false;
                        SharedPreferenceUtil.SaveData(Contans.LOCATION_CITY, loc.getCity());
                        // Type 1 tells getCityid to save and broadcast the city but not to finish,
                        // so the user stays on this screen.
                        getCityid(loc.getCity(), 1);
                        // btnDingweiAddress is assigned when the header is bound. Before the first
                        // header bind this reference is still null, so the text is set only once it
                        // exists.
                        if (btnDingweiAddress != null) {
                            btnDingweiAddress.setText(loc.getCity());
                        }
                        ToastUtils.showToast("定位成功");
                        // The option sets continuous mode (onceLocation false), so this call is
                        // what ends the updates after the first fix that has a city.
                        locationClient.stopLocation();
                    }
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }


                //定位质量报告
                sb.append("***定位质量报告***").append("\n");
                // The quality report is appended in both the success and the failure branch.
                sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");

            } else {
                // A null location is only logged; the client keeps running.
                Logger.d("定位", "定位失败，loc is null");
            }
        }
    };
    /**
     * Holds the settings-guidance dialog built from the header's locate button; the explanation
     * dialog in onCreate is a separate local variable of the same name.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initVies, which uses rv, etText-bound state and indexBar; these fields
        // stay null until ButterKnife binds them.
        ButterKnife.bind(this);
        initVies();
        // Type 0 makes the response install the header row; the request sends whatever etText
        // holds at this point as city_name.
        initData(0);

        // Without both location permissions, a custom explanation dialog comes first; confirming
        // requests the permissions, and cancelling records privacy as neither shown nor agreed.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            // 弹出对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog);
            View view = getLayoutInflater().inflate(R.layout.shenqing_quanxian, null);
            builder.setView(view);
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            TextView btn_queding = view.findViewById(R.id.btn_queding);
            TextView btn_quxiao = view.findViewById(R.id.btn_quxiao);
            btn_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    XXPermissions.with(ChoiceCityActivity.this)
                            // 申请单个权限
                            .permission(Permission.ACCESS_FINE_LOCATION)
                            // 申请多个权限
                            .permission(Permission.ACCESS_COARSE_LOCATION)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    dialog.dismiss();
                                    // The privacy flags are set before initLocation builds the
                                    // client, because the location library expects them before a
                                    // client is constructed.
                                    AMapLocationClient.updatePrivacyShow(ChoiceCityActivity.this, true, true);
                                    AMapLocationClient.updatePrivacyAgree(ChoiceCityActivity.this, true);
                                    initLocation();
                                    // Starts location only while no city has yet been resolved in
                                    // this process.
                                    if (isfirst) {
                                        //启动定位
                                        locationClient.startLocation();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // On denial the flags are recorded as false and no client is
                                    // created.
                                    dialog.dismiss();
                                    AMapLocationClient.updatePrivacyShow(ChoiceCityActivity.this, false, false);
                                    AMapLocationClient.updatePrivacyAgree(ChoiceCityActivity.this, false);
                                }
                            });
                }
            });
            btn_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    AMapLocationClient.updatePrivacyShow(ChoiceCityActivity.this, false, false);
                    AMapLocationClient.updatePrivacyAgree(ChoiceCityActivity.this, false);
                }
            });
        } else {
            if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                // Permissions are already granted, so the flags are set and the client is built
                // right away, starting only if isfirst is still true.
                AMapLocationClient.updatePrivacyShow(this, true, true);
                AMapLocationClient.updatePrivacyAgree(this, true);
                initLocation();
                if (isfirst) {
                    //启动定位
                    locationClient.startLocation();
                }
            } else {
                AMapLocationClient.updatePrivacyShow(this, false, false);
                AMapLocationClient.updatePrivacyAgree(this, false);
            }
        }
    }

    /**
     * Builds the header-wrapped list, the header binder, the city click handler and the index bar;
     * this must run before initData's response uses mAdapter and mHeaderAdapter.
     */
    private void initVies() {
        mAdapter = new ChoiceCityAdapter(mContext, mDatas);
        mManager = new LinearLayoutManager(this);
        rv.setLayoutManager(mManager);

        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Only the hot-city header layout is bound; o is the list that was passed to
                // setHeaderView.
                if (layoutId == R.layout.item_remen_choice_city) {
                    List<ChoiceCityActivityBean.DataBean.HotCitylistBean> hotCities = (List<ChoiceCityActivityBean.DataBean.HotCitylistBean>) o;

                    holder.setText(R.id.tv_dingwei_address, SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY));
                    LinearLayout btnDingwei = holder.getView(R.id.btn_dingwei);
                    btnDingweiAddress = holder.getView(R.id.tv_dingwei_address);
                    // This second setText on the same view replaces the value from LOCATION_CITY,
                    // so the stored LOCATION_CITY2 is what shows after binding.
                    btnDingweiAddress.setText(SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY2));
                    btnDingwei.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Becomes true after the first in-app permission request, whatever its
                            // result; it picks between asking again and sending the user to system
                            // settings.
                            boolean permission_location = SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_LOCATION);
                            // Three cases: if granted, start location now; if already asked once,
                            // show a dialog leading to settings; otherwise request the permissions
                            // through PermissionInterceptor3.
                            if (XXPermissions.isGranted(ChoiceCityActivity.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                                AMapLocationClient.updatePrivacyShow(ChoiceCityActivity.this, true, true);
                                AMapLocationClient.updatePrivacyAgree(ChoiceCityActivity.this, true);
                                // A manual start clears isfirst, so a later onCreate will not
                                // start location by itself.
                                isfirst = false;
                                initLocation();
                                //启动定位
                                locationClient.startLocation();
                            } else if (permission_location) {
                                dialog = new AlertDialog.Builder(ChoiceCityActivity.this, R.style.MyAlertButton)
                                        .setMessage("为了您能够正常的使用定位功能，请到系统“设置-应用权限管理-示例应用” 允许示例应用使用您的定位权限").setPositiveButton("开启权限", (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                            // 跳转到应用权限管理界面
                                            XXPermissions.startPermissionActivity(ChoiceCityActivity.this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                                            isfirst = false;
                                        })
                                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .show();
                                // The window is resized after show(). Its width is 95% of the
                                // display, so a 1080 px wide display gives (int)(1080 * 0.95) =
                                // 1026 px.
                                Window window = dialog.getWindow();
                                Display display = getWindowManager().getDefaultDisplay();
                                WindowManager.LayoutParams lp = window.getAttributes();
                                lp.width = (int) (display.getWidth() * 0.95);
                                lp.gravity = Gravity.CENTER;
                                window.setAttributes(lp);
                            } else {
                                //如果未获取到定位权限，申请定位权限
                                XXPermissions.with(ChoiceCityActivity.this)
                                        .permission(Permission.ACCESS_FINE_LOCATION)
                                        .permission(Permission.ACCESS_COARSE_LOCATION)
                                        // 设置权限请求拦截器（局部设置）
                                        .interceptor(new PermissionInterceptor3())
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // Records that the request has happened, so a later
                                                // tap goes to the settings branch if permission is
                                                // still missing.
                                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_LOCATION, true);
                                                AMapLocationClient.updatePrivacyShow(ChoiceCityActivity.this, true, true);
                                                AMapLocationClient.updatePrivacyAgree(ChoiceCityActivity.this, true);
                                                isfirst = false;
                                                initLocation();
                                                //启动定位
                                                locationClient.startLocation();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                // The denial path saves the same flag as the grant
                                                // path, so a second tap always takes the
                                                // settings-dialog branch.
                                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_LOCATION, true);
                                                AMapLocationClient.updatePrivacyShow(ChoiceCityActivity.this, true, true);
                                                AMapLocationClient.updatePrivacyAgree(ChoiceCityActivity.this, true);
                                                initLocation();
                                                //启动定位
                                                locationClient.startLocation();
                                            }
                                        });
                            }
                        }
                    });
                    // Tapping the located city name resolves its id with type 0, which finishes
                    // the screen on success.
                    btnDingweiAddress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getCityid(btnDingweiAddress.getText().toString(), 0);
                        }
                    });
                    RecyclerView recycle_remen = holder.getView(R.id.recycle_remen);
                    TextView tv_remen = holder.getView(R.id.tv_remen);
                    // The hot-city title and grid are hidden when hostCity is empty and shown
                    // otherwise, and this is checked again on each header bind.
                    if (hostCity.size() == 0) {
                        tv_remen.setVisibility(View.GONE);
                        recycle_remen.setVisibility(View.GONE);
                    } else {
                        tv_remen.setVisibility(View.VISIBLE);
                        recycle_remen.setVisibility(View.VISIBLE);
                    }
                    // A new grid adapter is made on every header bind, so a notifyDataSetChanged
                    // on the wrapper rebuilds the grid from the current list.
                    recycle_remen.setAdapter(new CommonAdapter<ChoiceCityActivityBean.DataBean.HotCitylistBean>(mContext,
                            R.layout.meituan_item_header_item,
                            hotCities) {
                        @Override
                        public void convert(ViewHolder holder, ChoiceCityActivityBean.DataBean.HotCitylistBean cityName) {
                            holder.setText(R.id.tvName, cityName.getName());
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CityBean cityBean = new CityBean();
                                    cityBean.setCityId(cityName.getCity_id());
                                    cityBean.setCity(cityName.getName());
                                    // A hot-city tap broadcasts the server's id and name directly
                                    // and saves nothing to preferences, unlike getCityid.
                                    LiveEventBus.get().with("updateOneFragment").post(cityBean);
                                    LiveEventBus.get().with("updateSettledJiShiActivity").post(cityBean);
                                    finish();
                                }
                            });

                        }
                    });
                    // Lays the hot cities out three per row.
                    recycle_remen.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
            }
        };

        rv.setAdapter(mHeaderAdapter);
        // The decoration draws letter titles on a 0xffefefef background and skips one header row.
        // It keeps its own reference to the list, which is why initDatas calls setmDatas.
        rv.addItemDecoration(mDecoration = new SuspensionDecoration2(this, mDatas).setColorTitleBg(0xffefefef).setHeaderViewCount(1));
        rv.addItemDecoration(new DividerItemDecoration(this, 1));
        // Builds the broadcast bean from mDatas at the position that mAdapter reports, then posts
        // on both channels and closes.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CityBean cityBean = new CityBean();
                cityBean.setCityId(mDatas.get(position).getCityId());
                cityBean.setCity(mDatas.get(position).getCity());
                LiveEventBus.get().with("updateOneFragment").post(cityBean);
                LiveEventBus.get().with("updateSettledJiShiActivity").post(cityBean);
                finish();
            }
        });
        // Configured only once here; its source data arrives later in initDatas, and it scrolls
        // through mManager.
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
    }

    @Override
    public int setBaseView() {
        // Gives BaseActivity the layout to show for this screen.
        return R.layout.activity_choice_city;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                // A search posts again with type 1, so the header is not installed a second time;
                // the header already holds hostCity, which the response refills in place.
                initData(1);
                break;
        }
    }

    /**
     * 将城市列表转换为CityBean，并刷新列表、索引栏和悬停标题
     */
    private void initDatas(List<ChoiceCityActivityBean.DataBean.CitylistBean> data) {
        // Runs on the main thread 200 ms after the response, on the list that was captured at call
        // time.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Makes one CityBean per server entry, in the same order, so three entries give
                // three beans; an empty list clears the adapter and the index bar.
                mDatas = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    CityBean cityBean = new CityBean();
                    cityBean.setCity(data.get(i).getName());
                    cityBean.setCityId(data.get(i).getCity_id());
                    mDatas.add(cityBean);
                }

                //刷新数据
                indexBar.setmSourceDatas(mDatas)
                        .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - 0)
                        .invalidate();

                // The adapter and the decoration get the same new list object as the index bar,
                // which keeps rows, titles and index positions in step.
                mAdapter.setDatas(mDatas);
                mHeaderAdapter.notifyDataSetChanged();

                mDecoration.setmDatas(mDatas);

            }
        }, 200);
    }


    /**
     * Posts the search text as city_name to openCity. On the LOGIN_CODE1 code it refreshes hot and
     * regular cities, and type 0 also installs the header.
     */
    private void initData(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("city_name", etText.getText().toString());
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.openCity, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> responses) {
                Logger.d("热门城市普通城市里列表", responses.body());
                ChoiceCityActivityBean bean = new Gson().fromJson(responses.body(), ChoiceCityActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Both lists are cleared and the wrapper is notified at once, so the old
                    // cities vanish right away and the new ones appear after initDatas's 200 ms
                    // delay.
                    hostCity.clear();
                    mAdapter.getDatas().clear();
                    mHeaderAdapter.notifyDataSetChanged();
                    // Fills the list object that the header is bound to, so the header shows the
                    // new hot cities.
                    hostCity.addAll(bean.getData().getHot_citylist());
                    if (type == 0) {
                        mHeaderAdapter.setHeaderView(R.layout.item_remen_choice_city, hostCity);
                    }
                    List<ChoiceCityActivityBean.DataBean.CitylistBean> list = new ArrayList<>();
                    list.addAll(bean.getData().getCitylist());
                    initDatas(list);
                } else {

                    // On any other code the server message is shown and the cleared lists stay as
                    // they are.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows the generic error string and leaves the lists unchanged.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * Posts a city name with the stored login token to getCityid. LOGIN_CODE1 saves the name and
     * id, and LOGIN_CODE2 passes the message to UtilBox.anewLogin.
     */
    private void getCityid(String city_name, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("city_name", city_name);
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getCityid, null, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> responses) {
                Logger.d("根据城市名得到城市id", responses.body());
                MainActivityBean2 homeBean = new Gson().fromJson(responses.body(), MainActivityBean2.class);
                if (Contans.LOGIN_CODE1 == homeBean.getCode()) {
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_CITY, city_name);
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_CITYID, homeBean.getData().getCity_id());

                    CityBean cityBean = new CityBean();
                    cityBean.setCity(city_name);
                    cityBean.setCityId(homeBean.getData().getCity_id());
                    // Both channels receive the bean 200 ms after posting, and the hot-city and
                    // list clicks use the same channels.
                    LiveEventBus.get().with("updateSettledJiShiActivity").postDelay(cityBean, 200);
                    LiveEventBus.get().with("updateOneFragment").postDelay(cityBean, 200);
                    // Only type 0, a tap on the header's city name, closes the screen; type 1 from
                    // the location listener keeps it open.
                    if (type == 0) {
                        finish();
                    }

                } else if (Contans.LOGIN_CODE2 == homeBean.getCode()) {
                    UtilBox.anewLogin(mContext, homeBean.getMsg());
                } else {
                    ToastUtils.showToast(homeBean.getMsg());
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

        // Any existing client is destroyed before a new one is made, so repeated locate taps do
        // not leave several clients delivering to the listener; exceptions are printed and
        // swallowed.
        try {
            if (locationClient != null) {
                locationClient.onDestroy();
            }
            //初始化定位
            locationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // Every client shares the single locationListener field, so each fix goes through the
            // same save-and-resolve path.
            locationClient.setLocationListener(locationListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        // High accuracy, continuous updates every 2000 ms, a 30000 ms HTTP timeout, and address
        // lookup turned on so that getCity is filled; caching is off, so a fix is never an old
        // cached one.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for every client, not just this
        // option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * Requires initLocation to have run first; otherwise locationClient is null.
     */
    void initPer() {
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Destroys the client and clears the field so that its updates stop when the screen goes
        // away.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to ChoiceCityActivityPermissionsDispatcher
        // after the base handling.
        ChoiceCityActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
