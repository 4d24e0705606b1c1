/*
 * Lets the user pick a service address either from the current position or from keyword tips
 * returned by the AMap Inputtips service. Both sources write into one shared list that the adapter
 * displays. Every edit of the keyword box starts a tip search limited to the current city. That
 * city comes from stored preferences, from the first fix when nothing is stored, or from the city
 * picker event. The location client gives one fix per start, and whichever arrives last, a fix or
 * a tip answer, decides what the list shows.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.LocationSearchAdapter;
import com.quavotix.bean.CityBean;
import com.quavotix.bean.LocationBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Map picker of AddOrEditAddressActivity (request 125): lists the current position, or the places
 * matching the keyword in the chosen city; a tap returns the place as a LocationBean in "data".
 * btn_search opens LocationSearchActivity, whose chosen name becomes the keyword; btn_city opens
 * ChoiceCityActivity2, which answers on "updateSettledJiShiActivity".
 */
public class LocationSourceActivity2 extends BaseActivity implements Inputtips.InputtipsListener {

    @BindView(R.id.btn_map_back)
    ImageView btnMapBack;
    @BindView(R.id.btn_city)
    TextView btnCity;
    @BindView(R.id.et_guanjianzi)
    AutoCompleteTextView etGuanjianzi;
    @BindView(R.id.btn_location_source_img)
    LinearLayout btnLocationSourceImg;
    @BindView(R.id.btn_search)
    TextView btnFinsh;
    @BindView(R.id.mv_location_source)
    MapView mapView;
    @BindView(R.id.iv_location_source_anchor)
    ImageView ivLocationSourceAnchor;
    @BindView(R.id.rv_location_source_list)
    RecyclerView rvLocationSourceList;
    @BindView(R.id.iv_no_date)
    ImageView ivNoDate;
    @BindView(R.id.activity_location_source)
    LinearLayout activityLocationSource;

    private AMapLocationClient locationClient;
    private List<LocationBean> mList = new ArrayList<>();
    private LocationSearchAdapter mAdapter;
    /**
     * Limits the tip queries and is shown on btn_city; it can be empty until a fix or the picker
     * sets it.
     */
    private String city;

    @Override
    public int setBaseView() {
        return R.layout.activity_location_source2;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        city = SharedPreferenceUtil.getStringData(Contans.LOCATION_CITY);
        btnCity.setText(city);
        mAdapter = new LocationSearchAdapter(mContext, mList);
        rvLocationSourceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvLocationSourceList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                UtilBox.hintKeyboard(LocationSourceActivity2.this);
                setResult(RESULT_OK, new Intent().putExtra("data", mList.get(postion)));
                finish();
            }
        });
        etGuanjianzi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword is trimmed first, so a keyword of only spaces sends no query. An
                // empty keyword also leaves the last results on screen instead of clearing them.
                String keyword = editable.toString().trim();
                if (TextUtils.isEmpty(keyword)) return;
                // The query reads city at the moment of the edit, so a city changed later applies
                // only from the next keystroke.
                InputtipsQuery query = new InputtipsQuery(keyword, city);
                // setCityLimit(true) keeps the tips inside that city rather than only ranking it
                // first.
                query.setCityLimit(true);
                Inputtips inputTips = new Inputtips(mContext, query);
                inputTips.setInputtipsListener(LocationSourceActivity2.this);
                // Each edit starts its own asynchronous request, and the answers come back through
                // onGetInputtips. When several requests are in flight, whichever answer returns
                // last fills the list.
                inputTips.requestInputtipsAsyn();
            }
        });
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        LiveEventBus.get().with("updateSettledJiShiActivity", CityBean.class).observe(this, new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean cityBean) {
                city = cityBean.getCity();
                btnCity.setText(city);
            }
        });
        try {
            locationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == 0) {
                    // The fix supplies the city only when no stored or picked city exists, so it
                    // never overwrites a city the user chose.
                    if (TextUtils.isEmpty(city)) {
                        city = location.getCity();
                        btnCity.setText(city);
                    }
                    // A fix replaces any tip results with the single current position.
                    mList.clear();
                    mList.add(LocationSourceActivity.locationBean(location));
                    showList();
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        // With one fix per start, btn_location_source_tv must call startLocation again to refresh
        // the position.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @OnClick({R.id.btn_map_back, R.id.btn_city, R.id.btn_search, R.id.btn_location_source_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map_back:
                finish();
                break;
            case R.id.btn_city:
                startActivity(new Intent(mContext, ChoiceCityActivity2.class));
                break;
            case R.id.btn_search:
                // LocationSearchActivity limits its tips to this city.
                SharedPreferenceUtil.SaveData("locationCity", city);
                // Request code 126 ties the answer to the check in onActivityResult below.
                startActivityForResult(new Intent(mContext, LocationSearchActivity.class), 126);
                break;
            case R.id.btn_location_source_tv:
                if (locationClient != null) locationClient.startLocation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 126 && resultCode == RESULT_OK && data != null) {
            // Setting the text fires the TextWatcher, so the chosen name at once runs a tip search
            // in the current city.
            etGuanjianzi.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A failed query returns early and leaves the list as it was.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) return;
        mList.clear();
        for (Tip tip : tipList) {
            // Tips without a point (bus lines, districts) cannot be a service address.
            if (tip.getPoint() == null) continue;
            LocationBean bean = new LocationBean();
            bean.setTitle(tip.getName());
            bean.setAddress(tip.getAddress());
            bean.setLat(tip.getPoint().getLatitude());
            bean.setLng(tip.getPoint().getLongitude());
            mList.add(bean);
        }
        showList();
    }

    private void showList() {
        mAdapter.notifyDataSetChanged();
        // Example: if all three returned tips lack a point, all are skipped, the list is empty and
        // the no-data image appears.
        ivNoDate.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is released only if it was created.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
