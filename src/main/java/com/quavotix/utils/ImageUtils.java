/*
 * Converts images between files, Base64 strings, network URLs and Bitmaps, and shrinks them.
 * getimage decodes a file at a sample size chosen for about 480 by 800. It then passes the result
 * to compressImage, which lowers JPEG quality until the data fits about 100 KB. The Base64 helpers
 * use NO_WRAP, so their output has no line breaks.
 */
package com.quavotix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Base64加密转化成图片
 */
public class ImageUtils {
    //将base64转换成bitmap
    public static Bitmap base64ToBitmap(String base64) {
        // Flag 0 is Base64.DEFAULT; bad Base64 throws IllegalArgumentException, and bytes that are
        // not an image make decodeByteArray return null.
        byte[] decode = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    //质量压缩图片
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Example: 350 KB at 100, 180 KB at 90, then 95 KB at 80 stops the loop. Because of the
        // integer division, data under 101 KB counts as 100 and is kept, and quality never goes
        // below 0.
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        //循环判断如果压缩后图片是否大于100kb,大于继续压缩，质量最低为0
        while (baos.toByteArray().length / 1024 > 100 && options >= 10) {
            //重置baos即清空baos
            baos.reset();
            //每次减小10
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        //同时我们将压缩后的图片放进bitmap当中
        Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        // The result is a fresh decode of the JPEG bytes, so it has no alpha channel and the
        // passed bitmap is not changed.
        return newBitmap;
    }

    /**
     * 将图片转化成base64字符串
     */
    public static String imageToBase64(String filePath) {
        // Null or empty paths return null; a read failure also ends with null after the stream is
        // closed.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        FileInputStream fis = null;
        String base64 = null;
        try {
            // The file is read whole into one array sized by available(), so memory use matches
            // the file size.
            fis = new FileInputStream(filePath);
            //创建一个字符流大小的数组。
            byte[] buffer = new byte[fis.available()];
            //写入数组
            fis.read(buffer);
            base64 = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * 图片根据路径加载bitmap
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled; the flag must be
        // cleared before the second decode or no pixels are produced.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空
        newOpts.inJustDecodeBounds = false;

        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // The sample size comes from the longer side only. Example: 1920x1080 gives 1920/480 = 4.
        // A square image is scaled by its width.
        if (newOpts.outWidth >= newOpts.outHeight && newOpts.outWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (newOpts.outWidth < newOpts.outHeight && newOpts.outHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // If the bounds decode fails, neither branch runs and be stays 1.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // A path that cannot be decoded returns null instead of reaching compressImage.
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }


    /**
     * 将bitmap转换为base64
     *
     * @param bitmap
     * @return base64编码数据
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap gives null; otherwise the bitmap is encoded as JPEG at quality 100 and
        // those bytes are Base64 encoded.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 根据网络地址获取Bitmap对象
     *
     * @param imgUrl 图片网络地址
     * @return Bitmap 图片Bitmap对象
     */
    public static Bitmap returnBitmap(String imgUrl) {
        // On a bad URL the result is null.
        URL fileUrl = null;
        // Blocks on the network, so it must run off the main thread; on Android a call from the
        // main thread throws NetworkOnMainThreadException, which is not caught.
        Bitmap bitmap = null;
        try {
            fileUrl = new URL(imgUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // Yields null when the response is not a decodable image; an IOException also leaves
            // the result null.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
