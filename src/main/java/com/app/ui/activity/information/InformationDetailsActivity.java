/*
 * Shows one news item in a WebView. onCreate takes the bar title from arg0 and the item id from
 * arg1, sets up the WebView and asks InformationDetailsManager for the item. On success OnBack
 * builds an HTML page from a centred title, a line with the date and view count, and the item's
 * content.
 */
package com.app.ui.activity.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.other.information.InformationDetailsManager;
import com.app.net.res.eye.home.News;
import com.gj.eye.patient.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.date.DateUtils;

public class InformationDetailsActivity extends NormalActionBar {

    private InformationDetailsManager manager;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_title_tv)
    TextView webTitleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        String title = getStringExtra("arg0");
        String id = getStringExtra("arg1");
        setBarTvText(1, title);
        WebSettings settings = webView.getSettings();
        // 版面自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 显示图片
        settings.setBlockNetworkImage(false);
        // 同意Js接口
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        manager = new InformationDetailsManager(this);
        manager.setData(id);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String error, String msg) {
        switch (what) {
            case 300:
                News news = (News) obj;
                // A null result is replaced by an empty News, so the page is still built and
                // loadingSucceed still runs.
                if (news == null)
                    news = new News();
                webTitleTv.setText(DateUtils.format(news.createTime, DateUtils
                        .DATE_FORMAT) + "  阅读数：" + news.viewCount);
                // The date line is written to webTitleTv, but that view is hidden; the same text
                // is shown inside the page instead.
                webTitleTv.setVisibility(View.GONE);
                String content = news.content;
                String title = news.title;
                String fooder = DateUtils.format(news.createTime, DateUtils
                        .DATE_FORMAT) + "  阅读数：" + news.viewCount;
                title = "<h3 align = center >" + title + "</h3>" + "<h4 align = center >"
                        + fooder
                        + "</h3>";
                // With a null base URL, relative links in the content resolve against about:blank.
                // The style rule sizes every image to the page width.
                webView.loadDataWithBaseURL(null, "<style>img{border:0;width:100%;}</style>" +
                        title + content, "text/html", "utf-8", null);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(what, obj, error, msg);
    }

}
