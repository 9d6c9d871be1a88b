/*
 * Builds an Intent from varargs and starts it from whatever activity AppInfo reports as current.
 * When there is none it uses AppInfo's context and adds NEW_TASK. buildIntent numbers string
 * arguments in call order and puts any other argument under "bean".
 */
package com.app.utiles.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

/**
 * 从当前 Activity 打开页面。字符串参数依次放入 "arg0"、"arg1"…（String[] 展开），
 * 其它参数放入 "bean"，目标页用 getStringExtra / getObjectExtra 读取。
 */
public class ActivityNavigator {

    public static void startActivity(Class<?> cls, Object... args) {
        start(buildIntent(cls, args));
    }

    /**
     * 目标页已在栈中时关闭其上的页面，并以 onNewIntent 收到参数
     */
    public static void startActivityClearTop(Class<?> cls, Object... args) {
        Intent intent = buildIntent(cls, args);
        // SINGLE_TOP makes an existing target instance receive the intent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(intent);
    }

    public static void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static Intent buildIntent(Class<?> cls, Object... args) {
        Intent intent = new Intent(context(), cls);
        // One counter across all args: ("a", {"b","c"}, "d") gives arg0 a, arg1 b, arg2 c, arg3 d.
        int index = 0;
        for (Object arg : args) {
            if (arg instanceof String[]) {
                for (String s : (String[]) arg) {
                    intent.putExtra("arg" + index++, s);
                }
            } else if (arg == null || arg instanceof String) {
                // A null still takes a slot, so later strings keep their position: (null, "x")
                // puts "x" in arg1.
                intent.putExtra("arg" + index++, (String) arg);
            } else {
                // Anything else must be Serializable or the cast throws; with several such args,
                // the last one wins.
                intent.putExtra("bean", (Serializable) arg);
            }
        }
        return intent;
    }

    private static Context context() {
        Activity activity = AppInfo.getInstance().getCurrentActivity();
        return activity != null ? activity : AppInfo.getInstance().getContext();
    }

    private static void start(Intent intent) {
        Context context = context();
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
