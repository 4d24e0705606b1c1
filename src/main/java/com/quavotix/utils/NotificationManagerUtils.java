/*
 * Posts one system notification that opens the message list screen when tapped. It uses a
 * channel-based build on Android 8.0 and later and a legacy build on older releases. Both branches
 * share the tap intent and the vibration pattern made before the version check. The newer branch
 * also registers a channel whose id is the app's package name before notifying.
 */
package com.quavotix.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;

import com.quavotix.activity.MessageSystemListActivity;

public class NotificationManagerUtils {

    /**
     * Takes a title, a body and a drawable id that serves as the small icon and, decoded to a
     * bitmap, as the large icon. Each call posts a separate notification rather than updating an
     * earlier one.
     */
    public static void startNotificationManager(Context context, String groupId, String groupName, String noticeTitle, String content, int picId) {
        //获取通知管理器对象
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //点击通知后要跳转的activity
        Intent intent = new Intent(context, MessageSystemListActivity.class);
        // NEW_TASK is required when the context is not an Activity. CLEAR_TOP brings an existing
        // instance of the list screen forward by closing the screens above it, instead of stacking
        // a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Request code 0 and an identical intent give every call the same PendingIntent, which
        // FLAG_UPDATE_CURRENT refreshes in place. FLAG_IMMUTABLE is added only from API 23, the
        // first level that defines it; newer releases reject PendingIntents that declare no
        // mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT);
        //通知来临时手机振动
        long[] vibrates = {0, 500, 1000, 1500};
        // The pattern {0, 500, 1000, 1500} means: start at once, vibrate 500 ms, pause 1000 ms,
        // vibrate 1500 ms, played once. Channels exist only from API 26, hence the split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same package name serves as the id here, in setChannelId and in the
            // NotificationChannel below. If these diverged, the notification would target a
            // channel that is never created and would not be shown.
            Notification.Builder builder = new Notification.Builder(context, context.getPackageName())
                    .setContentTitle(noticeTitle)
                    .setContentText(content)
                    .setStyle(new Notification.BigTextStyle().bigText(content))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(picId)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), picId))
                    .setVibrate(vibrates)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setChannelId(context.getPackageName())
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
            // From API 26, the channel's IMPORTANCE_DEFAULT decides how intrusive the notification
            // is, not setPriority. Creating a channel whose id already exists does not change its
            // importance, so repeating this on each call cannot raise it later.
            NotificationChannel notificationChannel = new NotificationChannel(context.getPackageName(), "通知消息(示例应用)", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
            // The id is the current time in milliseconds cast to int, which keeps only the low 32
            // bits. Distinct ids keep earlier notifications visible, but two calls within the same
            // millisecond get equal ids and the later one replaces the earlier.
            mNotificationManager.notify((int) System.currentTimeMillis(), builder.build());
        } else {
            // Before API 26 there are no channels, so the builder takes only the context and
            // setPriority is what ranks the notification.
            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle(noticeTitle)
                    .setContentText(content)
                    .setStyle(new Notification.BigTextStyle().bigText(content))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(picId)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), picId))
                    .setVibrate(vibrates)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSound(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
            mNotificationManager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }

}
