/*
 * Calls ChoiceCityActivity.initPer only once both fine and coarse location permissions are held,
 * and asks for them otherwise. The permission result has to come back through
 * onRequestPermissionsResult, which calls initPer only if every permission was granted.
 */
package com.quavotix.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ChoiceCityActivityPermissionsDispatcher {
    /**
     * Request code that ties the permission request to its result. Any other code is ignored.
     */
    private static final int REQUEST_INITPER = 0;

    private static final String[] PERMISSION_INITPER = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private ChoiceCityActivityPermissionsDispatcher() {
    }

    static void initPerWithPermissionCheck(ChoiceCityActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITPER)) {
            target.initPer();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITPER, REQUEST_INITPER);
        }
    }

    static void onRequestPermissionsResult(ChoiceCityActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITPER:
                // Any denial, or an empty result array, leaves initPer uncalled and shows nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initPer();
                }
                break;
            default:
                break;
        }
    }
}
