/*
 * Uses PermissionInterceptor's denial handling, naming the file read/write permission.
 */
package com.quavotix.Permission;

/**
 * 权限请求拦截器（文件读写：保存图片、下载安装包）
 */
public class PermissionInterceptor2 extends PermissionInterceptor {

    public PermissionInterceptor2() {
        super("文件读写");
    }
}
