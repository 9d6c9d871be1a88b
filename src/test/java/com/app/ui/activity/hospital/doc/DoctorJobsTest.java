/*
 * Drives the doctor screens with Robolectric as a user would: searching, opening a doctor's card,
 * following and unfollowing, filtering by department, reading notices, articles and evaluations,
 * chatting, and following by QR code. Each test builds an activity, clicks views by id, takes the
 * activity started next, and waits with idleUntil for asynchronously loaded data before asserting
 * on view text or on records read back from Store. The static helpers at the end read a view's
 * text and count and render ListView rows while skipping headers and footers, and
 * OtherVersionScreensTest imports them too.
 */
package com.app.ui.activity.hospital.doc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.AppTest;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.chat.ChatActivity;
import com.app.ui.view.tab.Tab;
import com.app.zxing.activity.CaptureActivity1;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The doctor screens and the chat as a user drives them, against the stand-in backend.
 */
public class DoctorJobsTest extends AppTest {

    @Test
    public void searchADoctorByNameAndOpenTheCard() {
        // setup() runs the create, start and resume steps, so the search button exists before it
        // is clicked.
        DocQueryActivity query = Robolectric.buildActivity(DocQueryActivity.class).setup().get();
        click(query, R.id.search_tv);
        // The query typed into this screen's input is what it searches for; no submit click is
        // made, so the search must start from the text change.
        DocSearchActivity search = next(DocSearchActivity.class);
        ((EditText) search.findViewById(R.id.compile_et)).setText("王建国");
        ListView lv = (ListView) search.findViewById(R.id.lv);
        // Results arrive asynchronously, so the test idles until the list holds at least one real
        // row.
        idleUntil(() -> count(lv) > 0);
        assertEquals("王建国", text(row(lv, 0), R.id.doc_name_tv));
        // Taps position 0 without a row view; the card screen opens from this item click.
        lv.performItemClick(null, 0, 0);

        DocCardActivity card = next(DocCardActivity.class);
        // The card fills its views after its own load, so the name is polled before the hospital
        // is read.
        idleUntil(() -> "王建国".equals(text(card.getWindow().getDecorView(), R.id.doc_name_tv)));
        assertEquals("第一眼科医院", text(card.getWindow().getDecorView(), R.id.doc_hos_tv));
        click(card, R.id.bar_share_tv);
        // The share dialog is the latest one shown, and it repeats the doctor's name from the
        // card.
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("王建国", text(share.getWindow().getDecorView(), R.id.doc_name_tv));
        share.findViewById(R.id.share_wx_friend_tv).performClick();
        // Sharing to a friend must end in the install-the-app-first toast rather than a share.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyState() {
        DocSearchActivity search = Robolectric.buildActivity(DocSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.compile_et)).setText("没有这个医生");
        View empty = search.findViewById(R.id.doc_search_empty_tv);
        // Visibility of the empty view is the only sign that a search has completed with no match.
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count((ListView) search.findViewById(R.id.lv)));
    }

    @Test
    public void followThenUnfollowChangesTheFollowedList() {
        // A fresh user, whose id keys the follows records queried below.
        String patId = newUser().id;
        // The main screen stays created behind the card, so its chat list can react to the follow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView chats = (ListView) main.findViewById(R.id.lv);
        DocCardActivity card = card("102");
        click(card, R.id.bar_attention_tv);
        idleUntil(() -> followShown(card));
        // Exactly one follows record for this user proves a single follow, not a duplicate.
        assertEquals(1, Store.where("follows", "patId", patId).size());
        idleUntil(() -> count(chats) > 0); // the 医生 tab, open behind the card, hears of the follow
        assertEquals("李敏", text(row(chats, 0), R.id.doc_name_tv));
        click(main, R.id.docs_tv);
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // after the unfollow.
        ActivityController<DocsActivity> docs = controller(DocsActivity.class);
        ListView lv = (ListView) docs.get().findViewById(R.id.lv);
        idleUntil(() -> count(lv) > 0);
        assertEquals("李敏", text(row(lv, 0), R.id.doc_name_tv));

        // The followed list's first row leads back to the same doctor's card.
        lv.performItemClick(null, 0, 0);
        DocCardActivity again = next(DocCardActivity.class);
        idleUntil(() -> "李敏".equals(text(again.getWindow().getDecorView(), R.id.doc_name_tv)));
        click(again, R.id.bar_attention_tv);
        idleUntil(() -> !followShown(again));
        // The unfollow removes the user's only follows record.
        assertTrue(Store.where("follows", "patId", patId).isEmpty());
        // Pausing and resuming makes the followed list reload; afterwards it must have no rows.
        docs.pause().resume();
        assertEquals(0, count(lv));
    }

    @Test
    public void findADoctorByDepartment() {
        DocQueryActivity query = Robolectric.buildActivity(DocQueryActivity.class).setup().get();
        RecyclerView docs = (RecyclerView) query.findViewById(R.id.doc_list_rv);
        // Six doctors are listed before any filter is applied.
        idleUntil(() -> docs.getAdapter().getItemCount() == 6);
        click(query, R.id.tab_condition_1_ll);
        // The department picker is a PopupWindow, read through the application shadow once it
        // exists.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) popup.findViewById(R.id.dept_lv)).performItemClick(null, 1, 0); // 眼科
        ((ListView) popup.findViewById(R.id.dept_item_lv)).performItemClick(null, 1, 0); // 青光眼科
        // The layout call lets the RecyclerView build its view holders, without which
        // findViewHolderForAdapterPosition below would find none.
        idleUntil(() -> docs.getAdapter().getItemCount() == 1 && layout(query));
        // The tab's label switches to the picked sub-department.
        assertEquals("青光眼科", text(query.getWindow().getDecorView(), R.id.tab_condition_1_tv));
        assertEquals("李敏", text(docs.findViewHolderForAdapterPosition(0).itemView, R.id.doc_name_tv));
    }

    @Test
    public void readTheDoctorsArticlesNoticesAndEvaluations() {
        DocCardActivity card = card("101");
        Tab tabs = (Tab) card.findViewById(R.id.view_pager_indicator);
        // Tab index 2 holds the notices, which load only once it is selected.
        tabs.getTabAt(2).select();
        idleUntil(() -> text(card.getWindow().getDecorView(), R.id.notice_contxt_1_tv).length() > 0);
        assertEquals("外出学术交流，停诊三天。", text(card.getWindow().getDecorView(), R.id.notice_contxt_1_tv));
        assertEquals("本周四下午门诊调整为上午。", text(card.getWindow().getDecorView(), R.id.notice_contxt_2_tv));

        tabs.getTabAt(1).select();
        // The articles page creates its "more" row after loading, so both its presence and a
        // layout pass are awaited.
        idleUntil(() -> card.findViewById(R.id.doc_article_more_rl) != null && layout(card));
        assertEquals("白内障术后注意事项", text(card.getWindow().getDecorView(), R.id.doc_article_title_tv));
        click(card, R.id.doc_article_more_rl);
        DocArticleActivity articles = next(DocArticleActivity.class);
        idleUntil(() -> articles.findViewById(R.id.article_title_tv) != null && layout(articles));
        assertEquals("白内障术后注意事项", text(articles.getWindow().getDecorView(), R.id.article_title_tv));
        ((View) articles.findViewById(R.id.article_title_tv).getParent().getParent()).performClick();
        DocArticleDetailActivity article = next(DocArticleDetailActivity.class);
        // The SDK WebView wraps a platform WebView, taken with getView so that Robolectric's
        // shadow can report its last loadDataWithBaseURL call.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) article.findViewById(R.id.webView)).getView();
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("术后一个月内避免揉眼"));
        assertEquals("王建国", text(article.getWindow().getDecorView(), R.id.doc_name_tv));

        // The card is still alive behind the article screens, so its evaluations button can be
        // clicked directly.
        click(card, R.id.doc_msg_tv);
        DocEvaluatesActivity evaluates = next(DocEvaluatesActivity.class);
        ListView lv = (ListView) evaluates.findViewById(R.id.lv);
        idleUntil(() -> count(lv) > 0);
        assertEquals("王医生回复很详细，非常专业。", text(row(lv, 0), R.id.grade_context_tv));
        // The grade shown at the top of the evaluations screen.
        assertEquals("5.0", text(evaluates.getWindow().getDecorView(), R.id.doc_grade_tv));
    }

    @Test
    public void chatWithAFollowedDoctorAndSeeTheMessageListed() {
        // Logs in a seeded account; the login call's result must equal 300 before any screen is
        // driven.
        assertEquals(300, login("13800000001", "123456").await());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView chats = (ListView) main.findViewById(R.id.lv);
        idleUntil(() -> count(chats) > 0);
        assertEquals("王建国", text(row(chats, 0), R.id.doc_name_tv));
        // ListView item positions include headers, so the header count is added to reach the first
        // chat.
        chats.performItemClick(null, chats.getHeaderViewsCount(), 0);

        ChatActivity chat = next(ChatActivity.class);
        View keyboard = chat.findViewById(R.id.chat_key_board_layout);
        // A visible keyboard layout means the chat accepts input.
        idleUntil(() -> keyboard.getVisibility() == View.VISIBLE);
        ListView history = (ListView) chat.findViewById(R.id.list_lv);
        // The message count before sending, so the new message is the record at index before.
        int before = Store.where("messages", "followDocpatId", "401").size();
        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("眼睛还有点干");
        click(chat, R.id.chat_send_tv);
        // The sent text shows at once as the last row, before the server confirms it.
        int last = count(history) - 1;
        assertEquals("眼睛还有点干", text(row(history, last), R.id.item_right_msg_tv));
        // The row's progress indicator turning invisible marks the send as finished.
        idleUntil(() -> row(history, last).findViewById(R.id.item_right_progress_rl).getVisibility() == View.INVISIBLE);
        assertEquals("眼睛还有点干", Store.where("messages", "followDocpatId", "401").get(before).path("msgContent").asText());

        // Row 3 of the history holds an examination item whose click opens its details.
        row(history, 3).findViewById(R.id.examine_ll).performClick();
        DocExamineDetailsActivity examine = next(DocExamineDetailsActivity.class);
        idleUntil(() -> "右眼白内障术后".equals(text(examine.getWindow().getDecorView(), R.id.ill_diagnose_tv)));
    }

    @Test
    public void withoutVipTheChatOnlyLeadsToTheCardWhoseClosedServiceIsRefused() {
        assertEquals(300, login("13800000050", "123456").await());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView chats = (ListView) main.findViewById(R.id.lv);
        // This account has exactly two chats whose order is not fixed, so the row is chosen by the
        // doctor's name.
        idleUntil(() -> count(chats) == 2);
        int row = "刘芳".equals(text(row(chats, 0), R.id.doc_name_tv)) ? 0 : 1;
        chats.performItemClick(null, chats.getHeaderViewsCount() + row, 0);

        ChatActivity chat = next(ChatActivity.class);
        View tag = chat.findViewById(R.id.tag_tv);
        // The tag shows in place of the keyboard, which stays GONE for this chat.
        idleUntil(() -> tag.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.findViewById(R.id.chat_key_board_layout).getVisibility());
        click(chat, R.id.tag_tv);
        DocCardActivity card = next(DocCardActivity.class);
        idleUntil(() -> "刘芳".equals(text(card.getWindow().getDecorView(), R.id.doc_name_tv)));
        click(card, R.id.doc_card_plus_tv);
        // The card's plus service is refused with a toast.
        assertEquals("该医生暂不提供该服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDoctorTabAsksAGuestToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no user logged in, the chat list stays empty.
        assertEquals(0, count((ListView) main.findViewById(R.id.lv)));
        click(main, R.id.docs_tv);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // The tab also starts the login screen, read from the application's started-activity
        // queue.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command's host decodes the camera's image
    public void aDoctorsQrCodeOpensTheCardAndFollows() throws Exception {
        // A fresh user whose follows are checked after the scan.
        String patId = newUser().id;
        File image = File.createTempFile("doctor-qr", ".png");
        // Fetches the QR image for doctor 103 from the configured API base URL into a temporary
        // file.
        try (InputStream in = new URL(System.getProperty("api.baseUrl") + "file/qr-103").openStream()) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The capture screen reads its image from this property; it is cleared in finally so other
        // tests do not see it.
        System.setProperty("camera.image", image.getPath());
        try {
            Robolectric.buildActivity(CaptureActivity1.class).setup();
            DocCardActivity card = next(DocCardActivity.class);
            // Waits for both the name and the followed icon, as the scan must open the card and
            // follow.
            idleUntil(() -> "陈晓峰".equals(text(card.getWindow().getDecorView(), R.id.doc_name_tv)) && followShown(card));
            // The user's first follows record names doctor 103.
            assertEquals("103", Store.where("follows", "patId", patId).get(0).path("docId").asText());
        } finally {
            System.clearProperty("camera.image");
        }
    }

    /**
     * Opens a card for the doctor id passed as extra arg0 and returns it only once the name is
     * filled.
     */
    private static DocCardActivity card(String docId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocCardActivity.class).putExtra("arg0", docId);
        DocCardActivity card = Robolectric.buildActivity(DocCardActivity.class, intent).setup().get();
        idleUntil(() -> !text(card.getWindow().getDecorView(), R.id.doc_name_tv).isEmpty());
        return card;
    }

    /** Lays the screen out as a frame would, so that lists make their rows; true. */
    static boolean layout(Activity activity) {
        // Runs main-looper tasks due within the next 100 ms; the constant true lets the call sit
        // after && in an idleUntil condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /** The card's follow button shows "followed". */
    static boolean followShown(DocCardActivity card) {
        TextView follow = (TextView) card.findViewById(R.id.bar_attention_tv);
        // Followed state is read from the left compound drawable's source resource, compared with
        // the followed drawable.
        return shadowOf(follow.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.attention_true_bg;
    }

    static <T extends Activity> ActivityController<T> controller(Class<T> cls) {
        // Takes the intent the app started next and checks it targets the class before building
        // the screen from it.
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list's rows, headers and footers left out. */
    static int count(ListView lv) {
        // For example, an adapter with 5 items, 1 header and 1 footer gives 3 rows.
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The list's row at the adapter position, as the list shows it. */
    static View row(ListView lv, int position) {
        // Renders a fresh view with no convertView; with one header, position 0 asks the adapter
        // for index 1.
        return lv.getAdapter().getView(position + lv.getHeaderViewsCount(), null, lv);
    }
}
