/*
 * Fills one ConvenientBanner page with a banner entry from OneFragmentBean. createView inflates
 * banner_layout and keeps it in thisView; UpdateUI then finds banner_iv in that stored view and
 * hands the entry's image to GlideUtil.ShowImages.
 */
package com.quavotix.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.quavotix.R;
import com.quavotix.bean.OneFragmentBean;
import com.quavotix.utils.Glide.GlideUtil;

public class BannerHolder implements Holder<OneFragmentBean.DataBean.BannerListBean> {
    private View thisView;

    @Override
    public View createView(Context context) {
        thisView = View.inflate(context, R.layout.banner_layout, null);
        return thisView;
    }

    @Override
    public void UpdateUI(Context context, int position, OneFragmentBean.DataBean.BannerListBean bannerBean) {
        ImageView imageView = thisView.findViewById(R.id.banner_iv);
        GlideUtil.ShowImages(context, bannerBean.getImage(), imageView);
    }
}
