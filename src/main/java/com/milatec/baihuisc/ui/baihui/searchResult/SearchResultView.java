/*
 * Screen callbacks the presenter drives. The open methods start picker screens with a request code
 * and Bundle, and their results come back to the presenter's onResult. The show methods render the
 * lists, filter labels, sort colors, goods detail and SKU data, and onShowFinished follows a
 * successful add to cart.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.frame.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface SearchResultView extends BaseView {
    void openBrand(int requestCode, Bundle bundle);

    void openStyle(int requestCode, Bundle bundle);

    void openClassify(int requestCode, Bundle bundle);

    void showClassifyName(String cart_name);

    void showBrandName(String brand_name);

    void showSelStyle(List<Map<String, String>> selList);

    /**
     * The presenter passes one color per sort tab, in tab order 0 to 3, whatever the parameter
     * names say.
     */
    void showStatus(int normalState, int clickState, int normalState1, int normalState2);

    void showPriceStatus(int min_price_rid);

    void showScreenMenu(List<GoodsScreen.ListBean> list);

    void showResultData(List<GoodsList.ListBean> list);

    void showGoodsDetail(GoodsDetail goodsDetail);

    void showSelSpecData(String price, String stock, String rbt_quota);

    /**
     * Receives the quantity text to display, not the stock.
     */
    void showNum(String stock);

    /**
     * True when stock is "0".
     */
    void showFbtn(boolean isSoldOut);

    void showCover(String abs_url);

    void onShowFinished();
}
