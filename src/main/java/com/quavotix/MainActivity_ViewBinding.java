/*
 * Binds MainActivity's views with ButterKnife. The constructor looks up each id in the source
 * view, stores the view in the activity's field, and connects the five btn_ly views to
 * target.onViewClicked through debouncing listeners. unbind() nulls every field it set, removes
 * those listeners, and may be called only once. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set when it runs.
 */
package com.quavotix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private MainActivity target;

  /**
   * Kept apart from target.btnLy1 so unbind can still remove the listener after nulling the
   * activity field.
   */
  private View btnLy1View;

  private View btnLy2View;

  private View btnLy3View;

  private View btnLy4View;

  private View btnLy5View;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view spans the whole window, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_ly1, "field 'btnLy1' and method 'onViewClicked'");
    target.btnLy1 = Utils.castView(view, R.id.btn_ly1, "field 'btnLy1'", LinearLayout.class);
    btnLy1View = view;
    // DebouncingOnClickListener suppresses repeat clicks posted before the first one is handled,
    // so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ly2, "field 'btnLy2' and method 'onViewClicked'");
    target.btnLy2 = Utils.castView(view, R.id.btn_ly2, "field 'btnLy2'", LinearLayout.class);
    btnLy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ly3, "field 'btnLy3' and method 'onViewClicked'");
    target.btnLy3 = Utils.castView(view, R.id.btn_ly3, "field 'btnLy3'", LinearLayout.class);
    btnLy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ly4, "field 'btnLy4' and method 'onViewClicked'");
    target.btnLy4 = Utils.castView(view, R.id.btn_ly4, "field 'btnLy4'", LinearLayout.class);
    btnLy4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ly5, "field 'btnLy5' and method 'onViewClicked'");
    target.btnLy5 = Utils.castView(view, R.id.btn_ly5, "field 'btnLy5'", LinearLayout.class);
    btnLy5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws if the view is missing or its class does not match the field
    // type, for example if ll_top is not a FrameLayout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call to unbind hits the check above.
    this.target = null;

    target.btnLy1 = null;
    target.btnLy2 = null;
    target.btnLy3 = null;
    target.btnLy4 = null;
    target.btnLy5 = null;
    target.llTop = null;
    target.llBottom = null;
    target.img1 = null;
    target.tv1 = null;
    target.img2 = null;
    target.tv2 = null;
    target.img3 = null;
    target.tv3 = null;
    target.img4 = null;
    target.tv4 = null;
    target.img5 = null;
    target.tv5 = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured through target.
    btnLy1View.setOnClickListener(null);
    btnLy1View = null;
    btnLy2View.setOnClickListener(null);
    btnLy2View = null;
    btnLy3View.setOnClickListener(null);
    btnLy3View = null;
    btnLy4View.setOnClickListener(null);
    btnLy4View = null;
    btnLy5View.setOnClickListener(null);
    btnLy5View = null;
  }
}
