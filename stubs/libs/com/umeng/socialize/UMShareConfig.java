// Stand-in for UMeng's UMShareConfig (nothing to configure in the stand-in).
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
