/*
 * Connects the views of ShopDetailsActivity's window to the activity's fields and sends clicks on
 * two of them to its onViewClicked handler. Construction looks up each id under the source view
 * and casts it to the field's type. unbind reverses this, and it may run once: the target is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavotix.R;
import com.quavotix.view.RoundImageView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    private ShopDetailsActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * activity's own fields have been set to null.
     */
    private View btnFinshView;
    private View btnShopGuanzhuView;

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // The window's decor view is the root of the whole activity layout, so every id below is
        // searched across the full screen.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing under source, so the
        // layout must contain btn_finsh.
        view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
        target.btnFinsh = Utils.castView(view, R.id.btn_finsh, "field 'btnFinsh'", ImageView.class);
        btnFinshView = view;
        // Both clickable views share target.onViewClicked, so that handler must tell them apart by
        // view id. The debouncing listener drops repeat clicks that arrive before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopTimes = Utils.findRequiredViewAsType(source, R.id.tv_shop_times, "field 'tvShopTimes'", TextView.class);
        target.recycleViewXiangmu = Utils.findRequiredViewAsType(source, R.id.recycleView_xiangmu, "field 'recycleViewXiangmu'", RecyclerView.class);
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", RoundImageView.class);
        target.ivGuanzhuShop = Utils.findRequiredViewAsType(source, R.id.iv_guanzhu_shop, "field 'ivGuanzhuShop'", ImageView.class);
        target.tvShopGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_shop_guanzhu, "field 'tvShopGuanzhu'", TextView.class);
        // The follow button is bound like the close button: found, cast to LinearLayout, stored
        // for unbind, then given the same shared click handler.
        view = Utils.findRequiredView(source, R.id.btn_shop_guanzhu, "field 'btnShopGuanzhu' and method 'onViewClicked'");
        target.btnShopGuanzhu = Utils.castView(view, R.id.btn_shop_guanzhu, "field 'btnShopGuanzhu'", LinearLayout.class);
        btnShopGuanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // The target is read into a local and cleared before anything else, which makes a repeated
        // unbind fail at once instead of writing into a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFinsh = null;
        target.tvShopName = null;
        target.tvShopTimes = null;
        target.recycleViewXiangmu = null;
        target.flLayout = null;
        target.ivShopPic = null;
        target.ivGuanzhuShop = null;
        target.tvShopGuanzhu = null;
        target.btnShopGuanzhu = null;

        // Listeners are removed through the stored views because the matching activity fields were
        // already nulled above.
        btnFinshView.setOnClickListener(null);
        btnFinshView = null;
        btnShopGuanzhuView.setOnClickListener(null);
        btnShopGuanzhuView = null;
    }
}
