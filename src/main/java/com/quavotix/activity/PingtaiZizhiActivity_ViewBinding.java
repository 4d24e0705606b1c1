/*
 * Binds the qualification screen's RecyclerView and refresh layout by id, with no click handling,
 * and nulls both in unbind, which may run only once.
 */
package com.quavotix.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class PingtaiZizhiActivity_ViewBinding implements Unbinder {
  private PingtaiZizhiActivity target;

  public PingtaiZizhiActivity_ViewBinding(PingtaiZizhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingtaiZizhiActivity_ViewBinding(PingtaiZizhiActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has a different type.
    target.recycleZizhi = Utils.findRequiredViewAsType(source, R.id.recycle_zizhi, "field 'recycleZizhi'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PingtaiZizhiActivity target = this.target;
    // Throws on a second call, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleZizhi = null;
    target.refresh = null;
  }
}
