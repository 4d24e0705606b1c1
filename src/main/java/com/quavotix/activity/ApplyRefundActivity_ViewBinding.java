/*
 * Binds the views of an earlier refund screen to its activity's fields and routes taps on four
 * views to the activity's single onViewClicked. It follows the same constructor-binds,
 * unbind-clears-once cycle as the second refund screen's binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View btnBackView;

  private View btnLeftView;

  private View btnRightView;

  /**
   * btn_phone has no field on the activity. This reference is the only handle unbind has for
   * detaching its listener.
   */
  private View btnPhoneView;

  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the decor view as the search root, so every id below must exist in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivShop must be a RoundImageView, or the type check throws with the quoted field name.
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llShangjiaDes = Utils.findRequiredViewAsType(source, R.id.ll_shangjia_des, "field 'llShangjiaDes'", LinearLayout.class);
    // Both action buttons are TextViews that are stored on the activity and kept here for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only the method, because this view is neither cast nor assigned to the
    // activity. It is found just to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onViewClicked'");
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Throws on a repeat call, since this.target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine views stored on the activity are cleared here, and btn_phone is handled below.
    target.btnBack = null;
    target.tvTuiMoney = null;
    target.llRemark = null;
    target.tvDes = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.llShangjiaDes = null;
    target.btnLeft = null;
    target.btnRight = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    // Without this step the phone view's listener would keep the captured activity referenced.
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
  }
}
