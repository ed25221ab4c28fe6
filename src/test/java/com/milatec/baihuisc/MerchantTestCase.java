package com.milatec.baihuisc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milatec.baihuisc.config.User;
import com.milatec.baihuisc.ui.mine.myaddress.selectaddress.SelectAddressAty;
import com.milatec.frame.config.LoginStatus;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.WeakHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the merchant office's tests: the seed member 2 (13800000002) owns shop 1; pictures are
 * picked as a person would through the system picker; the storage and location permissions are
 * granted as on a device where the person allowed them.
 */
@Config(qualifiers = "w400dp-h6000dp")
public abstract class MerchantTestCase extends ShopTestCase {

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // An installed app always has its native library folder (Fresco's SoLoader looks there);
        // the test environment leaves it unset.
        File lib = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lib");
        lib.mkdirs();
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = lib.getAbsolutePath();
    }

    /** Logs in the seed member 2, the owner of shop 1, as LoginAty does. */
    public static void loginShopOwner() {
        User user = new User();
        user.setM_id("2");
        user.setAccount("13800000002");
        user.setShop_id("1");
        ((App) RuntimeEnvironment.getApplication()).setUserInfo(user);
        LoginStatus.setLogin(true);
    }

    private static int pictures;

    /** Answers the picture picker the screen has just opened with a new picture file of that colour. */
    public static void pickPicture(Activity screen, int colour) throws IOException {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked" + (++pictures) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    public static void pickPicture(Activity screen) throws IOException {
        pickPicture(screen, Color.RED);
    }

    /** Taps the positive button of the dialog on screen (its listener runs on the main looper). */
    public static void confirmDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a view where a person would: the view, or the nearest view around it that takes taps. */
    public static void tapOn(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.performClick()) {
                return;
            }
        }
        throw new AssertionError("nothing takes a tap at " + view);
    }

    /** The list item (the child of its RecyclerView) a view is in. */
    public static View itemOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The row views of that id in the screen, in layout order. */
    public static View row(Activity screen, int id, int index) {
        return views(screen.getWindow().getDecorView(), id).get(index);
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Starts a screen as the system would, keeping it at hand for {@link #comeBack}. */
    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Starts the screen the activity asked for, as the system would. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** The screen comes to the front again (paused and resumed, as when the screen above it closes). */
    public static void comeBack(Activity screen) {
        ActivityController<?> controller = CONTROLLERS.get(screen);
        assertNotNull("not started by this test", controller);
        controller.pause().resume();
    }

    /** A screen started for a result and the request it was started with. */
    public static final class Asked<A extends Activity> {
        public final Intent request;
        public final A screen;

        Asked(Intent request, A screen) {
            this.request = request;
            this.screen = screen;
        }
    }

    /** Starts the screen {@code from} has just asked for a result from, as the system would. */
    public static <A extends Activity> Asked<A> asked(Activity from, Class<A> expected) {
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", r);
        assertEquals(expected.getName(), r.intent.getComponent().getClassName());
        return new Asked<A>(r.intent, launch(expected, r.intent));
    }

    /** Hands the asked screen's result (it has finished) back to {@code from}, which then comes back. */
    public static void answer(Activity from, Asked<?> asked) {
        assertTrue("the screen has not finished", asked.screen.isFinishing());
        shadowOf(from).receiveResult(asked.request, shadowOf(asked.screen).getResultCode(), shadowOf(asked.screen).getResultIntent());
        comeBack(from);
    }

    /** Picks province, city and district in the region picker. */
    public static void pickRegion(SelectAddressAty picker, String... names) {
        for (String name : names) {
            ListView regions = (ListView) picker.findViewById(R.id.select_address_list);
            waitFor(() -> texts(regions, R.id.list_select_address_name).contains(name));
            int position = texts(regions, R.id.list_select_address_name).indexOf(name);
            regions.performItemClick(regions.getChildAt(position), position, position);
        }
    }

    /** A private field of a screen, read as the screen holds it (to wait for an answer it keeps). */
    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + target);
    }

    /** Posts a form to the local server as another device would; answers the envelope. */
    public JsonObject post(String path, String... keyValues) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.hasNext() ? s.next() : "{}").getAsJsonObject();
        }
    }

    /** As post, and fails unless the server accepted it. */
    public JsonObject ok(String path, String... keyValues) throws IOException {
        JsonObject env = post(path, keyValues);
        assertEquals(env.toString(), 1, env.get("status").getAsInt());
        return env;
    }
}
