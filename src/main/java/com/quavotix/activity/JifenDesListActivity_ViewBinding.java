/*
 * Finds the views of a JifenDesListActivity layout in a root view, assigns them to the activity's
 * fields and sends clicks on the start and end date fields to onViewClicked. The constructor does
 * every lookup, and unbind, allowed once, clears the fields and removes both listeners. A missing
 * id or a wrong view type makes the constructor throw.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class JifenDesListActivity_ViewBinding implements Unbinder {
  private JifenDesListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the start-date view; tvTimeEndClickView
   * does the same for the end date.
   */
  private View tvTimeStartClickView;

  private View tvTimeEndClickView;

  public JifenDesListActivity_ViewBinding(JifenDesListActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JifenDesListActivity_ViewBinding(final JifenDesListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    tvTimeStartClickView = view;
    // Both date fields share onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no listeners, so unbind only nulls their fields.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
    target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JifenDesListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.recycleView = null;
    target.refresh = null;
    target.recycleView2 = null;
    target.refresh2 = null;
    target.ivNoData = null;

    tvTimeStartClickView.setOnClickListener(null);
    tvTimeStartClickView = null;
    tvTimeEndClickView.setOnClickListener(null);
    tvTimeEndClickView = null;
  }
}
