/*
 * Connects each view field of a PingjiaListAdapter.ViewHolder to its view inside a review row, and
 * can later clear them again. ButterKnife.bind in the holder's constructor finds this class by its
 * name and runs the constructor. The constructor looks up ten views under the row's root. unbind
 * then drops the target and sets the same ten fields to null, and it may run only once for each
 * binding.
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

public class PingjiaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. unbind sets this to null, which also marks the
   * binding as used up.
   */
  private PingjiaListAdapter.ViewHolder target;

  @UiThread
  public PingjiaListAdapter$ViewHolder_ViewBinding(PingjiaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches below source by id and casts the view to the given class. If a view is
    // missing or has the wrong type, ButterKnife throws with the quoted field name in the message.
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
    PingjiaListAdapter.ViewHolder target = this.target;
    // A second call to unbind ends up here and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
