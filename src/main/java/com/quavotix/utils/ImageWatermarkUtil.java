/*
 * Draws repeated, tilted text over a mutable copy of a bitmap and returns the copy, leaving src
 * unchanged. dp2px converts the text size from dp to pixels, and px2dip does the reverse.
 */
package com.quavotix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.List;

public class ImageWatermarkUtil {
    /**
     * 给图片添加多行水印
     *
     * @param contents 水印文字
     * @param textSize 水印文字大小(dp)
     * @param textColor 水印颜色
     */
    public static Bitmap addMultiLinesWatermark(Context context, Bitmap src, List<String> contents, int textSize, int textColor){
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap.Config config = src.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap newb = src.copy(config, true); //复制一个可修改的位图

        Canvas cv = new Canvas(newb);
        //在 0，0坐标开始画入复制的位图
        cv.drawBitmap(newb, 0, 0, null);
        // The canvas turns 35 degrees counterclockwise around the top-left corner, so rows start
        // at x = -w and run to y = h + w to reach the corners after rotation.
        cv.rotate(-35); // 沿原点逆时针旋转

        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);//设置画笔
        tp.setColor(textColor);// 水印的颜色
        tp.setTextSize(dp2px(context,textSize));   // 水印的字体大小
        tp.setDither(true);
        tp.setFilterBitmap(true);
        tp.setAntiAlias(true);
        //获取一个水印的文字长度
        float textWidth = tp.measureText(contents.get(0));
        if (textWidth <= 0) {
            for (String content : contents) {
                textWidth = Math.max(textWidth, tp.measureText(content));
            }
        }
        int i = 0;
        // 水印画的间隔
        int intervalY = h / 10;
        for (int y = intervalY; y <= h + w; ) {
            float x = -w + i % 2 * textWidth;// 在画布中，负坐标是画布外部；奇数行错开一个文字长度
            while (x < w && textWidth > 0) {
                int tempY = y;
                for (String content : contents) {
                    cv.drawText(content, x, tempY, tp);
                    tempY += 50;    //每一行文字间隔50
                }
                x += 3 * textWidth;
            }
            y += intervalY + 120;    //换行
            i++;
        }
        cv.save();
        cv.restore();
        return newb;
    }




    /**
     * 根据屏幕的分辨率(density)把dip转换为px
     */
    public static int dp2px(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 15 dp at density 1.5 gives 22.5 + 0.5,
        // so 23 px.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 根据屏幕的分辨率 来把px转换为dip的方法
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
