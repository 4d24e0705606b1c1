/*
 * Finds the list, refresh layout and empty view of ChoiceCouponActivity by id and stores them in
 * its fields. There are no click bindings. unbind nulls those fields and may run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class ChoiceCouponActivity_ViewBinding implements Unbinder {
    private ChoiceCouponActivity target;

    public ChoiceCouponActivity_ViewBinding(ChoiceCouponActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceCouponActivity_ViewBinding(ChoiceCouponActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails at bind time.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChoiceCouponActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.refresh = null;
        target.ivNoData = null;
    }
}
