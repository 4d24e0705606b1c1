/*
 * Binds the promotion screen's banner image, two money labels and progress bar to a
 * TuiGuangHouTai1Activity, and sends taps on its two text buttons to the activity's
 * onViewClicked(View). The two tappable views are also kept here so unbind can remove their
 * listeners after nulling the target's fields; unbind may run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class TuiGuangHouTai1Activity_ViewBinding implements Unbinder {
  private TuiGuangHouTai1Activity target;

  /**
   * Kept so unbind can still reach the views after it has nulled the target's own fields.
   */
  private View btnGoFirstView;

  private View btnGoKaitongView;

  public TuiGuangHouTai1Activity_ViewBinding(TuiGuangHouTai1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiGuangHouTai1Activity_ViewBinding(final TuiGuangHouTai1Activity target, View source) {
    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyCurrent = Utils.findRequiredViewAsType(source, R.id.tv_money_current, "field 'tvMoneyCurrent'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Found first as a plain View so the same reference can be cast into the field, saved above
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_go_first, "field 'btnGoFirst' and method 'onViewClicked'");
    target.btnGoFirst = Utils.castView(view, R.id.btn_go_first, "field 'btnGoFirst'", TextView.class);
    btnGoFirstView = view;
    // Both buttons share onViewClicked, which must branch on v's id; the debouncing listener drops
    // a repeat tap that arrives while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_kaitong, "field 'btnGoKaitong' and method 'onViewClicked'");
    target.btnGoKaitong = Utils.castView(view, R.id.btn_go_kaitong, "field 'btnGoKaitong'", TextView.class);
    btnGoKaitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TuiGuangHouTai1Activity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvMoney = null;
    target.tvMoneyCurrent = null;
    target.progress = null;
    target.btnGoFirst = null;
    target.btnGoKaitong = null;

    // Listeners capture target, so removing them stops a surviving view from holding the activity.
    btnGoFirstView.setOnClickListener(null);
    btnGoFirstView = null;
    btnGoKaitongView.setOnClickListener(null);
    btnGoKaitongView = null;
  }
}
