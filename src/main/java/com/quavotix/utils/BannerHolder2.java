/*
 * Fills one ConvenientBanner page with a BannerBean. createView inflates banner_layout2 and stores
 * the view; UpdateUI, called after it, looks up banner_iv in that stored view and loads the bean's
 * image URL through GlideUtil.ShowImage.
 */
package com.quavotix.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quavotix.R;
import com.quavotix.bean.BannerBean;
import com.quavotix.utils.Glide.GlideUtil;

public class BannerHolder2 implements Holder<BannerBean> {
    private View thisView;

    @Override
    public View createView(Context context) {
        thisView = View.inflate(context, R.layout.banner_layout2, null);
        return thisView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean bannerBean) {
        ImageView imageView = thisView.findViewById(R.id.banner_iv);
        GlideUtil.ShowImage(context,bannerBean.getImgUrl(),imageView);
    }
}
