/*
 * Binds the evaluation activity's view fields by id and routes clicks on its five filter buttons
 * to onViewClicked, and unbind later undoes both. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks up each required view, casts it to the
 * expected type, and keeps each clickable view in its own field so unbind can detach its listener.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class PingJiaPingFenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the bindings as
   * cleared.
   */
  private PingJiaPingFenActivity target;

  /**
   * The clickable views are kept here, separately from the target's fields, because unbind nulls
   * the target's fields before it removes the listeners. btnHaoping holds the View, not the
   * target's TextView field.
   */
  private View btnAllView;
  private View btnYouneirongView;
  private View btnHaoping;
  private View btnZhongpingView;
  private View btnChapingView;

  public PingJiaPingFenActivity_ViewBinding(PingJiaPingFenActivity target) {
    // The decor view spans the whole window, so ids inside the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaPingFenActivity_ViewBinding(final PingJiaPingFenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names the field and method when the id is not in
    // the layout. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllView = view;
    // ButterKnife's debouncing listener drops a click that comes in while an earlier one is still
    // pending, so a fast double tap reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_youneirong, "field 'btnYouneirong' and method 'onViewClicked'");
    target.btnYouneirong = Utils.castView(view, R.id.btn_youneirong, "field 'btnYouneirong'", TextView.class);
    btnYouneirongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_haoping, "field 'btnHaoping' and method 'onViewClicked'");
    target.btnHaoping = Utils.castView(view, R.id.btn_haoping, "field 'btnHaoping'", TextView.class);
    btnHaoping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhongping, "field 'btnZhongping' and method 'onViewClicked'");
    target.btnZhongping = Utils.castView(view, R.id.btn_zhongping, "field 'btnZhongping'", TextView.class);
    btnZhongpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chaping, "field 'btnChaping' and method 'onViewClicked'");
    target.btnChaping = Utils.castView(view, R.id.btn_chaping, "field 'btnChaping'", TextView.class);
    btnChapingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling, so lookup and cast happen in one call and no extra
    // reference is kept.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    PingJiaPingFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call stops at the guard above.
    this.target = null;

    target.btnAll = null;
    target.btnYouneirong = null;
    target.btnHaoping = null;
    target.btnZhongping = null;
    target.btnChaping = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;

    // Removing the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnYouneirongView.setOnClickListener(null);
    btnYouneirongView = null;
    btnHaoping.setOnClickListener(null);
    btnHaoping = null;
    btnZhongpingView.setOnClickListener(null);
    btnZhongpingView = null;
    btnChapingView.setOnClickListener(null);
    btnChapingView = null;
  }
}
