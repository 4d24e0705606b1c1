/*
 * Binds ShopDetaThreeFragment's list, refresh layout and no-data view by id, failing if one is
 * missing or of another type, and nulls them again in unbind.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class ShopDetaThreeFragment_ViewBinding implements Unbinder {
  private ShopDetaThreeFragment target;

  public ShopDetaThreeFragment_ViewBinding(ShopDetaThreeFragment target, View source) {
    this.target = target;

    // The field names in these messages appear in the exception when a lookup fails.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetaThreeFragment target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
  }
}
