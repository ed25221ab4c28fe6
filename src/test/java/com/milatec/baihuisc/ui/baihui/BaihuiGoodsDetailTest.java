/*
 * Exercises the goods detail page and the all-comments screen against the local shop server,
 * reading views, started intents, toasts and the requests the server recorded. A shared field
 * holds the detail screen, and the helpers decor, choose, started and icon all read from it, so it
 * must be set first, normally by open. Spec choices go through the page's tag list and are
 * confirmed by waiting for the matching stock text. After that the tests check the price,
 * pictures, buttons and the attribute ids that are sent. Guests are shown a toast and sent to
 * login, while members' actions reach the server.
 */
package com.milatec.baihuisc.ui.baihui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ShopTestCase;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.allEvaluate.AllEvaluateAty;
import com.milatec.baihuisc.ui.baihui.curious.CuriousAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.lar.LoginAty;
import com.milatec.baihuisc.ui.tools.ImagePagerActivity;
import com.milatec.frame.config.Settings;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.zero.android.common.view.banner.ConvenientBanner;
import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;
import localshop.Request;

import static com.milatec.baihuisc.ui.baihui.MallScreens.collected;
import static com.milatec.baihuisc.ui.baihui.MallScreens.inCart;
import static com.milatec.baihuisc.ui.baihui.MallScreens.tapTag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods detail page: pictures, prices, comments, recommendations, parameters and
 * customer service; choosing a spec, adding to the cart, collecting, buying now; all comments and a picture full-screen.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class BaihuiGoodsDetailTest extends ShopTestCase {

    private static final String DRESS = "法式复古碎花连衣裙";

    /**
     * The screen under test, set by open or assigned directly in a test; it is null until then.
     */
    private GoodsDetailAty detail;

    private View decor() {
        return detail.getWindow().getDecorView();
    }

    private void open(String goodsId) {
        detail = launch(GoodsDetailAty.class, new Intent().putExtra("goods_id", goodsId));
        // Waiting for the name means the detail reply has been applied before any assertion runs.
        waitFor(() -> !text(detail, R.id.bh_goods_detail_name).isEmpty());
    }

    /** Taps a spec tag and waits for that SKU's stock. */
    private void choose(String value, String stock) {
        tapTag(detail.findViewById(R.id.goods_detail_spec_list), value);
        // Stock is shown with the suffix 件, so stock 40 must read 40件.
        waitFor(() -> (stock + "件").equals(text(detail, R.id.bh_goods_detail_has_count)));
    }

    private Intent started(Class<?> screen) {
        // Takes the next started intent, fails unless it targets screen, and returns it so its
        // extras can be checked.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private int icon(ImageView view) {
        // Drawables are compared by the resource id they were created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheGoodsCommentsRecommendationsAndParameters() {
        open("1");
        assertEquals(DRESS, text(detail, R.id.bh_goods_detail_name));
        // Before a spec is chosen, the price spans the SKUs, 129.00 to 139.00, and the stock reads
        // 103件.
        assertEquals("129.00-139.00", text(detail, R.id.bh_goods_detail_price));
        assertEquals("12.90", text(detail, R.id.bh_goods_detail_integral));
        assertEquals("103件", text(detail, R.id.bh_goods_detail_has_count));
        assertEquals("垂坠雪纺面料，法式方领显瘦", text(detail, R.id.bh_goods_detail_reason));
        assertEquals("花语", text(detail, R.id.goods_detail_curious));
        // Three banner pictures show for the goods as a whole.
        assertEquals(3, ((ConvenientBanner) detail.findViewById(R.id.image)).getViewPager().getAdapter().getCount());
        assertEquals(Arrays.asList("物流有点慢。", "版型不错，就是L码稍微有点长。", "面料很舒服，颜色和图片一样，夏天穿很好看。"),
                texts(decor(), R.id.list_bh_goods_e_content));
        assertEquals(Arrays.asList("小红", "小红", "小明"), texts(decor(), R.id.list_bh_goods_e_name));
        // The more-comments link carries the total, 3.
        assertEquals("查看更多评价(3)", text(detail, R.id.goods_detail_evaluate));
        assertEquals(Arrays.asList("纯棉圆领短袖T恤女", "高腰A字百褶半身裙", "牛津纺修身长袖衬衫男"),
                texts(decor(), R.id.list_bh_goods_r_name));
        // The picture-and-text web view is the default tab, and the empty note under it stays
        // hidden.
        assertTrue(detail.findViewById(R.id.bh_goods_detail_web).isShown());
        assertFalse(detail.findViewById(R.id.web_empty).isShown());
        // A guest has no cart badge.
        assertFalse(detail.findViewById(R.id.tv_badge).isShown());

        // Switching to parameters fills the parameter list, colours its tab #fa4b9b and hides the
        // web view; the photo tab brings the web view back.
        click(detail, R.id.bh_goods_detail_params_click);
        assertEquals(Arrays.asList("材质", "袖长", "裙长"), texts(decor(), R.id.list_bh_goods_p_name));
        assertEquals(Arrays.asList("雪纺", "短袖", "中长款"), texts(decor(), R.id.list_bh_goods_p_params));
        assertEquals(Color.parseColor("#fa4b9b"), ((TextView) detail.findViewById(R.id.bh_goods_detail_params_click)).getCurrentTextColor());
        assertFalse(detail.findViewById(R.id.bh_goods_detail_web).isShown());
        click(detail, R.id.bh_goods_detail_photo_click);
        assertTrue(detail.findViewById(R.id.bh_goods_detail_web).isShown());
    }

    @Test
    public void detailLinksOpenBrandCommentsRecommendsPicturesServiceCartAndShare() {
        open("1");
        click(detail, R.id.goods_detail_curious);
        // Each link is checked through the next started intent and the id extra it carries.
        assertEquals("1", started(CuriousAty.class).getStringExtra("brand_id"));
        click(detail, R.id.goods_detail_evaluate);
        assertEquals("1", started(AllEvaluateAty.class).getStringExtra("goods_id"));
        // The third recommendation opens goods 4.
        click(views(decor(), R.id.list_hot_content).get(2));
        assertEquals("4", started(GoodsDetailAty.class).getStringExtra("goods_id"));

        // The third comment has two pictures; the second opens full-screen.
        GridView pictures = (GridView) views(decor(), R.id.list_bh_goods_e_grid).get(2);
        // performItemClick at position 1 acts as a tap on the second picture.
        pictures.performItemClick(pictures.getChildAt(1), 1, 0);
        Intent pager = started(ImagePagerActivity.class);
        // Picture URLs are built from Settings.apiUrl followed by the picture's load path and id.
        assertEquals(Arrays.asList(Settings.apiUrl + "System/loadImg/id/901", Settings.apiUrl + "System/loadImg/id/902"),
                pager.getStringArrayListExtra("image_urls"));
        ImagePagerActivity full = launch(ImagePagerActivity.class, pager);
        // The pager starts on the tapped picture, shown as 2/2.
        assertEquals("2/2", text(full, R.id.image_indicator));
        // A tap on the picture closes it.
        click(((ViewGroup) full.findViewById(R.id.image_pager)).getChildAt(0));
        assertTrue(full.isFinishing());

        // The service dialog lists three entries; choosing the second starts an intent whose data
        // is a chat URI with that entry's number.
        click(detail, R.id.bh_goods_detail_customer_service);
        AlertDialog service = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, service.getListView().getAdapter().getCount());
        assertEquals("QQ客服2", service.getListView().getAdapter().getItem(1).toString());
        shadowOf(service).clickOnItem(1);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800001002&version=1",
                shadowOf(detail).getNextStartedActivity().getData().toString());

        click(detail, R.id.bh_goods_detail_cart);
        // The cart button opens the main screen with flag cart.
        assertEquals("cart", started(MainAty.class).getStringExtra("flag"));
        click(detail, R.id.bh_goods_detail_share);
        // Sharing goes through a chooser that wraps a text intent whose text ends with the goods'
        // share page URL.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith(Settings.apiUrl + "Goods/sharePage/goods_id/1"));
    }

    @Test
    public void choosingASpecShowsItsPriceStockAndPictures() {
        open("1");
        // Blue keeps the lower price, 129.00, and getSku receives attribute ids 102|103.
        choose("蓝", "40");
        assertEquals("129.00", text(detail, R.id.bh_goods_detail_price));
        assertEquals("102|103", server.requests("Goods/getSku").get(0).param("goods_attr_ids"));
        // L moves the price to 139.00 and the integral to 13.90, and the banner drops to the SKU's
        // single picture.
        choose("L", "18");
        assertEquals("139.00", text(detail, R.id.bh_goods_detail_price));
        assertEquals("13.90", text(detail, R.id.bh_goods_detail_integral));
        assertEquals(1, ((ConvenientBanner) detail.findViewById(R.id.image)).getViewPager().getAdapter().getCount());
        // Red in L is sold out: the buttons turn grey and only say so.
        choose("红", "0");
        // With stock 0 the quantity also drops to 0.
        assertEquals("0", text(detail, R.id.bh_goods_detail_num));
        assertFalse(detail.findViewById(R.id.bh_goods_detail_to_cart).isClickable());
        click(detail, R.id.bh_goods_detail_to_cart);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.bh_goods_detail_to_submit);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("cart/addToCart").isEmpty());
    }

    @Test
    public void addToCartKeepsTheSpecAndRaisesTheBadge() {
        loginAs("1", "13800000001");
        open("1");
        waitFor(() -> detail.findViewById(R.id.tv_badge).isShown());
        // The badge value before adding is kept so that the rise by 2 can be checked.
        int before = Integer.parseInt(text(detail, R.id.tv_badge));
        // Without a choice the server asks for one.
        click(detail, R.id.bh_goods_detail_to_cart);
        waitForToast("请选择商品规格");

        choose("蓝", "40");
        choose("M", "8");
        // Nine taps from 1 would reach 10, but the quantity stops at the stock of 8.
        for (int i = 0; i < 9; i++) {
            click(detail, R.id.bh_goods_detail_plus);
        }
        assertEquals("8", text(detail, R.id.bh_goods_detail_num));
        // Six reduces take the quantity from 8 down to 2.
        click(detail, R.id.bh_goods_detail_reduce);
        click(detail, R.id.bh_goods_detail_reduce);
        click(detail, R.id.bh_goods_detail_reduce);
        click(detail, R.id.bh_goods_detail_reduce);
        click(detail, R.id.bh_goods_detail_reduce);
        click(detail, R.id.bh_goods_detail_reduce);
        assertEquals("2", text(detail, R.id.bh_goods_detail_num));
        click(detail, R.id.bh_goods_detail_to_cart);
        waitForToast("加入购物车成功");
        waitFor(() -> String.valueOf(before + 2).equals(text(detail, R.id.tv_badge)));
        // Index 1 is used because the first addToCart request was the attempt without a spec.
        Request sent = server.requests("cart/addToCart").get(1);
        assertEquals("102|104", sent.param("goods_attr_ids"));
        assertEquals("颜色:蓝,尺码:M", sent.param("goods_attr_desc"));
        // The server-side cart check uses the same attribute ids and the quantity 2.
        assertTrue(inCart(server, "1", "102|104", "2"));
    }

    @Test
    public void collectAndUncollect() {
        loginAs("1", "13800000001");
        // Goods 2 starts uncollected for member 1.
        open("2");
        ImageView menu = (ImageView) detail.findViewById(R.id.bh_goods_detail_menu_collect);
        assertEquals(R.drawable.flag_details_collect, icon(menu));
        // The first tap collects through one view and the second uncollects through the menu icon;
        // both must update the same icon.
        click(detail, R.id.bh_goods_detail_collect);
        waitFor(() -> icon(menu) == R.drawable.flag_details_collected);
        // is_coll is 0 on collecting and 1 on uncollecting, matching the state before each tap.
        assertEquals("0", server.requests("Goods/doCollect").get(0).param("is_coll"));
        assertTrue(collected(server, "goods", "2"));
        click(menu);
        waitFor(() -> icon(menu) == R.drawable.flag_details_collect);
        assertEquals("1", server.requests("Goods/doCollect").get(1).param("is_coll"));
        assertFalse(collected(server, "goods", "2"));
    }

    @Test
    public void guestIsSentToLogInToCollectAddOrBuy() {
        // Collect, add and buy each show a toast or lead, after a pause, to login; none of them
        // reaches the server.
        open("1");
        click(detail, R.id.bh_goods_detail_collect);
        assertEquals("请登录账号！！！", ShadowToast.getTextOfLatestToast());
        pass(500);
        started(LoginAty.class);
        click(detail, R.id.bh_goods_detail_to_cart);
        pass(500);
        started(LoginAty.class);
        click(detail, R.id.bh_goods_detail_to_submit);
        pass(500);
        started(LoginAty.class);
        assertTrue(server.requests("Goods/doCollect").isEmpty());
        assertTrue(server.requests("cart/addToCart").isEmpty());

        // Logged in from the prompt, the goods added show on the badge.
        loginAs("1", "13800000001");
        // The same screen, never reopened, must now add once a full spec is chosen.
        choose("蓝", "40");
        choose("M", "8");
        click(detail, R.id.bh_goods_detail_to_cart);
        waitForToast("加入购物车成功");
        waitFor(() -> detail.findViewById(R.id.tv_badge).isShown());
    }

    @Test
    public void buyNowOpensOrderConfirmationWithTheChosenSpec() {
        loginAs("1", "13800000001");
        open("1");
        choose("蓝", "40");
        choose("M", "8");
        // One plus from 1 gives quantity 2 for blue M.
        click(detail, R.id.bh_goods_detail_plus);
        click(detail, R.id.bh_goods_detail_to_submit);
        // A one-slot array lets the lambda keep the intent it found.
        final Intent[] submit = new Intent[1];
        // The start follows a server reply, so it is polled; each getNextStartedActivity call
        // takes one intent off the queue.
        waitFor(() -> (submit[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(SubmitOrderAty.class.getName(), submit[0].getComponent().getClassName());
        // The extras carry the cart id, the count and the chosen spec to the order screen.
        assertEquals("1", submit[0].getStringExtra("cart_id"));
        assertEquals("2", submit[0].getStringExtra("num"));
        assertEquals("102|104", submit[0].getStringExtra("goods_attr_ids"));
        assertEquals("颜色:蓝,尺码:M", submit[0].getStringExtra("goods_attr_desc"));
    }

    @Test
    public void goodsOffSaleShowsTheEmptyPage() {
        // Goods 5 is off sale and never shows a name, so open, which waits for one, cannot be
        // used.
        detail = launch(GoodsDetailAty.class, new Intent().putExtra("goods_id", "5"));
        waitFor(() -> detail.findViewById(R.id.empty_detail).isShown());
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
        // The toolbar falls back to the generic title 商品详情.
        assertEquals("商品详情", text(detail, R.id.toolbar_tilte2));
        assertFalse(detail.findViewById(R.id.goods_detail_bottom_lay).isShown());
        // Nothing is shared for goods that did not load.
        click(detail, R.id.bh_goods_detail_share);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void allCommentsCountFilterByPictureAndPage() {
        // Twelve extra comments, ids 110 to 121, all with score 3 and no pictures, are added to
        // the server's data before the screen loads.
        JsonArray comments = server.data().array("goods_comments");
        for (int i = 10; i < 22; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(100 + i));
            c.addProperty("goods_id", "1");
            c.addProperty("m_id", "2");
            c.addProperty("score", "3");
            c.addProperty("content", "还行" + i);
            c.add("pictures", new JsonArray());
            c.addProperty("create_time", "2024-04-" + i + " 10:00:00");
            comments.add(c);
        }
        AllEvaluateAty all = launch(AllEvaluateAty.class, new Intent().putExtra("goods_id", "1"));
        View page = all.getWindow().getDecorView();
        // Pages hold 10 comments, so the 15 load as 10 first and the other 5 after loadMore.
        waitFor(() -> texts(page, R.id.list_bh_goods_e_content).size() == 10);
        assertEquals("评价", all.getTitle().toString());
        // The counts are 15 in all: the 12 added comments are the middle ones, and the original
        // three give 2 good and 1 poor.
        assertEquals("15", text(all, R.id.header_evaluate_all));
        assertEquals("2", text(all, R.id.header_evaluate_good));
        assertEquals("12", text(all, R.id.header_evaluate_center));
        assertEquals("1", text(all, R.id.header_evaluate_poor));
        // Without a filter, is_pic is sent empty.
        assertEquals("", server.requests("Goods/goodsComments").get(0).param("is_pic"));
        SwipeToLoadRecyclerView list = (SwipeToLoadRecyclerView) all.findViewById(R.id.swipe_list);
        list.loadMore();
        waitFor(() -> texts(page, R.id.list_bh_goods_e_content).size() == 15);

        // A filter after paging starts again from page 1.
        click(all, R.id.header_evaluate_has_pic);
        waitFor(() -> texts(page, R.id.list_bh_goods_e_content)
                .equals(Arrays.asList("面料很舒服，颜色和图片一样，夏天穿很好看。")));
        // The third request is the filter's, and it asks for page 1.
        assertEquals("1", server.requests("Goods/goodsComments").get(2).param("p"));
        GridView pictures = (GridView) views(page, R.id.list_bh_goods_e_grid).get(0);
        // Tapping the first picture opens the pager at index 0 with both of the comment's URLs.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        Intent pager = shadowOf(all).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(0, pager.getIntExtra("image_index", -1));
        assertEquals(2, pager.getStringArrayListExtra("image_urls").size());

        // Without pictures there are 14 comments, so only the first page of 10 shows and the empty
        // note stays hidden; is_pic is sent as 2.
        click(all, R.id.header_evaluate_no_pic);
        waitFor(() -> texts(page, R.id.list_bh_goods_e_content).size() == 10);
        assertEquals("2", server.requests("Goods/goodsComments").get(3).param("is_pic"));
        assertFalse(all.findViewById(R.id.swipe_empty).isShown());
    }

    @Test
    public void goodsWithoutCommentsShowTheEmptyNote() {
        // Goods 3 has no comments, so the empty note shows and the total is 0.
        AllEvaluateAty all = launch(AllEvaluateAty.class, new Intent().putExtra("goods_id", "3"));
        waitFor(() -> all.findViewById(R.id.swipe_empty).isShown());
        assertEquals("0", text(all, R.id.header_evaluate_all));
    }
}
