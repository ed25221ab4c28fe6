/*
 * Screen operations the presenter calls to render shop and goods data and to open other screens;
 * int visibility parameters receive View.VISIBLE or View.GONE.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.os.Bundle;

import com.milatec.baihuisc.model.integral.BusinessClassify;
import com.milatec.baihuisc.model.integral.BusinessDetail;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface BusinessDetailView extends BaseView {
    /**
     * Receives a drawable resource id for the collected or uncollected icon.
     */
    void showCollect(int drawable);

    void showClassMenu(int visibility);

    void openGoogsList(Bundle bundle);

    void showGoodsData(GoodsDetail goodsDetail);

    void showFinishedExit();

    void showSelSpecData(String price, String stock);

    void openLogin();

    void showNum(String num);

    /**
     * The presenter passes true when stock is "0".
     */
    void showFbtn(boolean b);

    void showShare(String title, String content, String cover, String url);

    void showActivity(String string, int visibility);

    void showReduce(int visibility);

    /**
     * The first two arguments are always opposite visibilities, and the text is "0.00" when
     * freight is free.
     */
    void showShipping(int visibility, int gone, String freight_itg_fee);

    void showHotsList(List<BusinessDetail.HotsBean> hots);

    void showSectionList(List<BusinessDetail.SectionsBean> sections);

    void showClassifyList(List<BusinessClassify.ListBean> list);

    void showShopTheme(String banner_path, String src, String shop_name, String collected_times);

    void showHotTitleVisible(int visibility);

    void showCover(String abs_url);
}
