/*
 * Connects ErWeiMaActivity's annotated fields and click handler to views in its layout, and undoes
 * that wiring. The single-argument constructor searches the activity's decor view; the other
 * searches the given root, assigns btnSave, btnClose and banner, and attaches click listeners that
 * forward to onViewClicked. unbind nulls the fields, detaches the listeners, and rejects a second
 * call.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quavotix.R;

public class ErWeiMaActivity_ViewBinding implements Unbinder {
  private ErWeiMaActivity target;

  /**
   * The button views are kept so unbind can remove their listeners after the target's fields are
   * cleared.
   */
  private View btnSaveView;

  private View btnCloseView;

  @UiThread
  public ErWeiMaActivity_ViewBinding(ErWeiMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErWeiMaActivity_ViewBinding(final ErWeiMaActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout, with a message naming both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErWeiMaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.btnSave = null;
    target.btnClose = null;
    target.banner = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
