/*
 * Drives the hospital services for a logged-in user through their screens under Robolectric and
 * checks both what the screens show and the records in Store. The services covered are queue
 * reminders, examination and lab reports, outpatient bills and payment, inpatient costs and
 * deposits, triage and the help lists. Each test logs in through logIn and points the card's
 * record at its hospital, then opens a job through the hub with a type argument or starts a screen
 * directly. Helpers unwrap header-wrapped list adapters so positions count data rows, build rows
 * through getView for reading, and idle the main looper after each click. Tests that edit a seeded
 * record write a value back in a finally block.
 */
package com.app.ui.activity.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.help.HelpActivity;
import com.app.ui.activity.hospital.check.CheckExamineDetailActivity;
import com.app.ui.activity.hospital.check.CheckVerifyDetailActivity;
import com.app.ui.activity.hospital.check.ChecksActivity;
import com.app.ui.activity.hospital.examine.ExaminePayCodeActivity;
import com.app.ui.activity.hospital.examine.ExaminePayDetailsActivity;
import com.app.ui.activity.hospital.examine.ExamineProjectDetailsActivity;
import com.app.ui.activity.hospital.examine.ExamineProjectActivity;
import com.app.ui.activity.hospital.guide.GuideActivity;
import com.app.ui.activity.hospital.guide.GuideComplicationActivity;
import com.app.ui.activity.hospital.guide.GuideDeptActivity;
import com.app.ui.activity.hospital.guide.GuideSymptomActivity;
import com.app.ui.activity.hospital.hospitalized.HospitalizedDetailsActivity;
import com.app.ui.activity.hospital.hospitalized.HospitalizedPayActivity;
import com.app.ui.activity.hospital.hospitalized.HospitalizedPayRecordActivity;
import com.app.ui.activity.hospital.queue.QueuesActivity;
import com.app.ui.activity.hospital.registered.HospitalDocsActivity;
import com.app.ui.activity.pay.PayExamineActivity;
import com.app.ui.activity.pay.PayHospitalActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.adapter.ViewPagerStringIconAdapter;
import com.app.ui.bean.PayBillBean;
import com.app.ui.pager.main.HomeJobsTest;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.gj.eye.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hospital services as a user drives them, for the seeded own card of
 * 13800000001 (record number 100200301 bound at hospital 201), against the stand-in backend: each job
 * from the screen the program opens it by (the hub HospitaliPatQueryActivity with the home tile's type,
 * the smart triage tile's GuideActivity, the home visit guide tile and the 我的 tab's About us).
 */
public class HospitalJobsTest extends AppTest {

    /**
     * The logged-in user's patient card, read after login and passed as the bean extra to screens
     * started directly.
     */
    private IllPatRes card;

    /**
     * Asserts the login reply code is 300, then reads the card from the application, so every test
     * starts logged in with that card.
     */
    @Before
    public void logIn() {
        assertEquals(300, login("13800000001", "123456").await());
        card = ((BaseApplication) RuntimeEnvironment.getApplication()).getPat().getPatRes();
        card.setPatRecord(card.hosId); // as the hub does for the picked hospital
    }

    /**
     * The hub with type 4 leads to the queue list, whose first row shows the number and how many
     * are ahead. Ticking the reminder box opens a popup of choices, and its option sets the
     * reminder. The reminder must show on a row rebuilt from the adapter and be stored as
     * remindnum 4 on queue number 12.
     */
    @Test
    public void theQueueShowsMyPlaceAndKeepsACallReminder() {
        QueuesActivity queues = fromHub("4", R.id.hospital_pat_query_tv, QueuesActivity.class);
        ListView lv = queues.findViewById(R.id.lv);
        idleUntil(() -> items(lv).getCount() == 2);
        View row = row(lv, 0);
        assertEquals("12号", text(row, R.id.pat_number_tv));
        assertEquals("5个号", text(row, R.id.pat_number_front_tv));

        row.findViewById(R.id.pat_number_cb).performClick();
        idle();
        View days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        days.findViewById(R.id.option_tv).performClick();
        // row() builds a fresh row on each poll, so the wait sees the adapter's data after the
        // update rather than the view held before it.
        idleUntil(() -> text(row(lv, 0), R.id.pat_number_warn_tv).equals("提前4个号提醒"));
        assertEquals("4", Store.find("hosQueues", "ghnumber", "12").path("remindnum").asText());
    }

    /**
     * Type 3 on the hub opens either report kind through its own button, and each opens
     * ChecksActivity, whose first page is waited on for one report. The lab detail has three
     * items, and the second is read through a holder bound outside the list.
     */
    @Test
    public void reportsOfAPeriodListTheSeededReportsAndOpenOne() {
        ChecksActivity examinations = fromHub("3", R.id.check_examine_query_tv, ChecksActivity.class);
        ListView month = page(examinations, 0).findViewById(R.id.lv);
        idleUntil(() -> items(month).getCount() == 1);
        assertEquals("眼底照相", text(row(month, 0), R.id.report_namen_tv));
        tap(month, 0);
        CheckExamineDetailActivity examination = next(CheckExamineDetailActivity.class);
        assertEquals("双眼眼底未见明显异常", text(examination.getWindow().getDecorView(), R.id.examine_result_tv));

        ChecksActivity labs = fromHub("3", R.id.check_verify_query_tv, ChecksActivity.class);
        ListView labMonth = page(labs, 0).findViewById(R.id.lv);
        idleUntil(() -> items(labMonth).getCount() == 1);
        tap(labMonth, 0);
        CheckVerifyDetailActivity lab = next(CheckVerifyDetailActivity.class);
        RecyclerView items = lab.findViewById(R.id.rl);
        idleUntil(() -> items.getAdapter().getItemCount() == 3);
        assertEquals("血常规", text(lab.getWindow().getDecorView(), R.id.verify_name_tv));
        // A holder made outside the list and bound to position 1 reads the second item regardless
        // of which rows are laid out.
        RecyclerView.ViewHolder hgb = items.getAdapter().createViewHolder(items, 0); // its row as the list binds it
        items.getAdapter().bindViewHolder(hgb, 1);
        assertEquals("126 ↓", text(hgb.itemView, R.id.result_tv)); // below its range
    }

    /**
     * Sets the first item of lab A30001 to result state 5 and opens the lab list directly with
     * type 2, where the value must show with no mark. The finally block writes state 0 back even
     * if an assertion fails.
     */
    @Test
    public void aLabResultOfAnotherStateShowsBare() {
        ObjectNode wbc = (ObjectNode) Store.find("hosAssays", "assayno", "A30001").path("items").get(0);
        wbc.put("resultstate", "5"); // none of the five the screen knows
        try {
            ListView labMonth = page(start(ChecksActivity.class, card, "2"), 0).findViewById(R.id.lv);
            idleUntil(() -> items(labMonth).getCount() == 1);
            tap(labMonth, 0);
            RecyclerView items = next(CheckVerifyDetailActivity.class).findViewById(R.id.rl);
            idleUntil(() -> items.getAdapter().getItemCount() == 3);
            RecyclerView.ViewHolder row = items.getAdapter().createViewHolder(items, 0);
            items.getAdapter().bindViewHolder(row, 0);
            assertEquals("6.2", text(row.itemView, R.id.result_tv));
        } finally {
            wbc.put("resultstate", "0");
        }
    }

    /**
     * Opens the lab list directly and moves the pager to page 2 before idling so that page loads.
     * shows() then waits for the empty text to be visible, and the wrapped adapter must hold no
     * rows.
     */
    @Test
    public void aPeriodWithNoReportsShowsTheEmptyState() {
        ChecksActivity labs = start(ChecksActivity.class, card, "2");
        ViewPager pager = labs.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        idle();
        View page = page(labs, 2);
        idleUntil(() -> shows(page, "没有查询到您的报告单"));
        assertEquals(0, items((ListView) page.findViewById(R.id.lv)).getCount());
    }

    /**
     * Type 1 lists three unpaid bills, and the third opens a detail with charge 88.00 and two
     * lines. Paying with nothing selected gives a toast, while selecting all totals 118.00, which
     * the pay screen also shows. Its pay button ends with a toast and leaves an order keyed by
     * both bill numbers joined by a comma, unpaid, with bill B40001 still not marked paid. The
     * paid page has one bill whose icon opens a barcode image and whose row opens four detail
     * lines.
     */
    @Test
    public void unpaidBillsReachThePayScreenAndStayUnpaidThePaidOnesShowTheirBarcode() {
        ExamineProjectActivity bills = fromHub("1", R.id.hospital_pat_query_tv, ExamineProjectActivity.class);
        View unpaid = page(bills, 0);
        ListView lv = unpaid.findViewById(R.id.lv);
        idleUntil(() -> items(lv).getCount() == 3);
        assertEquals("滴眼液", text(row(lv, 2), R.id.project_name_tv));
        click(row(lv, 2), R.id.project_ll);
        ExamineProjectDetailsActivity drops = next(ExamineProjectDetailsActivity.class);
        idleUntil(() -> "¥88.00".equals(text(drops.getWindow().getDecorView(), R.id.dept_charge_tv)));
        assertEquals(2, ((ListView) drops.findViewById(R.id.lv)).getAdapter().getCount());
        click(unpaid, R.id.pay_tv);
        assertEquals("请选择要支付的费用", ShadowToast.getTextOfLatestToast());
        click(unpaid, R.id.pay_price_all_tv);
        assertEquals("¥118.00", text(unpaid, R.id.pay_price_tv));
        click(unpaid, R.id.pay_tv);

        PayExamineActivity pay = next(PayExamineActivity.class);
        idleUntil(() -> "¥118.00".equals(text(pay.getWindow().getDecorView(), R.id.pat_num_tv)));
        click(pay.getWindow().getDecorView(), R.id.pay_tv);
        idleUntil(() -> "支付宝不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        ObjectNode order = Store.find("payOrders", "itemId", "B40001,B40002");
        assertEquals("0", order.path("payStatus").asText());
        // The fee is stored in cents: 118.00 becomes 11800.
        assertEquals(11800, order.path("fee").asInt());
        assertFalse(Store.find("hosBills", "identificationnumber", "B40001").path("paid").asBoolean());

        ListView paid = page(bills, 1).findViewById(R.id.lv);
        idleUntil(() -> items(paid).getCount() == 1);
        click(row(paid, 0), R.id.project_pay_iv);
        ExaminePayCodeActivity code = next(ExaminePayCodeActivity.class);
        assertNotNull(((ImageView) code.findViewById(R.id.code_iv)).getDrawable());
        click(row(paid, 0), R.id.project_pay_ll);
        ListView paidItems = next(ExaminePayDetailsActivity.class).findViewById(R.id.lv);
        idleUntil(() -> items(paidItems).getCount() == 4); // the day and department, the bill's total, its two items
    }

    /**
     * Sets the first line of bill B40001 to 2.01 and ticks only the second row's option. Both the
     * selected total and the PayBillBean in the next intent must then equal that one bill. Its
     * billNos joins three parts with a bar: the bill number, P40001 and the record number
     * 100200301.
     */
    @Test
    public void oneOfTheUnpaidBillsIsPaidAloneForItsOwnAmount() {
        ObjectNode cost = (ObjectNode) Store.find("hosBills", "identificationnumber", "B40001").path("items").get(0);
        cost.put("amount", "2.01");
        try {
            View unpaid = page(fromHub("1", R.id.hospital_pat_query_tv, ExamineProjectActivity.class), 0);
            ListView lv = unpaid.findViewById(R.id.lv);
            idleUntil(() -> items(lv).getCount() == 3);
            click(row(lv, 1), R.id.project_option_iv); // the 眼压测量 bill, not the 滴眼液 one
            assertEquals("¥2.01", text(unpaid, R.id.pay_price_tv));
            click(unpaid, R.id.pay_tv);
            // The intent is read without starting the screen, and its bean extra is cast to
            // PayBillBean.
            PayBillBean bill = (PayBillBean) nextIntent().getSerializableExtra("bean");
            assertEquals("B40001|P40001|100200301", bill.billNos);
            assertEquals(2.01, bill.amount, 0);
        } finally {
            // Writes 30 back into the amount so later tests see that value.
            cost.put("amount", "30");
        }
    }

    /**
     * Type 2 opens the stay, where the date shown is yesterday in yyyy-MM-dd, with its total on
     * the next line; here yesterday is now minus 86400000 ms. Moving later from that day gives a
     * toast, and the deposits list has two entries. For a top-up, the custom choice with an empty
     * field is refused, and the 3000 choice reaches the pay screen. Paying there leaves order
     * ZY60001 unpaid with fee 300000, which is 3000.00 in cents.
     */
    @Test
    public void theStayShowsItsDailyCostsAndDepositsAndATopUpStaysUnpaid() {
        HospitalizedDetailsActivity stay = fromHub("2", R.id.hospital_pat_query_tv, HospitalizedDetailsActivity.class);
        View screen = stay.getWindow().getDecorView();
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86400000L));
        idleUntil(() -> (yesterday + "\n合计：¥137.00").equals(text(screen, R.id.time_tv)));
        assertEquals("白内障科  床号：12  病案号：100200301", text(screen, R.id.pat_msg_tv));
        assertEquals(4, ((RecyclerView) stay.findViewById(R.id.lv)).getAdapter().getItemCount());
        click(screen, R.id.time_later_tv);
        assertEquals("已经是最后一天了", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.pat_pay_record_tv);
        HospitalizedPayRecordActivity records = next(HospitalizedPayRecordActivity.class);
        ListView deposits = records.findViewById(R.id.lv);
        idleUntil(() -> items(deposits).getCount() == 2);
        assertEquals("现金", text(row(deposits, 0), R.id.pay_type_tv));

        click(screen, R.id.hospitalized_pay_tv);
        HospitalizedPayActivity topUp = next(HospitalizedPayActivity.class);
        click(topUp.getWindow().getDecorView(), R.id.pay_custom_rb);
        click(topUp.getWindow().getDecorView(), R.id.pay_tv);
        assertEquals("请输入预缴金", ShadowToast.getTextOfLatestToast());
        click(topUp.getWindow().getDecorView(), R.id.pay_3000_rb);
        click(topUp.getWindow().getDecorView(), R.id.pay_tv);
        PayHospitalActivity pay = next(PayHospitalActivity.class);
        assertEquals("¥3000.00", text(pay.getWindow().getDecorView(), R.id.pat_num_tv));
        click(pay.getWindow().getDecorView(), R.id.pay_tv);
        idleUntil(() -> "支付宝不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        ObjectNode order = Store.find("payOrders", "itemId", "ZY60001");
        assertEquals("0", order.path("payStatus").asText());
        assertEquals(300000, order.path("fee").asInt());

        // Paying again with 19.99 updates the same stored order in place, so the test polls the
        // same ObjectNode until its fee leaves 300000; 19.99 is stored as 1999 cents.
        click(topUp.getWindow().getDecorView(), R.id.pay_custom_rb); // an amount of one's own, to the cent
        ((EditText) topUp.findViewById(R.id.price_et)).setText("19.99");
        click(topUp.getWindow().getDecorView(), R.id.pay_tv);
        click(next(PayHospitalActivity.class).getWindow().getDecorView(), R.id.pay_tv);
        idleUntil(() -> order.path("fee").asInt() != 300000);
        assertEquals(1999, order.path("fee").asInt());
    }

    /**
     * Starts triage with no bean, picks the body-part tab and its first part, then enters an age:
     * 17 is refused with a toast and the dialog stays open, while 30 passes. The first symptom
     * leads to a list of two departments followed by two complications. The second department's
     * row opens its doctors with arg0 221 directly. Ticking the first complication and going next
     * suggests one department whose row opens doctors with arg0 211.
     */
    @Test
    public void triageFromABodyPartReachesTheSuggestedDepartmentsDoctors() {
        GuideActivity guide = start(GuideActivity.class, null);
        click(guide.getWindow().getDecorView(), R.id.tab_body_tv);
        ViewPager pager = guide.findViewById(R.id.pager);
        ListView parts = ((ViewPagerAdapter) pager.getAdapter()).basePagers.get(1).getView().findViewById(R.id.lv);
        idleUntil(() -> items(parts).getCount() == 2);
        tap(parts, 0); // 眼睛
        Dialog age = ShadowDialog.getLatestDialog();
        ((EditText) age.findViewById(R.id.pat_age_et)).setText("17");
        click(age.getWindow().getDecorView(), R.id.confirm_tv);
        assertEquals("18岁以下不能测试", ShadowToast.getTextOfLatestToast());
        assertTrue(age.isShowing());
        ((EditText) age.findViewById(R.id.pat_age_et)).setText("30");
        click(age.getWindow().getDecorView(), R.id.confirm_tv);

        GuideSymptomActivity symptoms = next(GuideSymptomActivity.class);
        ListView symptomLv = symptoms.findViewById(R.id.lv);
        idleUntil(() -> items(symptomLv).getCount() == 2);
        tap(symptomLv, 0); // 视物模糊
        GuideComplicationActivity complications = next(GuideComplicationActivity.class);
        ListView details = complications.findViewById(R.id.lv);
        idleUntil(() -> items(details).getCount() == 4); // its two departments, then two complications
        click(row(details, 1), R.id.hos_ll); // 眼底病科 of hospital 202: straight to its doctors
        assertEquals("221", next(HospitalDocsActivity.class).getIntent().getStringExtra("arg0"));
        ((CheckBox) row(details, 2).findViewById(R.id.complication_cb)).setChecked(true);
        click(complications.getWindow().getDecorView(), R.id.next_tv);

        GuideDeptActivity suggested = next(GuideDeptActivity.class);
        ListView deptLv = suggested.findViewById(R.id.lv);
        idleUntil(() -> items(deptLv).getCount() == 1);
        View dept = row(deptLv, 0);
        assertEquals("白内障科", text(dept, R.id.hos_dept_name_tv));
        click(dept, R.id.hos_ll);
        assertEquals("211", next(HospitalDocsActivity.class).getIntent().getStringExtra("arg0"));
    }

    /**
     * Opens the visit guide from home, waits for two entries and opens the first as a web article,
     * checking its title. Back on the main screen, the fifth bottom item and the about entry open
     * the same HelpActivity, which again lists two entries.
     */
    @Test
    public void theVisitGuideOpensAnArticleAndAboutUsListsItsOwn() {
        MainActivity main = HomeJobsTest.startApp();
        click(main.getWindow().getDecorView(), R.id.home_guide_tv);
        HelpActivity guide = next(HelpActivity.class);
        ListView lv = guide.findViewById(R.id.lv);
        idleUntil(() -> items(lv).getCount() == 2);
        tap(lv, 0);
        WebViewActivity article = next(WebViewActivity.class);
        idleUntil(() -> "门诊就诊流程".equals(text(article.getWindow().getDecorView(), R.id.web_title_tv)));

        click(main.getWindow().getDecorView(), R.id.item_5); // the 我的 tab
        click(main.getWindow().getDecorView(), R.id.sys_about_tv);
        HelpActivity about = next(HelpActivity.class);
        ListView aboutLv = about.findViewById(R.id.lv);
        idleUntil(() -> items(aboutLv).getCount() == 2);
        assertEquals("关于我们", text(row(aboutLv, 0), R.id.help_name_tv));
    }

    // ---------------------------------------------------------------- helpers

    /** The hub as a home tile opens it (type arg0), for the bound card; the button opens the job's screen. */
    private static <T extends Activity> T fromHub(String type, int button, Class<T> cls) {
        // Starts the hub with a null bean and type as arg0, clicks the button, then requires that
        // the next started screen is cls.
        click(start(HospitaliPatQueryActivity.class, null, type).getWindow().getDecorView(), button);
        return next(cls);
    }

    /**
     * Unlike the audio tests' start, this runs the screen through setup(), which creates, starts,
     * resumes and shows it in one step with no manual layout; bean may be null.
     */
    private static <T extends Activity> T start(Class<T> cls, Serializable bean, String... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bean", bean);
        for (int i = 0; i < args.length; i++) {
            intent.putExtra("arg" + i, args[i]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Page i of the screen's view pager. */
    private static View page(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        PagerAdapter adapter = pager.getAdapter();
        // The pager's adapter must be a ViewPagerStringAdapter or a ViewPagerStringIconAdapter;
        // any other type fails the cast.
        return (adapter instanceof ViewPagerStringAdapter ? ((ViewPagerStringAdapter) adapter).basePagers
                : ((ViewPagerStringIconAdapter) adapter).getListPager()).get(i).getView();
    }

    /** Whether a shown text view under view has the text. */
    private static boolean shows(View view, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree. A TextView matches only
        // on equal text, not on text that merely contains it.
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

    private static void click(View view, int id) {
        // Idles after each click so the click's posted work, requests and started screens are done
        // before the test continues.
        view.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's own adapter (without the pull header). */
    private static ListAdapter items(ListView lv) {
        // Lists with header views wrap their adapter in HeaderViewListAdapter; unwrapping makes
        // counts and positions refer to data rows only.
        ListAdapter adapter = lv.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The list's row as the user sees it. */
    private static View row(ListView lv, int position) {
        // Built from the data adapter with no convert view, so it is a fresh row for reading, not
        // the row on screen; a click on it reaches a listener only if getView set one.
        return items(lv).getView(position, null, lv);
    }

    /** Taps the row. */
    private static void tap(ListView lv, int position) {
        // The click position adds the header count because the list's item listener gets list
        // positions: data row 0 with one header becomes position 1. The id passed is always 0.
        lv.performItemClick(row(lv, position), position + lv.getHeaderViewsCount(), 0);
        idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
