/*
 * Binds the complaint screen's list, pull-to-refresh layout and empty-state container by view id
 * onto its fields, and clears them on unbind. The one-argument constructor looks the views up
 * under the window's decor view.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class MessageTousuListActivity_ViewBinding implements Unbinder {
  private MessageTousuListActivity target;

  public MessageTousuListActivity_ViewBinding(MessageTousuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageTousuListActivity_ViewBinding(MessageTousuListActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageTousuListActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call; the view fields are
    // set to null so the activity drops its references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
  }
}
