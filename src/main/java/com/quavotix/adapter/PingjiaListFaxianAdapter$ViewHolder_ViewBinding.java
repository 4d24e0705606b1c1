/*
 * Ties the ten view fields of a PingjiaListFaxianAdapter.ViewHolder to views found under a row's
 * root, and releases them in unbind. The holder's constructor calls ButterKnife.bind, which
 * locates this class by name and runs the constructor below. After unbind has run, the binding is
 * spent, and a second call throws.
 */
package com.quavotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;
import com.quavotix.view.RoundImageView;

public class PingjiaListFaxianAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null only between construction and the first unbind.
   */
  private PingjiaListFaxianAdapter.ViewHolder target;

  @UiThread
  public PingjiaListFaxianAdapter$ViewHolder_ViewBinding(PingjiaListFaxianAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks below source for the id and casts to the class. A missing or
    // mistyped view causes an exception naming the quoted field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPingjiaLev = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_lev, "field 'tvPingjiaLev'", TextView.class);
    target.ivPinglunLev = Utils.findRequiredViewAsType(source, R.id.iv_pinglun_lev, "field 'ivPinglunLev'", ImageView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycleView_pic, "field 'recycleViewPic'", NoScrollRecycleView.class);
    target.tvZhenshimiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_zhenshimiaoshu, "field 'tvZhenshimiaoshu'", TextView.class);
    target.tvFuwujineng = Utils.findRequiredViewAsType(source, R.id.tv_fuwujineng, "field 'tvFuwujineng'", TextView.class);
    target.tvFuwutaidu = Utils.findRequiredViewAsType(source, R.id.tv_fuwutaidu, "field 'tvFuwutaidu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingjiaListFaxianAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind reaches the check above and
    // throws.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPingjiaLev = null;
    target.ivPinglunLev = null;
    target.tvContext = null;
    target.recycleViewPic = null;
    target.tvZhenshimiaoshu = null;
    target.tvFuwujineng = null;
    target.tvFuwutaidu = null;
  }
}
