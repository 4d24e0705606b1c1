/*
 * Looks up the views of a JifenConfirmOrderActivity layout inside a root view, stores them in the
 * activity's fields and routes clicks on three of them to the activity's onViewClicked. The
 * constructor does every lookup and sets every listener at once, and unbind later undoes that by
 * clearing the activity fields and detaching the listeners. Each lookup is required, so a layout
 * that lacks a listed id, or holds a view of another type under it, makes the constructor throw.
 * unbind may run only once per binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class JifenConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private JifenConfirmOrderActivity target;

  /**
   * Each of the ClickView fields keeps the view a listener was set on, so unbind can remove that
   * listener again.
   */
  private View btnBackClickView;

  private View btnAddressClickView;

  private View btnPayClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public JifenConfirmOrderActivity_ViewBinding(JifenConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenConfirmOrderActivity_ViewBinding(final JifenConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackClickView = view;
    // Clicks on back, address and pay all reach the same onViewClicked, which has to tell them
    // apart by the clicked view's id. The debouncing wrapper drops repeat clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    btnAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerTimes = Utils.findRequiredViewAsType(source, R.id.tv_server_times, "field 'tvServerTimes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvXiadanNum = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_num, "field 'tvXiadanNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvShiPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_shi_paymoney, "field 'tvShiPaymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JifenConfirmOrderActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity outlive its views without keeping them reachable.
    target.btnBack = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.btnAddress = null;
    target.ivHead = null;
    target.tvServerName = null;
    target.tvServerTimes = null;
    target.tvMoney = null;
    target.tvXiadanNum = null;
    target.llItem = null;
    target.etRemark = null;
    target.tvTextNum = null;
    target.tvShiPaymoney = null;
    target.btnPay = null;
    target.llBottom = null;

    // Removing the listeners drops the anonymous classes, and each of them holds a reference to
    // the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnAddressClickView.setOnClickListener(null);
    btnAddressClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
