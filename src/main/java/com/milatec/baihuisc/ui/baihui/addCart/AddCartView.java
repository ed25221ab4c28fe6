/*
 * Screen callbacks the add-to-cart presenter uses to show detail, SKU price and stock, quantity,
 * cover and button state, and to close.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.frame.ui.BaseView;

public interface AddCartView extends BaseView {

    void showData(GoodsDetail goodsDetail);

    void showSelSpecData(String price, String stock, String itg_price);

    void showFinishedExit();

    void showNum(String num);

    void showCover(String cover);

    void showFbtn(boolean is_sell);
}
