/*
 * Shows web content in a Tencent SDK WebView, chosen by two string extras: arg0 is a numeric mode
 * and arg1 is passed on as the target. In INFORMATION_DEL mode, arg1 goes to an
 * InformationDetailsManager request, and OnBack renders the returned news as a page or as HTML. In
 * REGISTER and URL_REQUEST modes, arg1 is loaded directly as a URL.
 */
package com.app.ui.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.other.information.InformationDetailsManager;
import com.app.net.res.eye.home.News;
import com.app.ui.activity.base.BaseActivity;
import com.gj.eye.patient.R;
import com.retrofits.net.common.RequestBack;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebActivity extends BaseActivity implements RequestBack {
    @BindView(R.id.wb)
    WebView tbsContent;

    /**
     * Both hold the raw extras read in onCreate, and goView reads them.
     */
    String type = "";
    String url = "";
    public static final int INFORMATION_DEL = 1010;
    private InformationDetailsManager manager;

    public static final  int REGISTER =1012;
    public static final  int URL_REQUEST =1013;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5_web);
        ButterKnife.bind(this);
        type = getStringExtra("arg0");
        url = getStringExtra("arg1");

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        goView();
    }

    public void goView() {
        // type must parse as a decimal integer, or parseInt throws. Codes other than the three
        // constants leave the page blank.
        switch (Integer.parseInt(type)) {
            case INFORMATION_DEL:
                manager = new InformationDetailsManager(this);
                manager.setData(url);
                manager.doRequest();
                break;
            case REGISTER:
            case URL_REQUEST:
                initsView(url);
            break;
        }
    }

    /**
     * Code 300 carries a News, and a null result is replaced by an empty News so its fields can be
     * read. If newsType is "URL", content is an address to load. Otherwise content is HTML, shown
     * with no base URL. Every response is then passed on to onBack.
     */
    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case 300:
                News news = (News) obj;
                if (news == null) {
                    news = new News();
                }
                String content = news.content;
                if ("URL".equals(news.newsType)) {
                    initsView(content);
                } else {
                    tbsContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
                break;
        }
        onBack(what, obj, msg, other);
    }

    /**
     * Both URL modes and URL-type news end here. JavaScript is switched on for the page.
     */
    private void initsView(String url) {
        tbsContent.loadUrl(url);
        tbsContent.getSettings().setJavaScriptEnabled(true); //支持js
        // Loading each clicked link in this same view and returning true keeps navigation inside
        // this WebView.
        tbsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
