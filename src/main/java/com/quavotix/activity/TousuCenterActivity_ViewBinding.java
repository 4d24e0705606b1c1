/*
 * Connects TousuCenterActivity's fields and click handler to its layout. The two-argument
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * routes taps on the submit and back views through debouncing listeners to onClick. unbind clears
 * those fields and listeners.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class TousuCenterActivity_ViewBinding implements Unbinder {
  private TousuCenterActivity target;

  private View btnComitView;
  private View btnBackView;

  public TousuCenterActivity_ViewBinding(TousuCenterActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TousuCenterActivity_ViewBinding(final TousuCenterActivity target, View source) {
    this.target = target;

    View view;
    target.etMiaoshu = Utils.findRequiredViewAsType(source, R.id.et_miaoshu, "field 'etMiaoshu'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycleView_pic, "field 'recycleViewPic'", NoScrollRecycleView.class);
    // The submit view is kept in btnComitView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onClick'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleViewLeixing = Utils.findRequiredViewAsType(source, R.id.recycleView_leixing, "field 'recycleViewLeixing'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TousuCenterActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMiaoshu = null;
    target.tvTextNum = null;
    target.recycleViewPic = null;
    target.btnComit = null;
    target.recycleViewLeixing = null;
    target.btnBack = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    btnComitView.setOnClickListener(null);
    btnComitView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
