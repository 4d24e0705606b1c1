/*
 * Lets the user pick a place by typing a name and returns the chosen title to the calling screen.
 * Each non-empty edit starts an asynchronous AMap input-tips query, limited to the city saved
 * under "locationCity" in shared preferences. onGetInputtips turns the tips into LocationBean
 * items in the shared list, sorts them and refreshes the adapter. onPoiSearched fills the same
 * list from POI results, adding distance instead of coordinates. Tapping an item hides the
 * keyboard and finishes with RESULT_OK, putting the title in the "name" extra.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.LocationSearchAdapter;
import com.quavotix.bean.LocationBean;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.UtilBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationSearchActivity extends BaseActivity implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.btn_location_search_back)
    ImageView btnLocationSearchBack;
    @BindView(R.id.et_location_search_search)
    EditText etLocationSearchSearch;
    @BindView(R.id.rv_location_search_list)
    RecyclerView rvLocationSearchList;

    //存放输入提示项的适配器
    private LocationSearchAdapter locationSearchAdapter;
    /**
     * The adapter holds this list by reference, and both search callbacks clear and refill it.
     */
    private List<LocationBean> list = new ArrayList<>();
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_location_search;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    private void initViews() {
        etLocationSearchSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text starts no query, so clearing the field leaves the previous
                // suggestions on screen.
                if (!TextUtils.isEmpty(editable.toString())) {
                    String newText = editable.toString().trim();
                    //创建输入提示查询对象
                    InputtipsQuery inputquery = new InputtipsQuery(newText, SharedPreferenceUtil.getStringData("locationCity"));
                    // Limits the tips to the city given in the query, not just ranking them by it.
                    inputquery.setCityLimit(true);
                    //创建输入提示对象
                    Inputtips inputTips = new Inputtips(LocationSearchActivity.this, inputquery);
                    //设置监听，在监听回调中返回Tips列表
                    inputTips.setInputtipsListener(LocationSearchActivity.this);
                    //发起输入提示请求
                    inputTips.requestInputtipsAsyn();
                }
            }
        });

        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
        }

        locationSearchAdapter = new LocationSearchAdapter(mContext, list);
        rvLocationSearchList.setAdapter(locationSearchAdapter);
        locationSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The keyboard is hidden before finish, so it does not stay open over the calling
                // screen.
                UtilBox.hintKeyboard(LocationSearchActivity.this);
                Intent intent = new Intent();
                // Only the title is returned; the stored address and coordinates are not put in
                // the result.
                intent.putExtra("name", list.get(position).getTitle());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.btn_location_search_back)
    public void onViewClicked() {
        finish();
    }

    //输入提示回调
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // On a failed query the list is not cleared, so the earlier suggestions stay visible below
        // the toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            list.clear();
            if (tipList != null) {
                for (int i = 0, size = tipList.size(); i < size; i++) {
                    Tip tip = tipList.get(i);
                    if (tip != null) {
                        LocationBean locationBean = new LocationBean();
                        locationBean.setTitle(tip.getName());
                        locationBean.setAddress(tip.getAddress());
                        if (tip.getPoint() != null) {
                            locationBean.setLng(tip.getPoint().getLongitude());
                            locationBean.setLat(tip.getPoint().getLatitude());
                        }
                        list.add(locationBean);
                    }
                }
                // The order comes from LocationBean's natural ordering, the same ordering used for
                // POI results.
                Collections.sort(list);
                locationSearchAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    //poi查询回调
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            rvLocationSearchList.setVisibility(View.VISIBLE);
            list.clear();
            List<PoiItem> items = result.getPois();
            for (PoiItem item : items) {
                LocationBean locationBean = new LocationBean();
                locationBean.setTitle(item.getTitle());
                locationBean.setAddress(item.getSnippet());
                // POI entries get a distance but no latitude or longitude, unlike entries built
                // from tips.
                locationBean.setDistance(item.getDistance());
                list.add(locationBean);
            }
            Collections.sort(list);
            locationSearchAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left empty; the PoiSearch.OnPoiSearchListener interface requires it, and single-item lookups
     * are not handled.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
