/*
 * Connects MyGuanZhuActivity's annotated fields and click handler to the views in its layout, and
 * later releases them. The constructor looks up each required view by id and assigns it to the
 * activity's field. For the two tab buttons it also routes clicks to onViewClicked. unbind
 * reverses all of this and may be called only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class MyGuanZhuActivity_ViewBinding implements Unbinder {
  private MyGuanZhuActivity target;

  private View shangjiaClickView;

  private View jishiClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public MyGuanZhuActivity_ViewBinding(MyGuanZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGuanZhuActivity_ViewBinding(final MyGuanZhuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message. The button is also kept in jishiClickView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_jishi, "field 'btnJishi' and method 'onViewClicked'");
    target.btnJishi = Utils.castView(view, R.id.btn_jishi, "field 'btnJishi'", TextView.class);
    jishiClickView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so rapid taps do not queue repeated reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shangjia, "field 'btnShangjia' and method 'onViewClicked'");
    target.btnShangjia = Utils.castView(view, R.id.btn_shangjia, "field 'btnShangjia'", TextView.class);
    shangjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
    target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGuanZhuActivity target = this.target;
    // A second call throws instead of doing nothing, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnJishi = null;
    target.btnShangjia = null;
    target.recycleView = null;
    target.refresh = null;
    target.recycleView2 = null;
    target.refresh2 = null;
    target.ivNoData = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    jishiClickView.setOnClickListener(null);
    jishiClickView = null;
    shangjiaClickView.setOnClickListener(null);
    shangjiaClickView = null;
  }
}
