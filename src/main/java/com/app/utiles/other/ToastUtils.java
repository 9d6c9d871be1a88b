/*
 * Shows a short toast on the application context, so AppInfo must be registered first.
 */
package com.app.utiles.other;

import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(AppInfo.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
