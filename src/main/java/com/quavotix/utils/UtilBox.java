/*
 * Static helpers shared across screens: sending the user to LoginActivityNew, one app-wide
 * blocking progress dialog, and HTML display in WebViews. Others cover date and timestamp
 * conversion, version lookup, dialing, clipboard copy and ID card number validation. There are
 * also view snapshots saved to the public Pictures directory, keyboard hiding, a price-format
 * watcher and size helpers. showDialog and dismissDialog share the static progressDialog field;
 * the other methods stand alone.
 */
package com.quavotix.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.quavotix.activity.LoginActivityNew;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具：登录跳转、加载框、日期、版本、电话、剪贴板、身份证校验、截图保存、键盘、尺寸
 */
public class UtilBox {

    /**
     * Only one dialog is tracked, and it keeps the Context it was built with until dismissDialog
     * clears it.
     */
    private static ProgressDialog progressDialog;

    //未登录，去登录
    public static void goLogin(Context context, String msg) {
        // Unlike anewLogin, this keeps the stored token and user id and finishes no activities.
        ToastUtils.showToast(msg);
        context.startActivity(new Intent(context, LoginActivityNew.class));
    }

    //登录失效：清除登录信息，重新登录并关闭其余页面
    public static void anewLogin(Context context, String msg) {
        // Empty strings overwrite the stored token and user id. The login screen is then started
        // with extra from=1, and only after that is every activity tracked by ActivityUtils
        // finished.
        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        context.startActivity(new Intent(context, LoginActivityNew.class).putExtra("from", 1));
        ActivityUtils.getInstance().finishAllActivity();
    }

    public static void showDialog(Context context, String msg) {
        // Any dialog still showing is dismissed first, so at most one stays on screen through this
        // field.
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        // Not cancelable, so it stays until dismissDialog is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            //页面已关闭，窗口不在了
            e.printStackTrace();
        }
        // Cleared even when dismiss threw, so the dead dialog is not tried again.
        progressDialog = null;
    }

    //以网页方式显示富文本，图片按屏宽缩放
    public static void showInfo(WebView webView, String html) {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null, page(html), "text/html", "utf-8", null);
    }

    //X5 内核的 WebView
    public static void showInfo(com.tencent.smtt.sdk.WebView webView, String html) {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null, page(html), "text/html", "utf-8", null);
    }

    /**
     * Wraps the fragment in a full page with a device-width viewport and an img rule capping width
     * at 100% with auto height; null becomes an empty body.
     */
    private static String page(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    //时间戳(毫秒)转字符串
    public static String getDataStr(long time, String pattern) {
        // Uses the device time zone and Locale.CHINA, with a fresh formatter on each call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    //"yyyy-MM-dd" 转时间戳(毫秒)
    public static long getTime(String date) {
        return getTime(date, "yyyy-MM-dd");
    }

    //按 pattern 把字符串转时间戳(毫秒)，无法解析时为 0
    public static long getTime(String time, String pattern) {
        // The ParsePosition overload returns null instead of throwing, mapped here to 0. Parsing
        // stops at the first unmatched character, so trailing text is ignored, and default lenient
        // mode rolls out-of-range fields over instead of failing.
        Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time, new ParsePosition(0));
        return date == null ? 0 : date.getTime();
    }

    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //打开拨号界面
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed; the number is
        // passed unchecked.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast("复制成功");
    }

    private static final List<String> AREA_CODES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    /**
     * Seventeen weights, one per leading digit. The weighted sum modulo 11 indexes ID_CHECK_CODES
     * to give the expected last character, so a remainder of 2 expects 'X'.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    //身份证号校验（15位或18位）：地区码、出生日期、18位的校验码
    public static boolean IDCardValidate(String idStr) throws ParseException {
        // Trimmed and upper-cased so a lowercase final x matches; a null argument throws
        // NullPointerException.
        String id = idStr.trim().toUpperCase(Locale.ROOT);
        String ai;
        if (id.length() == 18) {
            ai = id.substring(0, 17);
        } else if (id.length() == 15) {
            // A 15-digit number is widened to the 17-digit layout by inserting "19" after the
            // first six digits, so its two-digit year is read as 19xx.
            ai = id.substring(0, 6) + "19" + id.substring(6, 15);
        } else {
            return false;
        }
        // All 17 characters must be digits; only the first two are checked against the area list.
        if (!ai.matches("\\d{17}") || !AREA_CODES.contains(ai.substring(0, 2))) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing makes impossible dates such as month 13 or day 32 return null.
        format.setLenient(false);
        Date birth = format.parse(ai.substring(6, 14), new ParsePosition(0));
        // The birth date may not be in the future or before year 1900.
        if (birth == null || birth.after(new Date()) || Integer.parseInt(ai.substring(6, 10)) < 1900) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
        }
        // 15-digit numbers carry no check character, so they pass once area and date are valid.
        return true;
    }

    //把控件画成图片
    public static Bitmap SaveViewSnapshot(View view) {
        // The view must already be measured and laid out; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    //保存图片到相册（公共图片目录）并通知媒体库
    public static void saveImageToGallery(Context context, Bitmap bmp) throws IOException {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond timestamp gives each save its own name, unless two saves happen in the
        // same millisecond.
        File file = new File(appDir, "erweima_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Quality 100; the finally block closes the stream even if writing fails, and any
            // IOException reaches the caller.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        // Asks the media scanner to index the new file so gallery apps can list it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.showToast("保存成功");
    }

    //隐藏软键盘
    public static void hintKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //金额输入：最多两位小数，"."开头补"0"，不允许"01"这样的开头
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each fix edits s, which fires afterTextChanged again, and at most one branch
                // applies per pass, so the rules repeat until the text settles. For example,
                // "12.345" becomes "12.34", ".5" becomes "0.5", and "007" becomes "07" and then
                // "7".
                String text = s.toString();
                int point = text.indexOf(".");
                if (point >= 0 && text.length() - 1 - point > 2) {
                    s.delete(point + 3, s.length());
                } else if (text.startsWith(".")) {
                    s.insert(0, "0");
                } else if (text.startsWith("0") && text.length() > 1 && text.charAt(1) != '.') {
                    s.delete(0, 1);
                }
            }
        });
    }

    public static int dip2px(float dpValue, Context context) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //屏幕宽度(像素)
    public static int getWindowWith(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
