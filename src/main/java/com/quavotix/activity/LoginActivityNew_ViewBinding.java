/*
 * Binds the eighteen view fields of LoginActivityNew from its layout and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one does the
 * work, looking up each ID in source and casting it to the field type. No click listeners are
 * registered here, because LoginActivityNew attaches its own in initView, so unbind only nulls the
 * fields.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;

public class LoginActivityNew_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private LoginActivityNew target;

    public LoginActivityNew_ViewBinding(LoginActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivityNew_ViewBinding(LoginActivityNew target, View source) {
        this.target = target;

        // Every lookup is required. A missing ID throws IllegalStateException with a message that
        // quotes the description string, and a view of the wrong class fails the cast, so the
        // layout and the field types must stay in step.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
        target.mTab1Btn = Utils.findRequiredViewAsType(source, R.id.mTab1Btn, "field 'mTab1Btn'", FrameLayout.class);
        target.mTab2Btn = Utils.findRequiredViewAsType(source, R.id.mTab2Btn, "field 'mTab2Btn'", FrameLayout.class);
        target.mTab1Text = Utils.findRequiredViewAsType(source, R.id.mTab1Text, "field 'mTab1Text'", TextView.class);
        target.mTab2Text = Utils.findRequiredViewAsType(source, R.id.mTab2Text, "field 'mTab2Text'", TextView.class);
        // The underline fields are plain View, so no cast is requested.
        target.mTab1Line = Utils.findRequiredView(source, R.id.mTab1Line, "field 'mTab1Line'");
        target.mTab2Line = Utils.findRequiredView(source, R.id.mTab2Line, "field 'mTab2Line'");
        target.mPasswordRoot = Utils.findRequiredViewAsType(source, R.id.mPasswordRoot, "field 'mPasswordRoot'", LinearLayout.class);
        target.mSmsCodeRoot = Utils.findRequiredViewAsType(source, R.id.mSmsCodeRoot, "field 'mSmsCodeRoot'", LinearLayout.class);
        target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", ImageView.class);
        target.tvFuwuxieyi = Utils.findRequiredViewAsType(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
        target.tvYinsixieyi = Utils.findRequiredViewAsType(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
        target.tvPingtaiZhengce = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_zhengce, "field 'tvPingtaiZhengce'", TextView.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.mPasswordEt, "field 'mPasswordEt'", EditText.class);
        target.mSmsCodeEt = Utils.findRequiredViewAsType(source, R.id.mSmsCodeEt, "field 'mSmsCodeEt'", EditText.class);
        target.mSendCodeBtn = Utils.findRequiredViewAsType(source, R.id.mSendCodeBtn, "field 'mSendCodeBtn'", TextView.class);
        target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.mLoginBtn, "field 'mLoginBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivityNew target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the references to the views. Code that touches these fields after
        // unbinding gets a NullPointerException.
        target.mRootView = null;
        target.mTab1Btn = null;
        target.mTab2Btn = null;
        target.mTab1Text = null;
        target.mTab2Text = null;
        target.mTab1Line = null;
        target.mTab2Line = null;
        target.mPasswordRoot = null;
        target.mSmsCodeRoot = null;
        target.btnSelect = null;
        target.tvFuwuxieyi = null;
        target.tvYinsixieyi = null;
        target.tvPingtaiZhengce = null;
        target.mPhoneEt = null;
        target.mPasswordEt = null;
        target.mSmsCodeEt = null;
        target.mSendCodeBtn = null;
        target.mLoginBtn = null;
    }
}
