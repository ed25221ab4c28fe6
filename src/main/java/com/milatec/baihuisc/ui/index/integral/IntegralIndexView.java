/*
 * Screen contract for the points mall: six home page sections filled from one Index, plus a
 * product detail panel whose price, stock, quantity and activity labels the presenter updates as
 * selections change.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.os.Bundle;

import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.model.integral.Index;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 积分首页
 */
public interface IntegralIndexView extends BaseView {

    /**轮播图*/
    void showBanner(List<Index.AdvertsBean> adverts);
    /**导航*/
    void showFlipNav(List<Index.NavsBean> navs);
    /**专区、推荐、专题*/
    void showSection(List<Index.SectionsBean> bundleList);
    /**折扣商品*/
    void showDiscountGoods(List<Index.DiscountGoodsBean> discount_goods);
    /**商家*/
    void showBusiness(List<Index.ShopSectionsBean> shop_sections);
    /**热门分类*/
    void showHotCategory(List<Index.HotCategoryBean> hot_category);

    /*商品详情*/
    void showGoodsData(GoodsDetail goodsDetail);
    /*显示优惠规格底部数量数据选中列表*/
    void showSelSpecData(String price, String stock);
    /*底部显示数量数据*/
    void showNum(String num);
    /*商品活动，0为无，判断其消失等*/
    void showActivity(String original_price, int is_discount);
    /*满减活动*/
    void showReduce(int is_reduce);
    /*邮费活动*/
    void showShipping(int free_visibility, int fee_visibility, String freight_fee);


    /**
     * Receives the target screen class and the bundle built for the tapped jump type.
     */
    void openSkipAty(Class clazz, Bundle bundle);

    void showToast(int resId);

    /**
     * Called after an item has been added to the cart, once the server's message has been shown.
     */
    void showFinishedExit();
}
