/*
 * Wires a LuckPanActivity to its layout. The constructor looks up the web view, the text views,
 * the hit_user view and logList by resource id and stores each in the activity's fields. It also
 * gives logList a debounced click listener that forwards to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listener, and it can succeed only once per binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class LuckPanActivity_ViewBinding implements Unbinder {
    private LuckPanActivity target;
    private View view7f0902af;

    public LuckPanActivity_ViewBinding(LuckPanActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LuckPanActivity_ViewBinding(final LuckPanActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.hit_user_tv, "field 'textView'", TextView.class);
        target.hit_user = Utils.findRequiredView(source, R.id.hit_user, "field 'hit_user'");
        view = Utils.findRequiredView(source, R.id.logList, "field 'logList' and method 'onViewClicked'");
        target.logList = Utils.castView(view, R.id.logList, "field 'logList'", TextView.class);
        // Kept here so unbind can still detach the click listener after the activity's logList
        // field has been cleared.
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        target.textRule = Utils.findRequiredViewAsType(source, R.id.text_rule, "field 'textRule'", TextView.class);
    }

    @Override
    public void unbind() {
        LuckPanActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.textView = null;
        target.hit_user = null;
        target.logList = null;
        target.textTime = null;
        target.textRule = null;

        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
    }
}
