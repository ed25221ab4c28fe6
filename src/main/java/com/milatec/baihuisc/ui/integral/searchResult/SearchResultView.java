/*
 * Defines what the search presenter calls on the screen. It opens picker screens with a request
 * code and a Bundle, shows the chosen criteria, result pages and the filter menu, and updates the
 * spec sheet's quantity, price, cover, labels and add button.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface SearchResultView extends BaseView {
    void openBrand(int requestCode,Bundle bundle);

    void openStyle(int requestCode,Bundle bundle);

    void showBrandName(String brand_name);

    void showSelStyle(List<Map<String,String>> list);

    void showResultData(List<GoodsList.ListBean> list);

    void openClassify(int requestCode,Bundle bundle);

    void showClassifyName(String cart_name);

    /**
     * One colour per sort tab, in tab order. The chosen tab gets the highlight colour.
     */
    void showStatus(int chosen1,int chosen2,int chosen3,int chosen4);

    void showPriceStatus(int priceRid);

    void showGoodsData(GoodsDetail data);

    void showNum(String num);

    /**
     * The presenter passes true exactly when stock equals "0".
     */
    void showFbtn(boolean isClick);

    void showScreenMenu(List<GoodsScreen.ListBean> listBeans);

    void showActivity(String activity,int status);

    void showReduce(int status);

    void showShipping(int postageFreeVisibility, int postageVisibility, String postage);

    void showFinishedExit();

    void showSelSpecData(String itg_price,String stock);

    void showCover(String pic);
}
