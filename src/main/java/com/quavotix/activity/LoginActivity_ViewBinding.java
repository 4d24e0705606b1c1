/*
 * Binds LoginActivity's views and routes five of them to its onViewClicked method. Each clickable
 * view is found, cast to its field type, kept in a matching ClickView field and given a
 * DebouncingOnClickListener. That listener passes the clicked view on, so onViewClicked can tell
 * the sources apart. LoginCode and llItem are bound without listeners. unbind nulls the activity
 * fields and detaches each stored listener.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the listeners. The activity fields are nulled first, so they
   * could not be used for that.
   */
  private View btnFanhuiClickView;
  private View btnRegisterClickView;
  private View btnLoginClickView;
  private View btnCodeLoginClickView;
  private View btnWeixinLoginClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps, so the same view object is both cast into
    // the field and kept for its listener. The description names the field and the method for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.btn_fanhui, "field 'btnFanhui' and method 'onViewClicked'");
    target.btnFanhui = Utils.castView(view, R.id.btn_fanhui, "field 'btnFanhui'", ImageView.class);
    btnFanhuiClickView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a post
    // on the main thread re-enables them, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for use by the activity only; no listener is attached.
    target.LoginCode = Utils.findRequiredViewAsType(source, R.id._login_code, "field 'LoginCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_login, "field 'btnCodeLogin' and method 'onViewClicked'");
    target.btnCodeLogin = Utils.castView(view, R.id.btn_code_login, "field 'btnCodeLogin'", LinearLayout.class);
    btnCodeLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin_login, "field 'btnWeixinLogin' and method 'onViewClicked'");
    target.btnWeixinLogin = Utils.castView(view, R.id.btn_weixin_login, "field 'btnWeixinLogin'", LinearLayout.class);
    btnWeixinLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFanhui = null;
    target.btnRegister = null;
    target.LoginCode = null;
    target.btnLogin = null;
    target.btnCodeLogin = null;
    target.btnWeixinLogin = null;
    target.llItem = null;

    // Each listener is set to null before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture target.
    btnFanhuiClickView.setOnClickListener(null);
    btnFanhuiClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    btnCodeLoginClickView.setOnClickListener(null);
    btnCodeLoginClickView = null;
    btnWeixinLoginClickView.setOnClickListener(null);
    btnWeixinLoginClickView = null;
  }
}
