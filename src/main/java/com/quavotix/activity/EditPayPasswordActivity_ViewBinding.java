/*
 * Binds the pay-password activity to its layout. Each id is looked up under a root view and stored
 * in the activity's fields, and taps on the code and submit views pass through a debouncing
 * listener to onViewClicked. unbind clears those fields and the two listeners, and it can run only
 * once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class EditPayPasswordActivity_ViewBinding implements Unbinder {
  private EditPayPasswordActivity target;

  private View btnTvCodeView;
  private View btnComitView;

  /**
   * Searches for every id from the window's decor view.
   */
  public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPayPasswordActivity_ViewBinding(final EditPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, makes binding fail with the quoted description in
    // the error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_code, "field 'btnTvCode' and method 'onViewClicked'");
    target.btnTvCode = Utils.castView(view, R.id.btn_tv_code, "field 'btnTvCode'", TextView.class);
    btnTvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewWord = Utils.findRequiredViewAsType(source, R.id.et_new_word, "field 'etNewWord'", EditText.class);
    target.etNewWord2 = Utils.findRequiredViewAsType(source, R.id.et_new_word2, "field 'etNewWord2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
    target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
    btnComitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPayPasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.btnTvCode = null;
    target.etNewWord = null;
    target.etNewWord2 = null;
    target.btnComit = null;

    // Detaching the listeners drops the references they hold to the activity.
    btnTvCodeView.setOnClickListener(null);
    btnTvCodeView = null;
    btnComitView.setOnClickListener(null);
    btnComitView = null;
  }
}
