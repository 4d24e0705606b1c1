/*
 * Binds ShopDetaFiveFragment's fields to views in its layout and routes clicks on the license
 * button and the license image to the fragment's onClick. The constructor looks up each view by id
 * and fails if one is absent or of another type. It keeps the two clickable views so that unbind
 * can detach their listeners after nulling the fields.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class ShopDetaFiveFragment_ViewBinding implements Unbinder {
  private ShopDetaFiveFragment target;

  /**
   * Keeps the btn_zhizhao view so unbind can remove its click listener.
   */
  private View view7f090146;

  /**
   * Keeps the iv_yingyezhizhao view for the same reason.
   */
  private View view7f09025c;

  public ShopDetaFiveFragment_ViewBinding(final ShopDetaFiveFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, then cast into its field and given a listener.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYingyezhizhao = Utils.findRequiredViewAsType(source, R.id.tv_yingyezhizhao, "field 'tvYingyezhizhao'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_zhizhao, "field 'btnZhizhao' and method 'onClick'");
    target.btnZhizhao = Utils.castView(view, R.id.btn_zhizhao, "field 'btnZhizhao'", LinearLayout.class);
    view7f090146 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycleViewDes = Utils.findRequiredViewAsType(source, R.id.recycle_View_des, "field 'recycleViewDes'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.iv_yingyezhizhao, "field 'ivYingyezhizhao' and method 'onClick'");
    target.ivYingyezhizhao = Utils.castView(view, R.id.iv_yingyezhizhao, "field 'ivYingyezhizhao'", ImageView.class);
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetaFiveFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvYingyezhizhao = null;
    target.tvContext = null;
    target.refresh = null;
    target.btnZhizhao = null;
    target.recycleViewDes = null;
    target.ivYingyezhizhao = null;

    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
  }
}
