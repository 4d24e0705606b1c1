/*
 * Connects the three view fields of the technician fragment to the inflated layout and later
 * clears them. The constructor finds each view by id with its expected type, and unbind can run
 * only once, after which the fragment's fields are null.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class ShopDetalOneFragment_ViewBinding implements Unbinder {
  private ShopDetalOneFragment target;

  /**
   * Each lookup fails right away if the layout has no view with that id, or if the view is of
   * another type.
   */
  public ShopDetalOneFragment_ViewBinding(ShopDetalOneFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetalOneFragment target = this.target;
    // A second unbind throws; target is cleared first so this object no longer keeps the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
  }
}
