/*
 * Connects LifeCircleListActivity's three view fields to views found by id under a root view; by
 * default that root is the window's decor view. The lookup fails if a view is missing or has
 * another type. unbind sets those fields and its own target to null.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class LifeCircleListActivity_ViewBinding implements Unbinder {
  private LifeCircleListActivity target;

  public LifeCircleListActivity_ViewBinding(LifeCircleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeCircleListActivity_ViewBinding(LifeCircleListActivity target, View source) {
    this.target = target;

    target.recycleLifecircle = Utils.findRequiredViewAsType(source, R.id.recycle_lifecircle, "field 'recycleLifecircle'", RecyclerView.class);
    target.refreshDes = Utils.findRequiredViewAsType(source, R.id.refresh_des, "field 'refreshDes'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeCircleListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleLifecircle = null;
    target.refreshDes = null;
    target.ivNoData = null;
  }
}
