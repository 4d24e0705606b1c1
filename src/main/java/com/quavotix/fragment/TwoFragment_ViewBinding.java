/*
 * Fills TwoFragment's eleven bound view fields and sends clicks on the three button containers to
 * TwoFragment.onClick. ButterKnife.bind runs the constructor, and each required lookup throws if
 * its id is missing or the view has another type. unbind reverses this: it sets the target and
 * every field to null and removes the three click listeners, so the views no longer call into the
 * fragment. A second unbind throws IllegalStateException because the target is already null.
 */
package com.quavotix.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavotix.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  /**
   * The three button views are kept here as well as in the target's fields, so unbind can still
   * reach them after those fields are set to null.
   */
  private View faxianView;

  private View tongchengView;

  private View guanzhuView;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    // One local is reused for all three buttons, and each is saved in its own field before the
    // next lookup overwrites it.
    View view;
    target.tabOrderOne = Utils.findRequiredViewAsType(source, R.id.tab_order_one, "field 'tabOrderOne'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvFa1 = Utils.findRequiredViewAsType(source, R.id.tv_fa_1, "field 'tvFa1'", TextView.class);
    target.ivFa1 = Utils.findRequiredView(source, R.id.iv_fa_1, "field 'ivFa1'");
    // A single lookup both fills the typed field through castView and receives the listener; the
    // description names the field and the method so a failure message shows both.
    view = Utils.findRequiredView(source, R.id.btn_faxian, "field 'btnFaxian' and method 'onClick'");
    target.btnFaxian = Utils.castView(view, R.id.btn_faxian, "field 'btnFaxian'", LinearLayout.class);
    faxianView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous click has
    // been handled, then calls onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTong1 = Utils.findRequiredViewAsType(source, R.id.tv_tong_1, "field 'tvTong1'", TextView.class);
    target.ivTong1 = Utils.findRequiredView(source, R.id.iv_tong_1, "field 'ivTong1'");
    view = Utils.findRequiredView(source, R.id.btn_tongcheng, "field 'btnTongcheng' and method 'onClick'");
    target.btnTongcheng = Utils.castView(view, R.id.btn_tongcheng, "field 'btnTongcheng'", LinearLayout.class);
    tongchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGuan1 = Utils.findRequiredViewAsType(source, R.id.tv_guan_1, "field 'tvGuan1'", TextView.class);
    target.ivGuan1 = Utils.findRequiredView(source, R.id.iv_guan_1, "field 'ivGuan1'");
    view = Utils.findRequiredView(source, R.id.btn_guanzhu, "field 'btnGuanzhu' and method 'onClick'");
    target.btnGuanzhu = Utils.castView(view, R.id.btn_guanzhu, "field 'btnGuanzhu'", LinearLayout.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrderOne = null;
    target.viewPager = null;
    target.tvFa1 = null;
    target.ivFa1 = null;
    target.btnFaxian = null;
    target.tvTong1 = null;
    target.ivTong1 = null;
    target.btnTongcheng = null;
    target.tvGuan1 = null;
    target.ivGuan1 = null;
    target.btnGuanzhu = null;

    // Removing the listeners stops the views from calling onClick after the fragment's view is
    // destroyed.
    faxianView.setOnClickListener(null);
    faxianView = null;
    tongchengView.setOnClickListener(null);
    tongchengView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
  }
}
