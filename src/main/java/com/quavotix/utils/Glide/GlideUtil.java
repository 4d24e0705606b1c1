/*
 * Loads images into ImageViews or a bitmap target through Glide, from a URL string, a Uri or a
 * resource id, with a shared placeholder and error drawable kept in two static fields. Most
 * helpers build a RequestOptions with those drawables and a crop, then send the request through
 * the application context from MyApplication.getApp() instead of the Context they are given.
 * loadPicsFitWidth uses the given context and, once the bitmap arrives, resizes the view's height
 * so the image fills the view's width at its own aspect ratio. Watermarks come two ways:
 * ShowWaterMarkImage adds WatermarkTransformation to the Glide request, and addMultiLinesWatermark
 * draws rows of caller text onto a copy of a bitmap. setLoadingImg changes the placeholder for
 * every request built after it.
 */
package com.quavotix.utils.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.quavotix.MyApplication;
import com.quavotix.R;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

public class GlideUtil {
    /**
     * Shows the placeholder while loading and ErrorImg on failure, then center-crops to fill the
     * view; because the request goes through the application context, Glide does not tie it to an
     * activity's lifecycle.
     */
    public static void ShowImage(Context context, String url, ImageView imageView){
        RequestOptions options =new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop();

        Glide.with(MyApplication.getApp()).load(url).apply(options).into(imageView);

    }
    /**
     * asGif makes Glide decode the source as an animated GIF, so the source must be GIF data for
     * the load to succeed.
     */
    public static void ShowImage2(Context context, String url, ImageView imageView){
        RequestOptions options =new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop();

        Glide.with(MyApplication.getApp()).asGif().load(url).apply(options).into(imageView);

    }
    /**
     * No crop is set here, so Glide picks a transformation from the ImageView's own scale type.
     */
    public static void ShowImages(Context context, String url, ImageView imageView){
        RequestOptions options =new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg);
        Glide.with(MyApplication.getApp()).load(url).apply(options).into(imageView);

    }
    /**
     * Same options as the String overload, for a content or file Uri.
     */
    public static void ShowImage(Context context, Uri uri, ImageView imageView){
        RequestOptions options =new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop();

        Glide.with(MyApplication.getApp()).load(uri).apply(options).into(imageView);

    }
    /**
     * Builds the same options and request as the three-argument String overload.
     */
    public static void ShowImage(Context context, String url, ImageView imageView,int i){
        RequestOptions options =new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop();

        Glide.with(MyApplication.getApp()).load(url).apply(options).into(imageView);

    }
    /**
     * asBitmap decodes to a Bitmap and hands it, with the placeholder and error drawables, to
     * simpleTarget, which then decides how to show it.
     */
    public static void ShowImage(Context context, String url, ImageView imageView, SimpleTarget simpleTarget){
        RequestOptions options =new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop();

        Glide.with(MyApplication.getApp()).asBitmap()
                .load(url)
                .apply(options)
                //下载bitmap
                .into(simpleTarget);

    }
    /**
     * The int is loaded as a resource id, with the same placeholder, error and center crop.
     */
    public static void ShowImage(Context context, int id, ImageView imageView){
        RequestOptions options =new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop();

        Glide.with(MyApplication.getApp()).load(id).apply(options).into(imageView);

    }
    //加载圆角图片
    public static void ShowRoundCornerImg(Context context, String url, ImageView imageView,int radius){

        // MultiTransformation runs CenterCrop before RoundedCorners, so the corners are rounded on
        // the cropped bitmap that fills the view; in the other order the crop could cut the
        // rounded corners away. The radius is in pixels.
        RequestOptions options =RequestOptions.bitmapTransform(new RoundedCorners(radius));
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(radius)));


        Glide.with(MyApplication.getApp())
                .load(url)
                .apply(options)
                .into(imageView);
    }
    //加载圆角图片
    public static void ShowRoundCornerImg2(Context context, String url, ImageView imageView, int radius){
        // Only RoundedCorners is set, so the image is not cropped and the corners are rounded at
        // the decoded bitmap's own edges.
        RequestOptions options =RequestOptions.bitmapTransform(new RoundedCorners(radius));
        options.placeholder(LoadingImg)
                .error(ErrorImg);
        Glide.with(MyApplication.getApp()).load(url).apply(options).into(imageView);
    }
    //加载圆形图片
    public static void ShowCircleImg(Context context, String url, ImageView imageView){
        // CircleCrop first crops to a centered square and then masks it to a circle; the later
        // circleCrop call takes the place of the centerCrop set just before it.
        RequestOptions options =RequestOptions.circleCropTransform();
        options = options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop()
                .circleCrop();
        Glide.with(MyApplication.getApp()).load(url).apply(options).into(imageView);
    }
    //加载圆形图片
    public static void ShowCircleImg(Context context, int id, ImageView imageView){
        // Same circular crop for a drawable resource id.
        RequestOptions options =RequestOptions.circleCropTransform();
        options = options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop()
                .circleCrop();
        Glide.with(MyApplication.getApp()).load(id).apply(options).into(imageView);
    }
    //加载圆形图片
    public static void ShowCircleImg(Context context, Uri uri, ImageView imageView){
        // Same circular crop for a Uri source.
        RequestOptions options =RequestOptions.circleCropTransform();
        options = options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop()
                .circleCrop();
        Glide.with(MyApplication.getApp()).load(uri).apply(options).into(imageView);
    }
    //加载圆形图片
    public static void ShowCircleImg(Context context, String url, ImageView imageView,int a){
        // Same options and request as the String circle overload.
        RequestOptions options =RequestOptions.circleCropTransform();
        options = options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop()
                .circleCrop();
        Glide.with(MyApplication.getApp()).load(url).apply(options).into(imageView);
    }
    /**
     * Placeholder for every helper that uses the shared options; ErrorImg starts as the same
     * drawable and has no setter.
     */
    private static int LoadingImg = R.drawable.bg_pic_loading;
    private static int ErrorImg = R.drawable.bg_pic_loading;
    /**
     * Each helper reads the field when it builds its options, so the change applies only to
     * requests started after this call.
     */
    public static void setLoadingImg(int LoadingImg ){
        GlideUtil.LoadingImg = LoadingImg;
    }
    public static void loadPicsFitWidth(final Context context, String url, int errorId,
                                        int placeHolderId, final ImageView imageView) {

        // skipMemoryCache makes each call decode again rather than reuse a memory-cached bitmap,
        // and SIZE_ORIGINAL keeps the source's real width and height, which the height calculation
        // below needs.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show errorId.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false with no view leaves the result to the normal target
                        // handling.
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the bitmap to the exact bounds computed below, so no
                        // crop or letterbox is added.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Example: a 1080 px view with no padding and a 540×300 bitmap gives scale
                        // 2.0 and height 600; if the view has not been laid out yet, getWidth is 0
                        // and the height becomes just the vertical padding.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getWidth();
                        int vh = Math.round(resource.getHeight() * scale);
                        params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                        // Returning false also lets Glide set the resource on the view itself.
                        return false;
                    }
                })
                .placeholder(placeHolderId)
                .error(errorId)
                .into(imageView);
    }

    /**
     * 加载网络图片并添加水印
     *
     * @param url       图片网络地址
     * @param imageView imageView
     */
    public static void ShowWaterMarkImage(Context context, String url, ImageView imageView) {

        RequestOptions options = new RequestOptions();
        options.placeholder(LoadingImg)
                .error(ErrorImg)
                .centerCrop();
        // transform placed after apply sets WatermarkTransformation as this request's bitmap
        // transformation.
        Glide.with(MyApplication.getApp()).load(url).apply(options).transform(new WatermarkTransformation(context)).into(imageView);

    }

    /**
     * Works on a mutable copy, so the caller's bitmap is unchanged; the first string's width sets
     * the horizontal spacing, so an empty targetTexts throws on get(0).
     */
    public static Bitmap addMultiLinesWatermark(Context context, Bitmap bitmap,List<String> targetTexts,int textSize,int textColor){
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // config为空时使用ARGB_8888
        Config bitmapConfig = bitmap.getConfig();
        // getConfig can return null for bitmaps whose format has no public Config, and copy needs
        // a real one.
        if (bitmapConfig  == null)
        {
            bitmapConfig = Config.ARGB_8888 ;
        }
        Bitmap waterBitmap  = bitmap.copy(bitmapConfig , true);
        Canvas canvas = new Canvas(waterBitmap);
        canvas.drawBitmap(waterBitmap, 0, 0, null);
        // A negative angle turns the canvas counterclockwise about the top-left corner, which is
        // why each row starts at x = -bitmapWidth, so the tilted text still crosses the whole
        // picture.
        canvas.rotate(-35);

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        // textSize is in dp and is turned into pixels for this screen.
        paint.setTextSize((float) ScreenUtils.dip2px(context,textSize));
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        paint.setAntiAlias(true);  //抗锯齿
        float txtWidth  = paint.measureText(targetTexts.get(0));
        // Rows start a tenth of the way down and step by a tenth of the height plus 120 px; for
        // height 1000 that gives y = 100, 320, 540, 760, 980.
        int y = bitmapHeight / 10;

        int i = 0 ;
        int radix = bitmapHeight / 10 ;
        while ( y <=  bitmapHeight)
        {
            // 奇数行错开一个文字宽度
            float x = -bitmapWidth + (i % 2) * txtWidth;
            // With width 800 and txtWidth 100, even rows draw at x = -800, -500, …, 700 and odd
            // rows at -700, -400, …, 500, giving the staggered pattern.
            while (x < bitmapWidth )
            {
                int l = 0 ;
                for (String text : targetTexts) {
                    canvas.drawText(text, x, y+l, paint);
                    // Each string goes 120 px below the one before, whatever textSize is.
                    l += 120 ;
                }
                x += 3 * txtWidth;
            }

            y = y +radix+120;
            i ++ ;
        }

        canvas.save();
        canvas.restore();

        return waterBitmap ;
    }

}
