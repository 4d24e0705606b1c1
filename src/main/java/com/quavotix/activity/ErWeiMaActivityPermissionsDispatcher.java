/*
 * Requests the legacy read and write storage permissions for ErWeiMaActivity and routes the
 * outcome back into it. initPerWithPermissionCheck calls initPer directly when both are held and
 * otherwise starts a request with code 1. The activity forwards its permission result here, which
 * calls initPer when the grants pass verification and initNoper when they fail; other request
 * codes are ignored.
 */
package com.quavotix.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

//这里才是真正处理权限的类
final class ErWeiMaActivityPermissionsDispatcher {
    /**
     * The same value must be used when requesting and in the result switch, or results will fall
     * into the ignored default case.
     */
    private static final int REQUEST_INITPER = 1;
    private static final String[] PERMISSION_INITPER = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ErWeiMaActivityPermissionsDispatcher() {
    }

    static void initPerWithPermissionCheck(ErWeiMaActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITPER)) {
            target.initPer();

        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITPER, REQUEST_INITPER);
        }
    }

    static void onRequestPermissionsResult(ErWeiMaActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITPER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initPer();
                } else {
                    target.initNoper();
                }
                break;
            default:
                break;
        }
    }
}
