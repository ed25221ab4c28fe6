/*
 * Declares the actions the goods-detail screen hands to its presenter, from spec, tab, collect,
 * share, cart and service taps to loading data. The methods are package-private, so only a
 * subclass in this package can implement them.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import com.milatec.frame.ui.BasePresenter;

public abstract class GoodsDetailPresenter<T> extends BasePresenter<T> {

    abstract void onPaymentClick(String type);

    /**
     * 点击规格
     */
    abstract void onSpecItemClick(int group_position, int list_position, String propId, String value, String name);

    abstract void onStatusClick(int position);

    /**
     * 评论点击
     */
    abstract void onEvaluateClick();

    /**
     * 是否用社区点击
     */
    abstract void onCuriousClick();

    /**
     * 立即购买
     */
    abstract void onAddCart(String tag);

    abstract void getData();

    abstract void onCollectClick();

    abstract void onShareClick();

    /**
     * 客服
     */
    abstract void onKefu();

    abstract void onCartReduce(String id);

    abstract void onCartPlus(String id);


    // 点击进入URL服务
    abstract void onURLServiceClick();

    abstract void onKefuClick();

}
