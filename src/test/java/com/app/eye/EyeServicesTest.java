/*
 * These tests drive the eye-service screens the way a user does and check both what the screens
 * show and what the backend's Store records. Each test signs in first, either as a new user or as
 * the seeded account 13800000001. It then builds or follows activities through AppTest's next and
 * nextIntent, which wait on the main looper for the started intent. Work the app does
 * asynchronously is awaited with idleUntil rather than assumed finished. The private helpers at
 * the end pick patients and photos, read list rows through the adapter, and fetch the latest
 * popup.
 */
package com.app.eye;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.ai.CataractAiActivity;
import com.app.ui.activity.ai.CataractResultActivity;
import com.app.ui.activity.ai.EyeAiActivity;
import com.app.ui.activity.dockonw.DocknowVoiceListActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.doc.DocsIllActivity;
import com.app.ui.activity.hospital.ill.EyeIllFundusActivity;
import com.app.ui.activity.hospital.ill.EyeIllSubmitCompleteActivity;
import com.app.ui.activity.hospital.ill.EyeIllTraumaActivity;
import com.app.ui.activity.hospital.plus.MinePlusActivity;
import com.app.ui.activity.hospital.plus.PlusApplyActivity;
import com.app.ui.activity.hospital.plus.PlusDetailActivity1;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.activity.hospital.report.ReportEyeIllActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.pager.main.HomeJobsTest;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import backend.AccountService;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AI screening, the fundus report, the fast-track appointments and the extra
 * slots, driven through the screens against the stand-in backend.
 */
public class EyeServicesTest extends AppTest {

    @Test
    public void answerTheCataractQuestionsAndSeeThePrediction() {
        // A fresh account, so that earlier tests' data does not affect what this one sees.
        newUser();
        // The tap does not idle the looper; next() below waits for the started intent instead.
        HomeJobsTest.startApp().findViewById(R.id.home_report_find_rl).performClick();
        EyeAiActivity hub = next(EyeAiActivity.class);
        click(hub.findViewById(R.id.eye_cataract_cd));
        CataractAiActivity ai = next(CataractAiActivity.class);
        ViewGroup inputs = (ViewGroup) ai.findViewById(R.id.cataract_ll);
        // There are fifteen answers, one per input row of cataract_ll, in row order. Value i goes
        // into row i's input_value_et, so the array must not be longer than the number of rows.
        String[] values = {"68", "7.8", "250", "0.4", "10", "6.1", "420", "6", "2.3", "1.0", "40", "90", "92", "14", "25"};
        for (int i = 0; i < values.length; i++) {
            ((EditText) inputs.getChildAt(i).findViewById(R.id.input_value_et)).setText(values[i]);
        }
        click(((ViewGroup) ai.findViewById(R.id.cataract_sv)).getChildAt(0));
        ai.findViewById(R.id.bar_right_tv).performClick();

        CataractResultActivity result = next(CataractResultActivity.class);
        String text = ((TextView) result.findViewById(R.id.cataract_result_content_tv)).getText().toString();
        // The fixed accuracy sentence must appear in the result text.
        assertTrue(text, text.contains("我们预测的准确率为90%"));
        // The accuracy sentence is removed first, so its own "90%" cannot satisfy the pattern.
        // Another number followed by % must remain. For example, the text "…概率为73%…我们预测的准确率为90%"
        // still matches after the removal.
        assertTrue(text, text.replace("我们预测的准确率为90%", "").matches("(?s).*\\d%.*")); // the probability the backend worked out

        RecyclerView audio = (RecyclerView) result.findViewById(R.id.cataract_result_recy);
        // The list fills only after its request returns, so the test waits for a bound row before
        // tapping it.
        idleUntil(() -> audio.getChildCount() > 0); // a knowledge plate of the home tab
        audio.getChildAt(0).performClick();
        Intent plate = nextIntent();
        assertEquals(DocknowVoiceListActivity.class.getName(), plate.getComponent().getClassName());
        // The intent carries the plate's name in arg1 and its id in arg0. The test looks up the
        // knowModules record by name and requires that its id equals arg0.
        assertEquals(Store.find("knowModules", "moduleName", plate.getStringExtra("arg1")).path("id").asText(), plate.getStringExtra("arg0"));
    }

    @Test
    public void theReportListShowsThePatientsReportsNewestFirst() {
        // Status 300 is the login success code, as in AppTest.login.
        assertEquals(300, login("13800000001", "123456").await());
        EyeAiActivity hub = Robolectric.buildActivity(EyeAiActivity.class).setup().get();
        click(hub.findViewById(R.id.eye_camera_cd));
        HospitaliPatQueryActivity query = next(HospitaliPatQueryActivity.class);
        click(query.findViewById(R.id.hospital_pat_query_tv));
        ReportEyeIllActivity reports = next(ReportEyeIllActivity.class);
        ListView lv = (ListView) reports.findViewById(R.id.lv);
        // Counts rows without headers or footers; the account holds exactly two reports.
        idleUntil(() -> rows(lv) == 2);
        // Row 0 must be the newest report.
        assertEquals("眼底照相AI筛查报告（复查）", text(row(lv, 0), R.id.report_name_tv));
        assertEquals("张明", text(row(lv, 1), R.id.pat_name_tv));

        // performItemClick gets position 0 directly, while row() adds the header count itself.
        lv.performItemClick(row(lv, 0), 0, 0);
        Intent web = nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The WebParams passed as "bean" must point at this report's file.
        assertTrue(((com.app.ui.bean.WebParams) web.getSerializableExtra("bean")).url.endsWith("/file/report-782.html"));
    }

    @Test
    public void submitAFundusFastTrackWithAPhotoThenCancelAndReapply() throws IOException {
        assertEquals(300, login("13800000001", "123456").await()); // a patient with an ID card
        EyeIllFundusActivity fundus = Robolectric.buildActivity(EyeIllFundusActivity.class).setup().get();
        EditText ill = (EditText) fundus.findViewById(R.id.pat_ill_et);
        ill.setText("眼前有黑影");
        fundus.findViewById(R.id.bar_right_tv).performClick();
        // The first text is 5 characters, below the 10-character minimum. It is refused with a
        // toast and nothing is submitted.
        assertEquals("请输入10字以上的病情描述", ShadowToast.getTextOfLatestToast());

        // This description is 16 characters, counting the comma, so it passes the length rule.
        ill.setText("右眼视物变形一周，眼前有黑影飘动");
        click(fundus.findViewById(R.id.pat_option_context_0_tv));
        // The time popup and its list both load asynchronously, so the test waits for each in
        // turn.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView times = (ListView) popup().findViewById(R.id.lv);
        idleUntil(() -> times.getCount() > 0);
        // A null view with position 0 picks the first offered time.
        times.performItemClick(null, 0, 0);
        addPhoto(fundus);
        // Each pass clears the toasts and tries to submit again. A pass that leaves no toast means
        // the submit was accepted, which ends the loop.
        idleUntil(() -> { // while the photo uploads, the screen asks to wait
            ShadowToast.reset();
            fundus.findViewById(R.id.bar_right_tv).performClick();
            return ShadowToast.getLatestToast() == null;
        });

        EyeIllSubmitCompleteActivity complete = next(EyeIllSubmitCompleteActivity.class);
        assertEquals("右眼视物变形一周，眼前有黑影飘动", ((EditText) complete.findViewById(R.id.pat_ill_et)).getText().toString());
        // Exactly one attachment id must be stored on the appointment: the uploaded photo.
        assertEquals(1, Store.find("eyeAppointments", "description", "右眼视物变形一周，眼前有黑影飘动").path("attaIdsList").size());

        // The cancel button asks for confirmation, and select_right_tv confirms it.
        complete.findViewById(R.id.bar_right_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        assertEquals(EyeIllFundusActivity.class.getName(), nextIntent().getComponent().getClassName());
        // After cancelling, the form opens again and the stored appointment's status reads
        // givenUp.
        assertEquals("givenUp", Store.find("eyeAppointments", "description", "右眼视物变形一周，眼前有黑影飘动").path("status").asText());
    }

    @Test
    public void submitAnEyeTraumaFastAppointment() {
        newUser();
        MainActivity main = HomeJobsTest.startApp();
        // click(main, id) is AppTest's version, which looks the view up by id before tapping.
        click(main, R.id.home_eye_trauma_rl); // 眼外伤咨询: no open trauma booking yet
        EyeIllTraumaActivity trauma = next(EyeIllTraumaActivity.class);
        addPatient(trauma, "赵小刚", "330102198505050021", "13799990002");
        ((EditText) trauma.findViewById(R.id.pat_ill_et)).setText("左眼被树枝划伤，疼痛流泪");
        click(trauma.findViewById(R.id.pat_option_context_0_tv));
        // Confirms the date picker without changing it, so the injury date is today, as checked
        // below.
        click(popup().findViewById(R.id.time_complete_tv)); // the injury date: today
        click(trauma.findViewById(R.id.pat_option_context_1_tv));
        // The second popup replaces the first as the latest one. The test waits until it has its
        // list and at least one row.
        idleUntil(() -> popup().findViewById(R.id.lv) != null && ((ListView) popup().findViewById(R.id.lv)).getCount() > 0);
        ((ListView) popup().findViewById(R.id.lv)).performItemClick(null, 0, 0);
        trauma.findViewById(R.id.bar_right_tv).performClick();

        EyeIllSubmitCompleteActivity complete = next(EyeIllSubmitCompleteActivity.class);
        // The trauma booking opens the completion screen with arg0 set to "2".
        assertEquals("2", complete.getIntent().getStringExtra("arg0"));
        // The expected date is formatted as yyyy-MM-dd from the JVM clock at assertion time.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((TextView) complete.findViewById(R.id.pat_option_context_0_tv)).getText().toString());
        assertEquals("浙江省-杭州市-上城区", ((TextView) complete.findViewById(R.id.pat_option_context_2_tv)).getText().toString());
        assertEquals("赵小刚", ((TextView) complete.findViewById(R.id.pat_name_tv)).getText().toString());
        // A second tap on the same tile now opens the existing booking instead of the empty form.
        click(main, R.id.home_eye_trauma_rl); // now the open booking
        assertEquals("赵小刚", ((TextView) next(EyeIllSubmitCompleteActivity.class).findViewById(R.id.pat_name_tv)).getText().toString());
    }

    @Test
    public void applyForAnExtraSlotAndFindItInMyApplications() {
        newUser();
        DocsIllActivity docs = Robolectric.buildActivity(DocsIllActivity.class).setup().get();
        ListView lv = (ListView) docs.findViewById(R.id.lv);
        // The doctor list loads asynchronously; this waits for at least one real row.
        idleUntil(() -> rows(lv) > 0);
        assertEquals("王建国", text(row(lv, 0), R.id.doc_name_tv));
        // Item-click positions include the list's headers, so the header count is added to reach
        // the first doctor.
        lv.performItemClick(row(lv, 0), lv.getHeaderViewsCount(), 0);
        PlusApplyActivity apply = next(PlusApplyActivity.class);
        addPatient(apply, "钱小兰", "330102199012120030", "13799990003");
        ((EditText) apply.findViewById(R.id.pat_ill_et)).setText("白内障术后三个月，需要复查眼压");
        apply.findViewById(R.id.bar_right_tv).performClick();
        // Submitting opens the application's detail page. Its arg1 is compared later with the one
        // opened from the list.
        Intent detail = nextIntent();
        assertEquals(PlusDetailActivity1.class.getName(), detail.getComponent().getClassName());

        // The doctor list's right bar button leads to the user's own applications.
        docs.findViewById(R.id.bar_right_tv).performClick();
        MinePlusActivity mine = next(MinePlusActivity.class);
        RecyclerView rv = (RecyclerView) mine.findViewById(R.id.rv);
        // A new user has exactly this one application.
        idleUntil(() -> rv.getChildCount() == 1);
        assertEquals("王建国", text(rv.getChildAt(0), R.id.user_name_tv));
        rv.getChildAt(0).performClick();
        Intent opened = nextIntent();
        // The same application must open from the list as after submitting.
        assertEquals(detail.getStringExtra("arg1"), opened.getStringExtra("arg1"));
        assertEquals("false", opened.getStringExtra("arg2")); // read
        PlusDetailActivity1 shown = Robolectric.buildActivity(PlusDetailActivity1.class, opened).setup().get();
        // The detail page loads its data asynchronously, so the test waits until the description
        // appears.
        idleUntil(() -> "白内障术后三个月，需要复查眼压".equals(((EditText) shown.findViewById(R.id.pat_ill_et)).getText().toString()));
        assertTrue(text(shown.getWindow().getDecorView(), R.id.pat_name_tv).endsWith("钱小兰"));
        assertEquals("申请中...\n\n", text(shown.getWindow().getDecorView(), R.id.plus_detail_top_view)); // no answer yet
    }

    /** Adds a patient from the form's patient list (its last row); the form then is for that patient. */
    private static void addPatient(Activity form, String name, String idcard, String mobile) {
        // Opens the popup of the account's patients. The local click idles afterwards so the next
        // tap is taken.
        click(form.findViewById(R.id.pat_cut_tv));
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView pats = (ListView) popup().findViewById(R.id.lv);
        // The last row of the picker adds a new patient and starts CardAddActivity.
        pats.performItemClick(null, pats.getCount() - 1, 0);
        CardAddActivity add = next(CardAddActivity.class);
        ((EditText) add.findViewById(R.id.pat_name_et)).setText(name);
        ((EditText) add.findViewById(R.id.pat_idcard_et)).setText(idcard);
        ((EditText) add.findViewById(R.id.pat_phone_et)).setText(mobile);
        click(add.findViewById(R.id.register_code_btn));
        // Waits until the backend has recorded a code for this mobile, then types that code.
        idleUntil(() -> AccountService.smsCode(mobile) != null);
        ((EditText) add.findViewById(R.id.pat_code_et)).setText(AccountService.smsCode(mobile));
        click(add.findViewById(R.id.bar_right_tv));
        // The helper finishes only when the form shows the new patient's name, which means the
        // form has switched to that patient.
        idleUntil(() -> name.equals(text(form.getWindow().getDecorView(), R.id.pat_name_tv)));
    }

    /** Picks a photo from the gallery: a small file handed back as the chosen image. */
    private static void addPhoto(Activity activity) throws IOException {
        ViewGroup images = (ViewGroup) activity.findViewById(R.id.images_view);
        ViewGroup cells = (ViewGroup) images.getChildAt(0);
        // The last cell of the first image row is the one that starts the gallery.
        cells.getChildAt(cells.getChildCount() - 1).performClick();
        // The gallery intent is captured so that receiveResult can answer it as if a photo had
        // been chosen.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        File photo = File.createTempFile("fundus", ".png");
        // A 4×4 RGB PNG in a temporary file; its size and pixels play no part in the test.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static View popup() {
        // Works only after a popup has been shown; getLatestPopupWindow returns the newest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper runs
    }

    private static int rows(ListView lv) {
        // For example, 3 items with one header and no footer gives 2 rows.
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static View row(ListView lv, int position) {
        // Builds a new view for the item from the adapter, so it works even for rows that have not
        // been laid out. Positions here count data rows, which is why the header count is added.
        return lv.getAdapter().getView(position + lv.getHeaderViewsCount(), null, lv);
    }

    private static String text(View view, int id) {
        // Throws if the view holds no TextView with this id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

}
