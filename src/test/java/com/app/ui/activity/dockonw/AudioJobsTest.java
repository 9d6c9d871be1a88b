package com.app.ui.activity.dockonw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.hospital.know.KnowDetailsActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.utiles.audio.AudioPlayer;
import com.gj.eye.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10, jobs 42-46: doctor knowledge on the 音频 tab, search, a doctor's audio and the paid
 * single audio, albums, purchased audio; through the screens against the stand-in backend (seed:
 * plates 601-604, knowledge 611 free and 612 priced by 王建国, album 651 priced with one free
 * track, album 652 free).
 */
public class AudioJobsTest extends AppTest {

    @Before
    public void setUp() {
        newUser();
        // Robolectric's player prepares the served audio as a 3 s clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("api.baseUrl") + "file/audio.mp3"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void theVoiceTabListsThePlatesAndAnItemCountsItsListensAndLikes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.item_3);
        TabLayout plates = (TabLayout) main.findViewById(R.id.view_pager_indicator);
        idleUntil(() -> plates.getTabCount() == 5);
        assertEquals("白内障", plates.getTabAt(1).getText().toString());
        assertEquals("近视防控", plates.getTabAt(4).getText().toString());

        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        View recommended = ((ViewPagerStringAdapter) pager.getAdapter()).basePagers.get(0).getView();
        clickRow(list(recommended, R.id.lv), "白内障一定要等成熟再做手术吗");
        KnowDetailsActivity details = next(KnowDetailsActivity.class);
        idleUntil(() -> "230".equals(text(details, R.id.listener_count_tv)));

        click(details, R.id.mag_voice_il);
        idleUntil(() -> "231".equals(text(details, R.id.listener_count_tv)));
        assertTrue(AudioPlayer.getInstance().isActivelyPlaying());
        assertEquals(231, Store.find("knowledges", "id", "611").path("readNum").asInt());

        click(details, R.id.audio_mark_tv);
        idleUntil(() -> details.findViewById(R.id.audio_mark_tv).isSelected());
        assertEquals("13", text(details, R.id.audio_mark_tv));
        assertEquals(13, Store.find("knowledges", "id", "611").path("likes").asInt());
    }

    /** The screen the app started last, started as the system would. */
    private static <T extends Activity> T next(Class<T> cls) {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The list in the view, once its rows have come. */
    private static ListView list(View view, int id) {
        ListView lv = (ListView) view.findViewById(id);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        return lv;
    }

    /** Taps the first row whose text holds the words. */
    private static void clickRow(ListView lv, String words) {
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

    private static String allText(View view) {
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

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
