/*
 * Connects MyCouponListActivity to its views. The constructor looks up each required id under the
 * given root, casts it, stores it in the matching field, and routes clicks on the two tabs and
 * btn_huoqu to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listeners, and it may run only once.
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

public class MyCouponListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private MyCouponListActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; btn_huoqu has no
     * field on the activity, so this is its only reference.
     */
    private View btnWeishiyongView;
    private View btnYishiyongView;
    private View btnHuoquView;

    public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
        // The one-argument form searches the window's decor view, so any id in the activity's
        // layout is found.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponListActivity_ViewBinding(final MyCouponListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the error raised when
        // the id is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.btn_weishiyong, "field 'btnWeishiyong' and method 'onViewClicked'");
        target.btnWeishiyong = Utils.castView(view, R.id.btn_weishiyong, "field 'btnWeishiyong'", LinearLayout.class);
        btnWeishiyongView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, then hands the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvWeishiyong = Utils.findRequiredViewAsType(source, R.id.tv_weishiyong, "field 'tvWeishiyong'", TextView.class);
        target.imgWeishiyong = Utils.findRequiredViewAsType(source, R.id.img_weishiyong, "field 'imgWeishiyong'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_yishiyong, "field 'btnYishiyong' and method 'onViewClicked'");
        target.btnYishiyong = Utils.castView(view, R.id.btn_yishiyong, "field 'btnYishiyong'", LinearLayout.class);
        btnYishiyongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvyishiyong = Utils.findRequiredViewAsType(source, R.id.tv_yishiyong, "field 'tvyishiyong'", TextView.class);
        target.imgYishiyong = Utils.findRequiredViewAsType(source, R.id.img_yishiyong, "field 'imgYishiyong'", ImageView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
        target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", TwinklingRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);

        // btn_huoqu gets only a click listener, because the activity declares no field for it.
        view = Utils.findRequiredView(source, R.id.btn_huoqu, "method 'onViewClicked'");
        btnHuoquView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyCouponListActivity target = this.target;
        // A second unbind call fails here instead of clearing things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnWeishiyong = null;
        target.tvWeishiyong = null;
        target.imgWeishiyong = null;
        target.btnYishiyong = null;
        target.tvyishiyong = null;
        target.imgYishiyong = null;
        target.recycleView = null;
        target.refresh = null;
        target.recycleView2 = null;
        target.refresh2 = null;
        target.ivNoData = null;

        // Each anonymous listener holds target, so removing it stops the views from keeping the
        // activity alive.
        btnWeishiyongView.setOnClickListener(null);
        btnWeishiyongView = null;
        btnYishiyongView.setOnClickListener(null);
        btnYishiyongView = null;
        btnHuoquView.setOnClickListener(null);
        btnHuoquView = null;
    }
}
