package com.milatec.baihuisc.ui.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;

import org.robolectric.annotation.Config;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre's tests start on the mine tab of the seed member 小明 (balance ￥100.00,
 * commission 50.00, red packets ￥20.00) on 2024-06-01 and open each screen from its entry there.
 */
@Config(qualifiers = "w400dp-h6000dp")
public abstract class CentreTestCase extends ShopTestCase {

    /** The main screen on the mine tab, its profile loaded. */
    protected MainAty openMine() {
        server.setClock(Clock.fixed(LocalDateTime.of(2024, 6, 1, 9, 0).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault()));
        loginAs("1", "13800000001");
        MainAty main = launch(MainAty.class, null);
        click(main, R.id.main_tab_mine);
        waitFor(() -> main.findViewById(R.id.mine_name_tv) != null && "小明".equals(text(main, R.id.mine_name_tv)));
        return main;
    }

    /** Taps an entry of the mine tab and opens the screen it starts. */
    protected <A extends Activity> A open(int entry, Class<A> screen) {
        MainAty main = openMine();
        click(main, entry);
        return next(main, screen);
    }

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The first shown text view under root reading exactly that. */
    public static TextView shownText(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no shown text " + text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** Swipes a row of the list to the left, as a finger does to reveal the row's menu. */
    public static void swipeLeft(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 60},
                {MotionEvent.ACTION_MOVE, x - 200}, {MotionEvent.ACTION_UP, x - 200}}) {
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), (int) step[0], step[1], y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
