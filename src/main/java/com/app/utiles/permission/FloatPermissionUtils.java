/*
 * Overlay permission helpers: below API 23 the permission counts as granted, otherwise
 * Settings.canDrawOverlays decides.
 */
package com.app.utiles.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限
 */
public class FloatPermissionUtils {

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * 打开系统的悬浮窗授权页
     */
    public static void requestPermission(Context context) {
        // The package: Uri opens the settings page for this app; NEW_TASK lets a non-activity
        // context start it.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
