/*
 * Logs in the seeded account, opens its first chat, finds the message carrying a known article
 * title and checks that tapping it opens the article details screen with that title, a read-count
 * line and a share button.
 */
package com.app.ui.activity.hospital.doc;

import android.view.View;
import android.widget.ListView;

import com.app.AppTest;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.chat.ChatActivity;
import com.gj.eye.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.app.ui.activity.hospital.doc.DoctorJobsTest.count;
import static com.app.ui.activity.hospital.doc.DoctorJobsTest.row;
import static com.app.ui.activity.hospital.doc.DoctorJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The other version's screens that the program reaches and no other test covers.
 */
public class OtherVersionScreensTest extends AppTest {

    /** An article the doctor sent in the chat opens in DocArticleDetailsActivity (its manager's request). */
    @Test
    public void anArticleInTheChatOpensItsDetails() {
        assertEquals(300, login("13800000001", "123456").await());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView chats = (ListView) main.findViewById(R.id.lv);
        idleUntil(() -> count(chats) > 0);
        // The header count is added because item positions include headers.
        chats.performItemClick(null, chats.getHeaderViewsCount(), 0);

        ChatActivity chat = next(ChatActivity.class);
        ListView history = (ListView) chat.findViewById(R.id.list_lv);
        idleUntil(() -> count(history) > 0);
        View article = null;
        // Scans rendered rows and stops at the first whose article text holds the title.
        for (int i = 0; i < count(history) && article == null; i++) {
            View item = row(history, i);
            if (text(item, R.id.item_left_article_tv).contains("白内障术后注意事项")) article = item.findViewById(R.id.item_left_article_tv);
        }
        assertTrue("the seeded article message is listed", article != null);
        article.performClick();

        DocArticleDetailsActivity details = next(DocArticleDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        idleUntil(() -> "白内障术后注意事项".equals(text(screen, R.id.article_title_tv)));
        // Only the end of the read line is fixed: the count followed by the read word.
        assertTrue(text(screen, R.id.article_red_tv).endsWith("56次阅读"));
        assertEquals("分享", text(screen, R.id.bar_right_tv));
    }
}
