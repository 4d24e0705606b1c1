/*
 * Binds the views of the JIFenzZhuanQuActivity layout onto that activity's fields, and later
 * releases them. The constructor looks up each required view under a root view and casts it to the
 * field's type. It also gives two text views debounced click listeners that both call the
 * activity's onViewClicked. Those two views are kept in fields so that unbind can remove their
 * listeners. unbind nulls target first, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class JIFenzZhuanQuActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private JIFenzZhuanQuActivity target;

    /**
     * The two clickable views, held only so unbind can detach the listeners attached to them.
     */
    private View view7f090429;
    private View view7f09044b;

    public JIFenzZhuanQuActivity_ViewBinding(JIFenzZhuanQuActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; a required view that is missing makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public JIFenzZhuanQuActivity_ViewBinding(final JIFenzZhuanQuActivity target, View source) {
        this.target = target;

        View view;
        target.tvTotalJifen = Utils.findRequiredViewAsType(source, R.id.tv_total_jifen, "field 'tvTotalJifen'", TextView.class);
        // One lookup serves both the field and the click binding, and the description names both
        // uses, so an error about a missing view points at each of them.
        view = Utils.findRequiredView(source, R.id.tv_duihuandingdan, "field 'tvDuihuandingdan' and method 'onViewClicked'");
        target.tvDuihuandingdan = Utils.castView(view, R.id.tv_duihuandingdan, "field 'tvDuihuandingdan'", TextView.class);
        view7f090429 = view;
        // The listener ignores taps that repeat too quickly. Both clickable views forward to the
        // same onViewClicked, which has to tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jifen_mingxi, "field 'tvJifenMingxi' and method 'onViewClicked'");
        target.tvJifenMingxi = Utils.castView(view, R.id.tv_jifen_mingxi, "field 'tvJifenMingxi'", TextView.class);
        view7f09044b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JIFenzZhuanQuActivity target = this.target;
        // Because target is cleared before any other work, a second unbind fails here without
        // touching the activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalJifen = null;
        target.tvDuihuandingdan = null;
        target.tvJifenMingxi = null;
        target.rvOrder = null;
        target.refreshOrder = null;
        target.ivNoData = null;

        // Removing the listeners drops the anonymous listener objects that hold a reference to the
        // old target activity.
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
        view7f09044b.setOnClickListener(null);
        view7f09044b = null;
    }
}
