/*
 * Turns payment and authorization requests into cancellations posted to the main thread. pay shows
 * a toast and posts an empty event on the canclePayActivity channel for the pay screen. login
 * shows a toast only. Neither method reads its argument.
 */
package com.quavotix.alipay;

import android.content.Context;
import android.os.Handler;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.utils.ToastUtils;

/**
 * 支付宝支付与授权。本应用里没有支付宝 SDK，也就没有支付宝客户端可拉起：
 * 支付总是以"用户取消"结束（未支付），授权也以取消结束，不会发出 auth_code。
 */
public class AlipayUtils {

    private final Handler mHandler;

    public AlipayUtils(Context context) {
        // Bound to the main looper, so the toast and the event post run on the UI thread whichever
        // thread calls pay or login.
        mHandler = new Handler(context.getMainLooper());
    }

    //支付：orderInfo 是服务端签好的订单串。结果为取消，通知支付页发送取消支付
    public void pay(String orderInfo) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("支付已取消");
                LiveEventBus.get().with("canclePayActivity").post("");
            }
        });
    }

    //实名认证授权：成功时 auth_code 会发到 updateRealNameAuthenticationActivity，这里以取消结束
    public void login(String url) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("授权已取消");
            }
        });
    }
}
