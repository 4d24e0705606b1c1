/*
 * Fills the seven text-view fields of a CardInformationActivity by looking up each required id
 * under a root view, and unbind later clears them all.
 */
package com.quavotix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavotix.R;

public class CardInformationActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to reject a second unbind call.
     */
    private CardInformationActivity target;

    public CardInformationActivity_ViewBinding(CardInformationActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public CardInformationActivity_ViewBinding(CardInformationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView; the quoted text
        // names the field in that message, and an earlier failure leaves the later fields unset.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopYingyezhizhaoCode = Utils.findRequiredViewAsType(source, R.id.tv_shop_yingyezhizhao_code, "field 'tvShopYingyezhizhaoCode'", TextView.class);
        target.tvShopFaren = Utils.findRequiredViewAsType(source, R.id.tv_shop_faren, "field 'tvShopFaren'", TextView.class);
        target.tvShopCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_creat_time, "field 'tvShopCreatTime'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.tvShopState = Utils.findRequiredViewAsType(source, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
        target.tvShopJingyingfanwei = Utils.findRequiredViewAsType(source, R.id.tv_shop_jingyingfanwei, "field 'tvShopJingyingfanwei'", TextView.class);
    }

    @Override
    public void unbind() {
        CardInformationActivity target = this.target;
        // A repeated unbind fails here without touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were attached, so clearing the field references is all that is needed.
        target.tvShopName = null;
        target.tvShopYingyezhizhaoCode = null;
        target.tvShopFaren = null;
        target.tvShopCreatTime = null;
        target.tvShopAddress = null;
        target.tvShopState = null;
        target.tvShopJingyingfanwei = null;
    }
}
