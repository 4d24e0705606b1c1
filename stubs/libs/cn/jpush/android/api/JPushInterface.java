// Stand-in for JPush (cn.jpush.android, not served): a push service that is never connected here;
// nothing arrives and the registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
