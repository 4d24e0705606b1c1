/*
 * Binds MyEvaluationListActivity's three required views by id from the given root and clears them
 * on unbind. It sets no click listeners, because row clicks go through the adapter.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class MyEvaluationListActivity_ViewBinding implements Unbinder {
    private MyEvaluationListActivity target;

    public MyEvaluationListActivity_ViewBinding(MyEvaluationListActivity target) {
        // Searches the window's decor view, so ids anywhere in the activity's layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    public MyEvaluationListActivity_ViewBinding(MyEvaluationListActivity target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyEvaluationListActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycleView = null;
        target.refresh = null;
        target.ivNoData = null;
    }
}
