// Stand-in for JPush's NotificationMessage: a pushed notification (none arrive from the stand-in).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
