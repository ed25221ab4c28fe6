/*
 * Lists the updates the discount presenter pushes to its screen: the goods list, the goods detail,
 * the quantity, the price and stock of a spec, the activity labels, shipping and the cover image.
 * The int arguments take View visibility constants such as View.GONE and View.VISIBLE.
 */
package com.milatec.baihuisc.ui.integral.discount;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface DiscountView extends BaseView {

    void showList(List<GoodsList.ListBean> beans);

    void showGoodsData(GoodsDetail bean);

    void showFinishedExit();

    void showNum(String num);

    void showActivity(String text, int visible);

    /**
     * The presenter passes true when stock is "0".
     */
    void showFbtn(boolean isShow);

    void showSelSpecData(String itgPrice, String stock);

    void showReduce(int visible);

    void showCover(String absUrl);

    void showShipping(int freeVisible, int feeVisible, String Freight);
}
