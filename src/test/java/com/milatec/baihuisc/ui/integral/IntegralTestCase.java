package com.milatec.baihuisc.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milatec.baihuisc.ShopTestCase;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the points-mall tests share: finding what a person sees by its text, tapping it, and
 * reading which screen a tap opened with which extras.
 */
public abstract class IntegralTestCase extends ShopTestCase {

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Whether a shown text view on the screen reads exactly that. */
    public static boolean shows(Activity screen, String text) {
        return visibleTexts(root(screen)).contains(text);
    }

    public static void waitForText(Activity screen, String text) {
        waitFor(() -> shows(screen, text));
    }

    /** The shown text views reading exactly that, in layout order. */
    public static List<TextView> textViews(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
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

    /** Taps the first shown text reading that (or the row around it that takes the tap). */
    public static void tapText(View root, String text) {
        List<TextView> found = textViews(root, text);
        assertTrue("no shown text " + text, !found.isEmpty());
        tapOn(found.get(0));
    }

    /** Taps the view, or the nearest view around it that listens for taps. */
    public static void tapOn(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    /** The screen the last tap asked for: asserts its class and returns the intent. */
    public static Intent opened(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return intent;
    }

    /** Asserts the last tap opened that screen with that extra. */
    public static void assertOpened(Activity from, Class<? extends Activity> expected, String key, String value) {
        Bundle extras = opened(from, expected).getExtras();
        assertNotNull(extras);
        assertEquals(value, extras.getString(key));
    }

    /**
     * Lets a sliding view (a drawer layout) run its slide to the end: Robolectric draws no frames,
     * so the frames' scroll step is run here as time passes.
     */
    public static void slide(View view) {
        for (int i = 0; i < 40; i++) {
            pass(16);
            view.computeScroll();
        }
    }

    /** Answers a screen started for a result with what the picker screen returned when it finished. */
    public static void answer(Activity asker, ShadowActivity.IntentForResult request, Activity picker) {
        assertTrue("the picker did not finish", picker.isFinishing());
        shadowOf(asker).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
