/*
 * Starts StartActivity and advances the main looper by one second so the splash's delayed step
 * runs. It then checks that MainActivity is the next started activity and that the splash is
 * finishing. MainActivity is built from that same intent and must show its 首页 tab selected.
 * Finally the test waits for the push client id to reach both the application's Pat and the
 * patient's record in the Store.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.AppTest;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.base.BaseApplication;
import com.gj.eye.patient.R;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts on the splash, lands on the tabbed main screen, and hands Getui's
 * client id of a logged-in user to the backend.
 */
public class StartTest extends AppTest {

    @Test
    public void theSplashLeadsToTheMainScreenAndThePushIdReachesTheBackend() {
        // newUser supplies the patient whose Store record is looked up by id at the end.
        Pat pat = newUser();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Posted and delayed work due within one second runs here, including the move off the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // Building from the captured intent keeps whatever the splash put into it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView home = (TextView) main.findViewById(R.id.tad_tv_1);
        assertEquals("首页", home.getText().toString());
        assertTrue(home.isShown() && home.isSelected());

        String clientId = PushManager.getInstance().getClientid(start);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The client id reaches the Pat only after an asynchronous upload, hence the wait before
        // the Store is checked.
        idleUntil(() -> clientId.equals(app.getPat().pushId));
        assertEquals(clientId, Store.find("pats", "id", pat.id).path("pushId").asText());
    }
}
