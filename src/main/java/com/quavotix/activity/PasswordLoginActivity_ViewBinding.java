/*
 * Connects PasswordLoginActivity's fields to the views in its layout and sends clicks on seven of
 * those views to the activity's onViewClicked. The constructor looks up each id in the source
 * view, casts the view to the field's type and keeps the clickable views in its own fields. unbind
 * later clears the activity's fields and detaches those listeners. The binding holds the activity
 * until unbind, and unbind may run only once.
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

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private PasswordLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener. etPhone and etPassword need no such field
   * because they get no listener.
   */
  private View btnFanhuiView;

  private View btnLoginView;

  private View tvFuwuxieyiView;

  private View tvYinsixieyiView;

  private View btnSelectView;

  private View btnPasswordForgetView;

  private View tvPingtaiZhengceView;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // Binds against the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_fanhui, "field 'btnFanhui' and method 'onViewClicked'");
    target.btnFanhui = Utils.castView(view, R.id.btn_fanhui, "field 'btnFanhui'", ImageView.class);
    btnFanhuiView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and otherwise calls
    // doClick. Every click view here forwards to the same onViewClicked, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up and cast in one step, since these two edit texts have no listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi' and method 'onViewClicked'");
    target.tvFuwuxieyi = Utils.castView(view, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    tvFuwuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi' and method 'onViewClicked'");
    target.tvYinsixieyi = Utils.castView(view, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
    tvYinsixieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", ImageView.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_forget, "field 'btnPasswordForget' and method 'onViewClicked'");
    target.btnPasswordForget = Utils.castView(view, R.id.btn_password_forget, "field 'btnPasswordForget'", TextView.class);
    btnPasswordForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingtai_zhengce, "field 'tvPingtaiZhengce' and method 'onViewClicked'");
    target.tvPingtaiZhengce = Utils.castView(view, R.id.tv_pingtai_zhengce, "field 'tvPingtaiZhengce'", TextView.class);
    tvPingtaiZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks the point after which any further unbind fails.
    this.target = null;

    // The activity's fields are set to null so it no longer holds the views.
    target.btnFanhui = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvFuwuxieyi = null;
    target.tvYinsixieyi = null;
    target.btnSelect = null;
    target.btnPasswordForget = null;
    target.tvPingtaiZhengce = null;

    // Each listener is removed before its view reference is dropped, because these listeners refer
    // to the activity.
    btnFanhuiView.setOnClickListener(null);
    btnFanhuiView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvFuwuxieyiView.setOnClickListener(null);
    tvFuwuxieyiView = null;
    tvYinsixieyiView.setOnClickListener(null);
    tvYinsixieyiView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btnPasswordForgetView.setOnClickListener(null);
    btnPasswordForgetView = null;
    tvPingtaiZhengceView.setOnClickListener(null);
    tvPingtaiZhengceView = null;
  }
}
