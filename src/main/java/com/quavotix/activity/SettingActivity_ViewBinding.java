/*
 * Binds SettingActivity's views and click handlers to the activity, and later releases them. The
 * constructor looks up each view under a root view, stores it in an activity field, and attaches a
 * debouncing click listener to the clickable ones. Every listener forwards to the activity's
 * single onViewClicked. The clickable views are also kept in this object's own fields so that
 * unbind can detach them. Call unbind exactly once, after construction has completed.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets this to null, and that null is also how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Each View field below keeps one clickable view so that unbind can remove its listener. They
   * are non-null from a completed constructor until unbind.
   */
  private View view7f0900a5;

  private View view7f090142;

  private View view7f090088;

  private View view7f090077;

  private View view7f090113;

  private View view7f09028f;

  private View view7f090106;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description if the id is missing,
    // and castView fails the same way if the view is not the stated class.
    view = Utils.findRequiredView(source, R.id.btn_gerenziliao, "field 'btnGerenziliao' and method 'onViewClicked'");
    target.btnGerenziliao = Utils.castView(view, R.id.btn_gerenziliao, "field 'btnGerenziliao'", TextView.class);
    view7f0900a5 = view;
    // The activity must tell the buttons apart by v's id. The debouncing listener drops a repeated
    // click that arrives before the previous one has been re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhanghaoanquan, "field 'btnZhanghaoanquan' and method 'onViewClicked'");
    target.btnZhanghaoanquan = Utils.castView(view, R.id.btn_zhanghaoanquan, "field 'btnZhanghaoanquan'", TextView.class);
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", LinearLayout.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aboutus, "field 'btnAboutus' and method 'onViewClicked'");
    target.btnAboutus = Utils.castView(view, R.id.btn_aboutus, "field 'btnAboutus'", TextView.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", LinearLayout.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_tuijian, "field 'llItemTuijian' and method 'onViewClicked'");
    target.llItemTuijian = Utils.castView(view, R.id.ll_item_tuijian, "field 'llItemTuijian'", LinearLayout.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_tuichu gets a click handler but no activity field, so the field clearing in unbind has
    // no entry for it.
    view = Utils.findRequiredView(source, R.id.btn_tuichu, "method 'onViewClicked'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before anything else, so a second call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGerenziliao = null;
    target.btnZhanghaoanquan = null;
    target.tvHuancun = null;
    target.btnClear = null;
    target.btnAboutus = null;
    target.tvBanben = null;
    target.btnUpdate = null;
    target.btnCheck = null;
    target.llItemTuijian = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the activity reachable after unbind.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
  }
}
