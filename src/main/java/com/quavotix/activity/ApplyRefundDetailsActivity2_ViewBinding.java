/*
 * Looks up each bound view of ApplyRefundDetailsActivity2 by id, stores it in the activity's
 * fields and routes back-button clicks to onViewClicked. unbind clears those fields and detaches
 * the listener. The one-argument constructor searches the window's decor view, and each required
 * lookup throws if its id is missing from the layout.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class ApplyRefundDetailsActivity2_ViewBinding implements Unbinder {
  private ApplyRefundDetailsActivity2 target;

  /**
   * Kept separately so unbind can still remove the listener after the target's field has been
   * nulled.
   */
  private View btnBackView;

  public ApplyRefundDetailsActivity2_ViewBinding(ApplyRefundDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundDetailsActivity2_ViewBinding(final ApplyRefundDetailsActivity2 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvTuiDes = Utils.findRequiredViewAsType(source, R.id.tv_tui_des, "field 'tvTuiDes'", TextView.class);
    target.btnComit = Utils.findRequiredViewAsType(source, R.id.btn_comit, "field 'btnComit'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundDetailsActivity2 target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTuiMoney = null;
    target.tvPayTime = null;
    target.tvTuiDes = null;
    target.btnComit = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
