/*
 * Connects AddOrEditAddressActivity's view fields to views found under a root view, and routes
 * clicks on the four clickable views to its onViewClicked. It keeps its own references to those
 * four views so that unbind can detach their listeners after the activity's fields are cleared.
 * unbind may run only once per binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
    private AddOrEditAddressActivity target;

    private View viewBtnMoren;
    private View viewBtnChoiceAddress;
    private View viewTvDel;
    private View viewTvComit;

    public AddOrEditAddressActivity_ViewBinding(AddOrEditAddressActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_moren, "field 'btnMoren' and method 'onViewClicked'");
        target.btnMoren = Utils.castView(view, R.id.btn_moren, "field 'btnMoren'", ImageView.class);
        viewBtnMoren = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending in the same frame, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only cast and assigned; no extra reference is kept
        // because there is no listener to remove.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_choice_address, "field 'btnChoiceAddress' and method 'onViewClicked'");
        target.btnChoiceAddress = Utils.castView(view, R.id.btn_choice_address, "field 'btnChoiceAddress'", LinearLayout.class);
        viewBtnChoiceAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddressDes = Utils.findRequiredViewAsType(source, R.id.et_address_des, "field 'etAddressDes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        viewTvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comit, "field 'tvComit' and method 'onViewClicked'");
        target.tvComit = Utils.castView(view, R.id.tv_comit, "field 'tvComit'", TextView.class);
        viewTvComit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second call hits the null check and throws instead of
        // clearing twice.
        AddOrEditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMoren = null;
        target.etName = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.btnChoiceAddress = null;
        target.etAddressDes = null;
        target.tvDel = null;
        target.tvComit = null;

        // Listeners are removed through the stored view references, since the activity's own
        // fields were just set to null.
        viewBtnMoren.setOnClickListener(null);
        viewBtnMoren = null;
        viewBtnChoiceAddress.setOnClickListener(null);
        viewBtnChoiceAddress = null;
        viewTvDel.setOnClickListener(null);
        viewTvDel = null;
        viewTvComit.setOnClickListener(null);
        viewTvComit = null;
    }
}
