/*
 * Drives booking through the screens: from the home tile through hospital, booking type,
 * department and doctor or general slots, then a number popup, confirm and success, ending at the
 * order details and the registrations list. It also covers cancelling, same-day registration with
 * its five-minute pay countdown, a full slot, record-number binding dialogs and the web booking
 * entries. Every test starts logged in through the @Before step. The private helpers start
 * activities with positional arg extras, wait for lists and popups to fill, pick rows by their
 * visible text and idle the main looper after each click, and the assertions also read the
 * resulting records back from Store.
 */
package com.app.ui.activity.hospital.registered;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.examine.ExaminePayCodeActivity;
import com.app.ui.activity.hospital.order.OrderActivity;
import com.app.net.res.hospital.registered.WsScheme;
import com.app.ui.activity.pat.order.PatOrderActivity1;
import com.app.ui.activity.pat.order.PatOrderDetailsActivity;
import com.app.ui.activity.pay.PayBaseActivity;
import com.app.ui.activity.pay.PayRegistrationActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.ViewPagerStringAdapter;
import com.app.ui.bean.WebParams;
import com.app.ui.pager.main.HomeJobsTest;
import com.app.utiles.wxpay.PayWxEvent;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking, same-day registration, the web booking pages, my registrations and
 * the record-number binding, driven through the screens against the stand-in backend. The seeded
 * account 13800000001 has its own card (张明, record number 100200301 at hospital 201) and 李芳
 * (no record number).
 */
public class BookingJobsTest extends AppTest {

    @Before
    public void logIn() {
        // Each test needs the logged-in account; the login call's result must equal 300.
        assertEquals(300, login("13800000001", "123456").await());
    }

    @Test
    public void bookADoctorsSlotAndFindItInMyRegistrations() {
        // R.id.type_dates_ll is the popup entry for booking ahead, as opposed to same-day.
        openDept(R.id.type_dates_ll, "白内障科");
        clickRow(docsPage(), "王建国");

        RegisterDocActivity doc = next(RegisterDocActivity.class);
        ExpandableListView slots = (ExpandableListView) doc.findViewById(R.id.lv);
        idleUntil(() -> slots.getExpandableListAdapter().getGroupCount() > 0);
        // With the first group expanded, flat position 0 is its header and 1..n its children, so
        // n, e.g. 3 for three slots, is the last one.
        slots.performItemClick(null, slots.getExpandableListAdapter().getChildrenCount(0), 0); // the last slot of the first department
        ListView numbers = list(popup(R.id.time_lv).getContentView(), R.id.time_lv);
        // The number's text is kept to match the time shown later in the registrations list.
        String numberText = text(numbers.getAdapter().getView(0, null, numbers), R.id.number_tv);
        clickItem(numbers, 0);

        RegisterConfirmActivity confirm = next(RegisterConfirmActivity.class);
        // The confirm screen shows the default patient's record number.
        assertEquals("100200301", text(confirm, R.id.pat_card_id_tv));
        click(confirm, R.id.registration_confirm_tv);
        RegisterSuccessActivity success = next(RegisterSuccessActivity.class);
        // The success screen's password is the qhmm value of the stored registration.
        String password = text(success, R.id.psw);
        assertEquals(password, Store.find("registrations", "qhmm", password).path("qhmm").asText());
        assertEquals("王建国", Store.find("registrations", "qhmm", password).path("docname").asText());

        click(success, R.id.tv_next);
        PatOrderDetailsActivity details = next(PatOrderDetailsActivity.class);
        // The details load asynchronously, so the state text is awaited.
        idleUntil(() -> "预约成功".equals(text(details, R.id.order_state_tv)));
        assertEquals("病案号：100200301", text(details, R.id.order_vode_tv));
        assertEquals(password, text(details, R.id.order_password_tv));
        click(details, R.id.order_vode_iv);
        // The code screen must have drawn an image for the record number.
        assertNotNull(((ImageView) next(ExaminePayCodeActivity.class).findViewById(R.id.code_iv)).getDrawable());

        // Empty arg0 opens the hospital list in the mode whose bar button leads to the
        // registrations list.
        HospitaOptionlActivity hospitals = start(HospitaOptionlActivity.class, "");
        assertTrue(hospitals.findViewById(R.id.bar_right_tv).isShown());
        click(hospitals, R.id.bar_right_tv);
        PatOrderActivity1 orders = next(PatOrderActivity1.class);
        ListView lv = list(orders, R.id.lv);
        // The first row after the headers is expected to be the booking just made.
        View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
        assertEquals("预约成功", text(row, R.id.order_state_tv));
        assertTrue(text(row, R.id.order_time_tv).endsWith(numberText));
        assertTrue(text(row, R.id.order_msg_tv).contains("王建国"));
    }

    @Test
    public void cancelADepartmentBookingAndSeeTheSlotFreeAgain() {
        openDept(R.id.type_dates_ll, "青光眼科");
        clickRow(docsPage(), "普通号");
        RegisterDeptActivity dept = next(RegisterDeptActivity.class);
        ListView slots = list(dept, R.id.lv);
        // The last general slot and its remaining count, kept to compare after cancelling.
        WsScheme slot = (WsScheme) slots.getAdapter().getItem(slots.getAdapter().getCount() - 1);
        String free = slot.numremain;
        clickItem(slots, slots.getAdapter().getCount() - 1);
        clickItem(list(popup(R.id.time_lv).getContentView(), R.id.time_lv), 0);
        RegisterConfirmActivity confirm = next(RegisterConfirmActivity.class);
        click(confirm, R.id.registration_confirm_tv);
        click(next(RegisterSuccessActivity.class), R.id.tv_next);

        PatOrderDetailsActivity details = next(PatOrderDetailsActivity.class);
        idleUntil(() -> "预约成功".equals(text(details, R.id.order_state_tv)));
        click(details, R.id.order_type_cancel_tv);
        // The confirm dialog's right button carries out the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        idleUntil(() -> "已退号".equals(text(details, R.id.order_state_tv)));

        // Booking again reopens the same department's slots.
        click(details, R.id.order_type_again_tv);
        RegisterDeptActivity again = next(RegisterDeptActivity.class);
        ListView slotsAgain = list(again, R.id.lv);
        WsScheme same = (WsScheme) slotsAgain.getAdapter().getItem(slotsAgain.getAdapter().getCount() - 1);
        assertEquals(slot.schid, same.schid);
        // The same slot is back at its remaining count from before the booking.
        assertEquals(free, same.numremain);
    }

    @Test
    public void registerForTodayAndReachThePayCountdownThatEnds() {
        PayRegistrationActivity pay = registerForToday();
        // The pay screen opens with a five-minute countdown.
        assertEquals("请在5:00内完成支付", text(pay, R.id.pay_time_tv));
        List<ObjectNode> sameDay = Store.all("registrations", "kind", "day");
        // The newest same-day registration is the one just made.
        ObjectNode registration = sameDay.get(sameDay.size() - 1);
        click(pay, R.id.pay_tv);
        idleUntil(() -> Store.find("payOrders", "itemId", registration.path("id").asText()) != null);
        // Drains the main looper so the pay click's follow-up work has run before the records are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pay order and the registration both keep state "0" after the click, and the pay
        // screen stays open.
        assertEquals("0", Store.find("payOrders", "itemId", registration.path("id").asText()).path("payStatus").asText());
        assertEquals("0", registration.path("orderState").asText());
        assertTrue(!pay.isFinishing());

        click(start(HospitaOptionlActivity.class, ""), R.id.bar_right_tv); // my registrations: pay the pending one
        ListView orders = list(next(PatOrderActivity1.class), R.id.lv);
        // The pending registration's pay button on the first row opens a second pay screen.
        orders.getAdapter().getView(orders.getHeaderViewsCount(), null, orders).findViewById(R.id.order_type_pay_tv).performClick();
        PayRegistrationActivity payAgain = next(PayRegistrationActivity.class);
        // The second screen counts down from the time left, e.g. 4:59, not from a fresh 5:00.
        assertTrue(text(payAgain, R.id.pay_time_tv).matches("请在4:[0-5][0-9]内完成支付"));

        // Six minutes exceed the five-minute limit, so the first pay screen's countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals("预约失败", text(pay, R.id.pay_time_tv));
        click(pay, R.id.pay_tv);
        // Paying after the countdown is refused with a timeout toast.
        assertEquals("支付超时，请重新预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegistrationPaidFromItsDetailsStaysBookedPastThePayTime() {
        // The pay screen stays open unpaid while the order is paid from its details.
        registerForToday(); // its pay screen left for later

        click(start(HospitaOptionlActivity.class, ""), R.id.bar_right_tv);
        ListView orders = list(next(PatOrderActivity1.class), R.id.lv);
        clickItem(orders, orders.getHeaderViewsCount());
        PatOrderDetailsActivity details = next(PatOrderDetailsActivity.class);
        // Unpaid, the order shows as awaiting payment.
        assertEquals("待支付", text(details, R.id.order_state_tv));
        click(details, R.id.order_type_pay_tv);
        next(PayRegistrationActivity.class);
        PayWxEvent paid = new PayWxEvent(); // WeChat's pay result, as WXPayEntryActivity hands it on
        paid.setClsName(PayBaseActivity.class);
        // With state code 0 and this class name, the event marks the order as registered, as the
        // next assertion checks.
        paid.stateCode = 0;
        EventBus.getDefault().post(paid);
        assertEquals("挂号成功", text(details, R.id.order_state_tv));

        // Past the five-minute limit, a paid order keeps its registered state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals("挂号成功", text(details, R.id.order_state_tv));
    }

    @Test
    public void aFullSlotCannotBeBooked() {
        // Doctor 104 at hospital 202, passed as arg0 and arg1.
        RegisterDocActivity doc = start(RegisterDocActivity.class, "202", "104");
        ExpandableListView slots = (ExpandableListView) doc.findViewById(R.id.lv);
        idleUntil(() -> slots.getExpandableListAdapter().getGroupCount() > 0);
        // Flat position 1 is the first slot of the first group, which is full.
        slots.performItemClick(null, 1, 0);
        assertEquals("该时段的号源已满", ShadowToast.getTextOfLatestToast());
        // No screen is started for a full slot, only the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void bookingForAPatientWithoutARecordNumberAsksToBindOneFirst() {
        // The patient picked here has no record number at hospital 202.
        RegisterConfirmActivity confirm = confirmForLiFang("202", "222");
        click(confirm, R.id.registration_confirm_tv);
        Dialog dialog = bindingDialog();
        // The dialog offers to create a new record number.
        assertEquals(confirm.getString(R.string.binding_new), ((TextView) dialog.findViewById(R.id.binding_msg_tv)).getText().toString());
        // No registration for patient 3 was stored at hospital 202.
        for (ObjectNode booked : Store.all("registrations", "jzrid", "3")) {
            assertTrue(!"202".equals(booked.path("orgid").asText()));
        }
    }

    @Test
    public void bindANewRecordNumberAndBook() {
        RegisterConfirmActivity confirm = confirmForLiFang("201", "211");
        click(confirm, R.id.registration_confirm_tv);
        Dialog dialog = bindingDialog();
        // Confirming creates a record number, and the dialog stays open to show the result.
        dialog.findViewById(R.id.confirm_tv).performClick();
        idleUntil(() -> dialog.isShowing() && "新建成功".equals(((TextView) dialog.findViewById(R.id.binding_state_tv)).getText().toString()));
        // The newly created number is the patient's first record and replaces the card number on
        // the confirm screen.
        String record = Store.find("commpats", "id", "3").path("userCommonPatRecords").get(0).path("compatRecord").asText();
        assertEquals(record, text(confirm, R.id.pat_card_id_tv));

        click(confirm, R.id.registration_confirm_tv);
        next(RegisterSuccessActivity.class);
        // The registration stores the new record number as patid.
        assertEquals(record, Store.find("registrations", "jzrid", "3").path("patid").asText());
    }

    @Test
    public void pickAHospitalForTheQueueAndBindThePatientsRecordNumberThere() {
        // Opens the queue query with arg0 "4".
        HospitaliPatQueryActivity query = start(HospitaliPatQueryActivity.class, "4");
        click(query, R.id.hospital_name_ll);
        HospitaOptionlActivity hospitals = next(HospitaOptionlActivity.class);
        clickRow(list(hospitals, R.id.lv), "市人民医院眼科中心");
        // Picking a hospital closes the list and shows the choice on the query screen.
        assertTrue(hospitals.isFinishing());
        assertEquals("市人民医院眼科中心", text(query, R.id.hospital_name_tv));

        click(query, R.id.hospital_pat_query_tv);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("该就诊人没有绑定病案号，无法执行该操作？", ((TextView) ask.findViewById(R.id.select_count_tv)).getText().toString());
        // Accepting the question opens the binding dialog.
        ask.findViewById(R.id.select_right_tv).performClick();
        Dialog bind = bindingDialog();
        assertEquals(query.getString(R.string.need_binding), ((TextView) bind.findViewById(R.id.binding_msg_tv)).getText().toString());
        bind.findViewById(R.id.confirm_tv).performClick();
        // Binding here finds an existing number rather than creating one.
        idleUntil(() -> bind.isShowing() && "绑定成功".equals(((TextView) bind.findViewById(R.id.binding_state_tv)).getText().toString()));
        assertEquals("200300401", ((TextView) bind.findViewById(R.id.binging_num_tv)).getText().toString());

        click(query, R.id.hospital_pat_query_tv);
        Intent queue = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With the number bound, the query starts the queue screen.
        assertEquals("com.app.ui.activity.hospital.queue.QueuesActivity", queue.getComponent().getClassName());
        // The bound number is added as the patient's second record.
        assertEquals("200300401", Store.find("commpats", "id", "2").path("userCommonPatRecords").get(1).path("compatRecord").asText());
    }

    @Test
    public void theWebBookingEntriesOpenTheHospitalsBookingPages() {
        MainActivity main = HomeJobsTest.startApp();
        click(main, R.id.home_registration_rl); // the dialog shows once the looper runs
        ShadowDialog.getLatestDialog().findViewById(R.id.subscribe_eye_famous_doc_tv).performClick();
        assertEquals("http://wechat.example/WeChat/app/#/docList/3546", webUrl());

        // item_5 selects the tab holding the registrations entry.
        click(main, R.id.item_5);
        click(main, R.id.pat_register_tv);
        assertEquals("http://wechat.example/WeChat/app/#/myAppointment", webUrl());

        DocCardActivity card = start(DocCardActivity.class, "102");
        idleUntil(() -> !text(card, R.id.doc_name_tv).isEmpty());
        click(card, R.id.doc_card_registration_tv);
        // The order center entry of the order screen opens the doctor's booking page.
        click(next(OrderActivity.class), R.id.order_center_ll);
        assertEquals("http://patient-web.example/WeChat/app/index.html#/docList/4904", webUrl());
    }

    /** The page address handed to the web screen the app started last. */
    private static String webUrl() {
        // Waits for any started activity, then checks it is the web screen before reading its
        // parameters.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The URL is carried in the serializable WebParams under the "bean" extra.
        return ((WebParams) intent.getSerializableExtra("bean")).url;
    }

    /** A same-day registration with 王建国 at 白内障科, confirmed: the pay screen it opens. */
    private static PayRegistrationActivity registerForToday() {
        openDept(R.id.type_date_now_ll, "白内障科");
        HospitalDocsDayActivity day = next(HospitalDocsDayActivity.class);
        // The day list is looked up under the content view, as list() searches a View here.
        clickRow(list(day.findViewById(android.R.id.content), R.id.lv), "王建国");
        clickItem(list(popup(R.id.time_lv).getContentView(), R.id.time_lv), 0);
        click(next(RegisterConfirmActivity.class), R.id.registration_confirm_tv);
        return next(PayRegistrationActivity.class);
    }

    /** From the home tab's 预约挂号 tile: 第一眼科医院, the popup's booking type, the department. */
    private static void openDept(int type, String dept) {
        // A fresh main screen from HomeJobsTest, whose booking tile opens the hospital list.
        HomeJobsTest.startApp().findViewById(R.id.home_registration_tv).performClick();
        clickRow(list(next(HospitaOptionlActivity.class), R.id.lv), "第一眼科医院");
        // The booking type is picked by clicking the view with the same id inside the popup.
        click(popup(type), type);
        clickRow(list(next(HospitalDeptsActivity.class), R.id.items_lv), dept);
    }

    /** The doctors' page (doctors and the department's 普通号) of the department's screen. */
    private static ListView docsPage() {
        ViewPager pager = (ViewPager) next(HospitalDocsActivity.class).findViewById(R.id.view_pager);
        // Page 0 of the pager's adapter holds the doctors and the general slots row.
        return list(((ViewPagerStringAdapter) pager.getAdapter()).basePagers.get(0).getView(), R.id.lv);
    }

    /** The confirm screen for a department slot of the hospital, with 李芳 picked as the patient. */
    private static RegisterConfirmActivity confirmForLiFang(String hosId, String deptId) {
        RegisterDeptActivity dept = start(RegisterDeptActivity.class, hosId, deptId);
        // The last department slot, then the first number in the time popup.
        clickItem(list(dept, R.id.lv), list(dept, R.id.lv).getAdapter().getCount() - 1);
        clickItem(list(popup(R.id.time_lv).getContentView(), R.id.time_lv), 0);
        RegisterConfirmActivity confirm = next(RegisterConfirmActivity.class);
        click(confirm, R.id.pat_replace_tv);
        // The patient switcher is a popup holding R.id.time_cancel_tv; the patient without a
        // record number is picked by name.
        clickRow(list(popup(R.id.time_cancel_tv).getContentView(), R.id.lv), "李芳");
        assertEquals("李芳", text(confirm, R.id.pat_name_tv));
        return confirm;
    }

    /** The record-number dialog, once it shows. */
    private static Dialog bindingDialog() {
        // Requires the binding message view, so another dialog shown before this one does not
        // match.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.binding_msg_tv) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T start(Class<T> cls, String... args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < args.length; i++) {
            // Positional extras: ("202", "104") gives arg0 = 202 and arg1 = 104.
            intent.putExtra("arg" + i, args[i]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The list of the screen (or view), once its rows have come. */
    private static ListView list(Object screen, int id) {
        // Accepts an Activity or a View; any other object fails the cast.
        ListView lv = (ListView) (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id));
        // Waits until the adapter holds at least one item beyond headers and footers.
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        return lv;
    }

    /** Taps the first row whose text holds the words. */
    private static void clickRow(ListView lv, String words) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is rendered fresh, so its text can be read without layout.
            View row = lv.getAdapter().getView(i, null, lv);
            if (row != null && allText(row).contains(words)) {
                clickItem(lv, i);
                return;
            }
        }
        // Fails the test when no row holds the words.
        throw new AssertionError("no row with " + words);
    }

    private static void clickItem(ListView lv, int position) {
        // Passes the rendered row and the adapter's item id, so listeners that read either get
        // real values.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, lv.getAdapter().getItemId(position));
        // Idles after the tap so the screens it opens exist before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String allText(View view) {
        // A TextView returns its own text; children are read only from ViewGroups.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Joins child texts with newlines, so words from two views do not run together.
                text.append(allText(group.getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }

    /** The popup the screen shows last, once it shows the view. */
    private static PopupWindow popup(int id) {
        idleUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Waits until the latest popup is showing and contains the id, so an older popup is
            // not taken.
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void click(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        // Idles so the popup's click handling has run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
