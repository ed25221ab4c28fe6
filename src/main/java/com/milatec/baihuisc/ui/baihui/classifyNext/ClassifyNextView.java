/*
 * Screen contract the presenter drives: the category strip, sort tabs, filter panel, goods list
 * and item spec sheet.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface ClassifyNextView extends BaseView {

    /**
     * position is the index of the entry named name, or 0.
     */
    void showType(List<Classify.ListBean> listBeans, String name, int position);

    /**
     * Colours for the tabs in order: overall, popularity, sales, price. Exactly one gets the
     * highlight colour.
     */
    void showStatus(int color0, int color1, int color2, int color3);

    void showBrandName(String brandName);

    void openBrand(int requestCode, Bundle bundle);

    void openClassify(int requestCode, Bundle bundle);

    void showClassifyName(String cart_name);

    void onShowFinished();

    void openStyle(int STYLE_TAG, Bundle bundle);

    /**
     * The first two values are View visibility constants; the third is the arrow drawable.
     */
    void showTitleClickResult(int visible, int gone, int flag_list_up);

    void showData(List<GoodsList.ListBean> list);

    void showScreenMenu(List<GoodsScreen.ListBean> list);

    void showPriceStatus(int resid);

    /**
     * null clears the shown selections.
     */
    void showSelStyle(List<Map<String, String>> selList);

    void showGoodsDetail(GoodsDetail goodsDetail);

    void showNum(String s);

    void showSelSpecData(String price, String count, String rbt);

    /**
     * true when stock is "0".
     */
    void showFbtn(boolean isStockIsNull);

    void showCover(String abs_url);
}
