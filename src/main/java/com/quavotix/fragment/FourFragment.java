/*
 * Builds an order screen: a tab strip over a non-swipeable pager whose pages are order lists, each
 * added with a status code. The tab order fixed in initViews is the index map that both badge
 * routines rely on: index 1 to 4 hold status codes 1, 2, 3 and 5, and index 5 holds code 4 only
 * when a stored flag allows it. Badges come from an order-count request and show a dot where the
 * server field is "1". Event-bus messages and tab changes trigger the badge refresh or switch
 * tabs.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.adapter.TabFragmentAdapter;
import com.quavotix.bean.FourFragmentBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class FourFragment extends Fragment {
    @BindView(R.id.tab_order_one)
    TabLayout tabOrderOne;
    private Unbinder unbinder;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;
    TabFragmentAdapter adapter;
    Context mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attach false, so the fragment system attaches the returned
        // view itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_four, null, false);
        // Must run before initViews, which reads the bound tab strip and pager.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on the next onCreateView.
        LiveEventBus.get().with("updateFourFragment", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(@org.jetbrains.annotations.Nullable String s) {
                        initDate2();
                    }
                });
        LiveEventBus.get().with("paySuccEvent", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(@org.jetbrains.annotations.Nullable String s) {
                        // Index 2 is the tab added third in initViews, the one with status code
                        // "2".
                        tabOrderOne.getTabAt(2).select();
                    }
                });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empty payload; the message itself is the signal, sent on every resume.
        LiveEventBus.get().with("updateOrderListFragment").post("");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Badges refresh only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            //重新显示时刷新角标
            initDate2();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        adapter = new TabFragmentAdapter(getChildFragmentManager());

        // Add order sets the tab index. Status "5" sits at index 4 and status "4", if added, at
        // index 5, so the badge mapping in initDate and initDate2 must change with any reorder.
        adapter.addTab(new OrderListFragment(), "全部", "0");
        adapter.addTab(new OrderListFragment(), "待支付", "1");
        adapter.addTab(new OrderListFragment(), "待接单", "2");
        adapter.addTab(new OrderListFragment(), "待服务", "3");
        adapter.addTab(new OrderListFragment(), "服务中", "5");

        // Which flag gates the review tab depends on whether the stored version equals the current
        // version code. If they match, LOGIN_SHOW2 must be "1"; otherwise LOGIN_SHOW must be "1".
        // Without the tab there are five tabs.
        if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(getActivity()))) {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                adapter.addTab(new OrderListFragment(), "待评价", "4");
            }
        } else {
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                adapter.addTab(new OrderListFragment(), "待评价", "4");
            }
        }
        tabOrderOne.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the tab, refetches badges and asks the list pages to reload, on every
                // selection.
                changeTabTextView(tab, true);
                initDate2();
                LiveEventBus.get().with("updateOrderListFragment").post("");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Tabs exist only after this call fills them from the adapter, so the styling loop below
        // must come after it.
        tabOrderOne.setupWithViewPager(viewPager);
        // From page 0, pages 0 to 4 stay in memory; a sixth page is created only when it comes
        // within four pages of the current one.
        viewPager.setOffscreenPageLimit(4);
        // Page 0 is current, so only tab 0 gets the selected style.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            if (i == 0) {
                changeTabTextView(tabOrderOne.getTabAt(i), true);
            } else {
                changeTabTextView(tabOrderOne.getTabAt(i), false);
            }
        }

        // First badge fetch; later ones go through initDate2.
        initDate();
    }

    /**
     * 设置tab view
     * isSelected 为 true 时显示选中样式，否则显示未选中样式
     */

    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {
        // The custom view is created once per tab and reused, so later calls only restyle it.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text_order2);
        }

        TextView item = tab.getCustomView().findViewById(android.R.id.text1);
        ImageView ivMsgState = tab.getCustomView().findViewById(R.id.iv_msg_state);
        ImageView ivIndex = tab.getCustomView().findViewById(R.id.iv_index);
        if (isSelected) {
            // The colour is set after the text appearance so it wins over any colour in the style.
            item.setTextAppearance(getActivity(), R.style.TabLayoutBoldTextSize);
            item.setTextColor(0xFF000000);
            ivIndex.setVisibility(View.VISIBLE);
        } else {
            item.setTextAppearance(getActivity(), R.style.TabLayoutNormalTextSize);
            item.setTextColor(getResources().getColor(R.color.color66));
            ivIndex.setVisibility(View.GONE);
        }
    }

    public void changeTabTextView2(TabLayout.Tab tab, boolean isShow) {
        // Creates the custom view if needed, so it works even before changeTabTextView has run on
        // this tab.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_layout_text_order2);
        }

        ImageView ivMsgState = tab.getCustomView().findViewById(R.id.iv_msg_state);

        if (isShow) {
            ivMsgState.setVisibility(View.VISIBLE);
        } else {
            ivMsgState.setVisibility(View.GONE);
        }
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();

        // The only parameter is the stored login token.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.orderCount, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("计算指定状态订单个数", response.body());
                FourFragmentBean bean = new Gson().fromJson(response.body(), FourFragmentBean.class);
                // Badges change only when the response code equals LOGIN_CODE1; any other code
                // leaves them as they were.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    // The loop is bounded by the page count, so index 5 is reached only when the
                    // review tab exists. Tab 0 never gets a dot. A field of "2" or null hides the
                    // dot, because only the exact string "1" shows it.
                    for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                        if (i == 0) {
                            changeTabTextView2(tabOrderOne.getTabAt(i), false);
                        } else if (i == 1) {
                            changeTabTextView2(tabOrderOne.getTabAt(i), "1".equals(bean.getData().getWait_pay()));
                        } else if (i == 2) {//待接单
                            changeTabTextView2(tabOrderOne.getTabAt(i), "1".equals(bean.getData().getDaijiedan()));
                        } else if (i == 3) {//待服务
                            changeTabTextView2(tabOrderOne.getTabAt(i), "1".equals(bean.getData().getServicing()));
                        } else if (i == 4) {//服务中
                            changeTabTextView2(tabOrderOne.getTabAt(i), "1".equals(bean.getData().getFuwuing()));
                        } else if (i == 5) {//待评价
                            changeTabTextView2(tabOrderOne.getTabAt(i), "1".equals(bean.getData().getWait_evaluation()));
                        } else {
                            changeTabTextView2(tabOrderOne.getTabAt(i), false);
                        }
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Uses the context stored in onAttach to read the error text.
                ToastUtils.showToast(mContext.getString(R.string.errintent));

            }
        });
    }

    private void initDate2() {
        Map<String, String> map = new HashMap<>();

        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.orderCount, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("计算指定状态订单个数", response.body());
                FourFragmentBean bean = new Gson().fromJson(response.body(), FourFragmentBean.class);
                // Same request as initDate, but tab 0 is left untouched here.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {

                    changeTabTextView2(tabOrderOne.getTabAt(1), "1".equals(bean.getData().getWait_pay()));
                    changeTabTextView2(tabOrderOne.getTabAt(2), "1".equals(bean.getData().getDaijiedan()));
                    changeTabTextView2(tabOrderOne.getTabAt(3), "1".equals(bean.getData().getServicing()));
                    changeTabTextView2(tabOrderOne.getTabAt(4), "1".equals(bean.getData().getFuwuing()));
                    // Repeats the condition from initViews, so getTabAt(5) is asked for only when
                    // that tab was added.
                    if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(mContext))) {
                        if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))) {
                            changeTabTextView2(tabOrderOne.getTabAt(5), "1".equals(bean.getData().getWait_evaluation()));
                        }
                    } else {
                        if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW))) {
                            changeTabTextView2(tabOrderOne.getTabAt(5), "1".equals(bean.getData().getWait_evaluation()));
                        }
                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));

            }
        });
    }


}
