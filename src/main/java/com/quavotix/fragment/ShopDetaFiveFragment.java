/*
 * Shows a shop's about-us page: owner name, license code, an HTML introduction, a vertical list of
 * introduction photos and a license image. onCreateView inflates the layout, binds the views,
 * reads the shop id from the arguments, sets up the refresh layout and list, then posts one
 * request. Pull-to-refresh and load-more send the same request again. A successful reply
 * overwrites the text views and replaces the photo list, and each reply ends any running animation
 * while the views are still bound. Tapping a photo or the license image opens a zoomed gallery
 * over the matching list.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.adapter.ServerPhotoListAdapter;
import com.quavotix.bean.ShopDetaFiveFragmentBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.view.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetaFiveFragment extends Fragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yingyezhizhao)
    TextView tvYingyezhizhao;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.btn_zhizhao)
    LinearLayout btnZhizhao;
    @BindView(R.id.recycle_View_des)
    NoScrollRecycleView recycleViewDes;
    @BindView(R.id.iv_yingyezhizhao)
    ImageView ivYingyezhizhao;
    /**
     * Set in onAttach, which runs before onCreateView, so initViews can build the header and
     * footer with it.
     */
    Context mContext;
    private Unbinder unbinder;
    private int page = 1;
    private ServerPhotoListAdapter mAdapterPhoto;
    /**
     * Backs the photo adapter and is also handed to the zoom viewer, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<String> mListPhoto = new ArrayList<>();
    /**
     * Shop id from the fragment arguments, sent as shop_id with every request.
     */
    private String id;
    /**
     * Holds only the license image URL, as a one-element list the zoom viewer opens at index 0.
     */
    private List<String> mListPhoto2 = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_five_shopdetal, null, false);
        // Binding must happen before initViews and initDate, which touch the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // If the fragment is created without an arguments bundle, this call throws.
        id = getArguments().getString("id");
        initViews();
        initDate();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the request callbacks check refresh before touching
        // views.
        unbinder.unbind();
    }

    private void initViews() {
        ProgressLayout headerView = new ProgressLayout(mContext);
        headerView.setColorSchemeColors(getResources().getColor(R.color.themeColor));
        refresh.setFloatRefresh(true);
        refresh.setHeaderView(headerView);
        refresh.setBottomView(new LoadingView(mContext));
        // Both pull-down refresh and pull-up load-more reissue the same about-us request, and the
        // reply then ends whichever animation is running.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                initDate();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                initDate();
            }
        });

        mAdapterPhoto = new ServerPhotoListAdapter(mListPhoto, mContext);
        recycleViewDes.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleViewDes.setAdapter(mAdapterPhoto);
        mAdapterPhoto.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes mListPhoto, the same list the adapter shows, so the zoom viewer
                // opens at the tapped photo.
                ImageZoom.show(getActivity(), pos, mListPhoto);
            }
        });

    }


    @OnClick({R.id.btn_zhizhao, R.id.iv_yingyezhizhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zhizhao:

                break;
            case R.id.iv_yingyezhizhao:
                // The license gallery has one entry, so it opens at index 0.
                ImageZoom.show(getActivity(), 0, mListPhoto2);
                break;
        }
    }

    //    店铺关于我们
    private void initDate() {

        //创建一个Map
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", id);
        Logger.d("map", map.toString());
        // The callbacks run when the request completes, which may be after the view has been
        // destroyed.
        OkgoUtils.postRequest(MyUrl.shopAboutus, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // 结束刷新
                // The bound views are null once onDestroyView has unbound them.
                if (refresh == null) {
                    return;
                }
                refresh.finishLoadmore();
                refresh.finishRefreshing();
                Logger.d("关于我们店铺", response.body());
                // Only a code equal to Contans.LOGIN_CODE1 counts as success; any other code
                // leaves the views unchanged and shows the server's message.
                ShopDetaFiveFragmentBean shopActivityBean = new Gson().fromJson(response.body(), ShopDetaFiveFragmentBean.class);
                if (Contans.LOGIN_CODE1 == shopActivityBean.getCode()) {
                    tvName.setText(shopActivityBean.getData().getLegal_person_name());
                    tvYingyezhizhao.setText("营业执照 : " + shopActivityBean.getData().getUnified_code());
                    // The introduction arrives as HTML and is rendered as styled text.
                    tvContext.setText(Html.fromHtml(shopActivityBean.getData().getIntroduction()));

                    // Clearing before addAll replaces the photos instead of appending them, so
                    // repeated refreshes do not duplicate them.
                    mListPhoto.clear();
                    mListPhoto.addAll(shopActivityBean.getData().getIntroduction_image());
                    mAdapterPhoto.notifyDataSetChanged();

                    mListPhoto2.clear();
                    mListPhoto2.add(shopActivityBean.getData().getLisence());
                    GlideUtil.ShowImages(mContext, shopActivityBean.getData().getLisence(), ivYingyezhizhao);

                } else {
                    ToastUtils.showToast(shopActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // 结束刷新
                if (refresh != null) {
                    refresh.finishLoadmore();
                    refresh.finishRefreshing();
                }
                ToastUtils.showToast(mContext.getString(R.string.errintent));

            }
        });
    }
}
