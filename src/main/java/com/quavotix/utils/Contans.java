/*
 * Holds shared constants: two login state codes, string names for login, location and permission
 * values, app identifiers for WeChat, QQ, Alipay and Aliyun, and two image processing parameter
 * strings.
 */
package com.quavotix.utils;

public class Contans {
    /**
     * These fields are public static but not final, so any code can reassign them and every reader
     * then sees the new value.
     */
    public static int LOGIN_CODE1 = 1; //我已输入上級id
    public static int LOGIN_CODE2 = -1;//未輸入上級id
    public static String LOGIN_SHOW = "isshow";
    public static String LOGIN_SHOW2 = "isshowNew";
    public static String LOGIN_TOKEN = "token";
    public static String LOGIN_USERID = "userId";
    public static String LOGIN_Banben = "banben";
    public static String LOCATION_LONGITUDE = "longitude";//經度
    public static String LOCATION_LATITUDE = "latitude";//緯度
    public static String LOCATION_CITYID = "cityId";//當前城市id
    public static String LOCATION_CITY = "cityName";//當前城市名
    public static String LOCATION_CITY2 = "cityName2";//當前城市名
    public static String OPEN_LOCATION = "open_location";//是否開啟地訊
    public static String PERMISSION_CAMERA = "Permission_camera";
    public static String PERMISSION_STORAGE = "Permission_storage";
    public static String PERMISSION_LOCATION = "Permission_location";

    /**
     * Slash-separated parameter path kept as one string; nothing in this class splits or checks
     * it.
     */
    public static String PIC_SHUIYIN = "iw/200/uh/180/resize/1";
    /**
     * Only the app identifiers are static final with literal values, so the compiler copies them
     * into the classes that use them; changing one means recompiling those classes.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String AppSecret = "YOUR_WECHAT_APP_SECRET";
    public static final String APP_KEY_QQ = "YOUR_QQ_APP_KEY";
    public static final String APP_ID_ZFB = "YOUR_ALIPAY_APP_ID";
    public static final String APP_ID_ALY = "YOUR_ALIYUN_APP_ID";
    public static final String APP_ID_QQ = "YOUR_QQ_APP_ID";

    //目前用到的
    public static String WATER_MARK = "imageMogr2/auto-orient/thumbnail/!100p/blur/1x0/quality/75" + "|"
            + "watermark/4/text/" + "6aKR56GV55uK55Sf5aCC5LiT55So" + "/fontsize/720/fill/"
            + "Z3JheQ==" + "/dissolve/50/rotate/30" + "/uw/250/uh/180" + "/resize/1/"
            + "|"
            + "watermark/3/image/" + "aHR0cHM6Ly9pbWcucGluc2h1b3dhbmcuY29tL2ljYXJ0X3dhdGVybWFyay5wbmc="   //左下角图片
            + "/gravity/SouthWest/dx/405/dy/275"    //水印定位
            + "/image/" + "aHR0cHM6Ly9pbWcucGluc2h1b3dhbmcuY29tL2ljYXJ0X3dhdGVybWFyay5wbmc="
            + "/gravity/SouthEast/dx/130/dy/120";//水印定位
}
