/*
 * Shows one shop's details: a header with the shop's name, hours, avatar and follow state loaded
 * from the server, above a horizontal tab strip whose selection decides which fragment fills
 * fl_layout. The shop id from the launching intent goes into both server requests and into every
 * fragment's arguments. Tab clicks and a sticky event-bus message both reset the checked flags in
 * mList, refresh the adapter and call showFragment. showFragment hides every fragment already
 * created, then shows or lazily adds the one for the chosen position. Following a shop posts to
 * the server and then reloads the header, so the icon shows the server's recorded state.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ShopDetailsLeibieAdapter;
import com.quavotix.bean.FenLeiBean;
import com.quavotix.bean.JiShiDetailActivityBean;
import com.quavotix.bean.ShopDetailsActivityBean;
import com.quavotix.fragment.ShopDetaFiveFragment;
import com.quavotix.fragment.ShopDetaThreeFragment;
import com.quavotix.fragment.ShopDetaZeroFragment;
import com.quavotix.fragment.ShopDetalFourFragment;
import com.quavotix.fragment.ShopDetalOneFragment;
import com.quavotix.fragment.ShopDetalTwoFragment;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailsActivity extends BaseActivity {

    @BindView(R.id.btn_finsh)
    ImageView btnFinsh;
    @BindView(R.id.iv_shop_pic)
    RoundImageView ivShopPic;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_times)
    TextView tvShopTimes;
    @BindView(R.id.recycleView_xiangmu)
    RecyclerView recycleViewXiangmu;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    /**
     * Each fragment is created on first selection and then kept for the activity's lifetime, so it
     * keeps its state while hidden. Field names do not match tab positions; showFragment defines
     * the mapping.
     */
    ShopDetaZeroFragment zeroFragment;
    ShopDetalOneFragment oneFragment;
    ShopDetalTwoFragment twoFragment;
    ShopDetaThreeFragment threeFragment;
    ShopDetalFourFragment fourFragment;
    ShopDetaFiveFragment fiveFragment;
    private ShopDetailsLeibieAdapter mAdapter;
    /**
     * Tab entries with their checked flags: five fixed entries plus an optional sixth. After each
     * selection exactly one entry is checked.
     */
    private List<FenLeiBean> mList = new ArrayList<>();
    /**
     * Read once in onCreate and reused for every request and every fragment's arguments.
     */
    private String id;
    @BindView(R.id.tv_shop_guanzhu)
    TextView tvShopGuanzhu;
    @BindView(R.id.iv_guanzhu_shop)
    ImageView ivGuanzhuShop;
    @BindView(R.id.btn_shop_guanzhu)
    LinearLayout btnShopGuanzhu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it must run after super.onCreate, once the
        // layout named by setBaseView is in place.
        ButterKnife.bind(this);
        id =  getIntent().getStringExtra("id");
        // initViews must run before initDate, because initDate calls mAdapter.notifyDataSetChanged
        // and mAdapter is only created in initViews.
        initViews();
        initDate();
        //请求接口
        initDate2();

        // After a restore, the fragment manager re-adds earlier fragments, so reuse them.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopDetaZeroFragment) zeroFragment = (ShopDetaZeroFragment) f;
                else if (f instanceof ShopDetalOneFragment) oneFragment = (ShopDetalOneFragment) f;
                else if (f instanceof ShopDetalTwoFragment) twoFragment = (ShopDetalTwoFragment) f;
                else if (f instanceof ShopDetaThreeFragment) threeFragment = (ShopDetaThreeFragment) f;
                else if (f instanceof ShopDetalFourFragment) fourFragment = (ShopDetalFourFragment) f;
                else if (f instanceof ShopDetaFiveFragment) fiveFragment = (ShopDetaFiveFragment) f;
            }
        }

        // Shows the fragment for position 0, matching the entry that initDate marked as checked.
        showFragment(0);

        // Only messages posted while this screen is open (its first tab's 查看全部) switch it to
        // tab 2; one posted for an earlier shop is not delivered again. The payload string is
        // ignored. Index 2 always exists because initDate adds at least five entries.
        LiveEventBus.get().with("updateShopDetailsActivity", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                for (FenLeiBean fenLeiBean : mList) {
                    fenLeiBean.setChecked(false);
                }
                mList.get(2).setChecked(true);
                mAdapter.notifyDataSetChanged();
                showFragment(2);

            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_shop_details;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    /**
     * Builds the tab list: five fixed labels with the first one pre-checked, then a sixth label
     * only when the chosen stored flag reads "1".
     */
    private void initDate() {

        mList.add(new FenLeiBean("全部", true));
        mList.add(new FenLeiBean("店铺信息", false));
        mList.add(new FenLeiBean("技师", false));
        mList.add(new FenLeiBean("项目", false));
        mList.add(new FenLeiBean("优惠券", false));


        //需求：用户评价项目是否启用，
        //0，隐藏，1，显示
        String urlVersion = SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben);
        // Picks which stored flag to read: LOGIN_SHOW2 when the saved LOGIN_Banben value equals
        // the current version code, otherwise LOGIN_SHOW. For example, a matching version with
        // LOGIN_SHOW2 set to "1" gives six tabs, while LOGIN_SHOW2 set to "0" gives five.
        if (urlVersion.equals(UtilBox.getVersionCode(mContext))) {
            // The flag checks below call equals on the literal "1", so a missing stored value does
            // not throw there.
            String show = SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2);
            //判断是否上线
            if ("1".equals(show)) {
                mList.add(new FenLeiBean("用户评价", false));
            }
        } else {
            String show = SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW);
            //判断是否上线
            if ("1".equals(show)) {
                mList.add(new FenLeiBean("用户评价", false));
            }
        }

        mAdapter.notifyDataSetChanged();

    }

    private void initViews() {

        mAdapter = new ShopDetailsLeibieAdapter(mContext, mList);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        linearlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleViewXiangmu.setLayoutManager(linearlayoutmanager);
        recycleViewXiangmu.setAdapter(mAdapter);

        // A blocked click returns before any flag is changed, so the previous tab stays checked
        // and shown.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 4 needs a login token. Without one the user is sent to log in and the
                // tab does not switch.
                if (4 == position) {
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                        UtilBox.goLogin(mContext, "请先登录");
                        return;
                    }
                }
                for (FenLeiBean fenLeiBean : mList) {
                    fenLeiBean.setChecked(false);

                }
                mList.get(position).setChecked(true);
                mAdapter.notifyDataSetChanged();
                showFragment(position);
            }
        });
    }


    /**
     * ButterKnife attaches this method to the back button and the follow button only.
     */
    @OnClick({R.id.btn_finsh, R.id.btn_shop_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finsh:
                finish();
                break;
            // Following needs a token, so a logged-out user is redirected and no request is sent.
            case R.id.btn_shop_guanzhu:
                //判断是否登录
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN))) {
                    UtilBox.goLogin(mContext, "请先登录");
                    return;
                }

                //收藏
                initcollect();


                break;
        }
    }

    /**
     * Each call builds a new transaction that first hides every created fragment and then shows or
     * adds the selected one. The mapping is 0 to zero, 1 to five, 2 to one, 3 to two, 4 to three
     * and 5 to four. Any other position leaves every fragment hidden.
     */
    private void showFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // The bundle is attached only when a fragment is first created. A reused fragment keeps
        // its original bundle, which holds the same id because id is set only once.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        switch (position) {
            case 0:
                if (zeroFragment != null) {
                    transaction.show(zeroFragment);
                } else {
                    zeroFragment = new ShopDetaZeroFragment();
                    zeroFragment.setArguments(bundle);
                    // add, not replace, keeps the other fragments inside fl_layout, so they can be
                    // shown again without being recreated.
                    transaction.add(R.id.fl_layout, zeroFragment);
                }
                break;
            case 1:
                if (fiveFragment != null) {
                    transaction.show(fiveFragment);
                } else {
                    fiveFragment = new ShopDetaFiveFragment();
                    fiveFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, fiveFragment);
                }
                break;
            case 2:
                if (oneFragment != null) {
                    transaction.show(oneFragment);
                } else {
                    oneFragment = new ShopDetalOneFragment();
                    oneFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, oneFragment);
                }
                break;
            case 3:
                if (twoFragment != null) {
                    transaction.show(twoFragment);
                } else {
                    twoFragment = new ShopDetalTwoFragment();
                    twoFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, twoFragment);
                }
                break;
            case 4:
                if (threeFragment != null) {
                    transaction.show(threeFragment);
                } else {
                    threeFragment = new ShopDetaThreeFragment();
                    threeFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, threeFragment);
                }
                break;
            case 5:
                if (fourFragment != null) {
                    transaction.show(fourFragment);
                } else {
                    fourFragment = new ShopDetalFourFragment();
                    fourFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, fourFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction instead of running it at once, so the switch appears
        // after the current main-thread work finishes.
        transaction.commit();
    }

    /**
     * Hides only fragments that have been created and skips null fields, so it does nothing before
     * any fragment exists.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (zeroFragment != null) {
            transaction.hide(zeroFragment);
        }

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
     * Loads the header by sending the stored token and shop_id. The response is parsed as
     * ShopDetailsActivityBean.
     */
    private void initDate2() {

        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("shop_id", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.shopindex, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("店铺详情", response.body());
                ShopDetailsActivityBean shopDetailsActivityBean = new Gson().fromJson(response.body(), ShopDetailsActivityBean.class);
                // Views are filled only when the code equals LOGIN_CODE1. An is_collect of 1 shows
                // the filled icon and the followed label; any other value shows the unfollowed
                // state. Hours are joined as start~end, so a start of 09:00 and an end of 22:00
                // display as 09:00~22:00.
                if (Contans.LOGIN_CODE1 == shopDetailsActivityBean.getCode()) {
                    //收藏
                    if (1 == shopDetailsActivityBean.getData().getIs_collect()) {
                        //收藏
                        ivGuanzhuShop.setImageResource(R.mipmap.shoucang);
                        tvShopGuanzhu.setText("已关注");
                    } else {
                        ivGuanzhuShop.setImageResource(R.mipmap.shoucangaa);
                        tvShopGuanzhu.setText("关注");
                    }
                    //店铺名
                    tvShopName.setText(shopDetailsActivityBean.getData().getShopinfo().getUsername());
                    //营业时间
                    tvShopTimes.setText(shopDetailsActivityBean.getData().getShopinfo().getStart_business_time()+"~"+shopDetailsActivityBean.getData().getShopinfo().getEnd_business_time());
                    //图片
                    GlideUtil.ShowImage(mContext, shopDetailsActivityBean.getData().getShopinfo().getAvatar(), ivShopPic);
                } else {
                    // Any other code shows the server's message and leaves the header as it was.
                    ToastUtils.showToast(shopDetailsActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures show a generic resource string, and the header keeps
                // its previous content.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Sends one follow request for this shop with type "1". The client never sets the new state
     * itself; it relies on the server's answer.
     */
    private void initcollect() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("collect_id", id);
        //type  1，店铺收藏
        map.put("type", "1");
        // The response is parsed as JiShiDetailActivityBean, and only its code and message are
        // read.
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.collect, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("收藏", response.body());
                JiShiDetailActivityBean jiShiDetailActivityBean = new Gson().fromJson(response.body(), JiShiDetailActivityBean.class);
                // On a success code this reloads the header through initDate2 instead of flipping
                // the icon locally. It then posts "2" on updateMyGuanZhuActivity for any observer
                // of that channel.
                if (Contans.LOGIN_CODE1 == jiShiDetailActivityBean.getCode()) {
                    //刷新
                    initDate2();
                    //通知
                    LiveEventBus.get().with("updateMyGuanZhuActivity").post("2");
                }
                // The server message is shown for both success and failure codes.
                ToastUtils.showToast(jiShiDetailActivityBean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
