/*
 * On process start, stores the instance for getApp() and initializes MMKV, SharedPreferenceUtil
 * and OkGo before any activity runs. getApp() returns null until onCreate has run.
 */
package com.quavotix;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.quavotix.utils.SharedPreferenceUtil;
import com.tencent.mmkv.MMKV;

/**
 * 应用入口：初始化本地存储和网络请求。极光推送在 MainActivity 里经用户同意后才初始化。
 */
public class MyApplication extends Application {

    /**
     * Assigned once in onCreate, and shared by every caller of getApp().
     */
    private static MyApplication app;

    /**
     * 非强制更新的提示本次运行只弹一次，弹过后置为 false
     */
    public static boolean updateapp = true;

    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        MMKV.initialize(this);
        SharedPreferenceUtil.init(this);
        OkGo.getInstance().init(this);
    }
}
