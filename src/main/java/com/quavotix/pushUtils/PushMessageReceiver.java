/*
 * Receives JPush callbacks in three ways. Custom message text is reposted on the LiveEventBus
 * channel "pushMessage". Each arriving notification bumps a static counter that is written to the
 * launcher badge. Tapping a notification opens MainActivity.
 */
package com.quavotix.pushUtils;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quavotix.MainActivity;

/**
 * 极光推送的接收：count 记录收到的通知数（桌面角标），点开通知回到首页；
 * 自定义消息（JSON）交给 MainActivity 的 handler
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Static and only ever incremented here, so the badge keeps growing until something else
     * resets this field.
     */
    public static int count = 0;

    @Override
    public void onMessage(Context context, CustomMessage message) {
        LiveEventBus.get().with("pushMessage").post(message.message);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        count++;
        JPushInterface.setBadgeNumber(context, count);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent intent = new Intent(context, MainActivity.class);
        // The receiver's context is not an Activity, so NEW_TASK is required to start one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
