/*
 * Opens the distribution screen from the personal centre and drives its share menu, its three
 * pager pages (invite code with poster, invited members, summary) and the screens those pages
 * open. page switches the pager without animation and waits until the fragment for that position
 * has a view, so it must be called before that page's views are read.
 */
package com.milatec.baihuisc.ui.mine.mydistribution;

import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.CentreTestCase;
import com.milatec.baihuisc.ui.mine.artical.ArticalAty;
import com.milatec.baihuisc.ui.yongjin.YongjinAty;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My distribution: sharing my link, my invite code and poster, the members I invited, the summary
 * and the commission detail.
 */
public class DistributionTest extends CentreTestCase {

    private MyDistributionAty distribution;

    private View page(int position) {
        ViewPager pager = (ViewPager) distribution.findViewById(R.id.viewpageer);
        pager.setCurrentItem(position, false);
        // getItem gives the fragment for that position; its view is null until the fragment is
        // created, hence the wait.
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void shareMyLink() {
        distribution = open(R.id.mine_distribution_tv, MyDistributionAty.class);
        // The share action is used only after getSave_pic is set.
        waitFor(() -> distribution.getSave_pic() != null);
        shadowOf(distribution).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(distribution).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("百惠商城邀你一起省钱", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("M0001"));
        // The shared text holds the invite code and ends with a share path built from it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/share/M0001"));

        // However often the menu is prepared again, it has one share item.
        Menu menu = new RoboMenu(distribution);
        distribution.onCreateOptionsMenu(menu);
        distribution.onPrepareOptionsMenu(menu);
        distribution.onPrepareOptionsMenu(menu);
        assertEquals(1, menu.size());
    }

    /** Native graphics, so the saved poster file can be read back for the gallery. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteCodeAndPoster() {
        distribution = open(R.id.mine_distribution_tv, MyDistributionAty.class);
        View code = page(0);
        // The page shows the code in brackets, but the long press copies it without them.
        waitFor(() -> "【M0001】".equals(texts(code, R.id.num_tv).get(0)));
        code.findViewById(R.id.num_tv).performLongClick();
        waitForToast("邀请码复制成功");
        assertEquals("M0001", ((ClipboardManager) distribution.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        ImageView qr = (ImageView) code.findViewById(R.id.num_img);
        assertNotNull(qr.getDrawable());
        click(qr);
        // Tapping the code image opens the enlarged overlay and hides the rules button; tapping
        // the overlay closes it again.
        assertEquals(View.VISIBLE, code.findViewById(R.id.rl).getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.artical_fbtn).getVisibility());
        click(code.findViewById(R.id.rl));
        assertEquals(View.GONE, code.findViewById(R.id.rl).getVisibility());

        // A long press offers to save the poster to the gallery, and is not taken as a tap too.
        waitFor(() -> distribution.getSave_pic() != null);
        ShadowContentResolver gallery = shadowOf(distribution.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream registered for the first image uri receives the bytes the app writes there,
        // so saved.size can show that the poster was written.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        assertTrue(qr.performLongClick());
        // The first item of the long-press dialog is the save option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForToast("图片保存成功");
        assertTrue(saved.size() > 0);
        assertEquals(View.GONE, code.findViewById(R.id.rl).getVisibility());
        // The gallery here takes one image only; when it refuses one, the screen says so.
        assertTrue(qr.performLongClick());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitForToast("图片保存失败");

        click(code.findViewById(R.id.artical_fbtn));
        // The rules button opens an article screen, whose title is waited for.
        ArticalAty rules = next(distribution, ArticalAty.class);
        waitFor(() -> "邀请分销规则".equals(text(rules, R.id.title_tv)));
    }

    @Test
    public void invitedMembersSummaryAndCommissionDetail() {
        distribution = open(R.id.mine_distribution_tv, MyDistributionAty.class);
        // The code page binds its answer when it comes; leave it only after that.
        View code = page(0);
        waitFor(() -> "【M0001】".equals(texts(code, R.id.num_tv).get(0)));
        View users = page(1);
        // The members page lists one invited member and shows no price for members.
        waitFor(() -> texts(users, R.id.name).equals(Arrays.asList("小红")));
        assertEquals(0, texts(users, R.id.price_tv).size());

        View summary = page(2);
        // The 70.00 total is the sum of the two commissions in the detail, 40.00 and 30.00.
        waitFor(() -> "70.00佣金".equals(texts(summary, R.id.distribution_total_tv).get(0)));
        assertEquals(Arrays.asList("50.00佣金"), texts(summary, R.id.distribution_integral_tv));
        // One person matches the single member on the members page.
        assertEquals(Arrays.asList("1人"), texts(summary, R.id.distribution_users_tv));
        click(summary.findViewById(R.id.distribution_detail_tv));
        YongjinAty detail = next(distribution, YongjinAty.class);
        waitFor(() -> texts(root(detail), R.id.price_tv).equals(Arrays.asList("+40.00佣金", "+30.00佣金")));
        // Both commissions come from the same invited member.
        assertEquals(Arrays.asList("小红", "小红"), texts(root(detail), R.id.name));
    }
}
