/*
 * Treats a non-null patient from BaseApplication.getPat as logged in; this assumes the registered
 * Application is a BaseApplication, or the cast throws.
 */
package com.app.utiles.other;

import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseApplication;

/**
 * 需要登录的功能：未登录时打开登录页
 */
public class LoginGuard {

    /**
     * @return 已登录为 true；未登录时打开登录页，返回 false
     */
    public static boolean requireLogin() {
        if (((BaseApplication) AppInfo.getInstance().getContext()).getPat() != null) {
            return true;
        }
        ActivityNavigator.startActivity(LoginActivity.class);
        return false;
    }
}
