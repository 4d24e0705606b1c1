/*
 * Fills one ConvenientBanner page from an ERWeimaBean. createView inflates the page layout and
 * keeps it in thisView. UpdateUI, which needs createView to have run first, loads the bean's
 * background image with GlideUtil. It then draws a 400 by 400 QR code of the bean's link URL,
 * passing the launcher icon as the logo.
 */
package com.quavotix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quavotix.R;
import com.quavotix.bean.ERWeimaBean;
import com.quavotix.utils.Glide.GlideUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class BannerErWeiMaHolder implements Holder<ERWeimaBean> {
    private View thisView;

    @Override
    public View createView(Context context) {
        thisView = View.inflate(context, R.layout._erweima_photo_item, null);
        return thisView;
    }

    @Override
    public void UpdateUI(Context context, int position, ERWeimaBean ERWeimaBean) {
        ImageView imageView = thisView.findViewById(R.id.iv_bg);
        ImageView iv_erweiam = thisView.findViewById(R.id.iv_erweiam);
        GlideUtil.ShowImage(context, ERWeimaBean.getInvite_bg(), imageView);

        Drawable mDrawable = context.getResources().getDrawable(R.mipmap.ic_launcher);
        // The cast needs ic_launcher to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException here.
        Bitmap logo = ((BitmapDrawable) mDrawable).getBitmap();
        iv_erweiam.setImageBitmap(CodeCreator.createQRCode(ERWeimaBean.getLink_url(), 400, 400, logo));
    }
}
