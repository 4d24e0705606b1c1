/*
 * ButterKnife binding for ShopDetaZeroFragment. The constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's fields and routes clicks on btn_look_all to
 * onViewClicked; unbind reverses all of it. It is created by ButterKnife.bind in onCreateView and
 * released through the Unbinder in onDestroyView.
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

public class ShopDetaZeroFragment_ViewBinding implements Unbinder {
  private ShopDetaZeroFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View btnLookAllView;

  public ShopDetaZeroFragment_ViewBinding(final ShopDetaZeroFragment target, View source) {
    this.target = target;

    target.recycleViewJishi = Utils.findRequiredViewAsType(source, R.id.recycleView_jishi, "field 'recycleViewJishi'", RecyclerView.class);
    target.recycleViewXiangmu = Utils.findRequiredViewAsType(source, R.id.recycleView_xiangmu, "field 'recycleViewXiangmu'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_look_all, "field 'btnLookAll' and method 'onViewClicked'");
    target.btnLookAll = Utils.castView(view, R.id.btn_look_all, "field 'btnLookAll'", TextView.class);
    btnLookAllView = view;
    // Debounced, so repeat taps in quick succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTuijianjishi = Utils.findRequiredViewAsType(source, R.id.ll_tuijianjishi, "field 'llTuijianjishi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetaZeroFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's refresh != null checks detect after its view is
    // destroyed.
    target.recycleViewJishi = null;
    target.recycleViewXiangmu = null;
    target.refresh = null;
    target.btnLookAll = null;
    target.llTuijianjishi = null;

    btnLookAllView.setOnClickListener(null);
    btnLookAllView = null;
  }
}
