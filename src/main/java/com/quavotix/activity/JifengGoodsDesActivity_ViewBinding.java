/*
 * Binds JifengGoodsDesActivity's fields to the views of its layout and forwards clicks on the back
 * and order buttons to onViewClicked. The constructor looks up and type-checks each view,
 * including the banner, the WebView and the list, and keeps the two clickable views. unbind clears
 * the activity's fields, detaches both listeners and refuses a second call.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;
import com.tencent.smtt.sdk.WebView;

public class JifengGoodsDesActivity_ViewBinding implements Unbinder {
  private JifengGoodsDesActivity target;

  private View btnBackView;
  private View btnXiadanView;

  /**
   * Searches from the window's decor view, so the layout has to be set before binding.
   */
  public JifengGoodsDesActivity_ViewBinding(JifengGoodsDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifengGoodsDesActivity_ViewBinding(final JifengGoodsDesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is missing or the view
    // has another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ConvenientBanner.class);
    target.tvJifenName = Utils.findRequiredViewAsType(source, R.id.tv_jifen_name, "field 'tvJifenName'", TextView.class);
    target.tvJifenMoney = Utils.findRequiredViewAsType(source, R.id.tv_jifen_money, "field 'tvJifenMoney'", TextView.class);
    target.tvJifenNum = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tvJifenNum'", TextView.class);
    // The type checked here is the WebView from com.tencent.smtt.sdk, matching the field's
    // declared type. A view of any other class in the layout fails the cast.
    target.tvXuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tvXuzhi'", WebView.class);
    target.recycleViewdesPhoto = Utils.findRequiredViewAsType(source, R.id.recycleViewdesPhoto, "field 'recycleViewdesPhoto'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiadan, "field 'btnXiadan' and method 'onViewClicked'");
    target.btnXiadan = Utils.castView(view, R.id.btn_xiadan, "field 'btnXiadan'", TextView.class);
    btnXiadanView = view;
    // Debounced like the back button, so a quick double tap opens the quantity dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JifengGoodsDesActivity target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvJifenName = null;
    target.tvJifenMoney = null;
    target.tvJifenNum = null;
    target.tvXuzhi = null;
    target.recycleViewdesPhoto = null;
    target.btnBack = null;
    target.btnXiadan = null;

    // Detaching the listeners ends the views' references back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnXiadanView.setOnClickListener(null);
    btnXiadanView = null;
  }
}
