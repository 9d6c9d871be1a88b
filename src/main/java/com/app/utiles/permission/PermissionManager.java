/*
 * Singleton that only logs each denied permission under the requesting activity's class name; it
 * keeps no state and does not re-request. The loop stops at the shorter of the two arrays, so
 * mismatched lengths do not overflow.
 */
package com.app.utiles.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.app.utiles.other.Logger;

/**
 * 收到的权限申请结果：记录被拒绝的权限
 */
public class PermissionManager {

    private static final PermissionManager instance = new PermissionManager();

    public static PermissionManager getInstance() {
        return instance;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Logger.log(activity.getClass().getSimpleName(), "权限被拒绝：" + permissions[i]);
            }
        }
    }
}
