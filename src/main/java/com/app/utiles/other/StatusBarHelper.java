/*
 * Switches the status bar to dark icons on API 23 and above by adding the light-status-bar flag to
 * the existing flags; the return value tells whether it applied.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏
 */
public class StatusBarHelper {

    /**
     * 状态栏用深色图标；系统不支持（6.0 以下）时返回 0
     */
    public static int setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 1;
    }
}
