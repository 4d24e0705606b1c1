/*
 * Connects the views of FuwuYuyueActivity's layout to that activity's fields and sends taps on
 * three FrameLayout buttons to its onClick method. The constructor looks each view up by id under
 * a root view and casts it to the field's type. It also keeps the three clickable views in its own
 * fields. unbind later nulls the activity's fields, detaches those listeners, and may succeed only
 * once per binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;
import com.quavotix.view.RoundImageView;

public class FuwuYuyueActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FuwuYuyueActivity target;

  /**
   * These View fields hold the clickable buttons so unbind can still reach them to remove
   * listeners after the activity's own fields are nulled.
   */
  private View view2131296419;

  private View view2131296542;

  private View view2131296541;

  @UiThread
  public FuwuYuyueActivity_ViewBinding(FuwuYuyueActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree, and the content must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuwuYuyueActivity_ViewBinding(final FuwuYuyueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type, so a layout change that drops or retypes a view fails here instead of
    // leaving a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // Clickable views are fetched as plain Views first so the same instance can be cast for the
    // field, stored for unbind and given a listener; the description names both the field and
    // onClick for the error message.
    view = Utils.findRequiredView(source, R.id.btn_fuwuxiangmu, "field 'btnFuwuxiangmu' and method 'onClick'");
    target.btnFuwuxiangmu = Utils.castView(view, R.id.btn_fuwuxiangmu, "field 'btnFuwuxiangmu'", FrameLayout.class);
    view2131296419 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread; all three buttons call the same onClick, which gets the tapped view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFuwuxiangmu = Utils.findRequiredViewAsType(source, R.id.fuwuxiangmuTv, "field 'tvFuwuxiangmu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xiangmudes, "field 'btnXiangmudes' and method 'onClick'");
    target.btnXiangmudes = Utils.castView(view, R.id.btn_xiangmudes, "field 'btnXiangmudes'", FrameLayout.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXiangmudes = Utils.findRequiredViewAsType(source, R.id.xiangmudesTv, "field 'tvXiangmudes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xiadanxuzhi, "field 'btnXiadanxuzhi' and method 'onClick'");
    target.btnXiadanxuzhi = Utils.castView(view, R.id.btn_xiadanxuzhi, "field 'btnXiadanxuzhi'", FrameLayout.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXiadanxuzhi = Utils.findRequiredViewAsType(source, R.id.xiadanxuzhiTv, "field 'tvXiadanxuzhi'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.recycleViewXiangmu = Utils.findRequiredViewAsType(source, R.id.recycleView_xiangmu, "field 'recycleViewXiangmu'", NoScrollRecycleView.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", FrameLayout.class);
    target.tvFuwugongxiao = Utils.findRequiredViewAsType(source, R.id.tv_fuwugongxiao, "field 'tvFuwugongxiao'", TextView.class);
    target.tvAnmobuwei = Utils.findRequiredViewAsType(source, R.id.tv_anmobuwei, "field 'tvAnmobuwei'", TextView.class);
    target.tvFuwuyongpin = Utils.findRequiredViewAsType(source, R.id.tv_fuwuyongpin, "field 'tvFuwuyongpin'", TextView.class);
    target.tvFuwuzishi = Utils.findRequiredViewAsType(source, R.id.tv_fuwuzishi, "field 'tvFuwuzishi'", TextView.class);
    target.tvShiyongrenqun = Utils.findRequiredViewAsType(source, R.id.tv_shiyongrenqun, "field 'tvShiyongrenqun'", TextView.class);
    target.tvBuyirenqun = Utils.findRequiredViewAsType(source, R.id.tv_buyirenqun, "field 'tvBuyirenqun'", TextView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", LinearLayout.class);
    target.tvXuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tvXuzhi'", TextView.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'llItem3'", LinearLayout.class);
    target.recycleViewdesPhoto = Utils.findRequiredViewAsType(source, R.id.recycleViewdesPhoto, "field 'recycleViewdesPhoto'", NoScrollRecycleView.class);
    target.refreshJishi = Utils.findRequiredViewAsType(source, R.id.refresh_jishi, "field 'refreshJishi'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuwuYuyueActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvTimes = null;
    target.tvOrderNum = null;
    target.btnFuwuxiangmu = null;
    target.tvFuwuxiangmu = null;
    target.btnXiangmudes = null;
    target.tvXiangmudes = null;
    target.btnXiadanxuzhi = null;
    target.tvXiadanxuzhi = null;
    target.llItem = null;
    target.recycleViewXiangmu = null;
    target.llItem1 = null;
    target.tvFuwugongxiao = null;
    target.tvAnmobuwei = null;
    target.tvFuwuyongpin = null;
    target.tvFuwuzishi = null;
    target.tvShiyongrenqun = null;
    target.tvBuyirenqun = null;
    target.llItem2 = null;
    target.tvXuzhi = null;
    target.llItem3 = null;
    target.recycleViewdesPhoto = null;
    target.refreshJishi = null;
    target.ivNoData = null;

    // Removing the listeners through the stored views drops the anonymous listeners' references to
    // the activity, which they capture as target.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
