/*
 * App-wide constants and two getters; the launch-image getter resolves a cache path, creating its
 * launch folder, and so needs AppInfo registered first.
 */
package com.app.utiles.other;

/**
 * 应用常量
 */
public class AppConstants {

    public static String appName = "眼科医院";
    /**
     * 微信开放平台的 AppID（分享）；未配置时微信不受理
     */
    public static final String WX_APP_ID = "";
    private static final String EVENT_URL = "http://test-web.example/app/#/event";

    /**
     * 启动页图片的本地路径
     */
    public static String getLaunchImagePath() {
        return FileNameUtils.getCachePath("launch/launch_image");
    }

    /**
     * 首页活动入口打开的网页
     */
    public static String getEventUrl() {
        return EVENT_URL;
    }
}
