/*
 * Copies the activity's views into its fields and routes the add button's clicks to onViewClicked.
 * The constructor does the binding and unbind undoes it by clearing the fields and detaching the
 * click listener, so unbind may run only once.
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

public class ChoiceJishiListActivity_ViewBinding implements Unbinder {
  private ChoiceJishiListActivity target;

  /**
   * Holds the add button so unbind can detach the listener it set.
   */
  private View view7f090078;

  public ChoiceJishiListActivity_ViewBinding(ChoiceJishiListActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceJishiListActivity_ViewBinding(final ChoiceJishiListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // without these views fails here.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    view7f090078 = view;
    // The debouncing listener drops clicks that come too close after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceJishiListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
    target.btnAdd = null;
    target.llBottom = null;

    // Detaching the listener stops the button from keeping a reference back to the activity.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
