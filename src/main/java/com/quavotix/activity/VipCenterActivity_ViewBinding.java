/*
 * Connects VipCenterActivity's view fields to views found by resource id under a root view, using
 * ButterKnife's Utils helpers, which throw when a required id is absent or the view has another
 * type. The back button, growth record row and expiry row also get a DebouncingOnClickListener
 * that forwards to onViewClicked. Those three views are kept in private fields so unbind can
 * detach their listeners later. unbind clears every bound field and listener and may be called
 * only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.tencent.smtt.sdk.WebView;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VipCenterActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View btnBackView;

  private View btnZhangchengView;

  private View llDaoqiTimeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method and appears in the exception
    // message if the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvDaoqiTime = Utils.findRequiredViewAsType(source, R.id.tv_daoqi_time, "field 'tvDaoqiTime'", TextView.class);
    target.tvChengzhanzhi = Utils.findRequiredViewAsType(source, R.id.tv_chengzhanzhi, "field 'tvChengzhanzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhangcheng, "field 'btnZhangcheng' and method 'onViewClicked'");
    target.btnZhangcheng = Utils.castView(view, R.id.btn_zhangcheng, "field 'btnZhangcheng'", LinearLayout.class);
    btnZhangchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnNum2 = Utils.findRequiredViewAsType(source, R.id.btn_num2, "field 'btnNum2'", TextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", WebView.class);
    target.ivDengji = Utils.findRequiredViewAsType(source, R.id.iv_dengji, "field 'ivDengji'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daoqi_time, "field 'llDaoqiTime' and method 'onViewClicked'");
    target.llDaoqiTime = Utils.castView(view, R.id.ll_daoqi_time, "field 'llDaoqiTime'", LinearLayout.class);
    llDaoqiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnNum3 = Utils.findRequiredViewAsType(source, R.id.btn_num3, "field 'btnNum3'", TextView.class);
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btnBack = null;
    target.tvJibie = null;
    target.tvDaoqiTime = null;
    target.tvChengzhanzhi = null;
    target.btnZhangcheng = null;
    target.progress = null;
    target.tvNum = null;
    target.btnNum2 = null;
    target.tvZhekou = null;
    target.tvNeirong = null;
    target.ivDengji = null;
    target.llDaoqiTime = null;
    target.btnNum3 = null;

    // Clearing the listeners removes from the views the anonymous listeners that hold the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnZhangchengView.setOnClickListener(null);
    btnZhangchengView = null;
    llDaoqiTimeView.setOnClickListener(null);
    llDaoqiTimeView = null;
  }
}
