/*
 * Connects TiXianDesActivity to its layout. The constructor finds the start-time and end-time text
 * views, the tab layout and the view pager under a root view and stores them in the activity's
 * fields. Taps on the two time views are sent to the activity's onViewClicked. unbind undoes all
 * of this, so it must come after construction and can run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavotix.R;

public class TiXianDesActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private TiXianDesActivity target;

    /**
     * The two clickable views are kept so that unbind can remove the listeners set on them.
     */
    private View tvTimeStartView;
    private View tvTimeEndView;

    public TiXianDesActivity_ViewBinding(TiXianDesActivity target) {
        // With no root given, lookups search the whole decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TiXianDesActivity_ViewBinding(final TiXianDesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not in the layout. The quoted text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
        target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        tvTimeStartView = view;
        // The anonymous listener captures the activity, so unbind removes it again. The debouncing
        // base class filters out rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        tvTimeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tabOrderOne = Utils.findRequiredViewAsType(source, R.id.tab_order_one, "field 'tabOrderOne'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TiXianDesActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tabOrderOne = null;
        target.viewPager = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        tvTimeStartView.setOnClickListener(null);
        tvTimeStartView = null;
        tvTimeEndView.setOnClickListener(null);
        tvTimeEndView = null;
    }
}
