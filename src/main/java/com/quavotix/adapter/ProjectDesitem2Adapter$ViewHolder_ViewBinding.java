/*
 * Binds the eight view fields of a ProjectDesitem2Adapter.ViewHolder to views in a project row,
 * and clears them in unbind. ButterKnife.bind in the holder's constructor finds this class by name
 * and calls the constructor. unbind may run once, and a repeat throws.
 */
package com.quavotix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class ProjectDesitem2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which uses the null as its "already
   * cleared" flag.
   */
  private ProjectDesitem2Adapter.ViewHolder target;

  @UiThread
  public ProjectDesitem2Adapter$ViewHolder_ViewBinding(ProjectDesitem2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view class makes ButterKnife throw, naming the quoted field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeOpen = Utils.findRequiredViewAsType(source, R.id.tv_time_open, "field 'tvTimeOpen'", TextView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.llXianshi = Utils.findRequiredViewAsType(source, R.id.ll_xianshi, "field 'llXianshi'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDesitem2Adapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise run with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvTimeOpen = null;
    target.tvYuyue = null;
    target.llXianshi = null;
    target.llItem = null;
  }
}
