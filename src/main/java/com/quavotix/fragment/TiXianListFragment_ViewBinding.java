/*
 * Fills TiXianListFragment's three bound view fields with views looked up by id, and empties them
 * again. ButterKnife.bind runs the constructor, and findRequiredViewAsType throws if an id is
 * missing or the view has another type. unbind sets the fields and the stored target to null, so
 * calling it a second time throws IllegalStateException.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class TiXianListFragment_ViewBinding implements Unbinder {
  private TiXianListFragment target;

  @UiThread
  public TiXianListFragment_ViewBinding(TiXianListFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TiXianListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.refreshOrder = null;
    target.ivNoData = null;
  }
}
