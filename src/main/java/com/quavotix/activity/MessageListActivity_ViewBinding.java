/*
 * Connects a MessageListActivity to its views. The constructor finds each text view, the four
 * category rows and the refresh layout by id and assigns them to the activity's fields. It gives
 * each row a debounced click listener that calls onViewClicked with the tapped view. The four rows
 * are also kept in this object's own fields, so unbind can remove their listeners after clearing
 * the activity's fields; unbind works once, and a second call throws.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quavotix.R;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;
    private View view7f0900d2;
    private View view7f0900d3;
    private View view7f0900d5;
    private View view7f0900d4;

    public MessageListActivity_ViewBinding(MessageListActivity target) {
        // Searches from the window's decor view, which holds the layout the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        target.tvKefuState = Utils.findRequiredViewAsType(source, R.id.tv_kefu_state, "field 'tvKefuState'", TextView.class);
        target.tvKefuMsg = Utils.findRequiredViewAsType(source, R.id.tv_kefu_msg, "field 'tvKefuMsg'", TextView.class);
        // One lookup serves both the field and the click handler, so the listener is attached to
        // the same view the field holds.
        view = Utils.findRequiredView(source, R.id.btn_msg_kehu, "field 'btnMsgKehu' and method 'onViewClicked'");
        target.btnMsgKehu = Utils.castView(view, R.id.btn_msg_kehu, "field 'btnMsgKehu'", LinearLayout.class);
        // Remembered here because the activity's btnMsgKehu is nulled during unbind before the
        // listeners are detached.
        view7f0900d2 = view;
        // Debounced, so a rapid second tap does not call onViewClicked twice and open the same
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPingtaiState = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_state, "field 'tvPingtaiState'", TextView.class);
        target.tvPingtaiMsg = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_msg, "field 'tvPingtaiMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_msg_pingtai, "field 'btnMsgPingtai' and method 'onViewClicked'");
        target.btnMsgPingtai = Utils.castView(view, R.id.btn_msg_pingtai, "field 'btnMsgPingtai'", LinearLayout.class);
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvXitongState = Utils.findRequiredViewAsType(source, R.id.tv_xitong_state, "field 'tvXitongState'", TextView.class);
        target.tvXitongMsg = Utils.findRequiredViewAsType(source, R.id.tv_xitong_msg, "field 'tvXitongMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_msg_xitong, "field 'btnMsgXitong' and method 'onViewClicked'");
        target.btnMsgXitong = Utils.castView(view, R.id.btn_msg_xitong, "field 'btnMsgXitong'", LinearLayout.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTousuState = Utils.findRequiredViewAsType(source, R.id.tv_tousu_state, "field 'tvTousuState'", TextView.class);
        target.tvTousuMsg = Utils.findRequiredViewAsType(source, R.id.tv_tousu_msg, "field 'tvTousuMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_msg_tousu, "field 'btnMsgTousu' and method 'onViewClicked'");
        target.btnMsgTousu = Utils.castView(view, R.id.btn_msg_tousu, "field 'btnMsgTousu'", LinearLayout.class);
        view7f0900d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like every lookup above, this throws if the refresh view is missing or has another type,
        // so the binding either completes fully or fails.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        // Checked before anything is cleared, so a repeat call throws without touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKefuState = null;
        target.tvKefuMsg = null;
        target.btnMsgKehu = null;
        target.tvPingtaiState = null;
        target.tvPingtaiMsg = null;
        target.btnMsgPingtai = null;
        target.tvXitongState = null;
        target.tvXitongMsg = null;
        target.btnMsgXitong = null;
        target.tvTousuState = null;
        target.tvTousuMsg = null;
        target.btnMsgTousu = null;
        target.refresh = null;

        // Removing the listeners stops the views from holding a reference back to the activity
        // through the click callbacks.
        view7f0900d2.setOnClickListener(null);
        view7f0900d2 = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
    }
}
