/*
 * Binds the three list views of the JIfenOrderListActivity layout onto that activity's fields and
 * nulls them on unbind. No click listeners are registered, so unbind has nothing to detach.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class JIfenOrderListActivity_ViewBinding implements Unbinder {
    private JIfenOrderListActivity target;

    public JIfenOrderListActivity_ViewBinding(JIfenOrderListActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public JIfenOrderListActivity_ViewBinding(JIfenOrderListActivity target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JIfenOrderListActivity target = this.target;
        // A second unbind throws here because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.refreshOrder = null;
        target.ivNoData = null;
    }
}
