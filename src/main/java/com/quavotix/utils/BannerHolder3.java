/*
 * Each banner item here is the image string itself. createView inflates banner_layout2 and keeps
 * it, and UpdateUI passes the string straight to GlideUtil.ShowImage for the banner_iv in that
 * view.
 */
package com.quavotix.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quavotix.R;
import com.quavotix.utils.Glide.GlideUtil;

public class BannerHolder3 implements Holder<String> {
    private View thisView;

    @Override
    public View createView(Context context) {
        thisView = View.inflate(context, R.layout.banner_layout2, null);
        return thisView;
    }

    @Override
    public void UpdateUI(Context context, int position, String banner) {
        ImageView imageView = thisView.findViewById(R.id.banner_iv);
        GlideUtil.ShowImage(context,banner,imageView);
    }
}
