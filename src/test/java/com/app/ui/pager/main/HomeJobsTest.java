/*
 * Tests the home tab of MainActivity against the seeded index, then clicks each tile and checks
 * which screen starts and what "arg0" extra it gets. The tall h1200dp qualifier lets the whole tab
 * lay out, so every tile exists as a view. startApp plays the launch sequence: splash, one second
 * of idling, then MainActivity built from the intent the splash started, waiting until the
 * headline flipper has children. next takes the most recently queued started intent, checks its
 * class and builds that activity. It measures and lays out the window before start so the screen
 * sees its first layout ahead of any replies. texts collects the text of every view with a given
 * id under a subtree, in depth-first order. PushJobsTest reuses startApp and next.
 */
package com.app.ui.pager.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.AppTest;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.StartActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.ai.EyeAiActivity;
import com.app.ui.activity.dockonw.DocknowVoiceListActivity;
import com.app.ui.activity.dockonw.DocknowVoiceTotalActivity;
import com.app.ui.activity.dockonw.VoiceTotalListActivity;
import com.app.ui.activity.eye.news.NewsActivity;
import com.app.ui.activity.help.HelpActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.doc.DocQueryActivity;
import com.app.ui.activity.hospital.doc.DocSearchActivity;
import com.app.ui.activity.hospital.doc.DocsIllActivity;
import com.app.ui.activity.hospital.guide.GuideActivity;
import com.app.ui.activity.hospital.registered.HospitaOptionlActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.view.banner.BannerRl;
import com.app.zxing.activity.CaptureActivity1;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 首页 tab shows the index the backend computes (banners, headlines, albums,
 * knowledge plates), and each of its tiles opens its screen. A tall screen shows the whole tab.
 */
@Config(qualifiers = "h1200dp")
public class HomeJobsTest extends AppTest {

    @Test
    public void theHomeTabShowsTheSeededBannersNewsAndAlbums() {
        // newUser comes from AppTest; it runs before startApp so the tab loads for a logged-in
        // account.
        newUser();
        MainActivity main = startApp();

        // The banner's first child is its ViewPager; an adapter count of 2 means two seeded
        // banners.
        assertEquals(2, ((ViewPager) ((BannerRl) main.findViewById(R.id.banner_rl)).getChildAt(0)).getAdapter().getCount());
        assertEquals(Arrays.asList("我国白内障手术率持续提升", "全国爱眼日主题发布"), texts(main.findViewById(R.id.view_flipper), R.id.flipper_content));
        assertEquals(Arrays.asList("白内障全攻略", "儿童近视防控十讲"), texts(main.findViewById(R.id.home_voice_rl), R.id.item_title_tv));
        assertEquals(Arrays.asList("白内障", "青光眼", "眼底病", "近视防控"), texts(main.findViewById(R.id.view_pager), R.id.item_title));
    }

    @Test
    public void theAlbumBannerStopsTurningOnceTheAppCloses() {
        // Repeats startApp by hand, so that the ActivityController for MainActivity stays
        // available to pause, stop and destroy.
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, nextIntent()).setup();
        ViewPager albums = (ViewPager) ((ViewGroup) app.get().findViewById(R.id.home_voice_rl)).getChildAt(0);
        // Waits until both album pages are loaded; with none there would be nothing to turn, and
        // the check below would prove nothing.
        idleUntil(() -> albums.getAdapter().getCount() == 2);
        app.pause().stop().destroy();
        // Idling 8 s after destroy would let a 7 s auto-turn run at least once if it were still
        // scheduled, so the pager must stay on page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); // past the 7 s turn
        assertEquals(0, albums.getCurrentItem());
    }

    @Test
    public void eachServiceTileOpensItsScreen() {
        newUser();
        MainActivity main = startApp();
        // Each row holds the view to click, the screen it must start and its expected "arg0"
        // extra; null means no such extra.
        Object[][] tiles = {
                {R.id.home_search_ll, DocSearchActivity.class, null},
                {R.id.home_inquire_doc_rl, DocQueryActivity.class, null},
                {R.id.home_pat_ill_rl, DocsIllActivity.class, null},
                {R.id.home_report_find_rl, EyeAiActivity.class, null},
                {R.id.home_scan_iv, CaptureActivity1.class, null},
                {R.id.home_registration_tv, HospitaOptionlActivity.class, ""},
                {R.id.home_pay_tv, HospitaliPatQueryActivity.class, "1"},
                {R.id.home_hospitalized_tv, HospitaliPatQueryActivity.class, "2"},
                {R.id.home_check_tv, HospitaliPatQueryActivity.class, "3"},
                {R.id.home_queue_tv, HospitaliPatQueryActivity.class, "4"},
                {R.id.home_hospital_guide_tv, GuideActivity.class, null},
                {R.id.home_guide_tv, HelpActivity.class, "2"},
                {R.id.view_flipper, NewsActivity.class, null},
                {R.id.home_action_rl, WebViewActivity.class, null},
                {R.id.home_action_act, WebViewActivity.class, null},
                {R.id.home_more_album_tv, VoiceTotalListActivity.class, null},
        };
        // Clicks run in table order against the same MainActivity. next consumes each started
        // intent, so an extra activity start would fail the following tile's class check.
        for (Object[] tile : tiles) {
            main.findViewById((Integer) tile[0]).performClick();
            Activity screen = next(((Class<?>) tile[1]).asSubclass(Activity.class));
            assertEquals(tile[2], screen.getIntent().getStringExtra("arg0"));
        }

        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.home_voice_rl)).getChildAt(0)).getChildAt(0).performClick();
        // The first album page must open the album list with its id, 651, as "arg0".
        assertEquals("651", next(DocknowVoiceTotalActivity.class).getIntent().getStringExtra("arg0"));
        // The plates pager's first child is a RecyclerView. Its first item is the first plate, so
        // its screen must show the first plate name listed in the test above.
        RecyclerView plates = (RecyclerView) ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0);
        plates.getChildAt(0).performClick();
        Activity plate = next(DocknowVoiceListActivity.class);
        assertEquals("白内障", ((TextView) plate.findViewById(R.id.illness_name_tv)).getText().toString());

        // This tile opens a dialog rather than a screen; picking its eye-centre option then starts
        // WebViewActivity.
        main.findViewById(R.id.home_registration_rl).performClick(); // 医院预约
        ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_eye_centre_tv).performClick();
        next(WebViewActivity.class);
        // No activity starts here: the tile switches MainActivity's own tab, and only the tab
        // view's selected state is checked.
        main.findViewById(R.id.home_doc_msg_tv).performClick(); // 医生说: the 音频 tab
        assertTrue(main.findViewById(R.id.tad_tv_3).isSelected());
    }

    @Test
    public void theTilesAskALoggedOutUserToLogInButTheVisitGuide() {
        // No newUser here, so the app runs logged out.
        MainActivity main = startApp();
        main.findViewById(R.id.home_queue_tv).performClick();
        next(LoginActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.home_voice_rl)).getChildAt(0)).getChildAt(0).performClick();
        next(LoginActivity.class);
        // The visit guide needs no login: it opens HelpActivity directly.
        main.findViewById(R.id.home_guide_tv).performClick();
        next(HelpActivity.class);
    }

    /** As the program starts: the splash, then the main screen on its home tab with the index loaded. */
    public static MainActivity startApp() {
        Robolectric.buildActivity(StartActivity.class).setup();
        // Idling 1 s lets the splash's delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The headline flipper gaining children is used as the sign that the index reply has
        // arrived and been bound.
        idleUntil(() -> ((ViewFlipper) main.findViewById(R.id.view_flipper)).getChildCount() > 0);
        return main;
    }

    /** The screen just started, shown (its first layout before the replies, as on a device); it stays open. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Only create runs at this point; start, resume and visible follow after the manual
        // layout.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create();
        View decor = controller.get().getWindow().getDecorView();
        // The decor is measured and laid out at exactly 1080 by 4000 pixels, so views are sized
        // before start and resume fire any requests.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        T screen = controller.start().postCreate(null).resume().visible().get();
        // Idling runs work posted during resume, such as replies and the first bindings, before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // A screen that finishes itself on opening, for example by sending the user elsewhere,
        // fails here with its class name as the message.
        assertFalse(cls.getSimpleName(), screen.isFinishing());
        return screen;
    }

    /**
     * A view whose id matches is cast to TextView and its children are not searched, so views with
     * that id must be TextViews.
     */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }
}
