/*
 * Connects a SearchListActivity to its layout: the constructor finds each required view by id,
 * writes it into the activity's fields, and routes taps on the back, search and two tab views to
 * the activity's onViewClicked(View). The four tapped views are also kept here, so unbind() can
 * detach their listeners after clearing the activity's fields, and unbind() throws if it is called
 * a second time.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and checked there to reject a repeated call.
   */
  private SearchListActivity target;

  /**
   * This field and the next three hold the clickable views only so that unbind() can remove their
   * listeners.
   */
  private View btnBackView;

  private View btnSearchView;

  private View btnJishiView;

  private View btnShangjiaView;

  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // Searches from the window's decor view, so the layout must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View, cast to its field type, remembered, and given
    // a debounced listener that calls onViewClicked, whose switch on the view id picks the action.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", LinearLayout.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jishi, "field 'btnJishi' and method 'onViewClicked'");
    target.btnJishi = Utils.castView(view, R.id.btn_jishi, "field 'btnJishi'", TextView.class);
    btnJishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shangjia, "field 'btnShangjia' and method 'onViewClicked'");
    target.btnShangjia = Utils.castView(view, R.id.btn_shangjia, "field 'btnShangjia'", TextView.class);
    btnShangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; a missing id, or a view of another type,
    // makes the lookup throw and stops the binding.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycleView2, "field 'recycleView2'", RecyclerView.class);
    target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // Throws on a second unbind(); the target reference is cleared first, so a repeated call is
    // rejected before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etText = null;
    target.btnSearch = null;
    target.btnJishi = null;
    target.btnShangjia = null;
    target.recycleView = null;
    target.refresh = null;
    target.ivNoData = null;
    target.recycleView2 = null;
    target.refresh2 = null;

    // Detaching the listeners drops the views' references to listeners that point back at the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnJishiView.setOnClickListener(null);
    btnJishiView = null;
    btnShangjiaView.setOnClickListener(null);
    btnShangjiaView = null;
  }
}
