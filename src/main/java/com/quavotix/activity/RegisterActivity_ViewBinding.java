/*
 * Connects a RegisterActivity to the views of its layout: the constructor looks up each required
 * view by id, stores it in the activity's fields, and routes taps on the get-code and login views
 * to the activity's single onViewClicked(View) handler. unbind() reverses this by clearing every
 * field and detaching both click listeners, and it may be called only once per binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which is how a second unbind() call is detected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view; btnLoginView below plays
   * the same role for the login view.
   */
  private View btnGetcodeView;

  private View btnLoginView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    btnGetcodeView = view;
    // Debounced listener; both buttons call the same handler, so onViewClicked must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icv1 = Utils.findRequiredViewAsType(source, R.id.icv_1, "field 'icv1'", TextView.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    target.et_invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'et_invite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", ImageView.class);
    target.tvFuwuxieyi = Utils.findRequiredViewAsType(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
    target.tvYinsixieyi = Utils.findRequiredViewAsType(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
    target.tvPingtaiZhengce = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_zhengce, "field 'tvPingtaiZhengce'", TextView.class);
    target.mPwdEyeBtn = Utils.findRequiredViewAsType(source, R.id.mPwdEyeBtn, "field 'mPwdEyeBtn'", CheckBox.class);
    target.mPwdEyeBtn2 = Utils.findRequiredViewAsType(source, R.id.mPwdEyeBtn2, "field 'mPwdEyeBtn2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against unbinding twice; the target reference is cleared before the fields, so a
    // repeated call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnGetcode = null;
    target.icv1 = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.et_invite = null;
    target.btnLogin = null;
    target.btnSelect = null;
    target.tvFuwuxieyi = null;
    target.tvYinsixieyi = null;
    target.tvPingtaiZhengce = null;
    target.mPwdEyeBtn = null;
    target.mPwdEyeBtn2 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
