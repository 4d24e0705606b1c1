// Stand-in for XXPermissions (com.hjq.permissions, not served): reads and asks Android's own permission state
// (the request goes through the activity's result registry). MANAGE_EXTERNAL_STORAGE is the all-files access
// from Android 11 on, granted only in the settings page that startPermissionActivity opens.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            permission = Permission.READ_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Arrays.asList(permissions).contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        activity.startActivity(intent);
    }

    /**
     * Unlike the real library, which takes the user to the all-files settings page itself for
     * MANAGE_EXTERNAL_STORAGE on Android 11 and later, this stub leaves that permission out of the
     * system request, so if it is not granted it only comes back through onDenied.
     */
    public void request(final OnPermissionCallback callback) {
        final ComponentActivity activity = findActivity(context);
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(context, p)) continue;
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(p)) ask.add(p);
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) ask.add(Permission.READ_EXTERNAL_STORAGE);
        }
        if (activity == null || ask.isEmpty()) {
            deliver(activity, callback);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    deliver(activity, callback);
                }));
        launcher.get(0).launch(ask.toArray(new String[0]));
    }

    private void deliver(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = true;
        for (String p : permissions) {
            if (isGranted(context, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = false;
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (denied.isEmpty()) return;
        if (interceptor != null) {
            interceptor.deniedPermissionRequest(activity, denied, never, callback);
        } else {
            callback.onDenied(denied, never);
        }
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
