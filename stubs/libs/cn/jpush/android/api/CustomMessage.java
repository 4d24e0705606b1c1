// Stand-in for JPush's CustomMessage: a pushed in-app message (none arrive from the stand-in).
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
