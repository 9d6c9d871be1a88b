package com.app.ui.activity.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.hospital.check.CheckExamineDetailActivity;
import com.app.ui.activity.hospital.check.CheckVerifyDetailActivity;
import com.app.ui.activity.hospital.check.ChecksActivity;
import com.app.ui.activity.hospital.queue.QueuesActivity;
import com.app.ui.adapter.ViewPagerStringIconAdapter;
import com.gj.eye.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 8, jobs 30-35: the hospital services as a user drives them, for the seeded own card of
 * 13800000001 (record number 100200301 bound at hospital 201), against the stand-in backend.
 */
public class HospitalJobsTest extends AppTest {

    private IllPatRes card;

    @Before
    public void logIn() {
        assertEquals(300, login("13800000001", "123456").await());
        card = ((BaseApplication) RuntimeEnvironment.getApplication()).getPat().getPatRes();
    }

    @Test
    public void theQueueShowsMyPlaceAndKeepsACallReminder() {
        QueuesActivity queues = start(QueuesActivity.class, card);
        ListView lv = queues.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        View row = row(lv, 0);
        assertEquals("12号", text(row, R.id.pat_number_tv));
        assertEquals("5个号", text(row, R.id.pat_number_front_tv));

        row.findViewById(R.id.pat_number_cb).performClick();
        idle();
        View days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        days.findViewById(R.id.option_tv).performClick();
        idleUntil(() -> text(row(lv, 0), R.id.pat_number_warn_tv).equals("提前4个号提醒"));
        assertEquals("4", Store.find("hosQueues", "ghnumber", "12").path("remindnum").asText());
    }

    @Test
    public void reportsOfAPeriodListTheSeededReportsAndOpenOne() {
        ChecksActivity examinations = start(ChecksActivity.class, card, "1");
        ListView month = page(examinations, 0).findViewById(R.id.lv);
        idleUntil(() -> month.getAdapter().getCount() == 1);
        assertEquals("眼底照相", text(row(month, 0), R.id.report_namen_tv));
        month.performItemClick(row(month, 0), 0, 0);
        CheckExamineDetailActivity examination = next(CheckExamineDetailActivity.class);
        assertEquals("双眼眼底未见明显异常", text(examination.getWindow().getDecorView(), R.id.examine_result_tv));

        ChecksActivity labs = start(ChecksActivity.class, card, "2");
        ListView labMonth = page(labs, 0).findViewById(R.id.lv);
        idleUntil(() -> labMonth.getAdapter().getCount() == 1);
        labMonth.performItemClick(row(labMonth, 0), 0, 0);
        CheckVerifyDetailActivity lab = next(CheckVerifyDetailActivity.class);
        RecyclerView items = lab.findViewById(R.id.rl);
        idleUntil(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("血常规", text(lab.getWindow().getDecorView(), R.id.verify_name_tv));
    }

    @Test
    public void aPeriodWithNoReportsShowsTheEmptyState() {
        ChecksActivity labs = start(ChecksActivity.class, card, "2");
        ViewPager pager = labs.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        idle();
        View page = page(labs, 2);
        idleUntil(() -> shows(page, "没有查询到您的报告单"));
        assertEquals(0, ((ListView) page.findViewById(R.id.lv)).getAdapter().getCount());
    }

    // ---------------------------------------------------------------- helpers

    private static <T extends Activity> T start(Class<T> cls, Serializable bean, String... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bean", bean);
        for (int i = 0; i < args.length; i++) {
            intent.putExtra("arg" + i, args[i]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the app started last, started as the system would; waits for it. */
    private static <T extends Activity> T next(Class<T> cls) {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Page i of the screen's view pager. */
    private static View page(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((ViewPagerStringIconAdapter) pager.getAdapter()).getListPager().get(i).getView();
    }

    /** Whether a shown text view under view has the text. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row as the user sees it. */
    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
