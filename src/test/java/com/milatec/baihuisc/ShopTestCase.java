package com.milatec.baihuisc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.baihuisc.config.User;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.config.Settings;
import com.milatec.frame.view.progress.ProgressDialog;
import com.milatec.frame.web.ApiTool;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.xutils.x;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import localshop.ShopServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh local shop server, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // xUtils keeps the first application it is given; each test has a new one.
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        // ButterKnife ignores clicks until the main looper has run once after the last click; a
        // test that ended before that leaves it ignoring them.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // ApiTool hides every progress dialog it has seen shown; one left showing by an earlier
        // test belongs to a window of that test's run and cannot be dismissed in this one.
        Field showing = ProgressDialog.class.getDeclaredField("SHOWING");
        showing.setAccessible(true);
        ((List<?>) showing.get(null)).clear();
        // A new run of the app starts in the cash mall.
        MainAty.isIsBaiOrIntegral = false;
        server = ShopServer.start(0);
        Settings.apiUrl = "http://127.0.0.1:" + server.getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds and no request of the app is still on its
     * way (answers arrive from other threads, in any order).
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            Field client = ApiTool.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher requests = ((OkHttpClient) client.get(null)).dispatcher();
            while (true) {
                boolean answering = requests.runningCallsCount() > 0;
                shadowOf(Looper.getMainLooper()).idle();
                if (!answering && requests.runningCallsCount() == 0 && condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                // Time passes on the main looper as it does on the wall clock, so frames and
                // delayed work run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A tap: the main looper runs first, as between two taps of a person. */
    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("cannot tap " + view, view.performClick());
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with that text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the given time pass on the main looper (delayed closes, countdowns). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in the seed member with that id and account, as LoginAty does after the server's answer. */
    public static void loginAs(String mId, String account) {
        User user = new User();
        user.setM_id(mId);
        user.setAccount(account);
        user.setShop_id("0");
        ((App) RuntimeEnvironment.getApplication()).setUserInfo(user);
        LoginStatus.setLogin(true);
    }

    /** Starts the screen the activity asked for, as the system would. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return launch(expected, intent);
    }

    /** Waits until the screen has started another, then starts that one. */
    public static <A extends Activity> A waitForNext(Activity from, Class<A> expected) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return launch(expected, started[0]);
    }
    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of the shown views with that id, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The shown views with that id, in layout order. */
    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        findAll(root, id, found);
        return found;
    }

    private static void findAll(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The texts a person sees on the screen. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
