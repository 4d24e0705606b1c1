/*
 * Binds the views of a JiShiYuyueActivity layout to the activity's fields and sends clicks on
 * seven of them to the activity's single onClick method. The constructor looks up each id in a
 * source view. It throws through Utils if a required view is missing or has the wrong class. Each
 * view that gets a click listener is also kept in a field of this binding, so unbind can later
 * detach the listener. unbind may run only once: it clears the activity's fields, removes the
 * seven listeners and drops every reference the binding holds.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class JiShiYuyueActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private JiShiYuyueActivity target;

    /**
     * These seven fields each keep a view that got a click listener, so unbind can reset that
     * listener to null. The other bound views get no listener and so need no handle here.
     */
    private View view7f0902a1;
    private View view7f0900a3;
    private View view7f09011e;
    private View view7f09011d;
    private View view7f090285;
    private View view7f0900f9;
    private View view7f09011c;

    /**
     * Binds against the activity window's decor view, so every id is searched in the whole window
     * content. The activity's layout must already be in place, or the required lookups fail.
     */
    public JiShiYuyueActivity_ViewBinding(JiShiYuyueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source is the root view searched for each id. Target is final because every click listener
     * below captures it.
     */
    public JiShiYuyueActivity_ViewBinding(final JiShiYuyueActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.ivPicLevel = Utils.findRequiredViewAsType(source, R.id.iv_pic_level, "field 'ivPicLevel'", ImageView.class);
        target.tvServerNum = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tvServerNum'", TextView.class);
        target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
        target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
        target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // A view that also takes a click is first found as a plain View, then cast, then given a
        // listener. The lookup and the cast each carry their own error text.
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
        target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        view7f0902a1 = view;
        // DebouncingOnClickListener suppresses a click that follows another too closely, then
        // passes the tapped view to target.onClick. All seven click listeners reach that same
        // method with the clicked view as the argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.mStateBg = Utils.findRequiredViewAsType(source, R.id.mStateBg, "field 'mStateBg'", LinearLayout.class);
        target.tvYueTime = Utils.findRequiredViewAsType(source, R.id.tv_yue_time, "field 'tvYueTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_fuwuxiangmu, "field 'btnFuwuxiangmu' and method 'onClick'");
        target.btnFuwuxiangmu  = Utils.castView(view, R.id.btn_fuwuxiangmu, "field 'btnFuwuxiangmu'", TextView.class);
        view7f0900a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xiangmudes, "field 'btnXiangmudes' and method 'onClick'");
        target.btnXiangmudes = Utils.castView(view, R.id.btn_xiangmudes, "field 'btnXiangmudes'", TextView.class);
        view7f09011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xiadanxuzhi, "field 'btnXiadanxuzhi' and method 'onClick'");
        target.btnXiadanxuzhi = Utils.castView(view, R.id.btn_xiadanxuzhi, "field 'btnXiadanxuzhi'", TextView.class);
        view7f09011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item, "field 'llItem' and method 'onClick'");
        target.llItem = Utils.castView(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        view7f090285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The three NoScrollRecycleView lists and the refresh layout are only assigned to fields
        // here. Nothing in this binding configures them.
        target.recycleViewXiangmu = Utils.findRequiredViewAsType(source, R.id.recycleView_xiangmu, "field 'recycleViewXiangmu'", NoScrollRecycleView.class);
        target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", LinearLayout.class);
        target.tvFuwugongxiao = Utils.findRequiredViewAsType(source, R.id.tv_fuwugongxiao, "field 'tvFuwugongxiao'", TextView.class);
        target.tvAnmobuwei = Utils.findRequiredViewAsType(source, R.id.tv_anmobuwei, "field 'tvAnmobuwei'", TextView.class);
        target.tvFuwuyongpin = Utils.findRequiredViewAsType(source, R.id.tv_fuwuyongpin, "field 'tvFuwuyongpin'", TextView.class);
        target.tvFuwuzishi = Utils.findRequiredViewAsType(source, R.id.tv_fuwuzishi, "field 'tvFuwuzishi'", TextView.class);
        target.tvShiyongrenqun = Utils.findRequiredViewAsType(source, R.id.tv_shiyongrenqun, "field 'tvShiyongrenqun'", TextView.class);
        target.tvBuyirenqun = Utils.findRequiredViewAsType(source, R.id.tv_buyirenqun, "field 'tvBuyirenqun'", TextView.class);
        target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", LinearLayout.class);
        target.recycleViewPingjia = Utils.findRequiredViewAsType(source, R.id.recycleView_pingjia, "field 'recycleViewPingjia'", NoScrollRecycleView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
        target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
        target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'llItem3'", LinearLayout.class);
        target.refreshJishi = Utils.findRequiredViewAsType(source, R.id.refresh_jishi, "field 'refreshJishi'", TwinklingRefreshLayout.class);
        // The last two clickable views follow the same find, cast, store and listen sequence as
        // those above.
        view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onClick'");
        target.btnShop = Utils.castView(view, R.id.btn_shop, "field 'btnShop'", LinearLayout.class);
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xiadan, "field 'btnXiadan' and method 'onClick'");
        target.btnXiadan = Utils.castView(view, R.id.btn_xiadan, "field 'btnXiadan'", TextView.class);
        view7f09011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.recycleViewdesPhoto = Utils.findRequiredViewAsType(source, R.id.recycleViewdesPhoto, "field 'recycleViewdesPhoto'", NoScrollRecycleView.class);
    }

    @Override
    public void unbind() {
        // Target is read into a local first, so the null check and the field clearing use the same
        // reference.
        JiShiYuyueActivity target = this.target;
        // A second call finds target already null and fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree, so the views can be
        // freed even while the activity object is still referenced.
        target.ivHead = null;
        target.ivHeadBg = null;
        target.tvName = null;
        target.tvProName = null;
        target.ivPicLevel = null;
        target.tvServerNum = null;
        target.tvPingfen = null;
        target.tvJuli = null;
        target.ivShopPic = null;
        target.tvShopName = null;
        target.llShop = null;
        target.tvState = null;
        target.mStateBg = null;
        target.tvYueTime = null;
        target.btnFuwuxiangmu = null;
        target.btnXiangmudes = null;
        target.btnXiadanxuzhi = null;
        target.llItem = null;
        target.recycleViewXiangmu = null;
        target.llItem1 = null;
        target.tvFuwugongxiao = null;
        target.tvAnmobuwei = null;
        target.tvFuwuyongpin = null;
        target.tvFuwuzishi = null;
        target.tvShiyongrenqun = null;
        target.tvBuyirenqun = null;
        target.llItem2 = null;
        target.recycleViewPingjia = null;
        target.ivNoData = null;
        target.viewBottom = null;
        target.llItem3 = null;
        target.refreshJishi = null;
        target.btnShop = null;
        target.btnXiadan = null;
        target.recycleViewdesPhoto = null;

        // Each anonymous listener holds the activity through target, so the listeners are removed
        // before the stored views are dropped.
        view7f0902a1.setOnClickListener(null);
        view7f0902a1 = null;
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f090285.setOnClickListener(null);
        view7f090285 = null;
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f09011c.setOnClickListener(null);
        view7f09011c = null;
    }
}
