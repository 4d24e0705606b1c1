/*
 * Connects RealNameAuthenticationActivity to its layout. It assigns the two EditTexts, tvShiming
 * and the btn_shouquan LinearLayout from the given view, and sends debounced taps on that layout
 * to onViewClicked. unbind undoes each assignment and may be called once only.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View btnShouquanView;

  /**
   * Binds against the window's decor view so every id is looked up across the full activity
   * layout.
   */
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzhenghao, "field 'tvShenfenzhenghao'", EditText.class);
    target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
    // Missing btn_shouquan makes binding throw with this field-and-method description instead of
    // failing later.
    view = Utils.findRequiredView(source, R.id.btn_shouquan, "field 'btnShouquan' and method 'onViewClicked'");
    target.btnShouquan = Utils.castView(view, R.id.btn_shouquan, "field 'btnShouquan'", LinearLayout.class);
    btnShouquanView = view;
    // The debouncing listener ignores rapid repeat taps, adding to the isclick guard against
    // duplicate verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvShenfenzhenghao = null;
    target.tvShiming = null;
    target.btnShouquan = null;

    // Detaching the click listener stops the view from keeping the activity reachable after
    // unbinding.
    btnShouquanView.setOnClickListener(null);
    btnShouquanView = null;
  }
}
