/*
 * Wires ServerAddTimeActivity's fields to views in the given layout and routes pay-button clicks
 * to onViewClicked, then undoes all of it in unbind. Each required lookup throws if its view is
 * missing, naming the field in the message.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class ServerAddTimeActivity_ViewBinding implements Unbinder {
    private ServerAddTimeActivity target;

    /**
     * Holds the pay button so unbind can detach its click listener.
     */
    private View view2131296476;

    public ServerAddTimeActivity_ViewBinding(ServerAddTimeActivity target) {
        // The one-argument form looks up views under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ServerAddTimeActivity_ViewBinding(final ServerAddTimeActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
        view2131296476 = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServerAddTimeActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.btnPay = null;
        target.recycleView = null;
        target.refresh = null;

        view2131296476.setOnClickListener(null);
        view2131296476 = null;

    }
}
