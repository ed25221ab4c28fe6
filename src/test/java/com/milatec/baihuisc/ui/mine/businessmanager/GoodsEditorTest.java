/*
 * Exercises the goods editor across its four tabs: base info with categories and pictures, the
 * picture detail grid, specs with generated SKUs, and parameters. It then checks the goods list
 * and the mall's goods calls for what was saved. goodsList reaches the goods manager through the
 * shop manager. choose walks a single-choice list level by level and answers its result back. tab
 * selects an editor page through the TabLayout. The second test edits a listed goods' price and
 * removes one of its parameters.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.businessmanager.everylist.EveryListAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager.GoodsManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageradd.ManagerAddGoodsAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding and editing goods: base info and pictures, the image-text detail, specs and
 * parameters; the mall then sells the goods with its specs.
 */
public class GoodsEditorTest extends MerchantTestCase {

    /**
     * The list counts as loaded once exactly three name rows show.
     */
    private GoodsManagerAty goodsList() {
        loginShopOwner();
        BusinessManagerAty manager = launch(BusinessManagerAty.class, null);
        waitFor(() -> "数码优选店".equals(text(manager, R.id.business_name_tv)));
        click(manager, R.id.tv2);
        GoodsManagerAty goods = next(manager, GoodsManagerAty.class);
        waitFor(() -> texts(goods.getWindow().getDecorView(), R.id.name_tv).size() == 3);
        return goods;
    }

    /**
     * The tests treat positions in this list as row positions of the screen's list.
     */
    private static List<String> rows(Activity screen, int id) {
        return texts(screen.getWindow().getDecorView(), id);
    }

    /** Picks the entries of a single-choice list one level after another. */
    private static void choose(Activity asker, int rowId, String... names) {
        click(asker, rowId);
        Asked<EveryListAty> list = asked(asker, EveryListAty.class);
        for (String name : names) {
            // The list view is looked up again for each level, and the wait covers the next
            // level's entries arriving. getChildAt(at) holds only while the list is unscrolled, so
            // that the child index equals the item position.
            ListView choices = (ListView) list.screen.findViewById(R.id.every_list_lv);
            waitFor(() -> texts(choices, R.id.every_list_name_tv).contains(name));
            int at = texts(choices, R.id.every_list_name_tv).indexOf(name);
            choices.performItemClick(choices.getChildAt(at), at, at);
        }
        answer(asker, list);
    }

    /**
     * Selects the tab through the TabLayout instead of tapping its view.
     */
    private static void tab(ManagerAddGoodsAty editor, int index) {
        TabLayout tabs = (TabLayout) editor.findViewById(R.id.tablayout);
        tabs.getTabAt(index).select();
    }

    @Test
    public void addGoodsWithPicturesSpecsAndParameters() throws Exception {
        GoodsManagerAty goods = goodsList();
        click(goods, R.id.three_point_img);
        // The three-dot button opens a popup, taken as the latest popup window shown in the
        // application. Its add entry starts the editor in add mode.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.add_goods_tv));
        ManagerAddGoodsAty editor = next(goods, ManagerAddGoodsAty.class);
        assertEquals("添加商品", editor.getTitle().toString());
        waitFor(() -> editor.findViewById(R.id.goods_name_edt) != null);

        // A blank form is refused on the missing name first.
        click(editor, R.id.save_btn);
        waitForToast("请输入商品名称");

        type(editor, R.id.goods_name_edt, "磁吸无线充电器");
        type(editor, R.id.goods_sn_edt, "WX-01");
        // The ptfj_ll category is chosen three levels deep and its row shows only the last level.
        // The dnfj_ll row takes a single level.
        choose(editor, R.id.ptfj_ll, "数码家电", "手机配件", "充电宝");
        assertEquals("充电宝", text(editor, R.id.result_ptfj_tv));
        choose(editor, R.id.dnfj_ll, "充电设备");
        type(editor, R.id.goods_price_edt, "89");
        type(editor, R.id.goods_keyword_edt, "无线充");
        type(editor, R.id.goods_sort_edt, "4");
        type(editor, R.id.tuijian_edt, "磁吸对准，15W快充");
        click(editor, R.id.cover_img);
        pickPicture(editor, Color.BLUE);
        // Picking the cover makes banner_del_img visible. Picking for banner_img4 then makes
        // banner_img3 visible; those are the signs the waits use.
        waitFor(() -> editor.findViewById(R.id.banner_del_img).getVisibility() == View.VISIBLE);
        click(editor, R.id.banner_img4);
        pickPicture(editor, Color.CYAN);
        waitFor(() -> editor.findViewById(R.id.banner_img3).getVisibility() == View.VISIBLE);

        tab(editor, 1);
        GridView grid = (GridView) editor.findViewById(R.id.gridview);
        // Tab 1's grid starts with one cell, and tapping it and picking a picture brings it to
        // two.
        waitFor(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPicture(editor, Color.MAGENTA);
        waitFor(() -> grid.getChildCount() == 2);

        tab(editor, 2);
        click(editor, R.id.add_spec_tv);
        waitFor(() -> editor.findViewById(R.id.spec_name_edt) != null);
        type(editor, R.id.spec_name_edt, "颜色");
        // 黑, 白 becomes two values, later shown as SKU descriptions 黑 and 白 without the space.
        type(editor, R.id.spec_values_edt, "黑, 白");
        // Specs without their SKUs are refused.
        click(editor, R.id.save_btn);
        waitForToast("请点击生成货品，填写各货品的库存");
        click(editor, R.id.make_sku_tv);
        waitFor(() -> rows(editor, R.id.sku_desc_tv).equals(Arrays.asList("黑", "白")));
        // Only the first SKU gets a price, 99. Both get stocks, 10 and 5.
        List<View> prices = views(editor.getWindow().getDecorView(), R.id.sku_price_edt);
        List<View> stocks = views(editor.getWindow().getDecorView(), R.id.sku_stock_edt);
        ((android.widget.EditText) prices.get(0)).setText("99");
        ((android.widget.EditText) stocks.get(0)).setText("10");
        ((android.widget.EditText) stocks.get(1)).setText("5");

        tab(editor, 3);
        click(editor, R.id.add_param_tv);
        waitFor(() -> editor.findViewById(R.id.param_name_edt) != null);
        type(editor, R.id.param_name_edt, "材质");
        type(editor, R.id.param_value_edt, "铝合金");

        click(editor, R.id.save_btn);
        waitFor(() -> editor.isFinishing());
        comeBack(goods);
        waitFor(() -> rows(goods, R.id.name_tv).contains("磁吸无线充电器"));
        int at = rows(goods, R.id.name_tv).indexOf("磁吸无线充电器");
        // The row shows the goods price 89 with two decimals. The stock is the SKU stocks summed,
        // 10 + 5 = 15, next to sort 4.
        assertEquals("￥89.00", rows(goods, R.id.jifen_tv).get(at));
        assertEquals("库存：15  排序：4", rows(goods, R.id.save_and_sort).get(at));
        // The SKU saved without a price follows the goods' price when that is edited.
        click(row(goods, R.id.listitem_modify, at));
        ManagerAddGoodsAty edit = next(goods, ManagerAddGoodsAty.class);
        waitFor(() -> edit.findViewById(R.id.goods_name_edt) != null && "磁吸无线充电器".equals(text(edit, R.id.goods_name_edt)));
        // Lowering the price to 79 changes the row's price, and the summed stock stays at 15.
        type(edit, R.id.goods_price_edt, "79");
        click(edit, R.id.save_btn);
        waitFor(() -> edit.isFinishing());
        comeBack(goods);
        waitFor(() -> "￥79.00".equals(rows(goods, R.id.jifen_tv).get(at)));
        assertEquals("库存：15  排序：4", rows(goods, R.id.save_and_sort).get(at));

        // The mall sells it with its two SKUs, its parameter and its picture page.
        JsonObject specs = ok("Goods/getSpecGoodsAttr", "goods_id", "25").getAsJsonObject("data");
        JsonArray values = specs.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("attr_values");
        assertEquals("颜色", specs.getAsJsonArray("list").get(0).getAsJsonObject().get("attr_name").getAsString());
        assertEquals(2, values.size());
        // The first attribute value is 黑, and its SKU keeps its own 99.00. The detail has the one
        // parameter, one detail picture from tab 1 and one entry in pictures_paths.
        String black = values.get(0).getAsJsonObject().get("goods_attr_id").getAsString();
        JsonObject sku = ok("Goods/getSku", "goods_id", "25", "goods_attr_ids", black).getAsJsonObject("data");
        assertTrue(sku.toString(), sku.toString().contains("99.00"));
        JsonObject detail = ok("Goods/detail", "shop_id", "1", "id", "25").getAsJsonObject("data");
        assertEquals("材质", detail.getAsJsonArray("params").get(0).getAsJsonObject().get("param_name").getAsString());
        assertEquals(1, detail.getAsJsonArray("desc_pictures").size());
        assertEquals(1, detail.getAsJsonArray("pictures_paths").size());
    }

    @Test
    public void editTheGoodsPriceAndParameters() {
        GoodsManagerAty goods = goodsList();
        // Row 2 is 快充数据线2条装, which the editor loads together with its category 数据线.
        click(row(goods, R.id.listitem_modify, 2));
        ManagerAddGoodsAty editor = next(goods, ManagerAddGoodsAty.class);
        assertEquals("编辑商品", editor.getTitle().toString());
        waitFor(() -> editor.findViewById(R.id.goods_name_edt) != null
                && "快充数据线2条装".equals(text(editor, R.id.goods_name_edt)));
        assertEquals("数据线", text(editor, R.id.result_ptfj_tv));
        // An emptied price is refused. 35.5 is saved and listed as ￥35.50.
        type(editor, R.id.goods_price_edt, "");
        click(editor, R.id.save_btn);
        waitForToast("请输入商品价格");
        type(editor, R.id.goods_price_edt, "35.5");
        tab(editor, 3);
        waitFor(() -> !views(editor.getWindow().getDecorView(), R.id.param_name_edt).isEmpty());
        assertEquals("长度", texts(editor.getWindow().getDecorView(), R.id.param_name_edt).get(0));
        // Removes the first parameter row, 长度, before saving.
        click(row(editor, R.id.param_del_tv, 0));
        click(editor, R.id.save_btn);
        waitFor(() -> editor.isFinishing());
        comeBack(goods);
        waitFor(() -> "￥35.50".equals(rows(goods, R.id.jifen_tv).get(2)));
    }
}
