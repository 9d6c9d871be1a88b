/*
 * WebView subclass from the Tencent X5 SDK that adds a ProgressView bar, a collapsible header
 * view, file-chooser result delivery and long-press image callbacks. Dragging, either on the
 * header or on the page while it is scrolled to the top, collapses or expands the header by moving
 * its top padding. After each load, updateHeadVisibility hides the header when there is back
 * history and shows it at the root, unless it was already GONE when loading began. PageClient and
 * ChromeClient track the loading state and drive the progress bar. uploadCallback holds the
 * chooser callback until setWebData answers it, and events go to a single WebEventListener.
 */
package com.app.ui.view.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewFly extends WebView {
    /**
     * True between onPageStarted and onPageFinished; it holds back the 100% progress value and
     * makes goBack stop the load in progress.
     */
    private boolean loading;
    private String pageTitle;
    private ProgressView progressView;
    private ValueCallback uploadCallback;
    private WebEventListener webListener;
    private View headView;
    /**
     * Read lazily because a view's height is 0 before layout; it bounds how far the top padding
     * may go negative.
     */
    private int headHeight;
    private boolean headHidden; // true:被强制要求隐藏、false:待定
    private boolean headAutoHidden; // true when updateHeadVisibility set the header to GONE
    /**
     * Created on the thread that builds the view; each message makes it re-run
     * updateHeadVisibility.
     */
    private UiHandler uiHandler = new UiHandler();

    public WebViewFly(Context context) {
        super(context.getApplicationContext());
        initWebView(context);
    }
    public WebViewFly(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
        initWebView(context);
    }

    public WebViewFly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
        initWebView(context);
    }

    /**
     * Installs this class's page, chrome and long-press handlers; replacing any of them later
     * disables the matching behaviour here.
     */
    public void initWebView(Context context) {
        setWebViewClient(new PageClient());
        setWebChromeClient(new ChromeClient());
        setOnLongClickListener(new LongPressListener());
    }

    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView;
    }

    /**
     * A null header is ignored. A header that is already GONE here counts as forced hidden, so
     * updateHeadVisibility never shows it.
     */
    public void setWebViewHead(View headView) {
        if (headView == null) return;
        this.headView = headView;
        headHidden = headView.getVisibility() == View.GONE;
        headAutoHidden = false;
        // Dragging on the header itself also moves it; returning true consumes every touch on the
        // header.
        headView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (headHeight == 0) {
                    headHeight = WebViewFly.this.headView.getHeight();
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float tempY = event.getRawY();
                        // Example: touchY 500 and raw Y 470 give down = -30, moving the header up
                        // by 30 px.
                        int down = (int) (tempY - touchY);
                        touchY = (int) tempY;
                        scrollHead(down);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        touchY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Shared by the header's touch listener and onTouchEvent, so each move delta is measured from
     * whichever view saw the previous event.
     */
    private int touchY = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shouldSkipHeadScroll()) {
            return super.onTouchEvent(event);
        }
        int marginTop = headView.getPaddingTop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float tempY = event.getRawY();
                int down = (int) (tempY - touchY);
                touchY = (int) tempY;
                int my = getScrollY();
                // Page at the top, header fully collapsed (padding equals -headHeight) and finger
                // moving up: the page scrolls normally. With headHeight 120 and padding -50, a
                // move of -10 instead makes the padding -60 and consumes the event.
                if (my == 0 && -marginTop == headHeight && down < 0) {
                    return super.onTouchEvent(event);
                }
                if (my > 0) {    //限制超出网页内容边界时，不发生头部滑动
                    return super.onTouchEvent(event);
                }
                scrollHead(down);
                return true;
            case MotionEvent.ACTION_DOWN:
                touchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * True when there is no header, the header is GONE, or its height is still 0 after measuring
     * again.
     */
    private boolean shouldSkipHeadScroll() {
        if (headView == null) {
            return true;
        }
        if (headView.getVisibility() == View.GONE) {
            return true;
        }
        if (headHeight == 0) {
            headHeight = headView.getHeight();
        }
        if (headHeight == 0) {
            return true;
        }
        return false;
    }

    /**
     * Clamps the padding to the range -headHeight to 0: with headHeight 120, padding -100 and down
     * -40 give -140, which becomes -120. Left, right and bottom padding are set to 0.
     */
    private void scrollHead(int down) {
        int top = headView.getPaddingTop();
        top = top + down;
        if (top < -headHeight) {
            top = -headHeight;
        }
        if (top > 0) {
            top = 0;
        }
        headView.setPadding(0, top, 0, 0);
    }

    @Override
    public void loadUrl(String url) {
        if (headView != null) {
            // The forced-hidden flag is re-read on every load. A header that updateHeadVisibility
            // set to GONE does not count as forced hidden.
            headHidden = headView.getVisibility() == View.GONE && !headAutoHidden;
        }
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Same forced-hidden check as loadUrl, for content loaded from a string.
        if (headView != null) {
            headHidden = headView.getVisibility() == View.GONE && !headAutoHidden;
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void goBack() {
        // An interrupted load leaves the bar at 1, which keeps it visible for the back navigation.
        if (loading) {
            stopLoading();
        }
        if (loading && progressView != null) {
            progressView.setProgress(1);
        }
        super.goBack();
    }

    /**
     * Call with the result Intent after the chooser that onShowFileChooser opened closes. A null
     * Intent cancels by sending null and dropping the callback; on SDK levels above 18 the Uri is
     * wrapped in an array.
     */
    public void setWebData(Intent data) {
        if (uploadCallback == null) {
            return;
        }
        if (data == null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
            return;
        }
        Uri result = data.getData();
        if (Build.VERSION.SDK_INT > 18) {
            ValueCallback<Uri[]> callback = uploadCallback;
            callback.onReceiveValue(new Uri[]{result});
        } else {
            uploadCallback.onReceiveValue(result);
        }
    }



    private void logEvent(String event, String message) {
    }

    /**
     * Does nothing when the header is forced hidden. Otherwise the header is hidden while back
     * history exists and shown at its root, and headAutoHidden records the choice so the next load
     * does not mistake it for forced hidden.
     */
    private void updateHeadVisibility() {
        if (headHidden) return;
        boolean canback = canGoBack();
        copyBackForwardList().getSize();
        if (headView == null) {
            return;
        }
        headAutoHidden = canback;
        if (canback) {
            headView.setVisibility(View.GONE);
        }
        if (!canback) {
            headView.setVisibility(View.VISIBLE);
        }
    }

    class PageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Marks the load as running so ChromeClient holds back the final 100 until
            // onPageFinished.
            loading = true;
            logEvent("-----开始---------", "url：" + webView.getUrl() + " s:" + s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            logEvent("-----重定向---------","url："+ getUrl()+" url:"+ s);
            return false;// true不会跳转，false会跳转
        }

        @Override
        public void onLoadResource(WebView webView, String s) {
            super.onLoadResource(webView, s);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            logEvent("-----结束---------", "url：" + webView.getUrl() + " s:" + url);
            loading = false;
            // Progress 100 hides the bar; the URL is kept as pageTitle only if no title has been
            // stored.
            if (progressView != null) progressView.setProgress(100);
            if (TextUtils.isEmpty(pageTitle)) {
                pageTitle = url;
            }
            logEvent("onPageFinished", "-----------------");
            updateHeadVisibility();
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            // Stored before handing off to the listener so setWebData can answer it later;
            // returning true claims the chooser request.
            uploadCallback = uploadMsg;
            if (webListener != null) {
                return webListener.onShowFileChooser2(webView, uploadMsg, fileChooserParams);
            }
            return true;
        }

        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        @Override
        public void onProgressChanged(WebView webview, int newProgress) {
            logEvent("onProgressChanged", "进度" + newProgress + " url:" + webview.getUrl());
            super.onProgressChanged(webview, newProgress);
            // From 50% on, every progress event posts a message, so the header visibility updates
            // before onPageFinished.
            if (newProgress >= 50) {
                uiHandler.sendEmptyMessage(1);
            }
            if (progressView == null) {
                return;
            }
            // A 100 that arrives while loading is dropped so that only onPageFinished hides the
            // bar; repeated values are skipped.
            if (loading && newProgress == 100) {
                return;
            }
            if (progressView.getProgress() == newProgress) {
                return;
            }
            progressView.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (webListener != null) {
                webListener.onReceivedTitle2(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            return super.onJsAlert(webView, url, message, result);
        }
    }

    class LongPressListener implements OnLongClickListener {

        @Override
        public boolean onLongClick(View view) {
            // Without a listener, false lets the default long-press handling run. With one, the
            // press is consumed even when nothing matches.
            if (webListener == null) {
                return false;
            }
            HitTestResult result = getHitTestResult();
            // 5: image, 8: image inside a link
            if (result.getType() == 5 ||
                    result.getType() == 8) {
                // For these hit types getExtra returns the image URL.
                String url = result.getExtra();
                webListener.onLongPressLink(url);
            }
            return true;
        }
    }

    class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            logEvent("UiHandler", "-----------------");
            updateHeadVisibility();
        }
    }

    /**
     * Host callbacks for the page title, file chooser requests and long-pressed images; only one
     * is held, set by setOnWebClient.
     */
    public interface WebEventListener {
        void onReceivedTitle2(String title);

        boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> uploadMsg,
                                   WebChromeClient.FileChooserParams fileChooserParams);

        void onLongPressLink(String url);
    }

    public void setOnWebClient(WebEventListener webClient) {
        this.webListener = webClient;
    }

}
