/*
 * Uses PermissionInterceptor's denial handling, naming the location permission.
 */
package com.quavotix.Permission;

/**
 * 权限请求拦截器（定位）
 */
public class PermissionInterceptor3 extends PermissionInterceptor {

    public PermissionInterceptor3() {
        super("定位");
    }
}
