/*
 * Connects TixianActivity to its layout. The constructor finds twelve views under a root view and
 * stores them in the activity's @BindView fields. Taps on the four clickable views are sent to
 * onViewClicked: the withdraw button and the WeChat, Alipay and bank-card rows. unbind clears
 * every field and listener and may be called only once per binding.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;

public class TixianActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeated unbind can be detected.
     */
    private TixianActivity target;

    /**
     * The four views that get click listeners, kept so that unbind can remove those listeners.
     */
    private View btnTvTixianView;
    private View btnWeixinView;
    private View btnZhifubaoView;
    private View btnYinhangkaView;

    public TixianActivity_ViewBinding(TixianActivity target) {
        // With no root given, lookups search the whole decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TixianActivity_ViewBinding(final TixianActivity target, View source) {
        this.target = target;

        View view;
        // Finds and casts the view in one step. It fails if the id is missing or the view has a
        // different type.
        target.tvMoneyTui = Utils.findRequiredViewAsType(source, R.id.tv_money_tui, "field 'tvMoneyTui'", TextView.class);

        // The lookup and the cast are separate here so that the same view can fill the field and
        // also receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_tv_tixian, "field 'btnTvTixian' and method 'onViewClicked'");
        target.btnTvTixian = Utils.castView(view, R.id.btn_tv_tixian, "field 'btnTvTixian'", TextView.class);
        btnTvTixianView = view;
        // All four listeners call the same onViewClicked, which tells the views apart by id. The
        // debouncing base class filters out rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvWeixinCode = Utils.findRequiredViewAsType(source, R.id.tv_weixin_code, "field 'tvWeixinCode'", TextView.class);
        // The edit icons are bound to fields but get no listener of their own.
        target.btnEditWeixin = Utils.findRequiredViewAsType(source, R.id.btn_edit_weixin, "field 'btnEditWeixin'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
        target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
        btnWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvZhifubaoCode = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_code, "field 'tvZhifubaoCode'", TextView.class);
        target.btnEditZhifubao = Utils.findRequiredViewAsType(source, R.id.btn_edit_zhifubao, "field 'btnEditZhifubao'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onViewClicked'");
        target.btnZhifubao = Utils.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'", LinearLayout.class);
        btnZhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
        target.btnEditBank = Utils.findRequiredViewAsType(source, R.id.btn_edit_bank, "field 'btnEditBank'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.btn_yinhangka, "field 'btnYinhangka' and method 'onViewClicked'");
        target.btnYinhangka = Utils.castView(view, R.id.btn_yinhangka, "field 'btnYinhangka'", LinearLayout.class);
        btnYinhangkaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TixianActivity target = this.target;
        // A second call fails here instead of dereferencing the listener views, which would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.tvMoneyTui = null;
        target.btnTvTixian = null;
        target.tvWeixinCode = null;
        target.btnEditWeixin = null;
        target.btnWeixin = null;
        target.tvZhifubaoCode = null;
        target.btnEditZhifubao = null;
        target.btnZhifubao = null;
        target.tvBankName = null;
        target.tvBankCode = null;
        target.btnEditBank = null;
        target.btnYinhangka = null;

        // The anonymous listeners capture the activity, so they are removed to break the views'
        // references back to it.
        btnTvTixianView.setOnClickListener(null);
        btnTvTixianView = null;
        btnWeixinView.setOnClickListener(null);
        btnWeixinView = null;
        btnZhifubaoView.setOnClickListener(null);
        btnZhifubaoView = null;
        btnYinhangkaView.setOnClickListener(null);
        btnYinhangkaView = null;
    }
}
