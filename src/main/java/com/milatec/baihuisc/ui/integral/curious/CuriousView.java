/*
 * Lists the screen updates the presenter drives, from the brand header and goods list to the
 * product sheet's price, quantity, activity labels, shipping and buy button.
 */
package com.milatec.baihuisc.ui.integral.curious;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface CuriousView extends BaseView {

    void showData(String logoPath, String name, String description);

    void showList(List<GoodsList.ListBean> listBeen);

    void showCollect(int resID);

    void showLogin();

    void showGoodsData(GoodsDetail goodsDetail);

    /**
     * The presenter passes View visibility constants for the int arguments here and in showReduce
     * and showShipping, not the raw server flags.
     */
    void showActivity(String price, int is_discount);

    void showNum(String num);

    void showFinishedExit();

    void showSelSpecData(String itg_price, String stock);

    void showReduce(int is_full2cut);

    void showCover(String coverUrl);

    void showShipping(int is_include_shipping, int is_not_include_shipping, String fee);

    /**
     * The presenter passes true when stock is "0".
     */
    void showFbtn(boolean is_stock);
}
