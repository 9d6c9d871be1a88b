/*
 * Robolectric tests that drive the online consultation screens as a user would, by building
 * activities, clicking views and idling the main looper with idleUntil until a condition holds,
 * then checking both the screens and the records in Store. Helpers at the end seed Store
 * (userWithCard, consult), open the doctor card's form and pick a patient (quick, then
 * pickTheCard), open a consultation's details, and read list rows and texts. Each test starts from
 * newUser or userWithCard and reads doctors 101 and 102, departments and configs from Store as
 * already present. Test writes to Store are made under synchronized (Store.class).
 */
package com.app.ui.activity.hospital.consult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.AppTest;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocConsultChoicenessActivity;
import com.app.ui.activity.hospital.doc.DocQueryActivity;
import com.app.ui.activity.hospital.registered.HospitalDeptsConsultActivity;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.activity.pay.PayConsultActivity;
import com.app.ui.adapter.ViewPagerAdapter;
import com.app.ui.view.MaxEditextLayout;
import com.app.ui.view.tab.Tab;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.sound.MediaManager;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import backend.AccountService;
import backend.Call;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online consultation as a user drives it, against the stand-in backend.
 */
public class ConsultJobsTest extends AppTest {

    @Test
    public void askAFreeConsultationToADoctorAndSeeItInMyConsultations() {
        // The user now has two patients in the form's list: the own card and the second card that
        // userWithCard adds, with the add row after them.
        Pat pat = userWithCard();
        ConsultQuickActivity quick = quick("102");
        click(quick, R.id.consult_pat_ll); // the list's add row: the patient added is the one asking
        ListView pats = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // count leaves out headers and footers, so count(pats) - 1 is the last row, the add row,
        // when the list has no headers. With two patients plus the add row this is position 2.
        pats.performItemClick(null, count(pats) - 1, 0);
        CardAddActivity add = next(CardAddActivity.class);
        ((EditText) add.findViewById(R.id.pat_name_et)).setText("李小红");
        ((EditText) add.findViewById(R.id.pat_idcard_et)).setText("330102198505050021");
        ((EditText) add.findViewById(R.id.pat_phone_et)).setText("13799990001");
        // Asks for the SMS code; the wait that follows makes sure AccountService holds a code for
        // the number before it is read into the form.
        click(add, R.id.register_code_btn);
        idleUntil(() -> AccountService.smsCode("13799990001") != null);
        ((EditText) add.findViewById(R.id.pat_code_et)).setText(AccountService.smsCode("13799990001"));
        // Saves the new card; the wait then holds until the form shows the added patient first,
        // not the card pickTheCard chose.
        click(add, R.id.bar_right_tv);
        idleUntil(() -> text(quick, R.id.consult_pat_tv).startsWith("李小红"));
        ((EditText) quick.findViewById(R.id.consult_msg_et)).setText("眼压偏高，需要用药吗？");
        // For doctor 102 the send leads straight to the details screen, with no pay screen in
        // between.
        click(quick, R.id.bar_right_tv);
        ConsultDetailsActivity2 details = next(ConsultDetailsActivity2.class);
        // layout idles the looper for 100 ms and always returns true, so it sits first in each
        // condition to let time pass before the check is made.
        idleUntil(() -> layout(details) && text(details, R.id.conslt_wait_tv).startsWith("请等待医生回复"));
        // Name, sex and age are joined by three spaces each.
        assertEquals("李小红   女   " + IdCardUtils.getAge("330102198505050021"), text(details, R.id.pat_name_tv)); // the age its ID card gives
        assertEquals("李敏", text(details, R.id.bar_title_tv)); // the doctor's name in the bar opens the card
        click(details, R.id.bar_title_tv);
        // The card is opened with the doctor's id in the arg0 extra.
        assertEquals("102", next(DocCardActivity.class).getIntent().getStringExtra("arg0"));

        // The stored consultation takes the added patient's name, not the one of the card picked
        // first.
        assertEquals("李小红", Store.where("consults", "patId", pat.id).get(0).path("consulterName").asText());
        String id = Store.where("consults", "patId", pat.id).get(0).path("id").asText();
        // isRead false on this reply is what the unread marker checked on the first row below
        // reflects.
        synchronized (Store.class) { // the doctor answers
            Store.insert("consultReplies", Call.node().put("consultId", id).put("replierType", "DOC").put("replierId", "102")
                    .put("replyContent", "先观察").put("createTime", System.currentTimeMillis()).put("isRead", false));
        }
        // consult() gives a status "0" consultation a payStatus of "0"; its createTime, one minute
        // back, makes the question asked above the newer one, and the test expects that question
        // on row 0.
        consult(pat.id, "0", 5).put("createTime", System.currentTimeMillis() - 60000); // and an unpaid one, asked before

        // A fresh main screen; the item_5 tab and then the pat_consult_rl row lead to the
        // consultation hub.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.item_5);
        click(main, R.id.pat_consult_rl);
        DocQueryActivity query = next(DocQueryActivity.class);
        // Page 2 of the hub is the user's own consultations.
        ListView mine = list(query, 2);
        idleUntil(() -> layout(query) && count(mine) > 0);
        assertEquals("眼压偏高，需要用药吗？", text(row(mine, 0), R.id.consult_msg_tv));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.consult_unread_tv).getVisibility());
        for (int num : new int[] {R.id.tab_condition_num_2_tv, R.id.tab_condition_num_3_tv}) { // 待支付, 进行中
            // One unpaid and one in-progress consultation give a count of "1" on each of the two
            // tabs.
            assertEquals("1", text(query, num));
            assertTrue(query.findViewById(num).isShown());
        }
    }

    /** A patient without an ID number, picked after one with it, leaves the one with it asking. */
    @Test
    public void aPatientWithoutAnIdNumberIsNotTheOneAsking() {
        // The own card has no ID number and the second card has one; this test picks the own card
        // over the second.
        Pat pat = userWithCard();
        ConsultQuickActivity quick = quick("102");
        click(quick, R.id.consult_pat_ll);
        ListView pats = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        pats.performItemClick(null, 0, 0); // the own card, without an ID number: the form asks for it
        // Confirming the dialog starts the screen that asks for the ID number.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        // The started intent is taken without building its activity, so that screen never returns
        // a result to the form.
        nextIntent(); // the ID number's screen, left without filling it in
        ((EditText) quick.findViewById(R.id.consult_msg_et)).setText("眼睛干涩");
        click(quick, R.id.bar_right_tv);
        next(ConsultDetailsActivity2.class);
        ObjectNode consult = Store.where("consults", "patId", pat.id).get(0);
        // The consultation keeps the second card's name and ID number, the ones picked before.
        assertEquals("王小明", consult.path("consulterName").asText());
        assertEquals("330102199001010018", consult.path("consulterIdcard").asText());
    }

    @Test
    public void aConsultationWithoutAStatusIsListedWithAnEmptyLabel() {
        // Status "3" with the consultStatus field removed, so the list gets no status value at
        // all.
        consult(newUser().id, "3", 5).remove("consultStatus");
        // arg0 "2" opens the hub on the user's own consultations.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocQueryActivity.class).putExtra("arg0", "2");
        DocQueryActivity query = Robolectric.buildActivity(DocQueryActivity.class, intent).setup().get();
        ListView mine = list(query, 2);
        idleUntil(() -> layout(query) && count(mine) > 0);
        assertEquals("眼睛干涩", text(row(mine, 0), R.id.consult_msg_tv));
        // The state label stays empty for a missing status.
        assertEquals("", text(row(mine, 0), R.id.consult_state_tv));
    }

    @Test
    public void aPaidConsultationReachesThePayScreenAndStaysUnpaid() {
        Pat pat = userWithCard();
        // Doctor 101's form leads to the pay screen on send, unlike doctor 102.
        ConsultQuickActivity quick = quick("101");
        ((EditText) quick.findViewById(R.id.consult_msg_et)).setText("术后视物模糊");
        click(quick, R.id.bar_right_tv);
        PayConsultActivity pay = next(PayConsultActivity.class);
        assertEquals("¥50.00", text(pay, R.id.pat_num_tv));
        // Lets the countdown text update before it is read.
        layout(pay);
        // Either 14 or 15 minutes is accepted, since some seconds may pass between the order's
        // creation and this read.
        assertTrue(text(pay, R.id.pay_wait_seconds_tv).matches("请在1[45]分\\d\\d秒内完成支付,超时订单自动取消"));
        click(pay, R.id.pay_tv); // Alipay
        idleUntil(() -> layout(pay) && "支付宝不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Switches the method to the WeChat row and pays again.
        click(pay, R.id.pay_wx_rl);
        click(pay, R.id.pay_tv);
        idleUntil(() -> layout(pay) && "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        ObjectNode consult = Store.where("consults", "patId", pat.id).get(0);
        // Neither failed attempt changes anything: the consultation and its pay order both stay at
        // "0".
        assertEquals("0", consult.path("consultStatus").asText());
        assertEquals("0", Store.where("payOrders", "itemId", consult.path("id").asText()).get(0).path("payStatus").asText());

        // The pay order is marked paid straight in Store; opening the details then shows the wait
        // for the doctor, so the screen reads the payment state when it loads.
        Store.where("payOrders", "itemId", consult.path("id").asText()).get(0).put("payStatus", "1");
        ConsultDetailsActivity2 details = details(consult.path("id").asText());
        idleUntil(() -> layout(details) && text(details, R.id.conslt_wait_tv).startsWith("请等待医生回复"));
    }

    @Test
    public void askADepartmentConsultationAtAPriceOfItsChoice() {
        Pat pat = userWithCard();
        // CONSULT_PLATFORM_PRICE holds the prices offered on the price wheel, comma-separated.
        ObjectNode prices = Store.find("configs", "configKey", "CONSULT_PLATFORM_PRICE");
        prices.put("configValue", "0,1000,1999"); // the wheel starts on its third price, one to the cent
        // The finally block puts back "0,1000,3000", since prices is the config node itself and
        // later tests read it.
        try {
            DocQueryActivity query = Robolectric.buildActivity(DocQueryActivity.class).setup().get();
            // Waits until the department entry has been inflated on the hub.
            idleUntil(() -> layout(query) && query.findViewById(R.id.consult_dept_tv) != null);
            click(query, R.id.consult_dept_tv);
            HospitalDeptsConsultActivity depts = next(HospitalDeptsConsultActivity.class);
            ListView items = (ListView) depts.findViewById(R.id.items_lv);
            idleUntil(() -> items.getAdapter().getCount() > 0);
            items.performItemClick(null, 1, 0); // 青光眼科
            // pickTheCard picks the second card before the form is used.
            ConsultQuickActivity quick = pickTheCard(next(ConsultQuickActivity.class));
            assertEquals("青光眼科", text(quick, R.id.consult_tag_tv));
            click(quick, R.id.consult_price_rl);
            // Confirms the wheel without turning it, so the price it starts on is the one taken.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.option_confirm_tv).performClick();
            ((EditText) quick.findViewById(R.id.consult_msg_et)).setText("家里有青光眼病史");
            click(quick, R.id.bar_right_tv);
            next(PayConsultActivity.class);
            ObjectNode consult = Store.where("consults", "patId", pat.id).get(0);
            // A department consultation is stored as PLATFORMPIC with the fee chosen, "1999", as
            // given in the config.
            assertEquals("PLATFORMPIC", consult.path("consultType").asText());
            assertEquals("1999", consult.path("payFee").asText());
        } finally {
            prices.put("configValue", "0,1000,3000");
        }
    }

    @Test
    public void replyToTheDoctorAndSeeTheReplyListed() throws IOException {
        // In progress (status "3") with five replies left.
        ObjectNode consult = consult(newUser().id, "3", 5);
        ConsultDetailsActivity2 details = details(consult.path("id").asText());
        View keyboard = details.findViewById(R.id.chat_key_board_layout);
        // The input keyboard shows only once the consultation has loaded as open with replies
        // left.
        idleUntil(() -> layout(details) && keyboard.getVisibility() == View.VISIBLE);
        ((EditText) details.findViewById(R.id.chat_input_et)).setText("滴眼药后好多了");
        click(details, R.id.chat_send_tv);
        ListView lv = (ListView) details.findViewById(R.id.lv);
        // A sent reply takes the quota from 5 to 4; consult is the node held in Store, so the
        // change shows here without reading it again.
        idleUntil(() -> layout(details) && consult.path("patReplyRemainNumber").asInt() == 4);
        List<ObjectNode> replies = Store.where("consultReplies", "consultId", consult.path("id").asText());
        assertEquals("滴眼药后好多了", replies.get(0).path("replyContent").asText());

        // The photo button starts a picker; its intent is answered below as if a photo had been
        // chosen.
        click(details, R.id.chat_photo_tv);
        File photo = File.createTempFile("eye", ".png");
        // Writes a real 4 by 4 PNG into the temp file, so the screen gets an image it can read.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The photo is a second reply and takes the quota from 4 to 3.
        idleUntil(() -> layout(details) && consult.path("patReplyRemainNumber").asInt() == 3);
        assertEquals("PIC", Store.where("consultReplies", "consultId", consult.path("id").asText()).get(1).path("replyContentType").asText());
        boolean listed = false;
        // All rows are scanned, since the text reply's row depends on how the list orders replies;
        // the right-hand message view holds the patient's own text.
        for (int i = 0; i < count(lv); i++) {
            listed |= "滴眼药后好多了".equals(text(row(lv, i), R.id.item_right_msg_tv));
        }
        assertTrue(listed);
    }

    @Test
    public void aVoiceReplyTappedWhileAnotherLoadsOrPlaysPlaysInstead() throws ReflectiveOperationException {
        ObjectNode consult = consult(newUser().id, "3", 5);
        // Both voice files are addressed under the api.baseUrl system property.
        String[] voices = {System.getProperty("api.baseUrl") + "file/1.mp3", System.getProperty("api.baseUrl") + "file/2.mp3"};
        synchronized (Store.class) { // the doctor answers twice by voice
            for (int i = 0; i < 2; i++) {
                // Each source is registered with ShadowMediaPlayer as a 3000 ms clip, so the
                // shadow player can prepare and play it.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voices[i]), new ShadowMediaPlayer.MediaInfo(3000, 0));
                Store.insert("consultReplies", Call.node().put("consultId", consult.path("id").asText()).put("replierType", "DOC").put("replierId", "101")
                        .put("replyContent", voices[i]).put("replyContentType", "AUDIO").put("createTime", System.currentTimeMillis() + i).put("isRead", false));
            }
            // lastReplyTime moves with the new replies.
            consult.put("lastReplyTime", System.currentTimeMillis());
        }
        // Reads the private mediaPlayer field of the MediaManager singleton, the player that the
        // voice rows use.
        Field field = MediaManager.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        ShadowMediaPlayer player = shadowOf((MediaPlayer) field.get(MediaManager.getInstance()));
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as on a device: a source set on a player not idle throws
        ConsultDetailsActivity2 details = details(consult.path("id").asText());
        ListView lv = (ListView) details.findViewById(R.id.lv);
        // Waits until both voice replies are listed.
        idleUntil(() -> layout(details) && count(lv) == 2);
        View first = row(lv, 0), second = row(lv, 1);
        first.findViewById(R.id.item_left_voice_rl).performClick();
        second.findViewById(R.id.item_left_voice_rl).performClick(); // while the first still loads
        idleUntil(() -> player.getState() == ShadowMediaPlayer.State.STARTED);
        // The second clip, tapped last, is the one playing.
        assertEquals(DataSource.toDataSource(voices[1]), player.getDataSource());
        first.findViewById(R.id.item_left_voice_rl).performClick(); // while the second plays
        idleUntil(() -> player.getState() == ShadowMediaPlayer.State.STARTED);
        // The player now plays the first clip again.
        assertEquals(DataSource.toDataSource(voices[0]), player.getDataSource());
    }

    @Test
    public void cancelAnUnpaidConsultation() {
        // Unpaid, so the details offer to cancel it.
        ObjectNode consult = consult(newUser().id, "0", 5);
        ConsultDetailsActivity2 details = details(consult.path("id").asText());
        // option_types_rl is the option row an unpaid consultation shows.
        idleUntil(() -> layout(details) && details.findViewById(R.id.option_types_rl).getVisibility() == View.VISIBLE);
        click(details, R.id.option_cancel_tv);
        // Confirms the cancel dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        idleUntil(() -> layout(details) && details.findViewById(R.id.consult_cancel_ll).getVisibility() == View.VISIBLE);
        // A cancelled consultation has status "-1".
        assertEquals("-1", consult.path("consultStatus").asText());
    }

    @Test
    public void endAConsultationAndRateIt() {
        ObjectNode consult = consult(newUser().id, "3", 2); // ended with replies left
        ConsultDetailsActivity2 details = details(consult.path("id").asText());
        // An open consultation shows the end action in the bar's right text.
        idleUntil(() -> layout(details) && "结束咨询".equals(text(details, R.id.bar_right_tv)));
        click(details, R.id.bar_right_tv);
        // Confirms the end dialog; the rate option then appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_right_tv).performClick();
        idleUntil(() -> layout(details) && details.findViewById(R.id.option_evaluate_ll).getVisibility() == View.VISIBLE);
        click(details, R.id.option_evaluate_tv);
        ConsultEvaluateActivity evaluate = next(ConsultEvaluateActivity.class);
        ((RatingBar) evaluate.findViewById(R.id.doc_grade_rb)).setRating(4);
        ((MaxEditextLayout) evaluate.findViewById(R.id.eva_import_layout)).setText("回复及时");
        click(evaluate, R.id.bar_right_tv);
        // The rating screen finishes once its save is done.
        idleUntil(() -> evaluate.isFinishing());
        // Ending and rating leave the consultation at status "6".
        assertEquals("6", consult.path("consultStatus").asText());
        ObjectNode comment = Store.where("comments", "moudleId", consult.path("id").asText()).get(0);
        // A rating of 4 is stored as a score of "8", twice the stars.
        assertEquals("8", comment.path("score").asText());
        assertEquals("回复及时", comment.path("content").asText());
    }

    @Test
    public void browseFeaturedAnswersAndLikeOne() {
        Pat pat = newUser();
        // arg0 "1" opens the hub on its featured answers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocQueryActivity.class).putExtra("arg0", "1");
        DocQueryActivity query = Robolectric.buildActivity(DocQueryActivity.class, intent).setup().get();
        ListView featured = list(query, 1);
        // Three featured answers are listed before any filter.
        idleUntil(() -> layout(query) && count(featured) == 3);
        row(featured, 1).findViewById(R.id.consult_zan_tv).performClick(); // liked in the list
        idleUntil(() -> layout(query) && row(featured, 1).findViewById(R.id.consult_zan_tv).isSelected());
        // Liking adds one praise row for the user.
        assertEquals(1, Store.where("praises", "userId", pat.id).size());
        // getHeaderViewsCount is the list position of the first answer, past any headers.
        featured.performItemClick(null, featured.getHeaderViewsCount(), 0);
        ConsultDetailsActivity2 details = next(ConsultDetailsActivity2.class);
        idleUntil(() -> layout(details) && details.findViewById(R.id.operation_choiceness_rl).getVisibility() == View.VISIBLE);
        String id = details.getIntent().getStringExtra("arg0");
        // The count is read before liking, so the assertions below check a rise of exactly one.
        int praises = Store.find("consults", "id", id).path("praiseCount").asInt();
        click(details, R.id.consult_zan_tv);
        idleUntil(() -> layout(details) && details.findViewById(R.id.consult_zan_tv).isSelected());
        assertEquals(praises + 1, Store.find("consults", "id", id).path("praiseCount").asInt());
        // The like button's text shows the new count.
        assertEquals(String.valueOf(praises + 1), text(details, R.id.consult_zan_tv));
    }

    @Test
    public void filterTheFeaturedAnswersByDepartmentAndIllness() {
        newUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocQueryActivity.class).putExtra("arg0", "1");
        DocQueryActivity query = Robolectric.buildActivity(DocQueryActivity.class, intent).setup().get();
        ListView featured = list(query, 1);
        idleUntil(() -> layout(query) && count(featured) == 3);
        // The filter tabs are found through the list's parent view.
        View tabs = (View) featured.getParent();
        tabs.findViewById(R.id.tab_condition_1_ll).performClick();
        // Waits until the department popup is shown.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View depts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) depts.findViewById(R.id.dept_lv)).performItemClick(null, 1, 0); // 眼科
        ((ListView) depts.findViewById(R.id.dept_item_lv)).performItemClick(null, 1, 0); // 青光眼科
        // Only one featured answer matches the department.
        idleUntil(() -> layout(query) && count(featured) == 1);
        assertEquals("父亲有青光眼，我需要检查吗？", text(row(featured, 0), R.id.consult_text_tv));

        // The second tab opens the illness list.
        tabs.findViewById(R.id.tab_condition_2_ll).performClick();
        ListView illnesses = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        assertEquals(3, illnesses.getAdapter().getCount()); // all, 青光眼, 高眼压症
        illnesses.performItemClick(null, 2, 0);
        // The illness at position 2 leaves no answers under the department chosen above.
        idleUntil(() -> layout(query) && count(featured) == 0);
    }

    @Test
    public void readADoctorsFeaturedAnswersFromTheCard() {
        newUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocCardActivity.class).putExtra("arg0", "101");
        DocCardActivity card = Robolectric.buildActivity(DocCardActivity.class, intent).setup().get();
        // Waits until the doctor's card has loaded.
        idleUntil(() -> !text(card, R.id.doc_name_tv).isEmpty());
        ((Tab) card.findViewById(R.id.view_pager_indicator)).getTabAt(1).select();
        // shown finds the visible "more" row, since the tab pages can repeat the id in views that
        // are hidden.
        idleUntil(() -> layout(card) && shown(card.getWindow().getDecorView(), R.id.doc_consult_more_rl) != null);
        shown(card.getWindow().getDecorView(), R.id.doc_consult_more_rl).performClick();
        DocConsultChoicenessActivity featured = next(DocConsultChoicenessActivity.class);
        ListView lv = (ListView) featured.findViewById(R.id.lv);
        idleUntil(() -> layout(featured) && count(lv) > 0);
        // Doctor 101 has exactly one featured answer.
        assertEquals(1, count(lv));
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        ConsultDetailsActivity2 details = next(ConsultDetailsActivity2.class);
        assertEquals("804", details.getIntent().getStringExtra("arg0")); // 王建国's featured answer
        // A featured answer opens with the featured operation row shown.
        idleUntil(() -> layout(details) && details.findViewById(R.id.operation_choiceness_rl).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyDescriptionIsRefused() {
        Pat pat = userWithCard();
        ConsultQuickActivity quick = quick("102");
        // Sends with the description left empty.
        click(quick, R.id.bar_right_tv);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // Nothing is started and no consultation is stored.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Store.where("consults", "patId", pat.id).isEmpty());
    }

    @Test
    public void anUnpaidConsultationIsCancelledAfterThePayLimit() {
        ObjectNode consult = consult(newUser().id, "0", 5);
        // Created 16 minutes back, past the 15-minute limit that the pay screen's countdown text
        // gives.
        consult.put("createTime", System.currentTimeMillis() - 16 * 60 * 1000);
        ConsultDetailsActivity2 details = details(consult.path("id").asText());
        // Opening the details is enough for it to show as cancelled.
        idleUntil(() -> layout(details) && details.findViewById(R.id.consult_cancel_ll).getVisibility() == View.VISIBLE);
        assertEquals("-1", consult.path("consultStatus").asText());
    }

    @Test
    public void noReplyOnceTheQuotaIsUsed() {
        // Open, with no replies left.
        ObjectNode consult = consult(newUser().id, "3", 0);
        ConsultDetailsActivity2 details = details(consult.path("id").asText());
        idleUntil(() -> layout(details) && "您的回复条数已用完，暂无法回复".equals(text(details, R.id.pic_limit_tv)));
        // With the quota used the keyboard is gone, not only disabled.
        assertEquals(View.GONE, details.findViewById(R.id.chat_key_board_layout).getVisibility());
    }

    /** A new user (own card without an ID number) with a second visit card that has one, as the consult form needs. */
    private static Pat userWithCard() {
        // The second card is a commpats row with self false, so it joins the user's own card in
        // the patient list.
        Pat pat = newUser();
        synchronized (Store.class) {
            Store.insert("commpats", Call.node().put("patId", pat.id).put("commpatName", "王小明")
                    .put("commpatIdcard", "330102199001010018").put("commpatMobile", "13700000000").put("self", false));
        }
        return pat;
    }

    /** The doctor card's 问诊 form. */
    private static ConsultQuickActivity quick(String docId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocCardActivity.class).putExtra("arg0", docId);
        DocCardActivity card = Robolectric.buildActivity(DocCardActivity.class, intent).setup().get();
        // Waits until the card has loaded its doctor's name.
        idleUntil(() -> !text(card, R.id.doc_name_tv).isEmpty() && layout(card));
        View bar = card.findViewById(R.id.doc_card_inquiry_tv);
        Rect shown = new Rect(); // the 问诊 bar shows whole on the screen
        // getGlobalVisibleRect returns true and its height equals the view's height only when the
        // bar is on screen and not clipped.
        assertTrue(bar.getGlobalVisibleRect(shown) && shown.height() == bar.getHeight());
        click(card, R.id.doc_card_inquiry_tv);
        // Each form returned has the second card picked.
        return pickTheCard(next(ConsultQuickActivity.class));
    }

    /** Picks the patient with the ID number in the form's patient list (its last row adds one). */
    private static ConsultQuickActivity pickTheCard(ConsultQuickActivity quick) {
        click(quick, R.id.consult_pat_ll);
        // Waits until the patient popup is shown.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView pats = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // count(pats) - 2 is the row before the add row: with the own card, the second card and
        // the add row, position 1, the second card.
        pats.performItemClick(null, count(pats) - 2, 0);
        // The form shows the picked card's name first.
        assertTrue(text(quick, R.id.consult_pat_tv).startsWith("王小明"));
        return quick;
    }

    /** A consultation of the user's to doctor 101, in the state the doctor's side would have put it. */
    private static ObjectNode consult(String patId, String status, int quota) {
        synchronized (Store.class) {
            // Fees are stored as strings; payStatus is "0" only for status "0" and "1" for any
            // other.
            return Store.insert("consults", Call.node().put("consultType", "ONE2ONEPIC").put("docId", "101").put("handlerId", "101")
                    .put("deptId", "301").put("patId", patId).put("consulterName", "王小明").put("consultContent", "眼睛干涩")
                    .put("createTime", System.currentTimeMillis()).put("consultStatus", status).put("payFee", "5000")
                    .put("payStatus", "0".equals(status) ? "0" : "1").put("patReplyRemainNumber", quota).put("replyCount", "0"));
        }
    }

    private static ConsultDetailsActivity2 details(String id) {
        // The consultation's id goes in arg0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultDetailsActivity2.class).putExtra("arg0", id);
        return Robolectric.buildActivity(ConsultDetailsActivity2.class, intent).setup().get();
    }

    /** The list of the hub's page (1 featured, 2 mine: its first status tab). */
    private static ListView list(DocQueryActivity query, int page) {
        ViewPager vp = (ViewPager) query.findViewById(R.id.vp);
        // Each page of the hub's pager is one of basePagers, and its list has the id lv.
        return (ListView) ((ViewPagerAdapter) vp.getAdapter()).basePagers.get(page).getView().findViewById(R.id.lv);
    }

    /** The shown view with the id (lists repeat ids in rows that hide them). */
    static View shown(View view, int id) {
        // Checks the view itself first, then its children depth-first, and returns the first
        // visible match; null when none is shown.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's rows, headers and footers left out. */
    static int count(ListView lv) {
        // For example an adapter count of 5 with one header and one footer gives 3 rows.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The list's row at the adapter position, as the list shows it. */
    static View row(ListView lv, int position) {
        // Builds a new row view through the adapter with no recycled view, so position 0 is the
        // first row after the headers.
        return lv.getAdapter().getView(position + lv.getHeaderViewsCount(), null, lv);
    }

    static String text(View parent, int id) {
        // The view with the id must be a TextView, or the cast fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean layout(Activity activity) {
        // Idles the main looper 100 ms and always returns true, so it can lead a condition passed
        // to idleUntil.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    static String text(Activity activity, int id) {
        // Searches the whole window from the decor view, dialogs and popups left out.
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }
}
