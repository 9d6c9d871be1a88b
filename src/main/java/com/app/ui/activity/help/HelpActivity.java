/*
 * Shows a refreshable list of help entries fetched by a HelpListLoader and opens the tapped entry
 * in WebViewActivity. The "arg0" extra picks which list the loader prepares. doRequest then sends
 * the request. The result comes back through onBack, which fills the adapter and sets the loading
 * state.
 */
package com.app.ui.activity.help;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.help.HelpListLoader;
import com.app.net.res.help.HelpRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.help.HelpAdapter;
import com.app.ui.bean.WebParams;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

public class HelpActivity extends NormalActionBar implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    RefreshMoreList lv;
    private HelpAdapter adapter;
    private HelpListLoader manager;
    private String type;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        // The list gets no loading listener, so its data comes only from the single request made
        // below.
        lv.setOnLoadingListener(null);
        adapter = new HelpAdapter();
        lv.setOnItemClickListener(this);
        lv.setAdapter(adapter);
        manager = new HelpListLoader(this);
        type = getStringExtra("arg0");
        // Types "1" and "2" each set up the loader before the request. Any other value sends the
        // request without either setup call.
        if ("1".equals(type)) {
            title = "";
            setBarTvText(1, title);
            manager.loadAboutUs();
        }
        if ("2".equals(type)) {
            title = "";
            setBarTvText(1, title);
            manager.loadCommGuide();
        }
        doRequest();

    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    /**
     * The tapped row's HelpRes id becomes the request of a type-4 WebParams, so the page the web
     * screen shows depends on that id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HelpRes bean = (HelpRes) adapter.getItem(position);
        WebParams webParams = new WebParams();
        webParams.type = 4;
        webParams.request = bean.id;
        ActivityNavigator.startActivity(WebViewActivity.class, webParams);
    }


    @Override
    public void onBack(int what, Object obj, String result, String tag) {
        // Code 300 is the success path, where the received list replaces the adapter data. Every
        // other code marks loading as failed. The parent handler runs afterwards in both cases.
        switch (what) {
            case 300:
                List<HelpRes> data = (List<HelpRes>) obj;
                adapter.setData(data);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(what, obj, result, tag);
    }
}
