/*
 * Binds the certification screen's views by id into the activity's fields. The three certificate
 * images each get a debounced listener that forwards to onViewClicked, which tells them apart by
 * view id. unbind may run only once: it clears the fields, detaches all three listeners and drops
 * the activity.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class AuthenticationInformationLookActivity_ViewBinding implements Unbinder {
  private AuthenticationInformationLookActivity target;

  /**
   * These three fields keep the clickable image views so unbind can detach each listener; the
   * order of the fields follows the order of their setup.
   */
  private View view1301;

  private View view1288;

  private View view1290;

  /**
   * Looks up every id from the window's decor view, so a missing id throws when this object is
   * built.
   */
  public AuthenticationInformationLookActivity_ViewBinding(
      AuthenticationInformationLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationInformationLookActivity_ViewBinding(
      final AuthenticationInformationLookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null. Because of that, castView and
    // setOnClickListener never see a missing view.
    view = Utils.findRequiredView(source, R.id.jishi_zige_pic, "field 'jishiZigePic' and method 'onViewClicked'");
    target.jishiZigePic = Utils.castView(view, R.id.jishi_zige_pic, "field 'jishiZigePic'", RoundImageView.class);
    view1301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jishi_jiangkang_pic, "field 'jishiJiangkangPic' and method 'onViewClicked'");
    target.jishiJiangkangPic = Utils.castView(view, R.id.jishi_jiangkang_pic, "field 'jishiJiangkangPic'", RoundImageView.class);
    view1288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text and row views are bound without listeners, since only the images respond to taps.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jishi_jiangkangma_pic, "field 'jishiJiangkangmaPic' and method 'onViewClicked'");
    target.jishiJiangkangmaPic = Utils.castView(view, R.id.jishi_jiangkangma_pic, "field 'jishiJiangkangmaPic'", RoundImageView.class);
    view1290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llJiankangzheng = Utils.findRequiredViewAsType(source, R.id.ll_jiankangzheng, "field 'llJiankangzheng'", LinearLayout.class);
    target.llJiankangma = Utils.findRequiredViewAsType(source, R.id.ll_jiankangma, "field 'llJiankangma'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationInformationLookActivity target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jishiZigePic = null;
    target.jishiJiangkangPic = null;
    target.tvName = null;
    target.tvCardId = null;
    target.jishiJiangkangmaPic = null;
    target.llJiankangzheng = null;
    target.llJiankangma = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener
    // classes.
    view1301.setOnClickListener(null);
    view1301 = null;
    view1288.setOnClickListener(null);
    view1288 = null;
    view1290.setOnClickListener(null);
    view1290 = null;
  }
}
