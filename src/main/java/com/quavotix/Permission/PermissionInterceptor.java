/*
 * Handles a denied permission request by showing a toast that names the permission group, then
 * passes the same list and flag to the caller's onDenied. The public constructor uses the storage
 * name, and subclasses pass their own name.
 */
package com.quavotix.Permission;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.quavotix.utils.ToastUtils;

import java.util.List;

/**
 * 权限请求拦截器（存储）：被拒绝时先提示原因，再交给页面的 onDenied
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final String permissionName;

    public PermissionInterceptor() {
        this("存储");
    }

    /**
     * Package-private, so only classes in this package can set a custom permission name.
     */
    PermissionInterceptor(String permissionName) {
        this.permissionName = permissionName;
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> denied, boolean never, OnPermissionCallback callback) {
        // never is true when the request will not be shown again, so the message points the user
        // to system settings instead of asking again.
        if (never) {
            ToastUtils.showToast(permissionName + "权限已被拒绝，请在系统设置中手动开启");
        } else {
            ToastUtils.showToast("未获得" + permissionName + "权限，无法使用该功能");
        }
        // Always runs after the toast, so the page's own denial handling still gets the full
        // denied list.
        callback.onDenied(denied, never);
    }
}
