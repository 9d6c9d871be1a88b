/*
 * Web screen that shows content in one of three ways, chosen by WebParams.type. Type 1 loads a
 * URL, type 2 loads the given HTML under a title and message header, and any other type fetches an
 * article through HelpDetailsLoader and renders it in onBack. Only a fetched article enables the
 * share popup, whose buttons also use that article. Long-pressed images arrive in onBitmap and are
 * shown in the webRl overlay with a save button; both back paths close that overlay before
 * leaving.
 */
package com.app.ui.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.callback.ApiConfig;
import com.app.net.help.HelpDetailsLoader;
import com.app.net.res.help.HelpDetailsRes;
import com.app.ui.bean.WebParams;
import com.app.ui.popupview.ContentPopupWindow;
import com.app.ui.view.web.WebViewFly;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.share.ShareHelper;
import com.gj.eye.patient.R;
import com.common.json.JsonUtils;

/**
 * 说明:WebView，加载网址、html数据，或先请求数据再显示。
 */
public class WebViewActivity extends BaseWebActivity {


    @BindView(R.id.web_title_tv)
    TextView webTitleTv;
    @BindView(R.id.web_msg_tv)
    TextView webMsgTv;
    @BindView(R.id.web_iv)
    ImageView webIv;
    @BindView(R.id.web_rl)
    RelativeLayout webRl;
    private HelpDetailsLoader manager;
    /**
     * Article returned by the loader. It stays null for types 1 and 2, which keeps option from
     * opening the share popup, and the share clicks read it.
     */
    HelpDetailsRes data;

    /**
     * Content mode taken from WebParams in onCreate; both setContent and setReq branch on it.
     */
    private int type;

    /**
     * 分享弹出
     */
    private ContentPopupWindow popupWindows;
    /**
     * Image and tag from the last long press, kept for the save button.
     */
    private Bitmap bit;
    private String tag;
    private View webBarLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebParams webBean = (WebParams) getObjectExtra("bean");
        type = webBean.type;
        // The flag passed to the base setContentView is true only for fetched content, that is,
        // types other than 1 and 2.
        setContentView(R.layout.activity_webview1, type != 1 && type != 2);

        // Binding must follow setContentView so the bound fields exist before setContent and
        // setMsg use them.
        ButterKnife.bind(this);

        Logger.log("WebBean:", JsonUtils.toJson(webBean));

        if (webBean.showShare) {
            setBarTvText(2, "分享");
        }
        setBarColor();
        setBarBack();
        setBarTvText(1, webBean.title);

        WebViewFly webView = (WebViewFly) findViewById(R.id.webview);
        // setWebView applies the settings before setContent loads anything.
        setWebView(webView);

        webBarLl = findViewById(R.id.web_bar_ll);
        webView.setWebViewHead(webBarLl);

        setContent(webBean);

        // The image overlay starts hidden; onBitmap reveals it.
        webRl.setVisibility(View.GONE);

    }

    @Override
    protected void option() {
        // Sharing needs fetched article data; before a successful onBack, or for types 1 and 2,
        // the option button does nothing.
        if (data == null) return;
        showShareView();
    }

    /**
     * 显示分享
     */
    private void showShareView() {

        // The popup is inflated once and reused; its four clickable views all route to onClick
        // below.
        if (popupWindows == null) {
            View share = LayoutInflater.from(this).inflate(R.layout.share_doc_qr, null);
            share.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
            share.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
            share.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
            share.findViewById(R.id.share_view).setOnClickListener(this);
            popupWindows = new ContentPopupWindow(share);
        }
        popupWindows.showAtPosition(WebViewActivity.this, getWindow().getDecorView(), 80);
    }

    /**
     * 加载内容
     */
    private void setContent(WebParams webBean) {

        switch (type) {
            case 1:
                webBarLl.setVisibility(View.GONE);
                String url = webBean.url;//这里url是地址
                setLoadingUrl(url);
                break;
            case 2:
                setMsg(webBean.title, webBean.message);
                setLoadingHtmlData(webBean.html);
                break;
            default:
                // Every type except 1 and 2 reaches here, and setReq decides what to load.
                String request = webBean.request;
                setReq(request);
                break;
        }
    }

    /**
     * 显示标题和说明
     */
    private void setMsg(String title, String message) {
        int title_v = (TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        int msg_v = (TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        webTitleTv.setText(title);
        webMsgTv.setText(message);

        webTitleTv.setVisibility(title_v);
        webMsgTv.setVisibility(msg_v);

        if (title_v == View.GONE && msg_v == View.GONE) {
            webBarLl.setVisibility(View.GONE);
        } else {
            webBarLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载请求
     */
    private void setReq(String request) {

        // The loader is created on first use, so a later doRequest reuses the same configured
        // instance.
        if (manager == null) manager = new HelpDetailsLoader(this);

        switch (type) {
            case 3:
                manager.loadTermsOfUse();
                break;
            // Types 4 and 5 share the detail load, keyed by the request string from WebParams.
            case 4:
            case 5:
                manager.loadDetail(request);
                break;
        }

        doRequest();
    }


    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    protected void onBackBar() {
        if (webRl.getVisibility() == View.VISIBLE) {
            webRl.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webRl.getVisibility() == View.VISIBLE) {
            webRl.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * 加载返回
     */
    @Override
    public void onBack(int id, Object object, String message, String url) {

        // Any id other than 800 is treated as a failed load.
        if (800 != id) {
            loadingFailed();
        } else {
            data = (HelpDetailsRes) object;
            // A null result loads nothing and signals neither success nor failure, though
            // super.onBack still runs.
            if (data != null) {
                String title = data.title;
                // An article whose newsType is "URL" holds a web address in content and is loaded
                // as a page with the header hidden; any other type is rendered as HTML.
                if ("URL".equals(data.newsType)) {
                    setLoadingUrl(data.content);
                    setBarTvText(1, title);
                    webBarLl.setVisibility(View.GONE);
                    loadingSucceed();
                } else {
                    String html = data.getContent();
                    String msg = data.getViewCount();

                    // With a view count of "12", msg becomes the formatted createTime, two spaces
                    // and "阅读数：12". An empty count leaves msg empty, so setMsg hides that line.
                    if (!TextUtils.isEmpty(msg))
                        msg = DateUtils.formatDate(data.createTime, DateUtils.FORMAT_SHOW_TIME) + "  阅读数：" + msg;
                    setMsg(title, msg);

                    String img = data.getTitleCoverImg();
                    // A non-empty cover image is put in front as an img tag, which the style in
                    // setLoadingHtmlData stretches to full width.
                    html = (!TextUtils.isEmpty(img) ? "<img src=\"" + img + "\"/>" : "") + html;
                    Logger.log("html", html);
                    setLoadingHtmlData(html);
                    loadingSucceed();
                }
            }
        }

        super.onBack(id, object, message, url);
    }

    @Override
    protected void onBitmap(final Bitmap bit, String tag) {
        // A null bitmap is ignored, so the overlay stays hidden.
        if (bit == null) return;
        this.bit = bit;
        this.tag = tag;
        webIv.setImageBitmap(bit);
        webRl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.web_save_tv)
    @Override
    public void onClick(View v) {
        // The share buttons arrive through setOnClickListener(this) in showShareView and the save
        // button through the view binding; super.onClick runs first for every id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.wx_friends_tv:
                // The shared link is ApiConfig.newsUrl with the article id appended. data is set
                // here because the popup opens only after option has checked it.
                String url = ApiConfig.newsUrl + data.id;
                ShareHelper.getInstance().shareToFriend(this, data.title, data.getSourceName(), url, data.getTitleCoverImg(), 0);
                popupWindows.dismiss();
                break;
            case R.id.wx_circle_tv:
                String url1 = ApiConfig.newsUrl + data.id;
                ShareHelper.getInstance().shareToCircle(this, data.title, data.getSourceName(), url1, data.getTitleCoverImg(), 0);
                popupWindows.dismiss();
                break;
            case R.id.share_cnacel_tv:
            case R.id.share_view:
                popupWindows.dismiss();
                break;
            case R.id.web_save_tv:
                // An empty path from saveBitmap is reported as a failed save.
                String path = FileNameUtils.saveBitmap(bit, tag);

                String msg = TextUtils.isEmpty(path)
                        ? "图片保存失败"
                        : "图片保存在：" + path;
                ToastUtils.showToast(msg);
                break;
        }
    }
}
