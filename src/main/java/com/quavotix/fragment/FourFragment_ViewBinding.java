/*
 * Connects FourFragment's tab strip and pager fields to views found by id in the given root. It
 * fails at once if either view is missing or has the wrong type.
 */
package com.quavotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavotix.R;

public class FourFragment_ViewBinding implements Unbinder {
  private FourFragment target;

  public FourFragment_ViewBinding(FourFragment target, View source) {
    this.target = target;

    target.tabOrderOne = Utils.findRequiredViewAsType(source, R.id.tab_order_one, "field 'tabOrderOne'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    FourFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrderOne = null;
    target.viewPager = null;
  }
}
