package com.milatec.baihuisc.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the cart, checkout, payment and order tests share: finding what a person sees by its
 * text, answering dialogs, typing the pay password, and reading or setting the server's members
 * and orders.
 */
public abstract class OrderTestCase extends ShopTestCase {

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    public static boolean shows(Activity screen, String text) {
        return visibleTexts(root(screen)).contains(text);
    }

    public static void waitForText(Activity screen, String text) {
        waitFor(() -> shows(screen, text));
    }

    /** Lets the screen run for a moment of wall time, so answers that change nothing visible arrive. */
    public static void settle() {
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The first shown text view reading exactly that. */
    public static TextView textView(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        assertTrue("no shown text " + text, !found.isEmpty());
        return found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Taps the shown text, or the nearest view around it that takes taps. */
    public static void tapText(View root, String text) {
        View target = textView(root, text);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    /** The outermost view with that id around the shown text: the list row holding it. */
    public static View rowOf(View root, String text, int rowId) {
        View row = null;
        for (View v = textView(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getId() == rowId) {
                row = v;
            }
        }
        assertNotNull("no row around " + text, row);
        return row;
    }

    /**
     * The row's own view with that id: not one of a list nested in the row (the order lists
     * draw their goods and shop orders with the row's own layout).
     */
    public static View own(View row, int id) {
        List<View> all = new ArrayList<>();
        every(row, id, all);
        for (View v : all) {
            View p = (View) v.getParent();
            while (p != row && p.getId() != row.getId()) {
                p = (View) p.getParent();
            }
            if (p == row) {
                return v;
            }
        }
        throw new AssertionError("no own view " + id);
    }

    private static void every(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                every(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The text of the row's own view with that id, or "" when it is hidden. */
    public static String label(View row, int id) {
        View v = own(row, id);
        return v.isShown() ? ((TextView) v).getText().toString() : "";
    }

    /** The texts shown on the row's view with that id, or "" when it is hidden. */
    public static String shownText(View row, int id) {
        List<String> texts = texts(row, id);
        return texts.isEmpty() ? "" : texts.get(0);
    }

    /** Taps the tab at that index of the screen's TabLayout (R.id.tablayout). */
    public static void tab(Activity screen, int index) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tablayout)).getChildAt(0);
        click(strip.getChildAt(index));
    }

    /** Opens an entry of the mine tab and returns the screen it starts. */
    public static <A extends Activity> A openFromMine(int entry, Class<A> screen) {
        MainAty main = openMineTab();
        click(main, entry);
        return next(main, screen);
    }

    /** Like next(), but hands back the controller, to pause and resume the screen. */
    public static <A extends Activity> ActivityController<A> nextController(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String dialogMessage() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** Answers the latest dialog with its positive button. */
    public static void confirm() {
        assertTrue(dialog().isShowing());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the digits into the pay password dialog (PayUI). */
    public static void enterPayPassword(String digits) {
        waitFor(() -> dialog() != null && dialog().isShowing() && input(dialog().getWindow().getDecorView()) != null);
        input(dialog().getWindow().getDecorView()).setText(digits);
    }

    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in member 1 and opens the mine tab of the main screen. */
    public static MainAty openMineTab() {
        loginAs("1", "13800000001");
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        waitFor(() -> main.findViewById(R.id.mine_name_tv) != null && "小明".equals(text(main, R.id.mine_name_tv)));
        return main;
    }

    /** A field of the seed member with that id, as the server holds it now. */
    public String member(String mId, String field) {
        synchronized (server.data()) {
            return field(user(mId), field);
        }
    }

    /** Changes a field of a member on the server (e.g. gives member 1 a pay password). */
    public void setMember(String mId, String field, String value) {
        synchronized (server.data()) {
            user(mId).addProperty(field, value);
        }
    }

    private JsonObject user(String mId) {
        for (int i = 0; i < server.data().array("users").size(); i++) {
            JsonObject u = server.data().array("users").get(i).getAsJsonObject();
            if (mId.equals(u.get("m_id").getAsString())) {
                return u;
            }
        }
        throw new AssertionError("no member " + mId);
    }

    /** A field of the order with that id, as the server holds it now ("" when absent). */
    public String order(String orderId, String field) {
        synchronized (server.data()) {
            for (int i = 0; i < server.data().array("orders").size(); i++) {
                JsonObject o = server.data().array("orders").get(i).getAsJsonObject();
                if (orderId.equals(o.get("order_id").getAsString())) {
                    return field(o, field);
                }
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** A field of the refund of the order with that id, as the server holds it now. */
    public String refundField(String orderId, String field) {
        synchronized (server.data()) {
            for (int i = 0; i < server.data().array("orders").size(); i++) {
                JsonObject o = server.data().array("orders").get(i).getAsJsonObject();
                if (orderId.equals(o.get("order_id").getAsString())) {
                    return field(o.getAsJsonObject("refund"), field);
                }
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Adds older copies of a seeded order (ids 101.., one checkout each, days before every seeded
     * order), their goods named prefix + 1.., so a list has more than one page.
     */
    public void addOrders(String templateId, int count, String goodsPrefix) {
        synchronized (server.data()) {
            JsonObject template = null;
            for (int i = 0; i < server.data().array("orders").size(); i++) {
                JsonObject o = server.data().array("orders").get(i).getAsJsonObject();
                if (templateId.equals(o.get("order_id").getAsString())) {
                    template = o;
                }
            }
            for (int i = 1; i <= count; i++) {
                JsonObject o = template.deepCopy();
                String when = String.format("2024-05-%02d 10:00:00", 19 - i);
                o.addProperty("order_id", String.valueOf(100 + i));
                o.addProperty("order_master_id", String.valueOf(100 + i));
                o.addProperty("create_time", when);
                o.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("goods_name", goodsPrefix + i);
                if (o.has("refund")) {
                    o.getAsJsonObject("refund").addProperty("apply_time", when);
                }
                server.data().array("orders").add(o);
            }
        }
    }

    private static String field(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
