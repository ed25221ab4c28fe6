package com.milatec.baihuisc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.milatec.baihuisc.ui.load.AdvertAty;
import com.milatec.baihuisc.ui.load.GuideAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.zero.android.common.view.banner.ConvenientBanner;
import localshop.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the local shop server on the port that the app's api_url names, launches the
 * launcher screen as the program's host would, goes through the guide or the splash as a person
 * would, and prints what the main screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(Integer.getInteger("shop.port", 8090));
        try {
            Activity screen = Robolectric.buildActivity(AdvertAty.class).setup().get();
            long end = System.currentTimeMillis() + 20000;
            while (!screen.getClass().getSimpleName().equals("MainAty") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                if (screen instanceof GuideAty) {
                    ConvenientBanner banner = (ConvenientBanner) screen.findViewById(R.id.banner);
                    banner.getViewPager().setCurrentItem(banner.getViewPager().getAdapter().getCount() - 1);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                    screen.findViewById(R.id.guide_experience).performClick();
                }
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    System.out.println("[start] " + screen.getClass().getSimpleName() + " -> "
                            + next.getComponent().getShortClassName());
                    screen = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
                }
            }
            System.out.println("[start] " + screen.getClass().getSimpleName() + " shows: "
                    + ShopTestCase.visibleTexts(screen.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }
}
