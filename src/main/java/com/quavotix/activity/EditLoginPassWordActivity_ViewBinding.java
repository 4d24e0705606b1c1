/*
 * Connects the login-password activity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on the back, code and submit views to
 * onViewClicked. It keeps those three clickable views so that unbind can detach their listeners
 * and clear the activity's view fields.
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

public class EditLoginPassWordActivity_ViewBinding implements Unbinder {
  private EditLoginPassWordActivity target;

  private View btnFanhuiView;
  private View btnGetcodeView;
  private View btnLoginView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content.
   */
  public EditLoginPassWordActivity_ViewBinding(EditLoginPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditLoginPassWordActivity_ViewBinding(final EditLoginPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is absent. A layout
    // missing any of these views therefore fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_fanhui, "field 'btnFanhui' and method 'onViewClicked'");
    target.btnFanhui = Utils.castView(view, R.id.btn_fanhui, "field 'btnFanhui'", ImageView.class);
    btnFanhuiView = view;
    // The debouncing listener ignores a repeat tap that arrives right after a tap on any debounced
    // view, before it can reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
    btnGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icv1 = Utils.findRequiredViewAsType(source, R.id.icv_1, "field 'icv1'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdEyeBtn = Utils.findRequiredViewAsType(source, R.id.mPwdEyeBtn, "field 'mPwdEyeBtn'", CheckBox.class);
    target.mPwdEyeBtn2 = Utils.findRequiredViewAsType(source, R.id.mPwdEyeBtn2, "field 'mPwdEyeBtn2'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditLoginPassWordActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFanhui = null;
    target.etPhone = null;
    target.btnGetcode = null;
    target.icv1 = null;
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.btnLogin = null;
    target.mPwdEyeBtn = null;
    target.mPwdEyeBtn2 = null;

    // Removing the listeners means the retained views no longer point back to the activity through
    // their click handlers.
    btnFanhuiView.setOnClickListener(null);
    btnFanhuiView = null;
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
