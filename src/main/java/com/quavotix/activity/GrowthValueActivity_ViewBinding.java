/*
 * Connects GrowthValueActivity's back button, total text, list, refresh layout and empty view to
 * its fields, and sends back-button taps to onViewClicked. The constructor finds each view by id
 * under the given root and throws if one is missing or of another type. unbind nulls those fields,
 * removes the back button's listener, and throws if called twice.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class GrowthValueActivity_ViewBinding implements Unbinder {
  private GrowthValueActivity target;

  /**
   * Holds the back button so unbind can still detach its listener after the activity's field is
   * cleared.
   */
  private View view2131296381;

  @UiThread
  public GrowthValueActivity_ViewBinding(GrowthValueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthValueActivity_ViewBinding(final GrowthValueActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvChengzhanzhi = Utils.findRequiredViewAsType(source, R.id.tv_chengzhanzhi, "field 'tvChengzhanzhi'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthValueActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvChengzhanzhi = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;

    // Clearing the listener drops its captured reference to the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
