/*
 * Butterknife binding for EditloginPasswordNeiActivity. It finds the phone label, the code field,
 * both password fields and the two buttons in the source view tree and stores them in the
 * activity. Each button gets its own debouncing listener that passes the clicked view to
 * onViewClicked, which tells the buttons apart by id. unbind nulls every bound field and detaches
 * both listeners, and it throws IllegalStateException if called a second time.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class EditloginPasswordNeiActivity_ViewBinding implements Unbinder {
    private EditloginPasswordNeiActivity target;

    /**
     * These two views are kept only so unbind can remove the listeners set on them.
     */
    private View view7f090109;
    private View view7f09008c;

    public EditloginPasswordNeiActivity_ViewBinding(EditloginPasswordNeiActivity target) {
        // Searches the decor view, so this must run after the activity has set its layout.
        this(target, target.getWindow().getDecorView());
    }

    public EditloginPasswordNeiActivity_ViewBinding(final EditloginPasswordNeiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout change surfaces here at bind time.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The description names both the field and the method, and it appears in the exception if
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_tv_code, "field 'btnTvCode' and method 'onViewClicked'");
        target.btnTvCode = Utils.castView(view, R.id.btn_tv_code, "field 'btnTvCode'", TextView.class);
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded so the handler's switch can read its id.
                target.onViewClicked(p0);
            }
        });
        target.etNewWord = Utils.findRequiredViewAsType(source, R.id.et_new_word, "field 'etNewWord'", EditText.class);
        target.etNewWord2 = Utils.findRequiredViewAsType(source, R.id.et_new_word2, "field 'etNewWord2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_comit, "field 'btnComit' and method 'onViewClicked'");
        target.btnComit = Utils.castView(view, R.id.btn_comit, "field 'btnComit'", TextView.class);
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This is the same handler as the code button, reached with the submit view.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditloginPasswordNeiActivity target = this.target;
        // Guards against a repeat unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;
        target.btnTvCode = null;
        target.etNewWord = null;
        target.etNewWord2 = null;
        target.btnComit = null;

        // Detaching the listeners before dropping the references means a late click no longer
        // reaches the cleared activity.
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
    }
}
