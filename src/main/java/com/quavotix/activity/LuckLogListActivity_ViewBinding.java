/*
 * Connects LuckLogListActivity's annotated fields and click method to the views in its layout. The
 * constructor finds each view by id under a root view and stores it in the target's field. For the
 * two date labels, it also attaches click listeners that forward to onViewClicked. unbind reverses
 * all of this once, and throws if it is called again.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class LuckLogListActivity_ViewBinding implements Unbinder {
  private LuckLogListActivity target;

  private View tvTimeStartView;
  private View tvTimeEndView;

  public LuckLogListActivity_ViewBinding(LuckLogListActivity target) {
    // With only the activity given, the window's decor view is the search root, so ids anywhere in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LuckLogListActivity_ViewBinding(final LuckLogListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view; it is used in the
    // error raised when no view has this id.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    // The label view is kept so unbind can remove its click listener later.
    tvTimeStartView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields; they get no listeners.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    target.mClear1Btn = Utils.findRequiredViewAsType(source, R.id.mClear1Btn, "field 'mClear1Btn'", ImageView.class);
    target.mClear2Btn = Utils.findRequiredViewAsType(source, R.id.mClear2Btn, "field 'mClear2Btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    LuckLogListActivity target = this.target;
    // target is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
    target.mClear1Btn = null;
    target.mClear2Btn = null;

    // Removing the listeners drops the anonymous listeners, which still hold the activity.
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
  }
}
