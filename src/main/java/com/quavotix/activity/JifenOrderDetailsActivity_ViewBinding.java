/*
 * Wires JifenOrderDetailsActivity's annotated fields and click handler to the views of its layout,
 * and undoes that wiring. The constructor finds each view by id under the source view, checks its
 * type and stores it in the activity's package-private fields. The back and right buttons also get
 * listeners that forward to onViewClicked. The binding keeps the target and the two clickable
 * views so that unbind can clear every field and detach both listeners, after which it can't be
 * used again.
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

public class JifenOrderDetailsActivity_ViewBinding implements Unbinder {
  private JifenOrderDetailsActivity target;

  private View btnBackView;
  private View btnRightView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public JifenOrderDetailsActivity_ViewBinding(JifenOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenOrderDetailsActivity_ViewBinding(final JifenOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // not in the layout. castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    btnBackView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so a fast
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and type-checked. A missing id or a wrong
    // type fails here, at bind time, not later when the field is first used.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerTimes = Utils.findRequiredViewAsType(source, R.id.tv_server_times, "field 'tvServerTimes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvDingdanbianhao = Utils.findRequiredViewAsType(source, R.id.tv_dingdanbianhao, "field 'tvDingdanbianhao'", TextView.class);
    target.tvXiadanshijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadanshijian, "field 'tvXiadanshijian'", TextView.class);
    target.tvKuaidigongsi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidigongsi, "field 'tvKuaidigongsi'", TextView.class);
    target.tvKuaidicode = Utils.findRequiredViewAsType(source, R.id.tv_kuaidicode, "field 'tvKuaidicode'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llOrderDes = Utils.findRequiredViewAsType(source, R.id.ll_order_des, "field 'llOrderDes'", LinearLayout.class);
    // Same lookup, cast and listener pattern as the back button, here for the confirm-receipt
    // trigger.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JifenOrderDetailsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btnBack = null;
    target.tvOrderState = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivHead = null;
    target.tvServerName = null;
    target.tvServerTimes = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.llItem = null;
    target.tvDingdanbianhao = null;
    target.tvXiadanshijian = null;
    target.tvKuaidigongsi = null;
    target.tvKuaidicode = null;
    target.tvEndTime = null;
    target.tvRemark = null;
    target.llOrderDes = null;
    target.btnRight = null;
    target.llBottom = null;

    // Removing the listeners ends the views' references back to the activity through the click
    // callbacks.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
