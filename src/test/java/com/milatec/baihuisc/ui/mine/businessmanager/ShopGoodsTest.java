/*
 * Exercises the shop owner's goods management screens against the test server: categories,
 * homepage sections with their goods, and the goods list with search, sale status and batch edits.
 * Each test starts with dashboard(), which launches the dashboard directly after login and waits
 * for the shop name, then taps an entry and follows the screens it opens. Lists are read with
 * rows(), which collects the texts of every view carrying one id, so expectations compare whole
 * lists in order. After a child screen finishes, the test calls comeBack and waits for the
 * parent's list to show the change before reading it.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milatec.baihuisc.MerchantTestCase;
import com.milatec.baihuisc.R;
import com.milatec.baihuisc.ui.mine.businessmanager.addbankuai.AddBankuaiAty;
import com.milatec.baihuisc.ui.mine.businessmanager.addclassify.AddClassifyAty;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.ClassifyManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.classifymanager.hotactivity.EdtFullSubstractRulerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.everylist.EveryListAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist.AddGoodsItemListAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsitemlist.GoodsItemListAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager.GoodsManagerAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageredit.SearchGoodsAty;
import com.milatec.baihuisc.ui.mine.businessmanager.goodsmanageredit.StatusAty;
import com.milatec.baihuisc.ui.mine.businessmanager.homepagerecommendation.HomepageRecommendation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's goods categories, homepage sections and their goods, and the goods
 * list.
 */
public class ShopGoodsTest extends MerchantTestCase {

    /**
     * Unlike the dashboard test, this skips the main screen and launches the dashboard itself once
     * the owner is logged in.
     */
    private BusinessManagerAty dashboard() {
        loginShopOwner();
        BusinessManagerAty manager = launch(BusinessManagerAty.class, null);
        waitFor(() -> "数码优选店".equals(text(manager, R.id.business_name_tv)));
        return manager;
    }

    private static List<String> rows(android.app.Activity screen, int id) {
        // Searches the screen's whole window, so callers pass ids that only list rows carry.
        return texts(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void manageTheGoodsCategories() {
        BusinessManagerAty manager = dashboard();
        click(manager, R.id.tv1);
        ClassifyManagerAty list = next(manager, ClassifyManagerAty.class);
        // The row indices used later in this test rely on this starting order.
        waitFor(() -> rows(list, R.id.classify_name_tv).equals(Arrays.asList("充电设备", "音频设备")));

        shadowOf(list).clickMenuItem(R.id.menu_add);
        AddClassifyAty add = next(list, AddClassifyAty.class);
        // Saving with no name is refused with a toast.
        click(add, R.id.fbtn);
        waitForToast("请输入分类名称");
        type(add, R.id.classify_name_edt, "数据线");
        type(add, R.id.sort_edt, "3");
        click(add, R.id.fbtn);
        waitForToast("添加成功");
        // The add screen finishes after a delay, so 1.5 seconds are let pass before checking it.
        pass(1500);
        assertTrue(add.isFinishing());
        comeBack(list);
        // The new category comes third, after the existing two.
        waitFor(() -> rows(list, R.id.classify_name_tv).equals(Arrays.asList("充电设备", "音频设备", "数据线")));

        // Disable the first one.
        click(row(list, R.id.listitem_address_default, 0));
        waitForToast("已停用");
        // The toast alone doesn't prove the row changed, so the test also waits for the switch
        // text to turn grey, #585858.
        waitFor(() -> ((TextView) row(list, R.id.listitem_address_default, 0)).getCurrentTextColor() == Color.parseColor("#585858"));

        // Row 2 is the category just added; AddClassifyAty also edits, opening prefilled with the
        // row's name.
        click(row(list, R.id.listitem_address_edit, 2));
        AddClassifyAty edit = next(list, AddClassifyAty.class);
        waitFor(() -> "数据线".equals(text(edit, R.id.classify_name_edt)));
        type(edit, R.id.classify_name_edt, "线材");
        click(edit, R.id.fbtn);
        waitForToast("修改成功");
        comeBack(list);
        waitFor(() -> rows(list, R.id.classify_name_tv).contains("线材"));

        // A category with goods stays; an empty one goes.
        click(row(list, R.id.listitem_address_delete, 0));
        // Row 0 still holds goods, so after the confirm dialog its delete is refused.
        confirmDialog();
        waitForToast("该分类下还有商品，不能删除");
        // Row 2 is the renamed, empty category; deleting it returns the list to the starting two.
        click(row(list, R.id.listitem_address_delete, 2));
        confirmDialog();
        waitForToast("删除成功");
        waitFor(() -> rows(list, R.id.classify_name_tv).equals(Arrays.asList("充电设备", "音频设备")));
    }

    @Test
    public void homepageSectionsAndTheirGoods() throws Exception {
        BusinessManagerAty manager = dashboard();
        click(manager, R.id.tv7);
        HomepageRecommendation sections = next(manager, HomepageRecommendation.class);
        // The shop starts with one section, and it is enabled.
        waitFor(() -> rows(sections, R.id.bankuai_name_tv).equals(Arrays.asList("充电必备")));
        assertEquals("已启用", rows(sections, R.id.status_tv).get(0));
        // Tapping the status toggles it, and the label reads 隐藏 after the change.
        click(row(sections, R.id.status_tv, 0));
        waitFor(() -> "隐藏".equals(rows(sections, R.id.status_tv).get(0)));

        shadowOf(sections).clickMenuItem(R.id.menu_add);
        AddBankuaiAty add = next(sections, AddBankuaiAty.class);
        type(add, R.id.bankuai_name_edt, "音频专区");
        type(add, R.id.sort_edt, "2");
        click(add, R.id.fbtn);
        // A section needs a picture: name and sort alone are refused.
        waitForToast("请添加板块图");
        click(add, R.id.default_img);
        // pickPicture supplies an image to the picker; img1 turning visible shows the picture was
        // taken in.
        pickPicture(add);
        waitFor(() -> add.findViewById(R.id.img1).getVisibility() == View.VISIBLE);
        click(add, R.id.fbtn);
        waitForToast("添加成功");
        comeBack(sections);
        waitFor(() -> rows(sections, R.id.bankuai_name_tv).equals(Arrays.asList("充电必备", "音频专区")));

        // The first section's goods: remove its one goods, then add two.
        click(row(sections, R.id.add_goods_tv, 0));
        AddGoodsItemListAty goods = next(sections, AddGoodsItemListAty.class);
        // A section's goods are listed by AddGoodsItemListAty under the title 板块商品.
        assertEquals("板块商品", goods.getTitle().toString());
        waitFor(() -> rows(goods, R.id.name_tv).equals(Arrays.asList("20000毫安快充充电宝")));
        click(row(goods, R.id.delete_img, 0));
        confirmDialog();
        waitFor(() -> rows(goods, R.id.name_tv).isEmpty());

        shadowOf(goods).clickMenuItem(R.id.menu_add);
        // The goods picker here is EdtFullSubstractRulerAty, listing the shop's three goods.
        EdtFullSubstractRulerAty pick = next(goods, EdtFullSubstractRulerAty.class);
        waitFor(() -> rows(pick, R.id.name_tv).size() == 3);
        click(pick, R.id.sure_fbtn);
        // Confirming with nothing chosen is refused.
        waitForToast("请选择商品");
        // itemOf gives the row holding the name view; tapping rows 1 and 2 selects them, and the
        // button counts them as 确定(2).
        click(itemOf(row(pick, R.id.name_tv, 1)));
        click(itemOf(row(pick, R.id.name_tv, 2)));
        assertEquals("确定(2)", text(pick, R.id.sure_fbtn));
        click(pick, R.id.sure_fbtn);
        // Confirming closes the picker; back in the section's goods, the two picked goods appear
        // in the order they were listed.
        waitFor(pick::isFinishing);
        comeBack(goods);
        waitFor(() -> rows(goods, R.id.name_tv).equals(Arrays.asList("蓝牙主动降噪耳机", "快充数据线2条装")));

        // The sections screen is still underneath; deleting its row 1 removes the section added
        // earlier.
        click(row(sections, R.id.del_tv, 1));
        confirmDialog();
        waitFor(() -> rows(sections, R.id.bankuai_name_tv).equals(Arrays.asList("充电必备")));
    }

    @Test
    public void searchTheGoodsAndPutThemOnAndOffSale() throws Exception {
        BusinessManagerAty manager = dashboard();
        click(manager, R.id.tv2);
        GoodsManagerAty goods = next(manager, GoodsManagerAty.class);
        // The full list comes in this order, and only row 1 is in 音频设备.
        waitFor(() -> rows(goods, R.id.name_tv).equals(Arrays.asList("20000毫安快充充电宝", "蓝牙主动降噪耳机", "快充数据线2条装")));
        assertEquals("分类：音频设备", rows(goods, R.id.classify_tv).get(1));

        // Search: the category 音频设备, on sale.
        click(goods, R.id.fbtn);
        // Each choosing screen is captured with asked when it opens and closed with answer once a
        // choice is made, naming the screen that receives the result.
        Asked<SearchGoodsAty> search = asked(goods, SearchGoodsAty.class);
        click(search.screen, R.id.classify_ll);
        Asked<EveryListAty> cate = asked(search.screen, EveryListAty.class);
        ListView choices = (ListView) cate.screen.findViewById(R.id.every_list_lv);
        waitFor(() -> texts(choices, R.id.every_list_name_tv).equals(Arrays.asList("充电设备", "音频设备")));
        // Position 1 is 音频设备 in the category list.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        answer(search.screen, cate);
        click(search.screen, R.id.status_ll);
        Asked<StatusAty> status = asked(search.screen, StatusAty.class);
        click(status.screen, R.id.status_up_tv);
        answer(search.screen, status);
        // Both choices are shown on the search form before searching.
        assertEquals("音频设备", text(search.screen, R.id.result_classify_tv));
        assertEquals("上架", text(search.screen, R.id.result_status_tv));
        click(search.screen, R.id.search_fbtn);
        answer(goods, search);
        // Category plus the on-sale filter leave only the earphones.
        waitFor(() -> rows(goods, R.id.name_tv).equals(Arrays.asList("蓝牙主动降噪耳机")));

        // Its SKUs.
        click(row(goods, R.id.listitem_address_edit, 0));
        GoodsItemListAty skus = next(goods, GoodsItemListAty.class);
        // The goods has three SKUs; the second is the white one with no stock.
        waitFor(() -> rows(skus, R.id.goods_item_desc_tv).size() == 3);
        assertEquals("颜色:白", rows(skus, R.id.goods_item_desc_tv).get(1));
        assertEquals("库存：0", rows(skus, R.id.goods_item_stock_tv).get(1));

        // Take it off sale: the row says so, and the search for goods on sale no longer finds it.
        click(row(goods, R.id.listitem_address_default, 0));
        // The goods row flips its button to 上架, offering to put the goods back on sale.
        waitFor(() -> "上架".equals(rows(goods, R.id.listitem_address_default).get(0)));
        comeBack(goods);
        // Back on the goods list, the same on-sale search runs again and finds nothing.
        waitFor(() -> rows(goods, R.id.name_tv).isEmpty());
    }

    @Test
    public void batchOffSaleAndDelete() {
        BusinessManagerAty manager = dashboard();
        click(manager, R.id.tv2);
        GoodsManagerAty goods = next(manager, GoodsManagerAty.class);
        waitFor(() -> rows(goods, R.id.name_tv).size() == 3);

        // The three-dot menu is a popup window, so its edit entry is reached through the
        // application's latest popup.
        click(goods, R.id.three_point_img);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.edit_goods_tv));
        // Edit mode reveals the batch bar ll1 with a select box on each row.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll1).getVisibility());
        click(goods, R.id.down_btn);
        // Batch off-sale with nothing selected is refused.
        waitForToast("请选择商品");
        click(row(goods, R.id.sel_img, 0));
        click(row(goods, R.id.sel_img, 2));
        click(goods, R.id.down_btn);
        // Rows 0 and 2 are taken off sale together, and row 1, unselected, stays 已上架.
        waitFor(() -> rows(goods, R.id.listitem_address_default).equals(Arrays.asList("上架", "已上架", "上架")));
        click(goods, R.id.complete_tv);
        // complete_tv leaves edit mode and hides the batch bar.
        assertEquals(View.GONE, goods.findViewById(R.id.ll1).getVisibility());

        // Row 2, now off sale, is deleted after the confirm dialog.
        click(row(goods, R.id.listitem_delete, 2));
        confirmDialog();
        waitFor(() -> rows(goods, R.id.name_tv).equals(Arrays.asList("20000毫安快充充电宝", "蓝牙主动降噪耳机")));
        // An off-sale goods does not open its page.
        click(row(goods, R.id.ll, 0));
        waitForToast("已下架");
    }
}
