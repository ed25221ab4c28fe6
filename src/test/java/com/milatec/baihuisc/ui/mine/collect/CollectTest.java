/*
 * Checks the collections screen reached from the centre tab. Each goods, brand and shop tab of
 * both malls must show the rows the test server holds, and tapping a collected shop starts the
 * shop detail with its id. The second test first collects nine more goods through the server's
 * form endpoint, so the goods list outgrows one page of ten. It then checks that switching tabs,
 * and pausing then resuming the screen, both bring the list back to its first ten rows. Each test
 * sets the collect field before the wait helper reads it.
 */
package com.milatec.baihuisc.ui.mine.collect;

import android.content.Intent;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.mine.CentreTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cn.zero.android.common.view.swipetoloadlayout.view.SwipeToLoadRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My collections: goods, brands and shops of both malls, and the list paging per tab.
 */
public class CollectTest extends CentreTestCase {

    private MineCollectAty collect;

    /**
     * Matches the texts for that id under the screen's root against the names, order included, so
     * an extra or missing row keeps the wait going.
     */
    private void waitForRows(int id, String... names) {
        waitFor(() -> texts(root(collect), id).equals(Arrays.asList(names)));
    }

    @Test
    public void collectionsOfBothMalls() {
        collect = open(R.id.mine_collect_tv, MineCollectAty.class);
        waitForRows(R.id.list_s_r_name, "麦饭石不粘炒锅", "法式复古碎花连衣裙");
        click(collect, R.id.collect_bh_brand_click);
        waitForRows(R.id.list_in_search_name, "花语");

        // The points-mall title switches the screen to the other mall, which opens on its goods
        // tab.
        click(collect, R.id.cart_integral_title);
        waitForRows(R.id.list_s_r_name, "玻尿酸补水保湿面膜", "20000毫安快充充电宝");
        click(collect, R.id.collect_in_brand_click);
        waitForRows(R.id.list_in_search_name, "声动");
        assertEquals(Arrays.asList("3"), texts(root(collect), R.id.list_in_search_num));
        click(collect, R.id.collect_in_shop_click);
        waitForRows(R.id.list_in_search_name, "数码优选店");
        assertEquals(Arrays.asList("充电宝、耳机、数据线"), texts(root(collect), R.id.list_in_search_main_name));

        click(views(root(collect), R.id.list_in_search_content).get(0));
        Intent shop = shadowOf(collect).getNextStartedActivity();
        assertEquals(BusinessDetailAty.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shop_id"));
    }

    @Test
    public void eachTabAndEachReturnStartsAtTheFirstPage() throws Exception {
        // Together with the goods already collected these make eleven, one more than the first
        // page of ten, as the waits below count.
        for (String goods : new String[] {"2", "3", "4", "5", "7", "8", "9", "10", "11"}) {
            post("Goods/doCollect", "m_id=1&goods_id=" + goods + "&is_coll=0");
        }
        openMine();
        // The controller is kept so the screen can be paused and resumed later in the test.
        ActivityController<MineCollectAty> controller = Robolectric.buildActivity(MineCollectAty.class).setup();
        collect = controller.get();
        SwipeToLoadRecyclerView list = (SwipeToLoadRecyclerView) collect.findViewById(R.id.collect_swipe);
        waitFor(() -> texts(list, R.id.list_s_r_name).size() == 10);
        list.loadMore();
        waitFor(() -> texts(list, R.id.list_s_r_name).size() == 11);

        click(collect, R.id.collect_bh_brand_click);
        waitForRows(R.id.list_in_search_name, "花语");
        click(collect, R.id.collect_bh_goods_click);
        // Coming back to the goods tab shows ten rows, not eleven, so the tab reloads from its
        // first page.
        waitFor(() -> texts(list, R.id.list_s_r_name).size() == 10);

        controller.pause().resume();
        waitFor(() -> texts(list, R.id.list_s_r_name).size() == 10);
        // The extra half second lets any late response land before the count is checked again, so
        // rows appended by a second load would show.
        pass(500);
        assertEquals(10, texts(list, R.id.list_s_r_name).size());
    }

    /** A form post to the shop server, as the app's other screens make it. */
    private void post(String path, String form) throws Exception {
        // Targets the test server on the loopback address at its own port; any status other than
        // 200 fails the test at once.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
