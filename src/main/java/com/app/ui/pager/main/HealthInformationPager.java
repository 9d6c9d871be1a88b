/*
 * Shows a health-information screen: a header with a banner and three shortcut entries sits above
 * a refreshable list of news items. Building the content view wires the list, its header and
 * adapter, creates an InformationHomeTask that reports back to this pager, and fires the first
 * request. Pull-to-refresh and load-more both re-run that same request through onRetry. Results
 * come back through onBack, where tag 300 fills the banner and the list and hides the loading
 * layout, while any other tag only stops the loading state.
 */
package com.app.ui.pager.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.app.net.information.InformationHomeTask;
import com.app.net.res.other.information.InformationHomeRes;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.eye.news.NewsActivity;
import com.app.ui.activity.pat.record.RecordsActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.main.HealthInformationAdapter;
import com.app.ui.bean.WebParams;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.banner.BannerRl;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

public class HealthInformationPager extends BasePager2 implements View.OnClickListener {
    private RefreshMoreList listView;
    private HealthInformationAdapter adapter;
    private InformationHomeTask infoPresenter;
    private BannerRl banner;

    public HealthInformationPager(BaseActivity activity) {
        super(activity, true);
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_list, null);
        listView = (RefreshMoreList) view.findViewById(R.id.lv);
        listView.setOnLoadingListener(new LoadMoreListener());
        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        addHeader(listView);
        adapter = new HealthInformationAdapter();
        listView.setAdapter(adapter);
        // The task must exist before onRetry below, since onRetry dereferences infoPresenter and
        // would throw if called earlier.
        infoPresenter = new InformationHomeTask(this);
        onRetry();
        return view;
    }

    /**
     * Each of the three header entries is routed to this pager's onClick switch, and the banner
     * reference is kept so onBack can fill it.
     */
    private void addHeader(ListView listView) {
        View header = LayoutInflater.from(activity).inflate(R.layout.main_information_head, null);
        banner = (BannerRl) header.findViewById(R.id.banner_rl);
        header.findViewById(R.id.health_record_tv).setOnClickListener(this);
        header.findViewById(R.id.health_information_tv).setOnClickListener(this);
        header.findViewById(R.id.information_more_tv).setOnClickListener(this);
        listView.addHeaderView(header);
    }

    @Override
    public void onRetry() {
        // The first load, pull-to-refresh and load-more all end here, so each of them repeats the
        // same request with no paging state.
        infoPresenter.request();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.health_record_tv:
                // The record entry needs a logged-in patient; without one a toast is shown and the
                // login screen opens instead.
                if (application.getPat() == null) {
                    ToastUtils.showToast("");
                    ActivityNavigator.startActivity(LoginActivity.class);// 未登录时拦截的功能
                } else
                    ActivityNavigator.startActivity(RecordsActivity.class);
                break;
            case R.id.health_information_tv:
                // Opens a fixed web page in WebViewActivity with type 1 and an empty title.
                WebParams params = new WebParams();
                params.title = "";
                params.type = 1;
                params.url = "https://wechat.example/WeChat/jkbk/?from=singlemessage&isappinstalled=0#/home";
                ActivityNavigator.startActivity(WebViewActivity.class, params);
                break;
            case R.id.information_more_tv:
                // NewsActivity receives the section title as its string argument.
                ActivityNavigator.startActivity(NewsActivity.class, "健康资讯");
                break;
        }
    }

    @Override
    public void onBack(int tag, Object Result, String refreshTag, String more) {
        switch (tag) {
            // Tag 300 carries an InformationHomeRes: adSettingPage feeds the banner and newsPage
            // feeds the adapter.
            case 300:
                InformationHomeRes res = (InformationHomeRes) Result;
                banner.setData(res.adSettingPage);
                adapter.setData(res.newsPage);
                hideLoadingLayout();
                break;
            default:
                stopLoading();
                break;
        }
        // This runs for every tag, success or not, so the list's refresh or load-more indicator
        // always stops before the base class handles the callback.
        listView.OnRenovationComplete();
        super.onBack(tag, Result, refreshTag, more);
    }

    /**
     * Refresh (true) and load-more (false) both call onRetry, so the flag does not change what is
     * requested.
     */
    class LoadMoreListener implements RefreshMoreList.LoadListener {
        @Override
        public void onLoading(boolean refresh) {
            onRetry();
        }
    }
}
