/*
 * Checks the launch flow. AdvertAty reads the isFirst5 preference: on a first run it finishes at
 * once and starts the guide, whose enter button appears on its third page and leads to the main
 * screen, writing false to the preference. On later runs it shows a skip countdown starting at 3s
 * over the ad; tapping the ad opens a web page, and coming back from it, the countdown running
 * out, or a failed ad request each finish the advert and start the main screen.
 */
package com.milatec.baihuisc.ui.load;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.test.WebViewAty;
import com.milatec.frame.config.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.zero.android.common.util.PreferencesUtils;
import cn.zero.android.common.view.banner.ConvenientBanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ShopTestCase {

    /**
     * No isFirst5 value is stored here, so the default of true sends the advert screen straight to
     * the guide.
     */
    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        AdvertAty advert = launch(AdvertAty.class, null);
        assertTrue(advert.isFinishing());
        GuideAty guide = next(advert, GuideAty.class);
        View enter = guide.findViewById(R.id.guide_experience);
        assertEquals(View.GONE, enter.getVisibility());

        ((ConvenientBanner) guide.findViewById(R.id.banner)).getViewPager().setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(guide.isFinishing());
        MainAty main = next(guide, MainAty.class);
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("首页"));
        // Read with a default of true, the stored false proves the guide wrote the flag.
        assertFalse(PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "isFirst5", true));
    }

    @Test
    public void laterRunShowsTheAdAndItsPage() {
        // Storing false ahead of the launch makes this a later run, so the ad is requested.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirst5", false);
        final AdvertAty advert = launch(AdvertAty.class, null);
        final TextView skip = (TextView) advert.findViewById(R.id.tv);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals("3s跳过广告", skip.getText().toString());

        advert.findViewById(R.id.advert_image).performClick();
        WebViewAty page = next(advert, WebViewAty.class);
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // The ad's page is built from Settings.apiUrl plus the page path for id 1.
        assertEquals(Settings.apiUrl + "Page/show/id/1", shadowOf(web).getLastLoadedUrl());

        page.onBackPressed();
        // Backing out of the page sets RESULT_OK, and that result is delivered to the advert's own
        // request so it moves on to the main screen.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(advert).receiveResult(shadowOf(advert).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        assertTrue(advert.isFinishing());
        next(advert, MainAty.class);
    }

    @Test
    public void laterRunEndsAtTheMainScreenWhenTheCountdownEnds() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirst5", false);
        final AdvertAty advert = launch(AdvertAty.class, null);
        waitFor(() -> advert.findViewById(R.id.tv).getVisibility() == View.VISIBLE);
        // 3600 ms covers the three-second countdown with some margin.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        assertTrue(advert.isFinishing());
        next(advert, MainAty.class);
    }

    @Test
    public void failedAdRequestGoesToTheMainScreenAndLeavesNoSplash() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirst5", false);
        // With the server stopped the ad request fails, and the advert screen still finishes into
        // the main screen.
        server.stop();
        final AdvertAty advert = launch(AdvertAty.class, null);
        waitFor(advert::isFinishing);
        next(advert, MainAty.class);
    }
}
