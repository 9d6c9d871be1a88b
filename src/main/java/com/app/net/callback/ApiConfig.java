/*
 * Chooses the server and web page addresses the app uses and keeps the user token.
 * selectEnvironment copies one set of private address fields into the five public URL fields
 * according to DEFAULT_ENV. getBaseUrl runs it before each read unless a system property overrides
 * it. getToken reads the token lazily from CacheKey, and setToken writes both the memory copy and
 * the store.
 */
package com.app.net.callback;

import android.content.Context;
import android.text.TextUtils;

import com.app.utiles.other.CacheKey;
import com.lib.net.config.BaseApiConfig;

public class ApiConfig extends BaseApiConfig {
	/**
	 * 
	 * 当前使用的API地址的环境,0=生产,1=测试,2=开发
	 */
	public final static int DEFAULT_ENV=0;

	/**
	 * 开发环境
	 */
	private static String DEV_URL = "http://dev-api.example";
	/**
	 * 测试环境
	 */
	private static String TEST_URL = "http://test-api.example";
	/**
	 * 预发布环境
	 */
	private static String PREPRO_URL = "http://prepro-api.example";
	/**
	 * 生产环境
	 */
	private static String PROD_URL = "http://api.example";
	
	/**
	 * 当前使用接口地址
	 */
	public static String baseUrl = DEV_URL;

	/**
	 * 测试文档地址
	 */
	private static String TEST_DOC_URL="http://test-web.example/app_test/#/doc/";
	/**
	 * 生产文档地址
	 */
	private static String PROD_DOC_URL="http://test-web.example/app/#/doc/";
	/**
	 * 当前使用文档地址
	 */
	public static String docUrl=PROD_DOC_URL;
	
	/**
	 * 测试文章地址
	 */
	private static String TEST_ARTICLE_URL="http://test-web.example/app_test/#/doc/article/";
	/**
	 * 生产文章地址
	 */
	private static String PROD_ARTICLE_URL="http://test-web.example/app/#/doc/article/";
	/**
	 * 当前使用文章地址
	 */
	public static String articleUrl=PROD_ARTICLE_URL;
	/**
	 * 
	 * 用户token
	 */
	private static String cachedToken = null;// 缓存的用户token

	/**
	 * 测试用身份证号
	 */
	public static String testIdCardA="000000200001010000";
	
	/**
	 * 测试用身份证号
	 */
	public static String testIdCardB="000000200001010001";

	/**
	 * 测试音频地址
	 */
	private static String TEST_AUDIO_URL="http://test-web.example/app_test/#/doc/audio/";
	/**
	 * 生产音频地址
	 */
	private static String PROD_AUDIO_URL="http://test-web.example/app/#/doc/audio/";
	/**
	 * 当前使用音频地址
	 */
	public static String audioUrl=PROD_AUDIO_URL;


	/**
	 * 测试新闻地址
	 */
	private static String TEST_NEWS_URL="http://test-web.example/app_test/#/news/";

	/**
	 * 生产新闻地址
	 */
	private static String PROD_NEWS_URL="http://test-web.example/app/#/news/";
	/**
	 * 当前使用新闻地址
	 */
	public static String newsUrl=PROD_NEWS_URL;

	/**
	 * With DEFAULT_ENV 0, every call sets the production set. Cases 1 and 2 differ only in
	 * baseUrl, and a value outside 0 to 2 leaves all five fields as they were. Until this runs,
	 * baseUrl keeps its DEV_URL start value. The returned empty string carries no result.
	 */
	public static String selectEnvironment()
	{
	    switch(DEFAULT_ENV)
	    {
	    case 0:
	    	baseUrl = PROD_URL;
	    	docUrl=PROD_DOC_URL;
	    	articleUrl=PROD_ARTICLE_URL;
	    	audioUrl=PROD_AUDIO_URL;
	        newsUrl = PROD_NEWS_URL;
	    	break;
	    case 1:
	    	baseUrl = TEST_URL;
	    	docUrl=TEST_DOC_URL;
	    	articleUrl=TEST_ARTICLE_URL;
	    	audioUrl=TEST_AUDIO_URL;
            newsUrl = TEST_NEWS_URL;
	    	break;
	    case 2:
	    	baseUrl = DEV_URL;
	    	docUrl=TEST_DOC_URL;
	    	articleUrl=TEST_ARTICLE_URL;
	    	audioUrl=TEST_AUDIO_URL;
            newsUrl = TEST_NEWS_URL;
	    	break;
	    }
	    return "";
	}
	/**
	 * 接口地址: the system property api.baseUrl when set (a backend on this machine), else the
	 * environment's address
	 */
	@Override
	public String getBaseUrl() {
		String url = System.getProperty("api.baseUrl");
		if (!TextUtils.isEmpty(url))
			return url;
		// Runs on every lookup, so the static URL fields are reset each time and any outside
		// change to baseUrl is overwritten here.
		selectEnvironment();
		return baseUrl;
	}

	public static String getToken() {
		// CacheKey is read only while the cache is empty. Once a non-empty token is cached, the
		// store is not read again until setToken replaces it.
		if ( TextUtils.isEmpty(cachedToken))
			cachedToken = CacheKey.get(CacheKey.KEY_TOKEN);
		// A stored literal "null" or an empty string is returned as null, so callers see one form
		// for no token.
		if ("null".equals(cachedToken))
			cachedToken = null;
		if ("".equals(cachedToken))
			cachedToken = null;
		return cachedToken;
	}

	public static void setToken(String token) {
		cachedToken = token;
		CacheKey.put(CacheKey.KEY_TOKEN, token);
	}

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public boolean isDebug() {
        return false;
    }
    

}
