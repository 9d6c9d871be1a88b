/*
 * Drives the 发现 tab, NewsActivity and WebViewActivity under Robolectric, finding views by their
 * visible text and asserting on seeded titles, plate tabs, toasts and the HTML handed to the web
 * view. discoverTab opens MainActivity on that tab and waits for the seeded headline. click turns
 * a tap on a text view into a tap on its row. web and html reach into the WebViewFly for the real
 * WebView and the data last loaded into it. Because lookups go by text, the seed data and the
 * layout ids must match what the tests expect.
 */
package com.app.news;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.eye.news.NewsActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.main.HealthInformationPager;
import com.app.ui.view.banner.BannerRl;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 发现 tab, the news lists and the in-app browser, against the stand-in
 * backend's seeded news, plates and system articles.
 */
public class DiscoverNewsTest extends AppTest {

    @Test
    public void theDiscoverTabListsTheNewsAndOpensOneInTheBrowser() {
        // find locates the title's view inside the tab; click then climbs to the row that actually
        // handles the tap.
        click(find(discoverTab(), "我国白内障手术率持续提升"));

        WebViewActivity web = next(WebViewActivity.class);
        // The title is filled in only after the article loads, so the test idles until it matches
        // instead of reading it at once.
        idleUntil(() -> "我国白内障手术率持续提升".equals(((TextView) web.findViewById(R.id.web_title_tv)).getText().toString()));
        // The body arrives through loadDataWithBaseURL, which html() reads back from the WebView's
        // shadow.
        assertTrue(html(web).contains("全国白内障手术率逐年提高。"));

        web.findViewById(R.id.bar_right_tv).performClick(); // 分享
        // The share button shows a popup window, and the application's shadow hands back the
        // latest one. Tapping wx_friends_tv there, with no messaging app installed under
        // Robolectric, ends in the toast checked next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_friends_tv).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBannerOpensTheEventPageAndTheEncyclopediaItsSite() {
        View main = discoverTab();
        BannerRl banner = (BannerRl) main.findViewById(R.id.banner_rl);
        // The banner's first child is its ViewPager, whose pages appear only once banner data has
        // loaded; the test waits for at least one before clicking the first.
        idleUntil(() -> ((ViewPager) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        // getUrl reports the address loaded into the real WebView, so the check goes by the URL's
        // ending rather than its host.
        assertTrue(web(next(WebViewActivity.class)).getUrl().endsWith("/file/event.html"));

        main.findViewById(R.id.health_information_tv).performClick();
        assertTrue(web(next(WebViewActivity.class)).getUrl().contains("/WeChat/jkbk/"));
    }

    @Test
    public void moreShowsTheSeededPlatesEachWithItsNews() {
        discoverTab().findViewById(R.id.information_more_tv).performClick();

        NewsActivity news = next(NewsActivity.class);
        TabLayout tabs = (TabLayout) news.findViewById(R.id.view_pager_indicator);
        // Four tabs, one per seeded plate; the title at index 1 checks their order as well as
        // their count.
        idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("健康科普", tabs.getTabAt(1).getText().toString());
        idleUntil(() -> find(news.findViewById(R.id.view_pager), "我国白内障手术率持续提升") != null);
    }

    @Test
    public void aPlateWithoutNewsShowsTheEmptyState() {
        // Built directly with the "arg0" extra, not opened from the discover tab.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
                new Intent().putExtra("arg0", "健康资讯")).setup().get();
        ViewPager pager = (ViewPager) news.findViewById(R.id.view_pager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Page 3 is the fourth plate, the one the test expects to have no news.
        pager.setCurrentItem(3);
        // The page's view is taken from the adapter's basePagers list rather than from the
        // ViewPager's children.
        View plate = ((ViewPagerStringAdapter) pager.getAdapter()).basePagers.get(3).getView();
        idleUntil(() -> find(plate, "暂无数据") != null);
    }

    @Test
    public void theEyeHeadlinesOpenAnItemWithItsDateAndReadCount() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // idleFor idles until the text shows inside news and returns its TextView.
        TextView title = idleFor(news, "全国爱眼日主题发布");
        // The article with this title is present in the seed but must not appear among the
        // headlines.
        assertEquals(null, find(news.getWindow().getDecorView(), "电子屏幕与干眼症")); // not a headline
        click(title);

        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("全国爱眼日主题发布", ((TextView) web.findViewById(R.id.web_title_tv)).getText().toString());
        // The count is read back from the Store's news record 712, so the assertion follows
        // whatever the seed holds. The message line must end with four spaces, "阅读量：" and that
        // number.
        int reads = Store.find("news", "id", "712").path("viewCount").asInt();
        assertTrue(((TextView) web.findViewById(R.id.web_msg_tv)).getText().toString().endsWith("    阅读量：" + reads));
        assertTrue(html(web).contains("今年爱眼日聚焦儿童青少年近视防控。"));
        // The list row must show the same stored count, written as the number followed by "阅读".
        idleFor(news, reads + "阅读");
    }

    @Test
    public void anArticleThatIsGoneShowsTheServersMessage() {
        // The WebParams are built by hand: type 5 with request "799", an id the test expects the
        // backend not to hold.
        com.app.ui.bean.WebParams params = new com.app.ui.bean.WebParams();
        params.type = 5;
        params.request = "799";
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("bean", params)).setup().get();
        idleUntil(() -> "内容不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // With the article refused, loadDataWithBaseURL is never called, so html() returns null.
        assertEquals(null, html(web));
    }

    /** The 发现 tab's page (the other tabs' pages hold views of the same ids and texts). */
    private static View discoverTab() {
        // Each call builds a fresh MainActivity, so every test starts from the app's first screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // item_4 is the bottom-bar item that switches to the 发现 page.
        main.findViewById(R.id.item_4).performClick();
        View tab = null;
        // The loop scans every pager and keeps the view of the last HealthInformationPager it
        // meets.
        for (BasePager2 pager : ((ViewPagerAdapter) ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter()).basePagers) {
            tab = pager instanceof HealthInformationPager ? pager.getView() : tab;
        }
        // Copied into an effectively final local because the lambda below cannot capture tab,
        // which the loop reassigns.
        View page = tab;
        idleUntil(() -> find(page, "我国白内障手术率持续提升") != null);
        return page;
    }

    /** Taps a list row: the row itself when it listens, else the list's item click. */
    private static void click(View view) {
        View row = view;
        // The loop climbs parents until it reaches a view with its own click listener or a direct
        // child of a ListView, whichever comes first.
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            android.widget.ListView list = (android.widget.ListView) row.getParent();
            // The position is worked out from the row itself, so performItemClick reaches the
            // list's item listener with the same position and id a real tap would give.
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
    }

    /** The web view inside the X5 WebViewFly (X5 falls back to the system web view here). */
    private static WebView web(Activity activity) {
        // The first child of the webview container is the WebView that all the page assertions
        // read.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.webview)).getChildAt(0);
    }

    /** The HTML last handed to the page, or null. */
    private static String html(Activity activity) {
        // The shadow's record stays null until some data has been loaded, and null is passed
        // through as the answer.
        return shadowOf(web(activity)).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(web(activity)).getLastLoadDataWithBaseURL().data;
    }
}
