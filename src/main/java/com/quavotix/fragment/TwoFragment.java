/*
 * Builds a row of tabs with a pager of FaxianListFragment pages from a category list fetched from
 * MyUrl.serviceType, and handles three top buttons. onCreateView binds the views and calls
 * initDate, and a success response refills mList and calls initViews. initViews adds a fixed "推荐"
 * tab with id "0" ahead of one tab per category, then attaches the adapter to viewPager and
 * tabOrderOne. Selecting a tab posts "" on the "updateFaxianListFragment" channel, and the buttons
 * post whereCurrent on it. changeTabTextView styles tabs both during setup and from the tab
 * listener.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.adapter.TabFragmentAdapter;
import com.quavotix.bean.MoreClassifyListActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TwoFragment extends Fragment {

    @BindView(R.id.tab_order_one)
    TabLayout tabOrderOne;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_fa_1)
    TextView tvFa1;
    @BindView(R.id.iv_fa_1)
    View ivFa1;
    @BindView(R.id.btn_faxian)
    LinearLayout btnFaxian;
    @BindView(R.id.tv_tong_1)
    TextView tvTong1;
    @BindView(R.id.iv_tong_1)
    View ivTong1;
    @BindView(R.id.btn_tongcheng)
    LinearLayout btnTongcheng;
    @BindView(R.id.tv_guan_1)
    TextView tvGuan1;
    @BindView(R.id.iv_guan_1)
    View ivGuan1;
    @BindView(R.id.btn_guanzhu)
    LinearLayout btnGuanzhu;

    /**
     * Stored in onAttach; the error callback uses it for its message.
     */
    Context mContext;
    private List<MoreClassifyListActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Changed only by onClick and posted to the pages on each button press.
     */
    private String whereCurrent = "1";     //1表示发现，2表示同城，3表示关注


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View thisView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_two, null, false);

        unbinder = ButterKnife.bind(this, thisView);

        // No tabs exist until this request succeeds; until then viewPager has no adapter.
        initDate();

        return thisView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initViews(List<MoreClassifyListActivityBean.DataBean> dataList) {

        // getChildFragmentManager makes the pages children of this fragment.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());

        // The fixed first tab makes the count one more than the category list: 3 categories give 4
        // tabs.
        adapter.addTab(new FaxianListFragment(), "推荐", "0");
        for (int i = 0; i < dataList.size(); i++) {
            adapter.addTab(new FaxianListFragment(), dataList.get(i).getName(), dataList.get(i).getId());
        }

        // Selected tabs are styled bold, tabs losing selection go back to normal, and each new
        // selection also posts an empty string to the pages.
        tabOrderOne.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
                LiveEventBus.get().with("updateFaxianListFragment").post("");

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the styling loop
        // below has to run after it.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);   //设置当前显示标签页为第一页
        tabOrderOne.setupWithViewPager(viewPager);

        // With a limit of size + 1, which is the page count, every page is kept once created: 3
        // categories give a limit of 4 for 4 pages.
        viewPager.setOffscreenPageLimit(dataList.size() + 1);

        // 设置第一个标签为选中样式
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            if (i == 0) {
                changeTabTextView(tabOrderOne.getTabAt(i), true);
            } else {
                changeTabTextView(tabOrderOne.getTabAt(i), false);
            }
        }
    }

    /**
     * 导航字体美化
     *
     * @param tab
     * @param isSelected
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {

        // The custom layout is inflated only once per tab, and later calls restyle the same view.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text);
        }

        // R.layout.tab_layout_text must contain a TextView with id android.R.id.text1, or tabChild
        // is null and the next calls throw.
        TextView tabChild = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelected) {
            tabChild.setTextAppearance(getActivity(), R.style.TabLayoutBoldTextSize);
            tabChild.setBackground(getResources().getDrawable(R.drawable.banner_theme));
        } else {
            tabChild.setTextAppearance(getActivity(), R.style.TabLayoutNormalTextSize);
            tabChild.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
        }
    }

    /**
     * Sends an empty map, and each successful response replaces mList before the tabs are built.
     */
    private void initDate() {

        HashMap<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.serviceType, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Logger.d("分类列表", response.body());


                Gson gson = new Gson();
                MoreClassifyListActivityBean postMessageBean = gson.fromJson(response.body(), MoreClassifyListActivityBean.class);
                if (Contans.LOGIN_CODE1 == postMessageBean.getCode()) {

                    // Clearing first keeps a repeated success from doubling the categories; each
                    // call to initViews builds a new adapter.
                    mList.clear();
                    mList.addAll(postMessageBean.getData());

                    // Runs in the network callback; the tabs are built only while tabOrderOne and
                    // viewPager are still bound.
                    if (tabOrderOne != null && viewPager != null) {
                        initViews(mList);
                    }


                } else {
                    ToastUtils.showToast(postMessageBean.getMsg());
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Uses the context stored in onAttach instead of getActivity().
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }

        });


    }


    /**
     * Each button stores and posts its code, gives its label themeColor, and shows its indicator,
     * while the other two labels turn color22 and their indicators become INVISIBLE, which keeps
     * their space.
     */
    @OnClick({R.id.btn_faxian, R.id.btn_tongcheng, R.id.btn_guanzhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_faxian:
                whereCurrent = "1";
                LiveEventBus.get().with("updateFaxianListFragment").post(whereCurrent);
                tvFa1.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
                ivFa1.setVisibility(View.VISIBLE);
                tvTong1.setTextColor(getActivity().getResources().getColor(R.color.color22));
                ivTong1.setVisibility(View.INVISIBLE);
                tvGuan1.setTextColor(getActivity().getResources().getColor(R.color.color22));
                ivGuan1.setVisibility(View.INVISIBLE);

                // The tab row shows for codes "1" and "2" and is GONE for "3"; viewPager itself is
                // not changed.
                tabOrderOne.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_tongcheng:
                whereCurrent = "2";
                LiveEventBus.get().with("updateFaxianListFragment").post(whereCurrent);
                tvFa1.setTextColor(getActivity().getResources().getColor(R.color.color22));
                ivFa1.setVisibility(View.INVISIBLE);
                tvTong1.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
                ivTong1.setVisibility(View.VISIBLE);
                tvGuan1.setTextColor(getActivity().getResources().getColor(R.color.color22));
                ivGuan1.setVisibility(View.INVISIBLE);

                tabOrderOne.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_guanzhu:
                whereCurrent = "3";
                LiveEventBus.get().with("updateFaxianListFragment").post(whereCurrent);
                tvFa1.setTextColor(getActivity().getResources().getColor(R.color.color22));
                ivFa1.setVisibility(View.INVISIBLE);
                tvTong1.setTextColor(getActivity().getResources().getColor(R.color.color22));
                ivTong1.setVisibility(View.INVISIBLE);
                tvGuan1.setTextColor(getActivity().getResources().getColor(R.color.themeColor));
                ivGuan1.setVisibility(View.VISIBLE);

                tabOrderOne.setVisibility(View.GONE);
                break;
        }
    }

}
