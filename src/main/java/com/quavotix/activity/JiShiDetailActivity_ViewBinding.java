/*
 * Binds the views of the JiShiDetailActivity layout onto that activity's fields, and later
 * releases them. The constructor finds each required view under a root view and casts it to the
 * field's declared type; a view that is missing or of the wrong type makes construction fail.
 * Seven views get debounced click listeners that all forward to the activity's single
 * onViewClicked, which has to tell them apart by view id. Those seven views are also stored here
 * so unbind can remove their listeners. unbind nulls target first, so it can run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

/**
 * 技师信息
 */

public class JiShiDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; set to null by unbind to stop a second unbind.
     */
    private JiShiDetailActivity target;

    /**
     * The seven clickable views, declared in a different order from the one they are bound in;
     * unbind clears each of them.
     */
    private View view7f0900df,view7f0900a2,view7f09023c,view7f0900c7;
    private View view7f0900aa,view7f0900a1, view7f090090;

    public JiShiDetailActivity_ViewBinding(JiShiDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public JiShiDetailActivity_ViewBinding(final JiShiDetailActivity target, View source) {
        this.target = target;

        View view;
        // The same view is both stored in btnFinsh and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
        target.btnFinsh = Utils.castView(view, R.id.btn_finsh, "field 'btnFinsh'", ImageView.class);
        view7f0900a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvJuliJishiDes = Utils.findRequiredViewAsType(source, R.id.tv_juli_jishi_des, "field 'tvJuliJishiDes'", TextView.class);
        target.tvDuibiduJishiDes = Utils.findRequiredViewAsType(source, R.id.tv_duibidu_jishi_des, "field 'tvDuibiduJishiDes'", TextView.class);
        // The head picture is clickable, so it is found with findRequiredView and then cast,
        // rather than found and cast in one call.
        view = Utils.findRequiredView(source, R.id.iv_head_pic, "field 'ivHeadPic' and method 'onViewClicked'");
        target.ivHeadPic = Utils.castView(view, R.id.iv_head_pic, "field 'ivHeadPic'", ImageView.class);
        view7f09023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The three labels are typed LinearLayout, so the views with these ids in the layout must
        // be LinearLayout instances or the cast fails.
        target.tvTouxiangrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_touxiangrenzheng, "field 'tvTouxiangrenzheng'", LinearLayout.class);
        target.tvShimingrenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenzheng, "field 'tvShimingrenzheng'", LinearLayout.class);
        target.tvZizhirenzheng = Utils.findRequiredViewAsType(source, R.id.tv_zizhirenzheng, "field 'tvZizhirenzheng'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_look_zizhi, "field 'btnLookZizhi' and method 'onViewClicked'");
        target.btnLookZizhi = Utils.castView(view, R.id.btn_look_zizhi, "field 'btnLookZizhi'", LinearLayout.class);
        view7f0900c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvNumGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_num_guanzhu, "field 'tvNumGuanzhu'", TextView.class);
        target.tvNumOrder = Utils.findRequiredViewAsType(source, R.id.tv_num_order, "field 'tvNumOrder'", TextView.class);
        target.tvNumPingfne = Utils.findRequiredViewAsType(source, R.id.tv_num_pingfne, "field 'tvNumPingfne'", TextView.class);
        target.recycleViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycleView_photo, "field 'recycleViewPhoto'", RecyclerView.class);
        target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
        // The project-item list and the review list are typed NoScrollRecycleView, while the photo
        // list is a plain RecyclerView.
        target.recycleViewXiangmu = Utils.findRequiredViewAsType(source, R.id.recycleView_xiangmu, "field 'recycleViewXiangmu'", NoScrollRecycleView.class);
        // ivGuanzhu is bound to the view with id tv_guanzhu and is typed TextView, whatever its
        // prefix suggests.
        target.ivGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'ivGuanzhu'", TextView.class);
        // The remaining four clickable views follow the same pattern: a lookup, a cast, a stored
        // reference and a forwarding listener.
        view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onViewClicked'");
        target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fenxiang, "field 'btnFenxiang' and method 'onViewClicked'");
        target.btnFenxiang = Utils.castView(view, R.id.btn_fenxiang, "field 'btnFenxiang'", LinearLayout.class);
        view7f0900a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dianpu, "field 'btnDianpu' and method 'onViewClicked'");
        target.btnDianpu = Utils.castView(view, R.id.btn_dianpu, "field 'btnDianpu'", LinearLayout.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pingfen, "field 'btnPingfen' and method 'onViewClicked'");
        target.btnPingfen = Utils.castView(view, R.id.btn_pingfen, "field 'btnPingfen'", LinearLayout.class);
        view7f0900df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.recyclePingjia = Utils.findRequiredViewAsType(source, R.id.recycle_pingjia, "field 'recyclePingjia'", NoScrollRecycleView.class);
        // The empty-state, bottom bar, refresh and comment containers are plain views with no
        // click binding, so unbind only nulls them.
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
        target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
        target.refreshJishi = Utils.findRequiredViewAsType(source, R.id.refresh_jishi, "field 'refreshJishi'", TwinklingRefreshLayout.class);
        target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A repeated unbind throws here before any field is touched.
        JiShiDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFinsh = null;
        target.tvName = null;
        target.tvJuliJishiDes = null;
        target.tvDuibiduJishiDes = null;
        target.ivHeadPic = null;
        target.tvTouxiangrenzheng = null;
        target.tvShimingrenzheng = null;
        target.tvZizhirenzheng = null;
        target.btnLookZizhi = null;
        target.tvNumGuanzhu = null;
        target.tvNumOrder = null;
        target.tvNumPingfne = null;
        target.recycleViewPhoto = null;
        target.tvJianjie = null;
        target.recycleViewXiangmu = null;
        target.ivGuanzhu = null;
        target.btnGuanzhu = null;
        target.btnFenxiang = null;
        target.btnDianpu = null;
        target.btnPingfen = null;
        target.tvShopName = null;
        target.recyclePingjia = null;
        target.ivNoData = null;
        target.viewBottom = null;
        target.refreshJishi = null;
        target.llPinglun = null;

        // All seven stored views are non-null at this point, because the constructor assigns every
        // one of them before it returns; each listener is removed so the old activity is no longer
        // referenced.
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
        view7f09023c.setOnClickListener(null);
        view7f09023c = null;
        view7f0900c7.setOnClickListener(null);
        view7f0900c7 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0900df.setOnClickListener(null);
        view7f0900df = null;
    }
}
