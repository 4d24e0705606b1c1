/*
 * Copies the time screen's back button and two lists into the activity's fields and routes
 * back-button clicks to onViewClicked. The constructor does the binding and unbind undoes it by
 * clearing the fields and detaching the listener; a second unbind throws.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class ChoiceServerTimeActivity_ViewBinding implements Unbinder {
    private ChoiceServerTimeActivity target;

    /**
     * Holds the back button so unbind can detach its click listener.
     */
    private View view7f09007d;

    public ChoiceServerTimeActivity_ViewBinding(ChoiceServerTimeActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceServerTimeActivity_ViewBinding(final ChoiceServerTimeActivity target, View source) {
        this.target = target;

        View view;
        // This lookup fails at once if the layout has no back button, and the cast then checks
        // that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view7f09007d = view;
        // The debouncing listener drops clicks that come too close after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycleViewDay = Utils.findRequiredViewAsType(source, R.id.recycleView_day, "field 'recycleViewDay'", RecyclerView.class);
        target.recycleViewTime = Utils.findRequiredViewAsType(source, R.id.recycleView_time, "field 'recycleViewTime'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChoiceServerTimeActivity target = this.target;
        // Target is set to null on the first call, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.recycleViewDay = null;
        target.recycleViewTime = null;

        // Clearing the listener removes the button's reference back to the activity.
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
    }
}
