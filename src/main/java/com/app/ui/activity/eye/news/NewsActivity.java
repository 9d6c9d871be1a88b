/*
 * Runs in one of two modes chosen in onCreate by the presence of the arg0 title, and plateTask
 * being non-null marks plate mode for the rest of the lifetime. In plate mode doRequest calls
 * InformationPlateTask, and the lowercase onBack builds one tab per returned plate. In list mode
 * doRequest pages through NewsManager, and the capitalised OnBack fills or extends the adapter. A
 * tapped row sends its position as the request tag to InformationDetailsManager, and that tag
 * comes back in other so the row's view count can be updated.
 */
package com.app.ui.activity.eye.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.information.InformationPlateTask;
import com.app.net.manager.eye.news.NewsManager;
import com.app.net.manager.other.information.InformationDetailsManager;
import com.app.net.res.eye.home.News;
import com.app.net.res.other.information.InformationPlateRes;
import com.gj.eye.patient.R;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.adapter.eye.news.NewsAdapter;
import com.app.ui.bean.WebParams;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.health.HealthInfoPager;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged news list. Tapping an item first requests its details, then opens them in WebViewActivity.
 * Started with a title (资讯"更多"), it shows one tab of news per plate instead.
 */
public class NewsActivity extends PhotoMoreActivity implements AdapterView.OnItemClickListener {
    /**
     * Created only in list mode; in plate mode adapter, lv and newsManager stay null.
     */
    private NewsAdapter adapter;

    @BindView(R.id.lv)
    RefreshMoreList lv;

    private NewsManager newsManager;
    /**
     * Created lazily on the first item tap and reused for later taps.
     */
    private InformationDetailsManager mnager;
    /**
     * Non-null only in plate mode; doRequest and onBack branch on it.
     */
    private InformationPlateTask plateTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getStringExtra("arg0");
        if (title != null) {
            // 板块资讯
            setContentView(R.layout.activity_informations, true);
            setBarBack();
            setBarColor();
            setBarTvText(1, title);
            plateTask = new InformationPlateTask(this);
            doRequest();
            // Returning here skips ButterKnife.bind and all list setup, so the list fields are
            // never initialised in plate mode.
            return;
        }
        setContentView(R.layout.view_list, true);
        ButterKnife.bind(this);

        setBarBack();
        setBarColor();
        setBarTvText(1, "眼科头条");

        adapter = new NewsAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new OnLoading());

        newsManager = new NewsManager(this);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // Plate mode takes precedence, so newsManager is never touched when it is null.
        if (plateTask != null) {
            plateTask.request();
            return;
        }
        newsManager.doRequest();
    }

    /**
     * 板块列表：每个板块一个标签页
     */
    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        // Only plate mode reacts here; code 300 carries the plate list, and any other code or a
        // null list is reported as a failed load.
        if (plateTask != null) {
            List<InformationPlateRes> plates = what == 300 ? (List<InformationPlateRes>) obj : null;
            if (plates == null) {
                loadingFailed();
            } else {
                ArrayList<BasePager2> pagers = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // Tabs follow the server order, e.g. three plates give three HealthInfoPagers
                // keyed by plate.id, titled by moduleName.
                for (InformationPlateRes plate : plates) {
                    pagers.add(new HealthInfoPager(this, plate.id));
                    titles.add(plate.moduleName);
                }
                ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
                viewPager.setAdapter(new ViewPagerStringAdapter(pagers, titles));
                ((TabLayout) findViewById(R.id.view_pager_indicator)).setupWithViewPager(viewPager);
                // An empty plate list still succeeds but shows the empty text instead of tabs.
                findViewById(R.id.empty_tv).setVisibility(plates.isEmpty() ? View.VISIBLE : View.GONE);
                loadingSucceed();
            }
        }
        super.onBack(what, obj, msg, other);
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case NewsManager.NEWS_WHAT_SUCCEED:
                List<News> news = (List<News>) obj;
                // A first page replaces the rows and later pages append; a pull-to-refresh resets
                // paging so its result replaces again.
                if (newsManager.isFirstPage()) {
                    adapter.setData(news);
                } else {
                    adapter.addAll(news);
                }
                // Load-more is enabled only while the manager reports another page.
                lv.setLoadMore(newsManager.isHavePageNext());
                loadingSucceed();
                break;
            case 300: // 阅读
                // Only one of url and html is filled, by newsType; any other type leaves both
                // empty and falls into type 2.
                String url = "";
                String htmlData = "";
                News n = (News) obj;
                if ("URL".equals(n.newsType)) {
                    url = n.content;
                }
                if ("NEWS".equals(n.newsType)) {
                    htmlData = n.content;
                }
                String time = DateUtils.format(n.createTime, DateUtils.DATE_FORMAT);
                WebParams params = new WebParams();
                // 1 for "URL" items (load the link), 2 for everything else (render the html).
                params.type = "URL".equals(n.newsType) ? 1 : 2;
                params.title = n.title;
                params.url = url;
                params.html = htmlData;
                params.message = time + "    阅读量：" + n.viewCount;
                ActivityNavigator.startActivity(WebViewActivity.class, params);
                // other holds the tapped row position sent by onItemClick, so only that row's
                // count is replaced with the detail's viewCount.
                adapter.updateViewCount(NumberUtils.toInt(other), n.viewCount);

                // Cleared so the base handler receives an empty tag instead of the row position.
                other = "";
                dialogDismiss();
                break;
            // Any other code counts as a failed load, unless it answers an item's detail request
            // (other carries the tapped position; the list's own requests send none).
            default:
                if (other == null) {
                    loadingFailed();
                }
                dialogDismiss();
                break;
        }
        // The refresh or load-more indicator is stopped after every response, success or not.
        lv.OnRenovationComplete();
        super.OnBack(what, obj, msg, other);
    }

    class OnLoading implements RefreshMoreList.OnLoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            if (isRefresh) {
                // Only a refresh resets paging; load-more keeps the current page state and fetches
                // the next one.
                newsManager.setPagerRest();
            }
            doRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 点击请求资讯详情
        News n = (News) adapter.getItem(position);
        if (mnager == null) {
            mnager = new InformationDetailsManager(this);
        }
        mnager.setData(n.id);
        // The position travels as the request tag and returns as other in OnBack case 300.
        mnager.doRequest(String.valueOf(position));
        // Dismissed in OnBack by case 300 or the default branch.
        dialogShow();
    }
}
