package com.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.api.account.LoginTask;
import com.app.net.api.account.RegisterTask;
import com.app.net.api.account.VerificationCodeTask;
import com.app.net.res.account.VerificationCodeRes;
import com.app.net.res.pat.account.AccountRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.base.BaseApplication;
import com.app.utiles.other.Md5Utils;
import com.core.net.client.ClientContext;
import com.retrofits.net.common.RequestBack;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.AccountService;
import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in backend runs in this JVM and the app points at it
 * (api.baseUrl); helpers idle the main looper until a reply arrives and log a new user in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static String baseUrl;
    private static int users;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (baseUrl == null) {
            baseUrl = "http://127.0.0.1:" + Backend.start(0).getAddress().getPort() + "/";
        }
        System.setProperty("api.baseUrl", baseUrl);
    }

    /**
     * ButterKnife takes one click at a time through a static flag that a post on the clicked view
     * sets back; a click on a view outside a window (a list row built by a test) leaves it off, and
     * Robolectric keeps statics from test to test: each test starts with clicks on.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("timed out waiting on the main looper");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the screen the app started last; waits for it. */
    public static Intent nextIntent() {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the app started last, started as the system would; waits for it. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextIntent();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view and runs what the tap posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the screen shows a TextView with this text, and returns it. */
    public static TextView idleFor(Activity activity, String text) {
        idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown TextView with this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Receives a request's reply, from a task (ClientContext) or a manager (RequestBack). */
    public static class Reply implements ClientContext, RequestBack {
        public Integer what;
        public Object obj;
        public String msg;

        @Override
        public void onBack(int what, Object obj, String msg, String other) {
            this.what = what;
            this.obj = obj;
            this.msg = msg;
        }

        @Override
        public void onBackProgress(int what, String url, String file, long current, long total) {
        }

        @Override
        public void OnBack(int what, Object obj, String msg, String other) {
            onBack(what, obj, msg, other);
        }

        /** Idles until the reply has come; returns its code. */
        public int await() {
            idleUntil(() -> what != null);
            return what;
        }
    }

    /** Registers the mobile through the app's tasks: SMS code, the code the server kept, register. */
    public static Reply register(String mobile, String password) {
        Reply code = new Reply();
        VerificationCodeTask codeTask = new VerificationCodeTask(code);
        codeTask.requestRegisterCode(mobile);
        codeTask.request();
        assertEquals(400, code.await()); // this task's success code
        Reply reply = new Reply();
        RegisterTask task = new RegisterTask(reply);
        task.setRegistration("患者" + mobile.substring(7), password, "", AccountService.smsCode(mobile),
                ((VerificationCodeRes) code.obj).cid, null);
        task.request();
        reply.await();
        return reply;
    }

    /** Logs in with LoginTask (the password goes as its md5, as the app stores it); on 300 the app holds the Pat. */
    public static Reply login(String mobile, String password) {
        Reply reply = new Reply();
        LoginTask task = new LoginTask(reply);
        task.setCredentials(mobile, Md5Utils.md5(password), null);
        task.request();
        if (reply.await() == 300) {
            AccountRes res = (AccountRes) reply.obj;
            res.pat.setPatPrivate(res.patPrivate);
            res.pat.setPatRes(res.userCommonPatVo);
            ((BaseApplication) RuntimeEnvironment.getApplication()).setPat(res.pat);
        }
        return reply;
    }

    /** A new user, registered and logged in; returns its Pat. */
    public static Pat newUser() {
        String mobile = String.format("139%08d", ++users);
        register(mobile, "secret1");
        assertEquals(300, login(mobile, "secret1").await());
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getPat();
    }
}
