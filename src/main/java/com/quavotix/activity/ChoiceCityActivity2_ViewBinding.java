/*
 * Looks up each view of ChoiceCityActivity2 by id and stores it in the activity's matching field.
 * It also routes back and search taps to onViewClicked through click listeners that drop rapid
 * repeats. Construction has to finish before the activity touches any bound field. unbind clears
 * the fields and listeners again and may run only once.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.quavotix.R;

public class ChoiceCityActivity2_ViewBinding implements Unbinder {

    private ChoiceCityActivity2 target;
    /**
     * Holds the back button view so unbind can remove its listener. The field name is kept as it
     * stands.
     */
    private View view2131296381;
    /**
     * Holds the search view for the same purpose as the field above.
     */
    private View view2131296493;

    public ChoiceCityActivity2_ViewBinding(ChoiceCityActivity2 target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceCityActivity2_ViewBinding(final ChoiceCityActivity2 target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.btn_back is missing from the layout. The quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131296381 = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so one tap
        // does not start two finishes or two requests.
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
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
        target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);

        // The frame layout is bound like the others, so a layout without Fl_layout fails here as
        // well.
        target.FlLayout = Utils.findRequiredViewAsType(source, R.id.Fl_layout, "field 'FlLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChoiceCityActivity2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.etText = null;
        target.btnSearch = null;
        target.rv = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.FlLayout = null;

        // Removing the listeners drops the views' references to the activity. After this, taps no
        // longer reach onViewClicked.
        view2131296381.setOnClickListener(null);
        view2131296381 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
    }
}
