/*
 * Connects a BangPhoneActivity to its layout: the constructor looks up each required view by id
 * under a root view, stores eight of them into the activity's fields, and routes clicks on seven
 * through a debouncing listener to the single onViewClicked method, which receives the clicked
 * view so it can tell them apart. The clicked views are also kept in this object's fields so
 * unbind can later detach their listeners and drop every reference, after which the binding cannot
 * be reused.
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
import com.tuo.customview.VerificationCodeView;

public class BangPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null once unbind has run, which is how a second unbind call
     * is detected.
     */
    private BangPhoneActivity target;

    /**
     * These views hold click listeners and are kept apart from the activity's fields, so unbind
     * can clear listeners even for a view that has no matching field.
     */
    private View btnFanhuiView;
    private View btnGetcodeView;
    private View btnSelectView;
    private View tvFuwuxieyiView;
    private View tvYinsixieyiView;
    private View btnLoginView;
    private View tvPingtaiZhengceView;

    /**
     * Uses the window's decor view as the search root, so every id must already be in the
     * activity's inflated window content.
     */
    public BangPhoneActivity_ViewBinding(BangPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BangPhoneActivity_ViewBinding(final BangPhoneActivity target, View source) {
        this.target = target;

        // Reused for each lookup; the quoted description ends up in the exception message when an
        // id is missing or the view has the wrong type.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_fanhui, "field 'btnFanhui' and method 'onViewClicked'");
        target.btnFanhui = Utils.castView(view, R.id.btn_fanhui, "field 'btnFanhui'", ImageView.class);
        btnFanhuiView = view;
        // Debouncing filters rapid repeat clicks before doClick forwards the view to the
        // activity's one shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Fields without a click handler are found and cast in one step.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
        btnGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.icv1 = Utils.findRequiredViewAsType(source, R.id.icv_1, "field 'icv1'", VerificationCodeView.class);
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", ImageView.class);
        btnSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi' and method 'onViewClicked'");
        target.tvFuwuxieyi = Utils.castView(view, R.id.tv_fuwuxieyi, "field 'tvFuwuxieyi'", TextView.class);
        tvFuwuxieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi' and method 'onViewClicked'");
        target.tvYinsixieyi = Utils.castView(view, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
        tvYinsixieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view gets a click handler but no activity field, so the description names only the
        // method and no cast is done.
        view = Utils.findRequiredView(source, R.id.tv_pingtai_zhengce, "method 'onViewClicked'");
        tvPingtaiZhengceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BangPhoneActivity target = this.target;
        // Calling unbind twice fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding reads as unbound from this point on.
        this.target = null;

        target.btnFanhui = null;
        target.etPhone = null;
        target.btnGetcode = null;
        target.icv1 = null;
        target.btnSelect = null;
        target.tvFuwuxieyi = null;
        target.tvYinsixieyi = null;
        target.btnLogin = null;

        // Removing listeners ends the anonymous listeners' hold on the activity, since each one
        // captures target.
        btnFanhuiView.setOnClickListener(null);
        btnFanhuiView = null;
        btnGetcodeView.setOnClickListener(null);
        btnGetcodeView = null;
        btnSelectView.setOnClickListener(null);
        btnSelectView = null;
        tvFuwuxieyiView.setOnClickListener(null);
        tvFuwuxieyiView = null;
        tvYinsixieyiView.setOnClickListener(null);
        tvYinsixieyiView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvPingtaiZhengceView.setOnClickListener(null);
        tvPingtaiZhengceView = null;
    }
}
