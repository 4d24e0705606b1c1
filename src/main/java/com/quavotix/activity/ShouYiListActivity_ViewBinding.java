/*
 * Connects the views of ShouYiListActivity's window to its fields and sends clicks on the start
 * and end date fields to its onViewClicked handler. Each lookup fails with its description string
 * if the id is missing, so the layout has to contain every view listed, including recycleView2 and
 * refresh2. unbind clears the fields and listeners and throws if it is called a second time.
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

public class ShouYiListActivity_ViewBinding implements Unbinder {
    private ShouYiListActivity target;

    /**
     * Kept so unbind can remove the click listeners after the activity's matching fields have been
     * nulled.
     */
    private View tvTimeStartView;
    private View tvTimeEndView;

    public ShouYiListActivity_ViewBinding(ShouYiListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShouYiListActivity_ViewBinding(final ShouYiListActivity target, View source) {
        this.target = target;

        View view;
        // Both date fields share target.onViewClicked, which chooses the start or end date picker
        // by view id.
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
        target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        tvTimeStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        tvTimeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only bound to fields and get no listener here. The activity sets up its
        // own refresh behaviour after binding.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
        target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", TwinklingRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShouYiListActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.recycleView = null;
        target.refresh = null;
        target.recycleView2 = null;
        target.refresh2 = null;
        target.ivNoData = null;

        tvTimeStartView.setOnClickListener(null);
        tvTimeStartView = null;
        tvTimeEndView.setOnClickListener(null);
        tvTimeEndView = null;
    }
}
