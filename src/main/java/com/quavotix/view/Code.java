/*
 * Generates a random four-character image code and remembers its text for checking. getInstance
 * lazily creates one shared instance, so every caller draws and reads the same codeText.
 * createBitmap first picks a fresh code and then draws it on a light grey 200x80 bitmap, each
 * character in its own dark colour and skew, with four random lines drawn over the text. getCode
 * returns the text of the most recent createBitmap call, or null if createBitmap has not run yet.
 */
package com.quavotix.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：随机 4 位字符画成图片（带干扰线），getCode 取最近一次生成的字符
 */
public class Code {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int LINE_NUMBER = 4;

    private static Code code;

    private final Random random = new Random();
    private String codeText;

    public static Code getInstance() {
        if (code == null) {
            code = new Code();
        }
        return code;
    }

    public Bitmap createBitmap() {
        // The new code replaces the previous one before drawing starts, so an image drawn earlier
        // no longer matches getCode.
        codeText = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // step is 200 / 5 = 40, so characters sit at x = 20, 60, 100 and 140 on a baseline of 80 *
        // 0.7 = 56, with 48px text from 80 * 0.6.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // nextInt(11) gives 0..10, so the skew runs from -0.5 to 0.5 in steps of 0.1.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            canvas.drawText(String.valueOf(codeText.charAt(i)), step * (i + 0.5f), HEIGHT * 0.7f, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return codeText;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    //偏深的随机色，保证在浅底上看得清
    private int randomColor() {
        // Each channel stays in 0..149, well below the 238 grey of the background.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
