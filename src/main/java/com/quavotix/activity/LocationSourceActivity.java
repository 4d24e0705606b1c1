/*
 * Starts a location request as soon as the screen opens and shows each successful fix as the only
 * entry of a list; tapping that entry finishes the activity with RESULT_OK. The adapter holds the
 * same mList object, so the listener changes that list in place and notifies the adapter instead
 * of replacing the list. If the location client cannot be created, onCreate stops early and the
 * list stays empty. The null checks in the click handler and in onDestroy keep those paths working
 * in that case.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.LocationSearchAdapter;
import com.quavotix.bean.LocationBean;
import com.quavotix.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Map picker without search: lists the current position; a tap returns it as a LocationBean in
 * the "data" extra, as LocationSourceActivity2 does.
 */
public class LocationSourceActivity extends BaseActivity {

    @BindView(R.id.mv_location_source)
    MapView mapView;
    @BindView(R.id.btn_map_back)
    ImageView btnMapBack;
    @BindView(R.id.btn_location_source_img)
    LinearLayout btnLocationSourceImg;
    @BindView(R.id.btn_location_source_tv)
    TextView btnLocationSourceTv;
    @BindView(R.id.rv_location_source_list)
    RecyclerView rvLocationSourceList;
    @BindView(R.id.iv_location_source_anchor)
    ImageView ivLocationSourceAnchor;

    private AMapLocationClient locationClient;
    /**
     * Shared with mAdapter by reference; clearing and refilling this list is what the adapter
     * displays.
     */
    private List<LocationBean> mList = new ArrayList<>();
    private LocationSearchAdapter mAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_location_source;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mAdapter = new LocationSearchAdapter(mContext, mList);
        rvLocationSourceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvLocationSourceList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // mList never holds more than one entry, so the tapped item is always the latest
                // fix, returned under "data".
                setResult(RESULT_OK, new Intent().putExtra("data", mList.get(postion)));
                finish();
            }
        });
        // A failure here leaves locationClient null with no listener attached, so all later uses
        // must check it.
        try {
            locationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A failed fix (non-zero error code) leaves the previous list unchanged. A success
                // replaces the list with exactly one entry, so the list never grows beyond one.
                if (location.getErrorCode() == 0) {
                    mList.clear();
                    mList.add(locationBean(location));
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * The position of a location fix as the address form reads it: the address as title, the POI
     * name below it.
     */
    static LocationBean locationBean(AMapLocation location) {
        // LocationSourceActivity2 also uses this method, so both pickers hand back beans with the
        // same fields filled.
        LocationBean bean = new LocationBean();
        bean.setTitle(location.getAddress());
        bean.setAddress(location.getPoiName());
        bean.setLat(location.getLatitude());
        bean.setLng(location.getLongitude());
        return bean;
    }

    @OnClick({R.id.btn_map_back, R.id.btn_location_source_img, R.id.btn_location_source_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map_back:
                finish();
                break;
            case R.id.btn_location_source_img:
            case R.id.btn_location_source_tv:
                // Both the icon and the label request the location again; if the client is
                // missing, nothing happens.
                if (locationClient != null) locationClient.startLocation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopLocation ends updates before onDestroy releases the client; both are skipped when
        // the client was never created.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
