/*
 * Shows the platform qualification images as a vertical list, taken from the
 * platform_qualification field of the about-us response. Every load, whether first open, pull-down
 * or pull-up, fetches the whole list and replaces what is shown, so no paging state is kept.
 * Tapping an image opens ImageZoom at that position over the full list. The refresh layout's
 * indicators are closed on both success and error.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ServerPhotoListAdapter;
import com.quavotix.bean.AboutUsActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingtaiZizhiActivity extends BaseActivity {

    @BindView(R.id.recycle_zizhi)
    RecyclerView recycleZizhi;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Image entries shown by the adapter, changed in place so the adapter keeps seeing the same
     * list.
     */
    private List<String> mListPhoto = new ArrayList<>();
    /**
     * Built in initViews around mListPhoto, and notified after every successful reload.
     */
    private ServerPhotoListAdapter mAdapterPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_pingtai_zizhi;
    }

    @Override
    public String setTitleText() {
        return "平台资质";
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reloads the full list; there is no page to reset.
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pull-up sends the same request as pull-down, so it replaces the list rather than
                // appending and the list never grows past one response.
                initDate();
            }
        });
        mAdapterPhoto = new ServerPhotoListAdapter(mListPhoto, mContext);
        recycleZizhi.setLayoutManager(new LinearLayoutManager(mContext));
        recycleZizhi.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped position together with the whole image list, so the viewer can
                // move through every image.
                ImageZoom.show(PingtaiZizhiActivity.this, position, mListPhoto);
            }
        });
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The token is the only parameter, so every call asks for the same data.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.aboutus, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("关于我们", response.body());
                // refresh is null after the bindings are cleared, so the indicators are closed
                // only while it is still bound.
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                AboutUsActivityBean bean = new Gson().fromJson(response.body(), AboutUsActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Clear followed by addAll replaces the list. For example, 3 shown images and
                    // a reply with 4 leave 4 rows, not 7.
                    mListPhoto.clear();
                    mListPhoto.addAll(bean.getData().getPlatform_qualification());
                    mAdapterPhoto.notifyDataSetChanged();
                } else {
                    // A non-success code shows the server message and leaves the current images in
                    // place.
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                // The earlier images stay on screen; only a toast reports the failure.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
