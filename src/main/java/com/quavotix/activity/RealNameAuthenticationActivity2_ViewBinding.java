/*
 * Connects RealNameAuthenticationActivity2 to its layout. It assigns the two EditTexts and the
 * submit button from the given view and routes debounced taps on btn_comit to target.onClick.
 * unbind releases all of these and can run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class RealNameAuthenticationActivity2_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity2 target;

  private View btnComitView;

  /**
   * Uses the window's decor view as the root, so all ids are searched in the whole activity
   * layout.
   */
  public RealNameAuthenticationActivity2_ViewBinding(RealNameAuthenticationActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationActivity2_ViewBinding(final RealNameAuthenticationActivity2 target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzhenghao, "field 'tvShenfenzhenghao'", EditText.class);
    // findRequiredView throws with this description if btn_comit is absent, so a layout without it
    // fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onClick'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so one quick
    // double tap posts the bean once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity2 target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvShenfenzhenghao = null;
    target.btnComit = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous click
    // handler.
    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
