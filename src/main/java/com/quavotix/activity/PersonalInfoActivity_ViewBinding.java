/*
 * Binds PersonalInfoActivity's avatar image, three text views and four row layouts from a root
 * view into the activity's fields, and routes taps on the avatar and the four rows to
 * onViewClicked through debouncing listeners. unbind nulls every bound field and removes every
 * listener. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. Unbinding twice throws.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value signals that the bindings were already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Keeps the avatar view so its listener can be removed after target.btnHead is nulled; the next
   * four fields do the same for the rows.
   */
  private View view7f0900ac;

  private View view7f090122;

  private View view7f090116;

  private View view7f090121;

  private View view7f09007a;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the decor view so the required ids are searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar image is both a bound field and a click target; findRequiredView throws if its id
    // is absent.
    view = Utils.findRequiredView(source, R.id.btn_head, "field 'btnHead' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView.
    target.btnHead = Utils.castView(view, R.id.btn_head, "field 'btnHead'", ImageView.class);
    view7f0900ac = view;
    // Debouncing keeps a rapid double tap from opening two dialogs or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share this handler, which switches on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Text views are looked up and type-checked in one call and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xingming, "field 'btnXingming' and method 'onViewClicked'");
    target.btnXingming = Utils.castView(view, R.id.btn_xingming, "field 'btnXingming'", LinearLayout.class);
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xingbie, "field 'btnXingbie' and method 'onViewClicked'");
    target.btnXingbie = Utils.castView(view, R.id.btn_xingbie, "field 'btnXingbie'", LinearLayout.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddre = Utils.findRequiredViewAsType(source, R.id.tv_addre, "field 'tvAddre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check.
    this.target = null;

    // Dropping the activity's view references lets the views be released with the activity.
    target.btnHead = null;
    target.tvName = null;
    target.btnXingming = null;
    target.tvWx = null;
    target.btnWeixin = null;
    target.tvXingbie = null;
    target.btnXingbie = null;
    target.tvAddre = null;
    target.btnAddress = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; this also drops each listener's hold on the activity.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
