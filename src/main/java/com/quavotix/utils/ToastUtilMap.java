/*
 * Shows toasts and reports map-service error codes. showShortToast keeps one static Toast and a
 * handler runnable that cancels and clears it one second after the latest call. As a result, rapid
 * calls reuse one toast instead of stacking them. The show overloads each create a fresh long
 * toast. showerror turns a numeric code into a message by throwing and catching AMapException,
 * then toasts it and writes a boxed banner to the info log under TAG. The static toast and handler
 * are shared by all callers without locking.
 */
package com.quavotix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;

public class ToastUtilMap {
    /**
     * Null when no short toast is pending; set by showShortToast and reset to null by r.
     */
    private static Toast mToast;
    /**
     * Created with the no-argument constructor during class initialisation, so it binds to the
     * Looper of whichever thread first loads this class; that thread must have a Looper.
     */
    private static Handler mHandler = new Handler();
    /**
     * Cancels the pending toast and clears the reference, so the next showShortToast call builds a
     * new Toast.
     */
    private static Runnable r = new Runnable() {
        public void run() {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
        }
    };

    /**
     * Total width of a boxed log line, borders included; LINE is this many "=" characters.
     */
    static final int LENGTH = 80;
    static final String LINE_CHAR = "=";
    static final String BOARD_CHAR = "|";
    static String LINE;
    static {
        // Builds the 80-character separator once when the class loads.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(LINE_CHAR);
        }
        LINE = sb.toString();
    }

    /**
     * 在底部显示短暂的黑底提示
     */
    @SuppressLint("RtlHardcoded")
    public static void showShortToast(Context con, String msg) {
        // This view is attached to the toast whether it is newly built or reused.
        TextView tv = new TextView(con);
        tv.setText(msg);
        tv.setBackgroundColor(Color.BLACK);
        tv.setPadding(10, 10, 10, 10);

        if (mToast != null) {
            // Drops the cancel queued by the earlier call and shows the new text on the reused toast.
            mHandler.removeCallbacks(r);
            mToast.setView(tv);
        } else {
            // First use or after r has cleared it: a short toast at the bottom, lifted 150 pixels
            // from the edge.
            mToast = new Toast(con);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.BOTTOM, 0, 150);
            mToast.setView(tv);
        }
        // Each call reschedules the cancel, so a burst of calls keeps one toast visible and it
        // closes 1000 ms after the last one.
        mHandler.postDelayed(r, 1000);
        mToast.show();
    }

    /*
     *显示长时间Toast
     */
    public static void show(Context context, String s) {
        // Builds a new long toast each time and never touches mToast, so r does not cancel it.
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }

    /*
     *显示长时间Toast
     */
    public static void show(Context context, int intid) {
        // Same, but intid is a string resource id that Toast.makeText resolves itself.
        Toast.makeText(context, intid, Toast.LENGTH_LONG).show();
    }

    public static void showerror(Context context, int errorCode) {
        // Filled only by the known-code cases below; the default branch reports the raw code
        // instead.
        String errorInfo = "";
        try {

            // Each known case stores its message and throws AMapException with it, so control
            // jumps to the catch block, which toasts and logs that same text. For example, code
            // 1002 toasts the key-invalid message and logs it with code 1002.
            switch (errorCode) {
                case 2100:// 找不到ID
                    errorInfo = "找不到对应的userid信息,请检查您提供的userid是否存在";
                    throw new AMapException(errorInfo);
                case 2101:
                    errorInfo = "App key未开通“附近”功能,请注册附近KEY";
                    throw new AMapException(errorInfo);
                case 2200:
                    errorInfo = "已开启自动上传";
                    throw new AMapException(errorInfo);
                case 2201:
                    errorInfo = "USERID非法";
                    throw new AMapException(errorInfo);
                case 2202:
                    errorInfo = "NearbyInfo对象为空";
                    throw new AMapException(errorInfo);
                case 2203:
                    errorInfo = "两次单次上传的间隔低于7秒";
                    throw new AMapException(errorInfo);
                case 2204:
                    errorInfo = "Point为空，或与前次上传的相同";
                    throw new AMapException(errorInfo);
                case 4000:
                    errorInfo = "短串分享认证失败";
                    throw new AMapException(errorInfo);
                case 4001:
                    errorInfo = "短串请求失败";
                    throw new AMapException(errorInfo);
                case 1001:
                    errorInfo = "用户签名未通过";
                    throw new AMapException(errorInfo);
                case 1002:
                    errorInfo = "用户key不正确或过期";
                    throw new AMapException(errorInfo);
                case 1003:
                    errorInfo = "请求服务不存在";
                    throw new AMapException(errorInfo);
                case 1004:
                    errorInfo = "访问已超出日访问量";
                    throw new AMapException(errorInfo);
                case 1005:
                    errorInfo = "用户访问过于频繁";
                    throw new AMapException(errorInfo);
                case 1006:
                    errorInfo = "用户IP无效";
                    throw new AMapException(errorInfo);
                case 1007:
                    errorInfo = "用户域名无效";
                    throw new AMapException(errorInfo);
                case 1008:
                    errorInfo = "用户MD5安全码未通过";
                    throw new AMapException(errorInfo);
                case 1009:
                    errorInfo = "请求key与绑定平台不符";
                    throw new AMapException(errorInfo);
                case 1010:
                    errorInfo = "IP访问超限";
                    throw new AMapException(errorInfo);
                case 1011:
                    errorInfo = "服务不支持https请求";
                    throw new AMapException(errorInfo);
                case 1012:
                    errorInfo = "权限不足，服务请求被拒绝";
                    throw new AMapException(errorInfo);
                case 1013:
                    errorInfo = "开发者删除了key，key被删除后无法正常使用";
                    throw new AMapException(errorInfo);
                case 1100:
                    errorInfo = "请求服务响应错误";
                    throw new AMapException(errorInfo);
                case 1101:
                    errorInfo = "引擎返回数据异常";
                    throw new AMapException(errorInfo);
                case 1102:
                    errorInfo = "服务端请求链接超时";
                    throw new AMapException(errorInfo);
                case 1103:
                    errorInfo = "读取服务结果超时";
                    throw new AMapException(errorInfo);
                case 1200:
                    errorInfo = "请求参数非法";
                    throw new AMapException(errorInfo);
                case 1201:
                    errorInfo = "缺少必填参数";
                    throw new AMapException(errorInfo);
                case 1202:
                    errorInfo = "请求协议非法";
                    throw new AMapException(errorInfo);
                case 1203:
                    errorInfo = "其他未知错误";
                    throw new AMapException(errorInfo);
                case 1806:
                    errorInfo = "http或socket连接失败 - ConnectionException";
                    throw new AMapException(errorInfo);
                case 1800:
                    errorInfo = "没有对应的错误";
                    throw new AMapException(errorInfo);
                case 1801:
                    errorInfo = "协议解析错误 - ProtocolException";
                    throw new AMapException(errorInfo);
                case 1802:
                    errorInfo = "socket 连接超时 - SocketTimeoutException";
                    throw new AMapException(errorInfo);
                case 1803:
                    errorInfo = "url异常 - MalformedURLException";
                    throw new AMapException(errorInfo);
                case 1804:
                    errorInfo = "未知主机 - UnKnowHostException";
                    throw new AMapException(errorInfo);
                case 1900:
                    errorInfo = "未知错误";
                    throw new AMapException(errorInfo);
                case 1901:
                    errorInfo = "无效的参数 - IllegalArgumentException";
                    throw new AMapException(errorInfo);
                case 1902:
                    errorInfo = "IO 操作异常 - IOException";
                    throw new AMapException(errorInfo);
                case 1903:
                    errorInfo = "空指针异常 - NullPointException";
                    throw new AMapException(errorInfo);
                case 2000:
                    errorInfo = "tableID格式不正确不存在";
                    throw new AMapException(errorInfo);
                case 2001:
                    errorInfo = "ID不存在";
                    throw new AMapException(errorInfo);
                case 2002:
                    errorInfo = "服务器维护中";
                    throw new AMapException(errorInfo);
                case 2003:
                    errorInfo = "key对应的tableID不存在";
                    throw new AMapException(errorInfo);
                case 3000:
                    errorInfo = "规划点（包括起点、终点、途经点）不在中国陆地范围内";
                    throw new AMapException(errorInfo);
                case 3001:
                    errorInfo = "规划点（起点、终点、途经点）附近搜不到路";
                    throw new AMapException(errorInfo);
                case 3002:
                    errorInfo = "路线计算失败，通常是由于道路连通关系导致";
                    throw new AMapException(errorInfo);
                case 3003:
                    errorInfo = "起点终点距离过长";
                    throw new AMapException(errorInfo);
                default:
                    // Unrecognised code, e.g. 9999: toasts "错误码：9999", logs the fixed text "查询失败"
                    // with the code, and raises nothing, so the catch block is skipped.
                    Toast.makeText(context, "错误码：" + errorCode, Toast.LENGTH_LONG).show();// 出现不能识别的错误码Toast显示错误码。
                    logError("查询失败", errorCode);
                    break;
            }
        } catch (Exception e) {
            // Also reached if anything inside the switch throws for another reason; the toast then
            // shows that exception's message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            logError(e.getMessage(), errorCode);
        }
    }

    private static void logError(String error,int errorCode) {
        // Writes a fixed banner: separator, title, separator, the message, the code, a blank line,
        // help text, and a closing separator. Each line is a separate info-level log entry.
        print(LINE);
        print("                                   错误信息                                     ");
        print(LINE);
        print(error);
        print("错误码: " + errorCode);
        print("                                                                               ");
        print("如果需要更多信息，请根据错误码到以下地址进行查询");
        print("  http://lbs.amap.com/api/android-sdk/guide/map-tools/error-code/");
        print("如若仍无法解决问题，请将全部log信息提交到工单系统，多谢合作");
        print(LINE);
    }

    // 按行宽加边框输出，超长时分行
    private static void printLog(String log) {
        // Lines shorter than 78 characters are padded with spaces to fit between the two borders,
        // making exactly 80 characters.
        if (log.length() < LENGTH - 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(BOARD_CHAR);
            sb.append(log);
            // Example: a 22-character log gets 56 spaces, since 1 + 22 + 56 + 1 = 80.
            for (int i = 0; i < LENGTH - 2 - log.length(); i++) {
                sb.append(" ");
            }
            sb.append(BOARD_CHAR);
            print(sb.toString());
        } else {
            // Longer text emits its first 78 characters between borders and recurses on the rest.
            // A 100-character log yields one full line plus a padded 22-character line. A log of
            // exactly 78 characters recurses on an empty string and ends with a bordered line of
            // 78 spaces.
            print(BOARD_CHAR + log.substring(0, LENGTH - 2) + BOARD_CHAR);
            printLog(log.substring(LENGTH - 2));
        }

    }

    private static void print(String log) {
        // Info level under TAG, so the banner is filtered by the tag "AMAP_ERROR".
        Log.i(TAG, log);
    }

    /**
     * A compile-time constant, so print can use it even though it is declared after the methods.
     */
    public static final String TAG = "AMAP_ERROR";
}
