/*
 * ButterKnife binding for ShopDetalFourFragment. The constructor finds the five tab TextViews,
 * stores each both in the fragment's field and in a private View field here, and attaches a
 * debounced listener that forwards the clicked view to onViewClicked. It then finds the list, the
 * refresh layout and the empty-state view. unbind throws if called twice, nulls every fragment
 * field and detaches the five listeners.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class ShopDetalFourFragment_ViewBinding implements Unbinder {
  private ShopDetalFourFragment target;

  /**
   * The five tab views are kept here apart from the fragment fields, because unbind nulls those
   * fields before it removes the listeners through these references.
   */
  private View btnAllView;

  private View btnYouneirongView;

  private View btnHaopingView;

  private View btnZhongpingView;

  private View btnChapingView;

  public ShopDetalFourFragment_ViewBinding(final ShopDetalFourFragment target, View source) {
    this.target = target;

    // Reused for each tab: each one is looked up as a plain View first, so the same reference can
    // receive the listener, and is then cast for the field.
    View view;
    // Throws if btn_all is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onViewClicked'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", TextView.class);
    btnAllView = view;
    // Passes the clicked view on, because the fragment's single handler switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen sequence repeats for each remaining tab, all routed to
    // the one handler.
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
    btnHaopingView = view;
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
    // Non-clickable views are looked up and cast in one call; a missing id or a wrong type throws
    // with the given field name.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields can still be
    // nulled after this.target is reset.
    ShopDetalFourFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, the fragment's late network callbacks see refresh == null and skip their
    // updates to bound views.
    target.btnAll = null;
    target.btnYouneirong = null;
    target.btnHaoping = null;
    target.btnZhongping = null;
    target.btnChaping = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;

    // Detaching each listener means a tap on a view that outlives the binding no longer calls
    // onViewClicked.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnYouneirongView.setOnClickListener(null);
    btnYouneirongView = null;
    btnHaopingView.setOnClickListener(null);
    btnHaopingView = null;
    btnZhongpingView.setOnClickListener(null);
    btnZhongpingView = null;
    btnChapingView.setOnClickListener(null);
    btnChapingView = null;
  }
}
