/*
 * Stores each view of ChoiceCityActivity by id in the activity's matching field. It also sends
 * back and search taps to onViewClicked through debounced listeners. unbind releases the fields
 * and listeners and may run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.quavotix.R;

public class ChoiceCityActivity_ViewBinding implements Unbinder {
    private ChoiceCityActivity target;

    /**
     * Keeps the back button view so unbind can remove its click listener. The name is used as it
     * stands.
     */
    private View view2131296381;
    /**
     * Keeps the search view so unbind can remove its click listener too.
     */
    private View view2131296493;

    public ChoiceCityActivity_ViewBinding(ChoiceCityActivity target) {
        // Id lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceCityActivity_ViewBinding(final ChoiceCityActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no R.id.btn_back. The quoted text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131296381 = view;
        // Repeat clicks in quick succession are dropped, so the handler runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", LinearLayout.class);
        view2131296493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every later lookup is also required, so a missing list, index bar or hint view fails the
        // binding.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    }

    @Override
    public void unbind() {
        ChoiceCityActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.etText = null;
        target.btnSearch = null;
        target.rv = null;
        target.indexBar = null;
        target.tvSideBarHint = null;

        // Clearing the listeners lets the views drop their reference to the activity.
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
    }
}
