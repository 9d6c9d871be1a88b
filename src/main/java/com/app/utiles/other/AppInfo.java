/*
 * Singleton that, once registerActivityTracker hands it the Application, serves as the app-wide
 * Context and follows activity lifecycle callbacks. Create and resume events record the foreground
 * activity, and destroy clears it. Start and stop events keep a count of visible activities, which
 * isBackground reads. Screen size, density conversion and version name all read through the stored
 * Application: before registration the metric getters throw NullPointerException and getContext
 * returns null.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 应用信息：屏幕尺寸、版本名，并记录当前显示的 Activity
 */
public class AppInfo implements Application.ActivityLifecycleCallbacks {

    private static final AppInfo instance = new AppInfo();
    private Application application;
    private Activity currentActivity;
    private int startedCount;

    public static AppInfo getInstance() {
        return instance;
    }

    public void registerActivityTracker(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Context getContext() {
        return application;
    }

    /**
     * 最近创建或恢复、尚未销毁的 Activity
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 没有已启动（可见）的 Activity 时为 true
     */
    public boolean isBackground() {
        return startedCount == 0;
    }

    private DisplayMetrics metrics() {
        return application.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public float dipToPx(float dip) {
        // Example: with density 3.0, 8 dip gives 24 px.
        return dip * metrics().density;
    }

    public String getVersionName() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure yields an empty string, which AppUpdater's version comparison
            // reads as version 0.
            return "";
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the recorded one, so destroying some other
        // activity keeps the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
