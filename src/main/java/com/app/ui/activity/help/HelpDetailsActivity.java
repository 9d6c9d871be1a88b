/*
 * Shows one help entry. onCreate reads three string extras: arg0 is the type, arg1 the title and
 * arg2 the id. It configures HelpDetailsManager by that type and starts its request, and OnBack
 * renders the result. A result whose newsType is "URL" hands its content to X5WebActivity and
 * closes this screen. Any other result is wrapped in HTML and loaded into the WebView.
 */
package com.app.ui.activity.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.help.HelpDetailsManager;
import com.app.net.res.help.HelpDetailsRes;
import com.gj.eye.patient.R;
import com.app.ui.activity.X5WebActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;

public class HelpDetailsActivity extends NormalActionBar {

    private HelpDetailsManager manager;

    @BindView(R.id.web_view)
    WebView webView;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_details, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        type = getStringExtra("arg0");
        String title = getStringExtra("arg1");
        String id = getStringExtra("arg2");
        manager = new HelpDetailsManager(this);
        // Types "1" and "2" load a single entry by id, and type "3" calls setData without an id.
        // Any other type configures nothing before doRequest runs.
        if ("1".equals(type) || "2".equals(type))
            manager.setDetails(id);
        if ("3".equals(type))
            manager.setData();
        // The passed-in title is shown at once only for types "2" and "3". A non-URL result later
        // replaces the bar text with data.title for every type.
        if ("3".equals(type) || "2".equals(type))
            setBarTvText(1, title);

        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String error, String msg) {
        switch (what) {
            // Code 300 is the success path, and every other code counts as a failure.
            case 300:
                HelpDetailsRes data = (HelpDetailsRes) obj;
                if (data.newsType.equals("URL")) {
                    ActivityNavigator.startActivity(X5WebActivity.class, "1013", data.content);
                    finish();
                } else {
                    String image = data.titleCoverImg;
                    String title = "<h3 align = center >" + data.title + "</h3>";
                    String img="";
                    if (!TextUtils.isEmpty(image)){
                        img = "<img src=\"" + image + "\"/>";
                    }
                    // The style rule stretches every image to the page width, so a cover of any
                    // size fills the width. When titleCoverImg is empty, no img tag is added ahead
                    // of the content.
                    String html = "<style>img{border:0;width:100%;}</style>" + img + data.content;
                    Logger.log("html", html);
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    setBarTvText(1, data.title);
                    loadingSucceed();
                }
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(what, obj, error, msg);
    }

}
