/*
 * Wires InviteFriendsActivity's fields to views found under a root view and routes clicks on the
 * two buttons to onViewClicked. The one-argument constructor uses the activity window's decor view
 * as the root. The two-argument constructor does every lookup and keeps the two clickable views so
 * unbind can detach their listeners. unbind nulls every field and may run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.NoScrollRecycleView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private InviteFriendsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnYaoqingClickView;
  private View btnZhankaiClickView;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Looks up from the decor view, so every bound id is searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout change that
    // drops a view fails right here.
    view = Utils.findRequiredView(source, R.id.btn_yaoqinggengduo, "field 'btnYaoqinggengduo' and method 'onViewClicked'");
    target.btnYaoqinggengduo = Utils.castView(view, R.id.btn_yaoqinggengduo, "field 'btnYaoqinggengduo'", TextView.class);
    btnYaoqingClickView = view;
    // A debouncing listener drops repeat clicks that come in quick succession before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step; this view has no click handler.
    target.recycleViewYaoqing = Utils.findRequiredViewAsType(source, R.id.recycleView_yaoqing, "field 'recycleViewYaoqing'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhankaiquanbu, "field 'btnZhankaiquanbu' and method 'onViewClicked'");
    target.btnZhankaiquanbu = Utils.castView(view, R.id.btn_zhankaiquanbu, "field 'btnZhankaiquanbu'", LinearLayout.class);
    btnZhankaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvZhankaigengduo = Utils.findRequiredViewAsType(source, R.id.tv_zhankaigengduo, "field 'tvZhankaigengduo'", TextView.class);
    target.ivZhankaigengduo = Utils.findRequiredViewAsType(source, R.id.iv_zhankaigengduo, "field 'ivZhankaigengduo'", ImageView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    target.tvYaoqingmaWode = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma_wode, "field 'tvYaoqingmaWode'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnYaoqinggengduo = null;
    target.recycleViewYaoqing = null;
    target.btnZhankaiquanbu = null;
    target.webView = null;
    target.tvZhankaigengduo = null;
    target.ivZhankaigengduo = null;
    target.tvMoney1 = null;
    target.tvYaoqingmaWode = null;

    // Removing the listeners drops their captured references to the activity.
    btnYaoqingClickView.setOnClickListener(null);
    btnYaoqingClickView = null;
    btnZhankaiClickView.setOnClickListener(null);
    btnZhankaiClickView = null;
  }
}
