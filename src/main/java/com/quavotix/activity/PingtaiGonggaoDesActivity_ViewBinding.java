/*
 * Binds the announcement screen's WebView and two TextViews by id, with no click handling, and
 * clears them in unbind, which may run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;

public class PingtaiGonggaoDesActivity_ViewBinding implements Unbinder {
  private PingtaiGonggaoDesActivity target;

  public PingtaiGonggaoDesActivity_ViewBinding(PingtaiGonggaoDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingtaiGonggaoDesActivity_ViewBinding(PingtaiGonggaoDesActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PingtaiGonggaoDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw at the guard above.
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
