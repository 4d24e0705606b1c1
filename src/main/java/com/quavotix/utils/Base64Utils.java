/*
 * Converts text to and from Base64, treating the text as UTF-8 bytes and using NO_WRAP so the
 * encoded form has no line breaks.
 */
package com.quavotix.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    /**
     * 根据原文获取Base64(utf-8)
     *
     * @param content   原文
     * @return  获取Base64(utf-8)
     */
    public static String getBase64(String content) {
        String arrayK;
        if (content != null) {
            try {
                arrayK = new String(Base64.encode(content.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
                return arrayK;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Reached for null input or an encoding failure, so callers get an empty string, never
        // null.
        return "";
    }

    /**
     * 从Base64还原为原文(utf-8)
     *
     * @param base64    Base64(utf-8)
     * @return 还原的原文(utf-8)
     */
    public static String getFromBase64(String base64) {
        String arrayK = "";
        if (base64 != null) {
            try {
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is
                // not caught here; null input returns an empty string.
                arrayK = new String(Base64.decode(base64, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return arrayK;
    }
}
