package com.app.net.common;

import com.app.net.callback.ApiConfig;

/**
 * 接口地址与token: the managers' name for ApiConfig.
 */
public class UrlManger {
    /**
     * 文章地址
     */
    public static String DOC_ARTICLE = ApiConfig.articleUrl;

    public static void setTOKEN(String token) {
        ApiConfig.setToken(token);
    }
}
