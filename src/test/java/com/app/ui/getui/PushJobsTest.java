/*
 * Drives the app's Getui push handling end to end under Robolectric: each test logs in, starts the
 * app, hands a JSON message to PushManager.receiveMessage and idles the main looper. receive()
 * then reads the one notification the message posted from the shadow NotificationManager. open()
 * fires that notification's PendingIntent and uses HomeJobsTest.next to build the screen it
 * started. Static ChatActivity.followId, the default EventBus and the shared notification manager
 * carry over between tests in one JVM, so the first test resets the first two before it starts.
 */
package com.app.ui.getui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.app.AppTest;
import com.app.db.DbHelper;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.ui.activity.chat.ChatActivity;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.hospital.consult.ConsultDetailsActivity2;
import com.app.ui.activity.hospital.plus.PlusDetailActivity1;
import com.app.ui.pager.main.HomeJobsTest;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Getui hands the running app a push message; its notification opens the screen
 * the message is about, and the unread counts follow. A logout message logs the user out.
 */
public class PushJobsTest extends AppTest {

    @Test
    public void eachPushOpensItsScreenAndCountsTheUnread() throws ReflectiveOperationException {
        ChatActivity.followId = ""; // no chat is open, as a new run of the app (another test class's may be, in this JVM)
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber"); // nor do their screens still listen
        subscribers.setAccessible(true);
        // The key set is copied into a list first because unregister removes entries from the same
        // map, and iterating it directly would fail with a ConcurrentModificationException.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        // Login must come before startApp so that the index and push handling run for this
        // account.
        login("13800000001", "123456");
        HomeJobsTest.startApp();

        Notification reply = receive("{\"type\":\"CONSULT_REPLY\",\"consultId\":\"801\",\"alertTitle\":\"医生回复了您的咨询\"}");
        // The shadow Vibrator is checked right after receive, so the push handling itself must
        // have started the vibration.
        assertTrue(shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertEquals("801", open(reply, ConsultDetailsActivity2.class).getIntent().getStringExtra("consultId"));
        // idleUntil keeps idling until the count stats show one unread consult, which happens once
        // the app's refresh of the backend index has come back.
        idleUntil(() -> DbHelper.getCountStats().getConsultCount() == 1); // the backend's unread counts
        // The second reply's notification is dropped, and receive cancels every notification
        // before posting, yet the older reply's PendingIntent is sent again below and must still
        // carry 801 rather than 802.
        push("{\"type\":\"CONSULT_COMPLETE\",\"consultId\":\"802\",\"alertTitle\":\"咨询已结束\"}", ConsultDetailsActivity2.class);
        assertEquals("801", open(reply, ConsultDetailsActivity2.class).getIntent().getStringExtra("consultId")); // the older one still

        // The counts are taken as baselines, so the checks below compare deltas and do not depend
        // on seeded data; for example, unread 3 before the message must become 4.
        int unread = DbHelper.getCountStats().unreadCount;
        int plusCount = DbHelper.getCountStats().getPlusCount();
        Notification message = receive("{\"type\":\"FOLLOW_MESSAGE\",\"followId\":\"401\",\"alertTitle\":\"王建国\",\"alertBody\":\"记得复查\"}");
        assertEquals(unread + 1, DbHelper.getCountStats().unreadCount);
        Activity chat = open(message, ChatActivity.class);
        assertEquals("401", chat.getIntent().getStringExtra("followId"));

        push("{\"type\":\"QUEUE_NUM_REMIND\",\"alertTitle\":\"快到您了\"}", HospitaliPatQueryActivity.class);

        // An "A2" message carries its id as "id", and the check below expects it to reach the plus
        // screen as the "consultId" extra.
        message = receive("{\"type\":\"A2\",\"id\":\"861\",\"alertTitle\":\"加号申请已通过\"}");
        assertEquals(plusCount + 1, DbHelper.getCountStats().getPlusCount());
        Activity plus = open(message, PlusDetailActivity1.class);
        assertEquals("861", plus.getIntent().getStringExtra("consultId"));
    }

    @Test
    public void aLogoutPushLogsOut() {
        login("13800000001", "123456");
        HomeJobsTest.startApp();
        // Sent straight through receiveMessage rather than through receive, which would demand
        // exactly one notification with a title.
        PushManager.getInstance().receiveMessage(RuntimeEnvironment.getApplication(), "{\"type\":\"USER_LOGOUT\"}");
        // The logout must start MainActivity and then LoginActivity, in that order, because each
        // next call takes the next started intent.
        HomeJobsTest.next(com.app.ui.activity.MainActivity.class);
        HomeJobsTest.next(LoginActivity.class);
        assertNull(((BaseApplication) RuntimeEnvironment.getApplication()).getPat());
    }

    /** Hands the message to Getui's stand-in and opens its notification: the screen it shows. */
    private static Activity push(String json, Class<? extends Activity> screen) {
        return open(receive(json), screen);
    }

    /** Hands the message to Getui's stand-in; its one notification, titled as the message says. */
    private static Notification receive(String json) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes the size check below count only what this message posted.
        manager.cancelAll();
        PushManager.getInstance().receiveMessage(RuntimeEnvironment.getApplication(), json);
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // Rebuilds the "alertTitle" pair from the shown title; a title T passes only if the JSON
        // contains "alertTitle":"T" exactly.
        assertTrue(json.contains("\"alertTitle\":\"" + shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE) + "\""));
        return shown.get(0);
    }

    /**
     * Sending the PendingIntent only queues a started activity; next then checks its class and
     * builds it. Checked failures such as a cancelled intent become AssertionErrors.
     */
    private static Activity open(Notification notification, Class<? extends Activity> screen) {
        try {
            notification.contentIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return HomeJobsTest.next(screen);
    }
}
