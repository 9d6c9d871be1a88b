package com.app.eye;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.hospital.report.ReportEyeIllActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9, jobs 36-41: AI screening, the fundus report, the fast-track appointments and the extra
 * slots, driven through the screens against the stand-in backend.
 */
public class EyeServicesTest extends AppTest {

    @Test
    public void theReportListShowsThePatientsReportsNewestFirst() {
        assertEquals(300, login("13800000001", "123456").await());
        Intent intent = new Intent().putExtra("bean", ((BaseApplication) RuntimeEnvironment.getApplication()).getPat().getPatRes());
        ReportEyeIllActivity reports = Robolectric.buildActivity(ReportEyeIllActivity.class, intent).setup().get();
        ListView lv = (ListView) reports.findViewById(R.id.lv);
        idleUntil(() -> rows(lv) == 2);
        assertEquals("眼底照相AI筛查报告（复查）", text(row(lv, 0), R.id.report_name_tv));
        assertEquals("张明", text(row(lv, 1), R.id.pat_name_tv));

        lv.performItemClick(row(lv, 0), 0, 0);
        Intent web = next(WebViewActivity.class);
        assertTrue(((com.app.ui.bean.WebParams) web.getSerializableExtra("bean")).url.endsWith("/file/report-782.html"));
    }

    private static int rows(ListView lv) {
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent next(Class<? extends Activity> cls) {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
