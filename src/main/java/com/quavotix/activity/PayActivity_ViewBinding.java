/*
 * Binds PayActivity's views from a root view into the activity's fields using Butter Knife
 * helpers, and routes taps on five of them to the activity's single onViewClicked handler through
 * debouncing listeners. unbind reverses all of this. The one-argument constructor uses the
 * window's decor view as the root, so it has to run after the activity's layout is in place. The
 * private view fields keep the clickable views so unbind can still remove their listeners after
 * the activity's fields are nulled. An instance can be unbound only once.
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

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private PayActivity target;

  /**
   * Keeps the back button after unbind nulls target.btnBack, so its listener can still be removed;
   * the other view fields below do the same for their buttons.
   */
  private View view7f09007d;

  private View view7f090116;

  private View view7f090144;

  private View view7f09013e;

  private View view7f0900dc;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the root of the whole window, so every required id is searched for across
    // the full layout.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of view type fails
    // here at bind time rather than later.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f09007d = view;
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler; the activity tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and type-checked in one call and get no listener.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvShengyuTime = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_time, "field 'tvShengyuTime'", TextView.class);
    target.ivPaySate1 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate1, "field 'ivPaySate1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPaySate2 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate2, "field 'ivPaySate2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onViewClicked'");
    target.btnZhifubao = Utils.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'", LinearLayout.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPaySate3 = Utils.findRequiredViewAsType(source, R.id.iv_pay_sate3, "field 'ivPaySate3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_yue, "field 'btnYue' and method 'onViewClicked'");
    target.btnYue = Utils.castView(view, R.id.btn_yue, "field 'btnYue'", LinearLayout.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and never given a listener, so unbind only nulls its field.
    target.llShengyuTime = Utils.findRequiredViewAsType(source, R.id.ll_shengyu_time, "field 'llShengyuTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    // Dropping the activity's view references lets the view tree be released with the activity.
    target.btnBack = null;
    target.tvPayMoney = null;
    target.tvShengyuTime = null;
    target.ivPaySate1 = null;
    target.btnWeixin = null;
    target.ivPaySate2 = null;
    target.btnZhifubao = null;
    target.ivPaySate3 = null;
    target.btnYue = null;
    target.btnPay = null;
    target.llShengyuTime = null;

    // Removing each listener also drops the anonymous listener's hold on the activity.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
