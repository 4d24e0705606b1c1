/*
 * Binds the views of the order details layout onto the fields of an OrderDetailsActivity and wires
 * its click handlers. The constructor looks up every view ID under a root view and casts it to the
 * field's type. Six of the views also get a debounced click listener that forwards to the
 * activity's single onViewClicked method. unbind reverses all of this by nulling the fields and
 * detaching the listeners, and it may run only once per binding. The six clickable views are also
 * kept in private fields so that unbind can reach them after the activity's fields are cleared.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;
import com.quavotix.view.RoundImageView;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when the
 * views should be released.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null. That null value is what makes
     * a second unbind throw.
     */
    private OrderDetailsActivity target;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so IDs are found anywhere in the
        // activity's window. The layout must already be set on the activity, or the first required
        // lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View view) {
        this.target = target;

        View view1;
        // findRequiredView throws IllegalStateException if the ID is absent under the root. The
        // description string only goes into that error message and names both the field and the
        // click method.
        view1 = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws IllegalStateException on a
        // mismatch, so a layout change to another widget type fails here at bind time rather than
        // later.
        target.btnBack = Utils.castView(view1, R.id.btn_back, "field 'btnBack'", ImageView.class);
        // Keeps the raw view in this binding's own field, because unbind clears the activity's
        // btnBack before it detaches the listener.
        viewBtnBack = view1;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a quick double tap triggers onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views call this same method, so the activity must tell them
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });

        // The complaint button follows the same find, cast, store and listen steps as btnBack, but
        // is cast to TextView.
        view1 = Utils.findRequiredView(view, R.id.btn_tousu, "field 'btnTousu' and method 'onViewClicked'");
        target.btnTousu = Utils.castView(view1, R.id.btn_tousu, "field 'btnTousu'", TextView.class);
        viewBtnTousu = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // findRequiredViewAsType combines the lookup and the type check for views that need no
        // listener. Each line still throws if its ID is missing or the view has the wrong class.
        target.tvOrderState = Utils.findRequiredViewAsType(view, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(view, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        // Both RecyclerView-style lists are cast to the custom NoScrollRecycleView, so a plain
        // RecyclerView under this ID fails the type check.
        target.recycleViewJishi = Utils.findRequiredViewAsType(view, R.id.recycleView_jishi, "field 'recycleViewJishi'", NoScrollRecycleView.class);
        // The head image must be a RoundImageView; an ordinary ImageView under this ID fails the
        // cast.
        target.ivHead = Utils.findRequiredViewAsType(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
        target.tvServerName = Utils.findRequiredViewAsType(view, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
        target.tvServerTimes = Utils.findRequiredViewAsType(view, R.id.tv_server_times, "field 'tvServerTimes'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvServerMoney = Utils.findRequiredViewAsType(view, R.id.tv_server_money, "field 'tvServerMoney'", TextView.class);
        target.tvYunfeiMoney = Utils.findRequiredViewAsType(view, R.id.tv_yunfei_money, "field 'tvYunfeiMoney'", TextView.class);
        target.tvYouhuiquanMoney = Utils.findRequiredViewAsType(view, R.id.tv_youhuiquan_money, "field 'tvYouhuiquanMoney'", TextView.class);
        target.llYouhuiquan = Utils.findRequiredViewAsType(view, R.id.ll_youhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
        target.tvZhekouMoney = Utils.findRequiredViewAsType(view, R.id.tv_zhekou_money, "field 'tvZhekouMoney'", TextView.class);
        target.llHuiyuanzhekou = Utils.findRequiredViewAsType(view, R.id.ll_huiyuanzhekou, "field 'llHuiyuanzhekou'", LinearLayout.class);
        target.tvXiaojiMoney = Utils.findRequiredViewAsType(view, R.id.tv_xiaoji_money, "field 'tvXiaojiMoney'", TextView.class);
        target.recycleViewJiazhong = Utils.findRequiredViewAsType(view, R.id.recycleView_jiazhong, "field 'recycleViewJiazhong'", NoScrollRecycleView.class);
        target.tvJiazhongMoney = Utils.findRequiredViewAsType(view, R.id.tv_jiazhong_money, "field 'tvJiazhongMoney'", TextView.class);
        target.llJiazhong = Utils.findRequiredViewAsType(view, R.id.ll_jiazhong, "field 'llJiazhong'", LinearLayout.class);
        target.ivShop = Utils.findRequiredViewAsType(view, R.id.iv_shop, "field 'ivShop'", RoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.llShangjiaDes = Utils.findRequiredViewAsType(view, R.id.ll_shangjia_des, "field 'llShangjiaDes'", LinearLayout.class);
        target.tvDingdanbianhao = Utils.findRequiredViewAsType(view, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvXiadanshijian = Utils.findRequiredViewAsType(view, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'", TextView.class);
        target.tvShangjiajiedanshijian = Utils.findRequiredViewAsType(view, R.id.tv_shangjiajiedanshijian, "field 'tvShangjiajiedanshijian'", TextView.class);
        target.tvGenghuanjishishijian = Utils.findRequiredViewAsType(view, R.id.tv_genghuanjishishijian, "field 'tvGenghuanjishishijian'", TextView.class);
        target.tvJishijiedanshijian = Utils.findRequiredViewAsType(view, R.id.tv_jishijiedanshijian, "field 'tvJishijiedanshijian'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llOrderDes = Utils.findRequiredViewAsType(view, R.id.ll_order_des, "field 'llOrderDes'", LinearLayout.class);
        // btnLeft, btnRight and llBtnPingjiaTuikuan repeat the clickable pattern and share
        // onViewClicked with the top-bar buttons.
        view1 = Utils.findRequiredView(view, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view1, R.id.btn_left, "field 'btnLeft'", TextView.class);
        viewBtnLeft = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view1, R.id.btn_right, "field 'btnRight'", TextView.class);
        viewBtnRight = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // A LinearLayout is clickable here, so the whole container area acts as one button.
        view1 = Utils.findRequiredView(view, R.id.ll_btn_pingjia_tuikuan, "field 'llBtnPingjiaTuikuan' and method 'onViewClicked'");
        target.llBtnPingjiaTuikuan = Utils.castView(view1, R.id.ll_btn_pingjia_tuikuan, "field 'llBtnPingjiaTuikuan'", LinearLayout.class);
        viewLlBtnPingjiaTuikuan = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // etRemark is typed as TextView, so the layout view under et_remark may be a TextView or
        // any subclass of it.
        target.etRemark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'etRemark'", TextView.class);
        target.llRemark = Utils.findRequiredViewAsType(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvZhekou1 = Utils.findRequiredViewAsType(view, R.id.tv_zhekou_1, "field 'tvZhekou1'", TextView.class);
        // LLShengming is the only container cast to RelativeLayout; every other ll-prefixed field
        // is a LinearLayout.
        target.LLShengming = Utils.findRequiredViewAsType(view, R.id.LL_shengming, "field 'LLShengming'", RelativeLayout.class);
        target.tvShengming = Utils.findRequiredViewAsType(view, R.id.tv_shengming, "field 'tvShengming'", TextView.class);
        target.llShangjiaDaijiedan = Utils.findRequiredViewAsType(view, R.id.ll_shangjia_daijiedan, "field 'llShangjiaDaijiedan'", LinearLayout.class);
        target.llGenghuanJishi = Utils.findRequiredViewAsType(view, R.id.ll_genghuan_jishi, "field 'llGenghuanJishi'", LinearLayout.class);
        target.llJishiJiedanTime = Utils.findRequiredViewAsType(view, R.id.ll_jishi_jiedan_time, "field 'llJishiJiedanTime'", LinearLayout.class);
        target.llFuwuTime1 = Utils.findRequiredViewAsType(view, R.id.ll_fuwu_time_1, "field 'llFuwuTime1'", LinearLayout.class);
        target.llWanchengTime = Utils.findRequiredViewAsType(view, R.id.ll_wancheng_time, "field 'llWanchengTime'", LinearLayout.class);
        target.llBeizhu = Utils.findRequiredViewAsType(view, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.recycleXiaoxiang = Utils.findRequiredViewAsType(view, R.id.recycle_xiaoxiang, "field 'recycleXiaoxiang'", NoScrollRecycleView.class);
        target.llXiaoxiang = Utils.findRequiredViewAsType(view, R.id.ll_xiaoxiang, "field 'llXiaoxiang'", LinearLayout.class);
        target.tvServerMoneyXoap = Utils.findRequiredViewAsType(view, R.id.tv_server_money_xoap, "field 'tvServerMoneyXoap'", TextView.class);
        target.llXiaoxiangHeji = Utils.findRequiredViewAsType(view, R.id.ll_xiaoxiang_heji, "field 'llXiaoxiangHeji'", LinearLayout.class);
        // btnShopPhone is the last of the six views that receive a click listener.
        view1 = Utils.findRequiredView(view, R.id.btn_shop_phone, "field 'btnShopPhone' and method 'onViewClicked'");
        target.btnShopPhone = Utils.castView(view1, R.id.btn_shop_phone, "field 'btnShopPhone'", ImageView.class);
        viewBtnShopPhone = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The scroll container uses the androidx NestedScrollView, so the layout must declare that
        // class for the cast to pass.
        target.llNesteds = Utils.findRequiredViewAsType(view, R.id.ll_nesteds, "field 'llNesteds'", NestedScrollView.class);

        // These last four bindings use snake_case field names but follow the same required-lookup
        // rule as the rest.
        target.depart_time_root = Utils.findRequiredViewAsType(view,R.id.depart_time_root,"field 'depart_time_root'",LinearLayout.class);
        target.reach_time_root = Utils.findRequiredViewAsType(view,R.id.reach_time_root,"field 'reach_time_root'",LinearLayout.class);
        target.depart_time_tv = Utils.findRequiredViewAsType(view,R.id.depart_time_tv,"field 'depart_time_tv'",TextView.class);
        target.reach_time_tv = Utils.findRequiredViewAsType(view,R.id.reach_time_tv,"field 'reach_time_tv'",TextView.class);
    }

    /**
     * Must be called at most once. After it returns, every bound field on the activity is null, so
     * code touching them afterwards gets a NullPointerException.
     */
    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // Because this.target is cleared on the next line, a repeated call lands here and throws
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field leaves the activity holding no references to the view hierarchy once
        // the bindings are released.
        target.btnBack = null;
        target.btnTousu = null;
        target.tvOrderState = null;
        target.tv1 = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.recycleViewJishi = null;
        target.ivHead = null;
        target.tvServerName = null;
        target.tvServerTimes = null;
        target.tvMoney = null;
        target.tvNum = null;
        target.llItem = null;
        target.tvServerMoney = null;
        target.tvYunfeiMoney = null;
        target.tvYouhuiquanMoney = null;
        target.llYouhuiquan = null;
        target.tvZhekouMoney = null;
        target.llHuiyuanzhekou = null;
        target.tvXiaojiMoney = null;
        target.recycleViewJiazhong = null;
        target.tvJiazhongMoney = null;
        target.llJiazhong = null;
        target.ivShop = null;
        target.tvShopName = null;
        target.llShangjiaDes = null;
        target.tvDingdanbianhao = null;
        target.tvPayType = null;
        target.tvXiadanshijian = null;
        target.tvShangjiajiedanshijian = null;
        target.tvGenghuanjishishijian = null;
        target.tvJishijiedanshijian = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvRemark = null;
        target.llOrderDes = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.llBtnPingjiaTuikuan = null;
        target.etRemark = null;
        target.llRemark = null;
        target.tvZhekou1 = null;
        target.LLShengming = null;
        target.tvShengming = null;
        target.llShangjiaDaijiedan = null;
        target.llGenghuanJishi = null;
        target.llJishiJiedanTime = null;
        target.llFuwuTime1 = null;
        target.llWanchengTime = null;
        target.llBeizhu = null;
        target.llBottom = null;
        target.recycleXiaoxiang = null;
        target.llXiaoxiang = null;
        target.tvServerMoneyXoap = null;
        target.llXiaoxiangHeji = null;
        target.btnShopPhone = null;
        target.llNesteds = null;
        target.depart_time_root = null;
        target.reach_time_root = null;
        target.depart_time_tv = null;
        target.reach_time_tv = null;

        // Each anonymous listener captured the final target, so detaching it removes the view's
        // path back to the activity. The stored view fields exist so this still works after
        // btnBack and the others were nulled above.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnTousu.setOnClickListener(null);
        viewBtnTousu = null;
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewLlBtnPingjiaTuikuan.setOnClickListener(null);
        viewLlBtnPingjiaTuikuan = null;
        viewBtnShopPhone.setOnClickListener(null);
        viewBtnShopPhone = null;
    }

    /**
     * These fields are assigned only in the two-argument constructor and read only in unbind, so
     * their declaration after the methods has no effect on behaviour.
     */
    private View viewBtnBack;
    private View viewBtnTousu;
    private View viewBtnLeft;
    private View viewBtnRight;
    private View viewLlBtnPingjiaTuikuan;
    private View viewBtnShopPhone;
}
