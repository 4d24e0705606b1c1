/*
 * Routes MainActivity's permission result for request code 0. initPer() runs when
 * verifyPermissions accepts the grant results, and onPerDen() runs otherwise; any other request
 * code is ignored.
 */
package com.quavotix;

import permissions.dispatcher.PermissionUtils;

//MainActivity 定位权限申请结果的分发
final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_INITPER = 0;

    /**
     * Private constructor, because the class has only static members.
     */
    private MainActivityPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITPER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initPer();
                } else {
                    target.onPerDen();
                }
                break;
            default:
                break;
        }
    }
}
