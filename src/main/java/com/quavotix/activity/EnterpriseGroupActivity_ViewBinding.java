/*
 * Connects EnterpriseGroupActivity's annotated fields and click handler to views in its layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * It also gives the back and submit views debounced listeners that call onViewClicked. unbind
 * reverses this once by clearing the fields and both listeners.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class EnterpriseGroupActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks bindings already cleared.
   */
  private EnterpriseGroupActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View btnBackView;
  private View btnComitView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public EnterpriseGroupActivity_ViewBinding(EnterpriseGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails with the given description when an id is missing from the layout, so
   * every bound id must exist.
   */
  public EnterpriseGroupActivity_ViewBinding(final EnterpriseGroupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFanhui = Utils.findRequiredViewAsType(source, R.id.ll_fanhui, "field 'llFanhui'", RelativeLayout.class);
    target.tvTuangou = Utils.findRequiredViewAsType(source, R.id.tv_tuangou, "field 'tvTuangou'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseGroupActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recycleView = null;
    target.btnComit = null;
    target.llFanhui = null;
    target.tvTuangou = null;
    target.tv3 = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
