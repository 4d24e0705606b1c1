/*
 * Links btnComit to its layout view and sends its taps, debounced, to the no-argument
 * onViewClicked; unbind clears the field and the listener.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class ZhuxiaoAccountActivity_ViewBinding implements Unbinder {
  private ZhuxiaoAccountActivity target;

  private View btnComitView;

  public ZhuxiaoAccountActivity_ViewBinding(ZhuxiaoAccountActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuxiaoAccountActivity_ViewBinding(final ZhuxiaoAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if btn_comit is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZhuxiaoAccountActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnComit = null;

    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
