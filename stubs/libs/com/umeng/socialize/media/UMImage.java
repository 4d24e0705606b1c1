// Stand-in for UMeng's UMImage: a share thumbnail (the stand-in shares nothing, so it is not kept).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
