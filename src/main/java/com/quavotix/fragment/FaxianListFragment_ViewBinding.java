/*
 * Fills the fragment's three view fields by looking up their ids in the inflated layout, failing
 * at once if any view is missing or of the wrong type. unbind nulls those same fields and can run
 * only once.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class FaxianListFragment_ViewBinding implements Unbinder {
  private FaxianListFragment target;

  public FaxianListFragment_ViewBinding(FaxianListFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
    target.ivNodate = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNodate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FaxianListFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, which marks this binding as already
    // used.
    this.target = null;

    target.rvOrder = null;
    target.refreshOrder = null;
    target.ivNodate = null;
  }
}
