/*
 * Drives the audio knowledge features end to end through real screens under Robolectric and checks
 * both the widgets and the records held in Store. Each test starts from the home screen or a
 * doctor card and follows the intents the app fires by way of next(). Screens are built by show(),
 * which lays out the decor view after create and before start and resume, so replies handled on
 * the main looper land on a measured view. The field shown keeps the last controller built there,
 * so a test can tear that screen down. Helpers wait with idleUntil() until rows arrive, and
 * clickRow() picks a row by the text it contains, so tests depend on seeded titles rather than on
 * positions.
 */
package com.app.ui.activity.dockonw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.net.voice.VoicePayTask;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.know.KnowDetailsActivity;
import com.app.ui.activity.hospital.know.KnowSearchActivity;
import com.app.ui.activity.hospital.know.knowsDocActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.pager.main.HomeJobsTest;
import com.app.ui.pager.main.MainDocKonwPager;
import com.app.utiles.audio.AudioPlayer;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Doctor knowledge on the 音频 tab, search, a doctor's audio and the paid
 * single audio, albums, purchased audio; through the screens against the stand-in backend (seed:
 * plates 601-604, knowledge 611 free and 612 priced by 王建国, album 651 priced with one free
 * track, album 652 free).
 */
public class AudioJobsTest extends AppTest {

    /** The screen shown last. */
    private static ActivityController<?> shown;

    /**
     * Runs before every test: a new user from AppTest, then media info keyed by the audio URL
     * built from the api.baseUrl system property; the URL the app plays must match it exactly, or
     * ShadowMediaPlayer has no info to prepare it with.
     */
    @Before
    public void setUp() {
        newUser();
        // Robolectric's player prepares the served audio as a 3 s clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("api.baseUrl") + "file/audio.mp3"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * Opens the third bottom item and finds the MainDocKonwPager among the main pager's pages; the
     * loop keeps the last match and leaves null if none matches. It waits for five plate tabs,
     * then opens knowledge 611 from page 0 of the inner pager. The listen count on screen must
     * equal the Store value before playing, and one play raises both by exactly one. One like
     * raises the stored likes by one and selects the like view, and the first share target ends in
     * a toast.
     */
    @Test
    public void theVoiceTabListsThePlatesAndAnItemCountsItsListensAndLikes() {
        MainActivity main = HomeJobsTest.startApp();
        click(main, R.id.item_3);
        View voiceTab = null;
        for (BasePager2 tab : ((ViewPagerAdapter) ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter()).basePagers) {
            voiceTab = tab instanceof MainDocKonwPager ? tab.getView() : voiceTab;
        }
        TabLayout plates = (TabLayout) voiceTab.findViewById(R.id.view_pager_indicator);
        // Five tabs are page 0 plus the four seeded plates, so plate titles sit at tab indexes 1
        // through 4.
        idleUntil(() -> plates.getTabCount() == 5);
        assertEquals("白内障", plates.getTabAt(1).getText().toString());
        assertEquals("近视防控", plates.getTabAt(4).getText().toString());

        ViewPager pager = (ViewPager) voiceTab.findViewById(R.id.view_pager);
        View recommended = ((ViewPagerStringAdapter) pager.getAdapter()).basePagers.get(0).getView();
        clickRow(list(recommended, R.id.lv), "白内障一定要等成熟再做手术吗");
        KnowDetailsActivity details = next(KnowDetailsActivity.class);
        // Read from Store after the details screen starts but before the play tap, so the expected
        // text is the count that screen fetched.
        int listens = count("611", "readNum");
        int likes = count("611", "likes");
        idleUntil(() -> String.valueOf(listens).equals(text(details, R.id.listener_count_tv)));

        click(details, R.id.mag_voice_il);
        idleUntil(() -> String.valueOf(listens + 1).equals(text(details, R.id.listener_count_tv)));
        assertTrue(AudioPlayer.getInstance().isActivelyPlaying());
        assertEquals(listens + 1, count("611", "readNum"));

        click(details, R.id.audio_mark_tv);
        idleUntil(() -> details.findViewById(R.id.audio_mark_tv).isSelected());
        assertEquals(String.valueOf(likes + 1), text(details, R.id.audio_mark_tv));
        assertEquals(likes + 1, count("611", "likes"));

        assertEquals(View.VISIBLE, details.findViewById(R.id.bar_right_tv).getVisibility());
        click(details, R.id.bar_right_tv); // 分享
        // The share panel is a popup window, so it is reached through the application shadow's
        // latest popup and not through the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_friends_tv).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Typing into the keyword field drives the search with no submit step. Each setText is
     * followed by idleUntil on the row count, because the results arrive through the looper. A
     * title keyword yields one row, a name yields two rows with the name in the first, and an
     * unknown word empties the list and shows the empty view.
     */
    @Test
    public void searchFindsAnAudioByTitleAndADoctorsAudioByName() {
        MainActivity main = HomeJobsTest.startApp();
        click(main, R.id.item_3);
        click(main, R.id.know_search_ll);
        KnowSearchActivity search = next(KnowSearchActivity.class);
        EditText keyword = (EditText) search.findViewById(R.id.compile_et);
        keyword.setText("人工晶体");
        // list() only waits until the list has some data row, so the idleUntil calls below are
        // what pin the exact counts.
        ListView found = list(search.getWindow().getDecorView(), R.id.lv);
        idleUntil(() -> rows(found) == 1);
        assertTrue(allText(found.getAdapter().getView(found.getHeaderViewsCount(), null, found)).contains("人工晶体怎么选"));

        keyword.setText("刘芳");
        idleUntil(() -> rows(found) == 2);
        assertTrue(allText(found.getAdapter().getView(found.getHeaderViewsCount(), null, found)).contains("刘芳"));
        keyword.setText("没有这个词");
        idleUntil(() -> search.findViewById(R.id.doc_search_empty_tv).isShown());
        assertEquals(0, rows(found));
    }

    /**
     * Starts the card of doctor 101 directly and opens the doctor's audio list by clicking a view
     * nested on the card's second page. Playing free item 611 must raise its stored listen count
     * by one. The priced item 612 shows the purchase view and a dialog instead of playing.
     * Confirming leads to the buy screen with 612 as arg1, and paying creates an order with
     * payStatus 0, after which the item still shows the purchase view.
     */
    @Test
    public void aDoctorsFreeAudioPlaysAndThePaidOneStaysBehindAnUnpaidPurchase() {
        DocCardActivity card = start(DocCardActivity.class, "101"); // the doctor's card: its 名医知道 page, 更多
        idleUntil(() -> ((ViewPager) card.findViewById(R.id.view_pager)).getAdapter() != null);
        View knowPage = ((ViewPagerAdapter) ((ViewPager) card.findViewById(R.id.view_pager)).getAdapter()).basePagers.get(1).getView();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) knowPage).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        knowsDocActivity doctor = next(knowsDocActivity.class);
        int listens = count("611", "readNum");
        clickRow(recycler(doctor, R.id.recyclerview), "白内障一定要等成熟再做手术吗");
        DocknowVoicePlayActivity free = next(DocknowVoicePlayActivity.class);
        idleUntil(() -> AudioPlayer.getInstance().isActivelyPlaying());
        idleUntil(() -> count("611", "readNum") == listens + 1);
        assertTrue(free.findViewById(R.id.voice_play_iv).isShown());

        clickRow(recycler(doctor, R.id.recyclerview), "人工晶体怎么选");
        DocknowVoicePlayActivity paid = next(DocknowVoicePlayActivity.class);
        assertTrue(paid.findViewById(R.id.voice_play_purchase_tv).isShown());
        assertTrue(!AudioPlayer.getInstance().isActivelyPlaying());
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        DocknowVoiceBuyActivity buy = next(DocknowVoiceBuyActivity.class);
        assertEquals("612", buy.getIntent().getStringExtra("arg1"));
        click(buy, R.id.pay_tv);
        // The order appears only after the request is answered, so the test waits for it to exist
        // before reading its payStatus.
        idleUntil(() -> Store.find("payOrders", "itemId", "612") != null);
        assertEquals("0", Store.find("payOrders", "itemId", "612").path("payStatus").asText());
        clickRow(recycler(doctor, R.id.recyclerview), "人工晶体怎么选");
        assertTrue(next(DocknowVoicePlayActivity.class).findViewById(R.id.voice_play_purchase_tv).isShown());
    }

    /**
     * Reaches album 651 through the home screen's albums link and checks its intro page (title and
     * one expert) and its three tracks. The priced second track leads to the buy screen with the
     * album id, while the first track plays. Backing out first opens the overlay permission
     * settings. Once overlays are allowed, a second back leaves playback running in a floating
     * view, and clicking that view starts the album player again with arg0 set to 0.
     */
    @Test
    public void anAlbumListsItsTracksAndRefusesToPlayAPaidOne() {
        click(HomeJobsTest.startApp(), R.id.home_more_album_tv);
        VoiceTotalListActivity albums = next(VoiceTotalListActivity.class);
        clickRow(recycler(albums, R.id.recyclerview), "白内障全攻略");
        // the album's reply comes before the screen's first layout
        ActivityController<DocknowVoiceTotalActivity> albumScreen = Robolectric.buildActivity(DocknowVoiceTotalActivity.class, nextIntent()).create().start();
        DocknowVoiceTotalActivity album = albumScreen.get();
        idleUntil(() -> text(album, R.id.voice_total_title_tv).equals("白内障全攻略"));
        List<BasePager2> pages = ((ViewPagerAdapter) ((ViewPager) album.findViewById(R.id.view_pager)).getAdapter()).basePagers;
        assertEquals("白内障全攻略", ((TextView) pages.get(0).getView().findViewById(R.id.voice_introduce_introduce_title_tv)).getText().toString());
        assertEquals(1, ((RecyclerView) pages.get(0).getView().findViewById(R.id.expert_recyclerview)).getAdapter().getItemCount());
        RecyclerView list = recycler(pages.get(1).getView(), R.id.recyclerview);
        // The list holds three tracks; clickRow matches them by text, so their order does not
        // matter here.
        assertEquals(3, list.getAdapter().getItemCount());
        clickRow(list, "第二讲");
        VoiceTotalPlayActivity player = next(VoiceTotalPlayActivity.class);
        assertTrue(player.findViewById(R.id.voice_play_purchase_tv).isShown());
        assertTrue(!AudioPlayer.getInstance().isActivelyPlaying());
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        DocknowVoiceBuyActivity buy = next(DocknowVoiceBuyActivity.class);
        assertEquals("651", buy.getIntent().getStringExtra("arg1"));

        clickRow(list, "第一讲");
        VoiceTotalPlayActivity free = next(VoiceTotalPlayActivity.class);
        idleUntil(() -> AudioPlayer.getInstance().isActivelyPlaying());

        // leaving the player asks for the overlay, then keeps playing in the floating mini-player
        free.onBackPressed();
        // Without the overlay permission the first back starts the settings screen for it, read
        // here from the action of the next started activity.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        free.onBackPressed();
        // shown holds the controller of the last screen built through next(), the free track's
        // player, so this tears that player down while the audio keeps playing.
        shown.pause().stop().destroy();
        assertTrue(AudioPlayer.getInstance().isActivelyPlaying());
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Every view added to the window manager is scanned, and only the one holding the floating
        // play icon is clicked.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (window.findViewById(R.id.window_voice_play_iv) != null) {
                window.performClick();
            }
        }
        assertEquals("0", next(VoiceTotalPlayActivity.class).getIntent().getStringExtra("arg0"));

        // Destroying the album screen must leave its track page, pager index 1, unregistered from
        // the default EventBus.
        albumScreen.stop().destroy(); // leaving the album: its track list hears no more counts
        assertFalse(EventBus.getDefault().isRegistered(pages.get(1)));
    }

    /**
     * With a new user both purchased pages show the empty text. A pay request for album 651 with
     * type 1 creates an order with payStatus 0. The test then sets it to 1 in Store, reopens the
     * purchased pages and opens the album from the album page, where the old price shows and the
     * current price is hidden.
     */
    @Test
    public void purchasedListsHoldOnlyPaidAudio() {
        MainActivity main = HomeJobsTest.startApp();
        View[] pages = purchasedPages(main);
        idleUntil(() -> allText(pages[1]).contains("什么都没有发现"));
        assertTrue(allText(pages[0]).contains("什么都没有发现"));

        // The task is given this Reply, and the test awaits it before reading Store, so the order
        // exists by the time it is read.
        Reply order = new Reply();
        VoicePayTask pay = new VoicePayTask(order);
        pay.setVoiceIdAndType("651", 1);
        pay.setPayType(true);
        pay.request();
        order.await();
        assertEquals(0, Store.find("payOrders", "itemId", "651").path("payStatus").asInt());
        Store.find("payOrders", "itemId", "651").put("payStatus", "1"); // paid, as only a test may say
        // purchasedPages is called again so a fresh purchased screen fetches after the status
        // change; the earlier pages were loaded before it.
        clickRow(recycler(purchasedPages(main)[1], R.id.recyclerview), "白内障全攻略");
        DocknowVoiceTotalActivity album = next(DocknowVoiceTotalActivity.class);
        idleUntil(() -> album.findViewById(R.id.voice_total_old_price_tv).isShown());
        assertTrue(!album.findViewById(R.id.voice_total_price_tv).isShown());
    }

    /** My purchased audios and albums, as the 我的 tab opens HaveBuyVoiceActivity's two pages. */
    private static View[] purchasedPages(MainActivity main) {
        // Returns the two page views in pager order; index 1 is the album page the tests read.
        click(main, R.id.pat_havebuy_rl);
        HaveBuyVoiceActivity bought = next(HaveBuyVoiceActivity.class);
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) bought.findViewById(R.id.view_pager)).getAdapter();
        return new View[]{pages.basePagers.get(0).getView(), pages.basePagers.get(1).getView()};
    }

    /**
     * Puts each vararg into an extra named arg0, arg1 and so on, in order, the same keys the tests
     * read from the app's own intents; start(cls, "101") gives arg0 = "101".
     */
    private static <T extends Activity> T start(Class<T> cls, String... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < args.length; i++) {
            intent.putExtra("arg" + i, args[i]);
        }
        return show(cls, intent);
    }

    /** The screen the app started last, started as the system would. */
    public static <T extends Activity> T next(Class<T> cls) {
        // Takes the intent the app last started and fails unless it targets cls, so a wrong
        // navigation fails here rather than as a cast error later.
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return show(cls, intent);
    }

    /** Shows the screen; its first layout comes before the replies, as on a device. */
    private static <T extends Activity> T show(Class<T> cls, Intent intent) {
        // shown is updated for every screen built here, so after any next() call it refers to that
        // screen.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).create();
        shown = screen;
        layout(screen.get().getWindow().getDecorView());
        return screen.start().postCreate(null).resume().visible().get();
    }

    private static void layout(View view) {
        // Exact specs of 1080 by 4000 pixels; the tall height lets a RecyclerView create child
        // views for more rows, which clickRow then scans.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static int count(String knowledgeId, String field) {
        // Reads a numeric field of a knowledge record from Store; a missing field reads as 0
        // through path() and asInt().
        return Store.find("knowledges", "id", knowledgeId).path(field).asInt();
    }

    private static int rows(ListView lv) {
        // Counts only data rows: an adapter count of 3 with one header and no footer gives 2.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The list in the view, once its rows have come. */
    private static ListView list(View view, int id) {
        ListView lv = (ListView) view.findViewById(id);
        // Waits until the adapter exists and holds more entries than its headers and footers, so a
        // list that has only its pull header is not taken as loaded.
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        return lv;
    }

    /** Taps the first row whose text holds the words. */
    private static void clickRow(ListView lv, String words) {
        // Builds each row fresh through getView with no convert view, so rows off screen are found
        // too. The position passed is the adapter position with headers included, and the looper
        // is idled so the click's work is done before returning.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (row != null && allText(row).contains(words)) {
                lv.performItemClick(row, i, lv.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row with " + words);
    }

    /** The RecyclerView of the RefreshRecyclerView, once its rows have come. */
    private static RecyclerView recycler(Object screen, int id) {
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        ViewGroup refresh = (ViewGroup) view;
        // Child 1 is taken whenever child 0 of the wrapper is not a RecyclerView.
        RecyclerView rv = (RecyclerView) refresh.getChildAt(refresh.getChildAt(0) instanceof RecyclerView ? 0 : 1);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** Taps the first row whose text holds the words. */
    private static void clickRow(RecyclerView rv, String words) {
        // Laid out first so the RecyclerView creates its child views; unlike the ListView version,
        // only rows that exist as children after this layout can be found.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (allText(rv.getChildAt(i)).contains(words)) {
                rv.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row with " + words);
    }

    private static String allText(View view) {
        // A TextView gives its own text. A group joins each child's text depth first, each
        // followed by a newline, and any other view adds nothing, so contains() can match words
        // from one text view.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(allText(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
