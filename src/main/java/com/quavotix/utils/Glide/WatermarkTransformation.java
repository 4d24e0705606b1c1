/*
 * A Glide bitmap transformation that copies the source onto a new bitmap of the same size and
 * stamps one fixed text in tilted, staggered rows of faint color. It tiles the same way as
 * GlideUtil.addMultiLinesWatermark, but with fixed text, a 50 px size and ten stacked copies at
 * each spot.
 */
package com.quavotix.utils.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class WatermarkTransformation extends BitmapTransformation {

    public WatermarkTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int bitmapWidth = toTransform.getWidth();
        int bitmapHeight = toTransform.getHeight();
        // Output keeps the source's size and config; outWidth and outHeight are not used in the
        // size.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth , bitmapHeight, toTransform.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0, 0, null);
        canvas.rotate(-35);
        Paint textPaint = new Paint();
        // ARGB color: alpha 0x33 is 51 of 255, about 20% opacity, over a near-white.
        textPaint.setColor(0x33EEEEEE);
        // 水印的字体大小
        textPaint.setTextSize(50);
        textPaint.setAntiAlias(true);

        TextPaint paint = new TextPaint(textPaint);

        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        paint.setAntiAlias(true);  //抗锯齿
        float txtWidth  = paint.measureText("示例水印");
        int y = bitmapHeight / 10;
        int i = 0 ;
        int radix = bitmapHeight / 10 ;
        while ( y <=  bitmapHeight)
        {
            // 奇数行错开一个文字宽度
            float x = -bitmapWidth + (i % 2) * txtWidth;
            while (x < bitmapWidth )
            {
                int l = 0 ;
                // Ten copies 120 px apart cover 1080 px going down from each spot, so blocks from
                // neighbouring rows overlap.
                for(int i2=0;i2<10;i2++){
                    canvas.drawText("示例水印", x, y+l, paint);
                    l += 120 ;
                }
                x += 3 * txtWidth;
            }

            y = y +radix+120;
            i ++ ;
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
