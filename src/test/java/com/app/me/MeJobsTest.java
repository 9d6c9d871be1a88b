/*
 * These tests drive the 我的 tab and the screens it opens as a user would, then check what the
 * screens show and what the backend's Store holds. Patients, records and payment orders are either
 * added through the screens or inserted straight into Store under its class lock. Each test opens
 * the tab with meTab, moves on through open or next, and waits for asynchronous results with
 * idleFor or idleUntil. Two local helpers handle clicks. tap idles the looper after each click so
 * the next click is accepted. click climbs from a shown text to the row that handles the tap,
 * falling back to the list's item click.
 */
package com.app.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.account.AccountDetailsActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.activity.pat.card.CardDetailsActivity;
import com.app.ui.activity.pat.card.CardModifyActivity;
import com.app.ui.activity.pat.card.CardsActivity;
import com.app.ui.activity.pat.order.PatModifyInfoActivity;
import com.app.ui.activity.pat.record.RecordDetailActivity;
import com.app.ui.activity.pat.record.RecordHistoryActivity;
import com.app.ui.activity.pat.record.RecordsActivity;
import com.app.ui.activity.pay.PayRecordActivity;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.Md5Utils;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Objects;

import javax.imageio.ImageIO;

import backend.AccountService;
import backend.Call;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab and the screens it opens (and the tab's way out),
 * as a user drives them, against the stand-in backend.
 * A tall screen shows five patients' cards at once.
 */
@Config(qualifiers = "w360dp-h1280dp")
public class MeJobsTest extends AppTest {

    /** ID card numbers whose check digit holds. */
    private static final String[] IDS = {"330102198001010018", "330102198505050021", "330102199012120030",
            "330102200008080043", "330102197003030050", "330102199507070063"};
    /**
     * Counts up across tests, so each patient added through the form gets a new 137 number. For
     * example, the first is 13700000001.
     */
    private static int mobiles;

    @Test
    public void addPatientsWithTheirSmsCodeUntilFive() {
        // The new user's own card already counts as one patient, so four additions reach the limit
        // of five.
        Pat pat = newUser();
        CardsActivity cards = open(meTab(), R.id.pat_visiting_tv, CardsActivity.class);
        // Waits until the list has loaded, shown by the user's own card appearing, before adding.
        idleFor(cards, pat.patName);
        for (int i = 0; i < 4; i++) {
            tap(cards.findViewById(R.id.bar_right_tv));
            CardAddActivity add = next(CardAddActivity.class);
            String mobile = String.format("137%08d", ++mobiles);
            type(add, R.id.pat_name_et, "家人" + i);
            type(add, R.id.pat_idcard_et, IDS[i]);
            type(add, R.id.pat_phone_et, mobile);
            // A code request is complete once the cached CODE_CID differs from its value before
            // the tap. Objects.equals also covers a cache that still holds null.
            String cid = CacheKey.get(CacheKey.CODE_CID);
            tap(add.findViewById(R.id.register_code_btn));
            idleUntil(() -> !Objects.equals(cid, CacheKey.get(CacheKey.CODE_CID)));
            type(add, R.id.pat_code_et, AccountService.smsCode(mobile));
            tap(add.findViewById(R.id.bar_right_tv));
            // The form closes itself only after a successful save, so this waits for that.
            idleUntil(add::isFinishing);
        }
        idleFor(cards, "家人3");
        // Five records are expected: the user's own card plus the four added here.
        assertEquals(5, Store.all("commpats", "patId", pat.id).size());

        tap(cards.findViewById(R.id.bar_right_tv));
        // A sixth patient is refused before any screen is started, with only a toast.
        assertEquals("就诊人最多5个，无法添加更多", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anIdCardThatFailsTheCheckOrIsAlreadyAddedIsRefused() {
        Pat pat = newUser();
        // IDS[4] is stored directly, so typing it again below hits the duplicate check.
        card(pat, "王五", IDS[4], null);
        CardsActivity cards = open(meTab(), R.id.pat_visiting_tv, CardsActivity.class);
        idleFor(cards, "王五");
        tap(cards.findViewById(R.id.bar_right_tv));
        CardAddActivity add = next(CardAddActivity.class);
        // Waits until a dialog the screen opened is no longer showing, then starts typing.
        idleUntil(() -> !add.isFinishing() && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());

        type(add, R.id.pat_idcard_et, IDS[4]);
        // The duplicate is reported as soon as the number is entered, with no tap on save.
        assertEquals("该证件号已添加", ShadowToast.getTextOfLatestToast());

        type(add, R.id.pat_name_et, "钱七");
        type(add, R.id.pat_idcard_et, "330102198001010019"); // the check digit of IDS[0] is 8
        // The age row stays hidden for a number whose check digit does not hold.
        assertEquals(View.GONE, add.findViewById(R.id.pat_age_lt).getVisibility());
        type(add, R.id.pat_phone_et, "13700009999");
        type(add, R.id.pat_code_et, "123456");
        ShadowToast.reset();
        tap(add.findViewById(R.id.bar_right_tv));
        assertEquals("", ShadowToast.getTextOfLatestToast()); // the screen's message for it is blank in this copy
        shadowOf(Looper.getMainLooper()).idle();
        // The form stays open and the store still holds only the own card and the inserted
        // patient.
        assertFalse(add.isFinishing());
        assertEquals(2, Store.all("commpats", "patId", pat.id).size());
    }

    @Test
    public void editAPatientThenDeleteIt_aBoundOneAndTheOwnCardStay() {
        Pat pat = newUser();
        card(pat, "王五", IDS[4], null);
        // The hospital id "201" gives this patient a bound record number, "100" followed by the
        // user id.
        card(pat, "赵六", IDS[5], "201");
        CardsActivity cards = open(meTab(), R.id.pat_visiting_tv, CardsActivity.class);

        // The account's own card leads to AccountDetailsActivity, not to a card details page.
        click(idleFor(cards, pat.patName));
        assertEquals(AccountDetailsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        click(idleFor(cards, "赵六"));
        CardDetailsActivity bound = next(CardDetailsActivity.class);
        idleFor(bound, "100" + pat.id);
        tap(bound.findViewById(R.id.pat_name_tv));
        // A patient bound to a record number cannot be edited. The tap shows a toast and starts no
        // screen.
        assertEquals("绑定病案号的就诊人无法修改信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(idleFor(cards, "王五"));
        CardDetailsActivity details = next(CardDetailsActivity.class);
        tap(details.findViewById(R.id.pat_name_tv));
        CardModifyActivity modify = next(CardModifyActivity.class);
        type(modify, R.id.pat_info_et, "王小五");
        tap(modify.findViewById(R.id.bar_right_tv));
        idleUntil(modify::isFinishing);
        // After the rename, both the open details page and the list behind it must show the new
        // name.
        idleFor(details, "王小五");
        idleFor(cards, "王小五");
        assertNotNull(Store.find("commpats", "commpatName", "王小五"));

        tap(details.findViewById(R.id.bar_right_tv));
        // Deleting asks for confirmation, and select_right_tv confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv));
        idleUntil(details::isFinishing);
        idleUntil(() -> find(cards.getWindow().getDecorView(), "王小五") == null);
        assertNull(Store.find("commpats", "commpatName", "王小五"));
        // The own card and the bound patient remain, which makes two.
        assertEquals(2, Store.all("commpats", "patId", pat.id).size());
    }

    @Test
    public void editTheAccountsNameFromTheMeTab() {
        Pat pat = newUser();
        MainActivity main = meTab();
        AccountDetailsActivity details = open(main, R.id.pat_nickname_tv, AccountDetailsActivity.class);
        tap(details.findViewById(R.id.details_name_tv));
        PatModifyInfoActivity modify = next(PatModifyInfoActivity.class);
        type(modify, R.id.pat_info_et, "韩梅梅");
        tap(modify.findViewById(R.id.bar_right_tv));
        idleUntil(modify::isFinishing);
        assertEquals("修改姓名成功", ShadowToast.getTextOfLatestToast());
        // The tab's nickname on the still-open main screen updates without being rebuilt.
        assertEquals("韩梅梅", ((TextView) main.findViewById(R.id.pat_nickname_tv)).getText().toString());
        assertEquals("韩梅梅", Store.find("pats", "id", pat.id).path("patName").asText());
    }

    @Test
    public void changeAPatientsPhoneWithItsSmsCode() {
        CardDetailsActivity details = patientPage("孙八");
        tap(details.findViewById(R.id.pat_phone_tv));
        CardModifyActivity modify = next(CardModifyActivity.class);
        type(modify, R.id.pat_phone_et, "13612345678");
        // This screen keeps its code id under CacheKey.CID, not under CODE_CID as the add form
        // does, so the test watches that key.
        String cid = CacheKey.get(CacheKey.CID);
        tap(modify.findViewById(R.id.register_code_btn));
        idleUntil(() -> !Objects.equals(cid, CacheKey.get(CacheKey.CID)));
        type(modify, R.id.pat_code_et, AccountService.smsCode("13612345678"));
        tap(modify.findViewById(R.id.bar_right_tv));
        idleUntil(modify::isFinishing);
        idleFor(details, "13612345678");
        assertEquals("13612345678", Store.find("commpats", "commpatName", "孙八").path("commpatMobile").asText());
    }

    /** The relation and the area are picked in popups on the patient's page (the area from the shipped region list). */
    @Test
    public void setAPatientsRelationAndArea() {
        CardDetailsActivity details = patientPage("周九");
        tap(details.findViewById(R.id.pat_me_tv));
        // Picking parent_tv must be stored as the relationship "父母".
        tap(popup().findViewById(R.id.parent_tv));
        idleUntil(() -> ShadowToast.showedToast("关系修改成功"));
        assertEquals("父母", Store.find("commpats", "commpatName", "周九").path("relationship").asText());

        tap(details.findViewById(R.id.location_area_tv));
        // Confirms the region picker without changing it. The default selection is stored as area
        // code 330102 and shown as the three names joined by "-".
        tap(popup().findViewById(R.id.btn_myinfo_sure));
        idleUntil(() -> ShadowToast.showedToast("地区修改成功"));
        assertEquals("浙江省-杭州市-上城区", ((TextView) details.findViewById(R.id.location_area_tv)).getText().toString());
        assertEquals("330102", Store.find("commpats", "commpatName", "周九").path("areaCode").asText());
    }

    @Test
    public void addARecordEntryAndThePastHistory() throws IOException {
        Pat pat = newUser();
        RecordsActivity records = open(meTab(), R.id.pat_record_tv, RecordsActivity.class);
        tap(records.findViewById(R.id.record_add_btn));
        RecordDetailActivity add = next(RecordDetailActivity.class);
        type(add, R.id.record_context_et, "左眼干涩两周，眼压正常。");
        ViewGroup cells = (ViewGroup) ((ViewGroup) add.findViewById(R.id.images_view)).getChildAt(0);
        // The last cell of the first image row starts the gallery. The picture is then returned
        // with receiveResult.
        tap(cells.getChildAt(cells.getChildCount() - 1)); // the gallery: a small picture comes back
        File photo = File.createTempFile("eye", ".png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Each pass tries to save and counts it as sent unless the upload-wait toast appears.
        // Idling after each click lets the next pass's click be taken.
        idleUntil(() -> { // while the picture uploads, the screen asks to wait
            ShadowToast.reset();
            add.findViewById(R.id.bar_right_tv).performClick();
            boolean sent = !"请稍等,图片正在上传...".equals(ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            return sent;
        });
        idleUntil(add::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));
        idleFor(records, "左眼干涩两周，眼压正常。");
        ObjectNode entry = Store.find("medicalHistories", "patId", pat.id);
        assertEquals("左眼干涩两周，眼压正常。", entry.path("medContent").asText());
        // The one picture must be stored as the entry's single attachment.
        assertEquals(1, entry.path("attaList").size());

        click(idleFor(records, "既往史"));
        RecordHistoryActivity history = next(RecordHistoryActivity.class);
        // The history screen's field is found as the first EditText inside max_editext_layout.
        editText(history.findViewById(R.id.max_editext_layout)).setText("高血压三年");
        tap(history.findViewById(R.id.bar_right_tv));
        idleUntil(history::isFinishing);
        idleFor(records, "高血压三年");
        assertEquals("高血压三年", Store.find("medicalInfos", "patId", pat.id).path("pastHistory").asText());
    }

    @Test
    public void aPastHistoryLongerThanTheFieldOpensCutToTheField() {
        Pat pat = newUser();
        // 250 copies of '眼': a string of 250 NUL characters with each NUL replaced.
        String past = new String(new char[250]).replace('\0', '眼');
        // Direct writes to Store hold the Store class lock, as every other direct write in this
        // file does.
        synchronized (Store.class) {
            Store.insert("medicalInfos", Call.node().put("patId", pat.id).put("pastHistory", past));
        }
        RecordsActivity records = open(meTab(), R.id.pat_record_tv, RecordsActivity.class);
        // The records list shows all 250 characters.
        idleFor(records, past);
        click(idleFor(records, "既往史"));
        RecordHistoryActivity history = next(RecordHistoryActivity.class);
        // The editor keeps only the first 200 characters and its counter reads 200/200.
        assertEquals(past.substring(0, 200), editText(history.findViewById(R.id.max_editext_layout)).getText().toString());
        idleFor(history, "200/200");
    }

    @Test
    public void theHealthRecordsHeaderShowsTheAccountsGenderAgeAndArea() {
        assertEquals(300, login("13800000001", "123456").await()); // its own card: an ID card and an area
        RecordsActivity records = open(meTab(), R.id.pat_record_tv, RecordsActivity.class);
        // The expected age is computed with IdCardUtils at run time, so the assertion does not
        // depend on the current year.
        idleFor(records, "男   " + IdCardUtils.getAge("000000199001010011") + "岁   浙江省-杭州市-上城区");
    }

    @Test
    public void changeARecordEntryThenDeleteIt() {
        Pat pat = newUser();
        synchronized (Store.class) {
            Store.insert("medicalHistories", Call.node().put("patId", pat.id).put("creatorName", pat.patName).put("canOper", true)
                    .put("createTime", System.currentTimeMillis()).put("medContent", "右眼红肿").put("medicalTime", "2026-12-01"));
        }
        RecordsActivity records = open(meTab(), R.id.pat_record_tv, RecordsActivity.class);
        click(idleFor(records, "右眼红肿"));
        RecordDetailActivity modify = next(RecordDetailActivity.class);
        type(modify, R.id.record_context_et, "右眼红肿已消");
        tap(modify.findViewById(R.id.bar_right_tv));
        idleUntil(modify::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The edit changes the stored entry in place instead of adding a second one.
        assertEquals("右眼红肿已消", Store.find("medicalHistories", "patId", pat.id).path("medContent").asText());

        click(idleFor(records, "右眼红肿已消"));
        RecordDetailActivity delete = next(RecordDetailActivity.class);
        tap(delete.findViewById(R.id.del_record_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv));
        idleUntil(delete::isFinishing);
        idleUntil(() -> find(records.getWindow().getDecorView(), "右眼红肿已消") == null);
        // No history entry remains for this user.
        assertNull(Store.find("medicalHistories", "patId", pat.id));
    }

    @Test
    public void paymentRecordsListThePaidOrdersTheStandInHolds() {
        Pat pat = newUser();
        synchronized (Store.class) {
            // A fee of 1500 is shown as ¥15.00, that is 1500 / 100 with two decimals. payStatus
            // "1" is listed and "0" is not.
            Store.insert("payOrders", order(pat, "图文咨询", 1500, "1"));
            Store.insert("payOrders", order(pat, "名医音频", 990, "0"));
        }
        PayRecordActivity pay = open(meTab(), R.id.pat_wallett_tv, PayRecordActivity.class);
        View row = idleFor(pay, "图文咨询");
        assertEquals("¥15.00", text(row, R.id.pay_tv));
        // payType WECHAT is shown as 微信支付.
        assertEquals("微信支付", text(row, R.id.pat_status_tv));
        assertNull(find(pay.getWindow().getDecorView(), "名医音频")); // unpaid
    }

    @Test
    public void customerServiceShowsTheBackendsPhoneAndDialsIt() {
        newUser();
        MainActivity main = meTab();
        tap(main.findViewById(R.id.contact_service_tv));
        // The expected number is read from the configs record, so the test follows whatever
        // HOS_TEL_NUM holds.
        String phone = Store.find("configs", "configKey", "HOS_TEL_NUM").path("configValue").asText();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), phone) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming opens the dialer with a tel: URI and does not place the call.
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void theVersionCheckSaysUpToDateThenOffersTheNewerVersionsDownload() throws Exception {
        newUser();
        MainActivity main = meTab();
        // The shown version equals the stored APP_VERSION, so the first check reports the app as
        // up to date.
        assertEquals("1.0", ((TextView) main.findViewById(R.id.sys_version_tv)).getText().toString());
        tap(main.findViewById(R.id.sys_version_rl));
        idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        ObjectNode version = Store.find("configs", "configKey", "APP_VERSION");
        // The record returned by Store.find is changed in place. The finally block restores "1.0"
        // so that later tests in the same JVM see the old version.
        version.put("configValue", "1.1");
        try {
            tap(main.findViewById(R.id.sys_version_rl));
            idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "最新版本 1.1，是否下载更新？") != null);
            // The partial file's path: the cache path of the md5 of the full download URL plus
            // ".apk", followed by ".l".
            String part = FileNameUtils.getCachePath(Md5Utils.md5(System.getProperty("api.baseUrl") + "file/app-update.apk") + ".apk") + ".l";
            Files.write(new File(part).toPath(), "stand-in".getBytes("UTF-8")); // an earlier download broke off here
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv));
            Intent open = nextIntent(); // the package, handed to the installer
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("application/vnd.android.package-archive", open.getType());
            // The file handed to the installer must hold exactly the served package text.
            assertEquals("stand-in update package", new String(Files.readAllBytes(new File(open.getData().getPath()).toPath()), "UTF-8"));
        } finally {
            version.put("configValue", "1.0");
        }
    }

    @Test
    public void logOutFromTheMeTab() {
        assertEquals(300, login("13800000050", "123456").await()); // 李华, with the woman's head
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // item_5 is the 我的 tab.
        tap(main.findViewById(R.id.item_5));
        TextView name = main.findViewById(R.id.pat_nickname_tv);
        ImageView head = main.findViewById(R.id.pat_head_pic_iv);
        assertEquals("李华", name.getText().toString());
        tap(main.findViewById(R.id.me_login_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "确定退出登录？"));
        tap(dialog.findViewById(R.id.select_right_tv));
        // Confirming logout clears the Pat the application holds.
        assertNull(((BaseApplication) RuntimeEnvironment.getApplication()).getPat());
        tap(main.findViewById(R.id.item_5));
        assertEquals("", name.getText().toString());
        // With nobody signed in, the tab shows an empty name and the default man's head, even
        // though this account showed the woman's head.
        assertEquals(R.mipmap.default_head_pat_man, shadowOf(head.getDrawable()).getCreatedFromResId());

        Pat next = newUser();
        // A pause and resume makes the tab reload, so it now shows the user who just signed in.
        screen.pause().resume(); // back from the login screen
        tap(main.findViewById(R.id.item_5));
        assertEquals(next.patName, name.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** A new user's patient of this name, its page opened from the Me tab's list. */
    private static CardDetailsActivity patientPage(String name) {
        // Every call creates a new user, so reusing IDS[4] never hits the duplicate check.
        card(newUser(), name, IDS[4], null);
        CardsActivity cards = open(meTab(), R.id.pat_visiting_tv, CardsActivity.class);
        click(idleFor(cards, name));
        return next(CardDetailsActivity.class);
    }

    /** What the popup shown last holds. */
    private static View popup() {
        // Works only after a popup has been shown; it reads the newest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A user's tap: the click, then the looper runs as between two taps (ButterKnife takes one click until it does). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on its 我的 tab. */
    private static MainActivity meTab() {
        // Built fresh on each call. Tapping item_5 switches the screen to the 我的 tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.item_5));
        return main;
    }

    /** Taps a row of the Me tab and returns the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> cls) {
        tap(main.findViewById(row));
        return next(cls);
    }

    /** A patient of the user in the stand-in's store; with a hospital id, a bound record number there. */
    private static void card(Pat pat, String name, String idcard, String hosId) {
        synchronized (Store.class) {
            // Store.insert returns the stored node. Its generated id is read back as compatId for
            // the bound record.
            ObjectNode card = Store.insert("commpats", Call.node().put("patId", pat.id).put("commpatName", name)
                    .put("commpatIdcard", idcard).put("commpatMobile", "13700000000").put("self", false));
            if (hosId != null) {
                // The bound record's number is "100" followed by the user id, for example "1007"
                // for user 7.
                card.putArray("userCommonPatRecords").addObject().put("compatId", card.path("id").asText())
                        .put("patId", pat.id).put("bookHosId", hosId).put("compatRecord", "100" + pat.id);
            }
        }
    }

    private static ObjectNode order(Pat pat, String subject, int fee, String payStatus) {
        // Orders are of kind KNOWLEDGE with item "0". The fee is in hundredths of a yuan, so 990
        // is ¥9.90.
        return Call.node().put("patId", pat.id).put("kind", "KNOWLEDGE").put("itemId", "0")
                .put("fee", fee).put("subject", subject).put("payType", "WECHAT").put("payStatus", payStatus)
                .put("createTime", System.currentTimeMillis());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        View row = view;
        // Climbs from the view to the nearest ancestor that contains the id, for example from a
        // row's text up to the row itself.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // Depth-first search that returns the first EditText found, or null if there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row: the first view up from this one that listens, else the list's item click. */
    private static void click(View view) {
        View row = view;
        // Stops at the first view with a click listener, or at a direct child of an AdapterView,
        // whichever comes first.
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.hasOnClickListeners()) {
            tap(row);
        } else {
            // A list row has no listener of its own. The test asks the list for the row's position
            // and item id and sends the item click, as a user's tap would.
            android.widget.ListView list = (android.widget.ListView) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
    }
}
