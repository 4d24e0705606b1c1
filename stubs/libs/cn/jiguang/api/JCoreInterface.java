// Stand-in for JCore (cn.jiguang.api, not served): push core settings, no-ops.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
