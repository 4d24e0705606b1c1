/*
 * Butterknife binding for EditZhiFuBaoActivity. The constructor finds the submit button and the
 * two text fields in the given view tree and stores them in the activity's fields. It also wires
 * the button to onViewClicked through a debouncing listener. unbind reverses this by nulling the
 * fields and detaching the listener, and it may run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class EditZhiFuBaoActivity_ViewBinding implements Unbinder {
    private EditZhiFuBaoActivity target;

    private View view7f09008c;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public EditZhiFuBaoActivity_ViewBinding(EditZhiFuBaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditZhiFuBaoActivity_ViewBinding(final EditZhiFuBaoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is not in the tree.
        view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
        target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
        // The button is kept here so unbind can remove its click listener.
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etZhifubaoCode = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_code, "field 'etZhifubaoCode'", EditText.class);
        target.etZhifubaoName = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_name, "field 'etZhifubaoName'", EditText.class);
    }

    @Override
    public void unbind() {
        EditZhiFuBaoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnComit = null;
        target.etZhifubaoCode = null;
        target.etZhifubaoName = null;

        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
    }
}
