package com.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.activity.StartActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (its host here), for the README's start command: with the
 * stand-in backend running (AppTest), it launches StartActivity, follows the splash to the screen it
 * starts (MainActivity, on its home tab), prints that screen's view tree and writes target/launch.png.
 * The arguments are steps taken from there (README): "login" (the seeded account, before the start),
 * a text on the screen to tap (following the screen it opens), or "push:" and a push message's JSON
 * (following its notification, or the logout). main() drives JUnitCore; the name keeps surefire from
 * running it with the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class LaunchApp extends AppTest {

    public static void main(String[] args) {
        // the test runs in Robolectric's class loader: the steps go to it as a property
        System.setProperty("launch.steps", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "LaunchApp: OK" : "LaunchApp: FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("launch.steps", "").split("\n")));
        steps.remove("");
        if (steps.remove("login")) {
            login("13800000001", "123456");
        }
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("started " + start.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = open(next);
        System.out.println("splash finished: " + start.isFinishing() + ", now showing " + main.getClass().getName());
        for (String step : steps) {
            main = step.startsWith("push:") ? push(main, step.substring(5)) : tap(main, step);
            System.out.println("after " + step + ": now showing " + main.getClass().getName());
        }
        View decor = main.getWindow().getDecorView();
        dump(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** Taps the view on screen (or in the open dialog) that shows the text; follows the screen it starts. */
    private static Activity tap(Activity screen, String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = onScreen((dialog != null && dialog.isShowing() ? dialog.getWindow() : screen.getWindow()).getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing on screen shows " + text);
        }
        view.performClick();
        return follow(screen);
    }

    /** Hands the push message to Getui's stand-in; opens its notification (a logout push opens the main screen itself). */
    private static Activity push(Activity screen, String json) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().receiveMessage(app, json);
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        }
        return follow(screen);
    }

    private static Activity follow(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? screen : open(next);
    }

    private static View onScreen(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dump(View view, String indent) {
        String id = "";
        try {
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (Resources.NotFoundException e) {
            // an id the code gave (e.g. a banner's indicators), not a resource
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
