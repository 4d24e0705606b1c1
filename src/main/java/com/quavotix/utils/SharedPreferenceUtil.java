/*
 * Static wrapper around one MMKV key-value store. init stores the default MMKV instance in kv. The
 * SaveData overloads then write typed values, and the getters read them back. Each getter falls
 * back to false, an empty string or zero when the key is absent. Every method goes through kv, so
 * init must run before any other call.
 */
package com.quavotix.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 本地文件共享类
 */
public class SharedPreferenceUtil {
    /**
     * Stays null until init runs; it is public, so callers can also use the MMKV instance
     * directly.
     */
    public static MMKV kv;

    //初始化
    public static void init(Context context) {
        kv = MMKV.defaultMMKV();          //赋值对象
    }

    //存入数据
    public static void SaveData(String key, boolean value) {
        kv.encode(key, value);
    }

    //存入数据
    public static void SaveData(String key, String value) {
        kv.encode(key, value);
    }

    //存入数据
    public static void SaveData(String key, int value) {
        kv.encode(key, value);
    }

    //存入数据
    public static void SaveData(String key, long value) {
        kv.encode(key, value);
    }
    //存入数据
    public static void SaveData(String key, float value) {
        kv.encode(key, value);
    }
    //存入数据
    public static void SaveData(String key, double value) {
        kv.encode(key, value);
    }


    //取数据
    public static boolean getBooleanData(String key) {
        return kv.decodeBool(key, false);
    }

    //取数据
    public static String getStringData(String key) {
        return kv.decodeString(key, "");
    }

    //取数据
    public static int getIntData(String key) {
        return kv.decodeInt(key, 0);
    }

    //取数据
    public static double getDoubleData(String key) {
        return kv.decodeDouble(key, 0);
    }

    //取数据
    public static long getLongData(String key) {
        return kv.decodeLong(key, 0);
    }


}
