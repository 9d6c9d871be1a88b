/*
 * Base activity for screens built around one WebViewFly. A subclass calls setWebView once its
 * layout exists; this applies the settings and registers WebClientCallback, after which
 * setLoadingUrl or setLoadingHtmlData can load content. The callback sends file chooser requests
 * to the image gallery, and onActivityResult hands the chosen result back to the view. It also
 * turns long-pressed base64 images into a Bitmap for the overridable onBitmap. Back presses walk
 * the page history before leaving, and onDestroy tears the view down.
 */
package com.app.ui.activity.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.view.web.WebViewFly;
import com.app.utiles.image.BitmapUtils;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.Logger;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Date;

public class BaseWebActivity extends NormalActionBar {

    /**
     * The same request code links onShowFileChooser2 to the branch in onActivityResult.
     */
    final private static int REQUEST_CODE_PICK_PHOTO = 12;
    private WebViewFly webView;
    String urlTest = "https://html5.example/assets/eyewear/";

    @Override
    public void onBackPressed() {

        // webView is used without a check, so setWebView must already have been given a non-null
        // view.
        if (webView.canGoBack()) {
            webView.goBack();//返回上一页面
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // The check covers subclasses that never called setWebView.
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 设置WebView
     */
    protected void setWebView(WebViewFly webView) {
        // A null argument leaves the earlier view, settings and back-close bar untouched.
        if (webView == null) return;
        this.webView = webView;
        setSetting();
        setBarBackClose();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setSetting() {
        WebSettings webSettings = webView.getSettings();
        WebSettings.LayoutAlgorithm layoutAly = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        webSettings.setLayoutAlgorithm(layoutAly);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);//设置webview支持javascript脚本
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);//允许加载混合内容
        }

        //播放音频，多媒体需要用户手动？设置为false为可自动播放
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        webSettings.setDatabaseEnabled(true);//打开结构化数据库
        webSettings.setAppCacheEnabled(true);//设置应用缓存开关
        webSettings.setAppCacheMaxSize(8*1024*1024);//设置应用缓存大小
        webSettings.setAllowFileAccess(true);//是否可访问本地文件，默认值 true
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());//设置缓存路径
        webSettings.setDomStorageEnabled(true);//打开dom结构数据库

        //监听
        webView.setOnWebClient(new WebClientCallback());
    }

    /**
     * 设置加载网站数据
     */
    protected void setLoadingUrl(final String url) {

        Logger.log("BaseWebActivity", "url:" + url);
        webView.loadUrl(url);
    }

    /**
     * 设置加载html数据
     */
    protected void setLoadingHtmlData(final String html) {
        // The style makes every image borderless and as wide as the page, so large pictures fit
        // the screen.
        String header = "<style>img{border:0;width:100%;}</style>";
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, (header + html), "text/html", "utf-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_PICK_PHOTO:
                // The result intent is handed on unchanged, whatever the resultCode was.
                webView.setWebData(data);//调用图库之后返回
                break;
        }
    }

    /**
     * 设置标题
     */
    protected void onTitle(String title) {
        setBarTvText(1, title);
    }

    /**
     * 接收长按保存的图片
     */
    protected void onBitmap(Bitmap bit, String tag) {

    }

    /**************************************************************/
    /******************************处理监听消息**********************/
    /**************************************************************/

    class WebClientCallback implements WebViewFly.WebEventListener {


        @Override
        public boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Every file chooser request opens the image gallery, ignoring fileChooserParams and
            // filePathCallback.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO);
            return true;
        }

        @Override
        public void onReceivedTitle2(String title) {
        }

        /**
         * 长按保存的图片
         */
        @Override
        public void onLongPressLink(String url) {

            Logger.log("保存的图片", url);

            // Strips only the JPEG and PNG data-URI prefixes, leaving the base64 payload; any
            // other prefix stays in the string passed to the decoder.
            url = url.replace("data:image/jpeg;base64,", "");
            url = url.replace("data:image/png;base64,", "");

            Logger.log("保存的图片", url);
            final Bitmap data = BitmapUtils.base64ToBitmap(url);

            // The current time, in file-time format, becomes the tag; WebViewActivity later hands
            // it to saveBitmap together with the image.
            String uuid = DateUtils.formatDate(new Date(), DateUtils.FORMAT_FILE_TIME);
            onBitmap(data, uuid);
        }
    }
}
