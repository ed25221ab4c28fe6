/*
 * Declares, as an abstract presenter over view type T, the actions the goods detail screen can
 * trigger: loading data, handling clicks, selecting specs, changing cart quantity and paying.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import com.milatec.frame.ui.BasePresenter;

public abstract class GoodsDetailPresenter<T> extends BasePresenter<T> {

    /**
     * These abstract methods are package-private, so concrete presenters must live in this
     * package.
     */
    abstract void getData();

    abstract void onEvaluateClick();

    abstract void onURLServiceClick();

    abstract void onKefu();

    abstract void onQQKefuClick();

    abstract void onShareClick();

    abstract void onShopClick();

    abstract void onStatusClick(int flag);

    abstract void onCuriousClick();

    abstract void onCollectClick();

    abstract void onAddCart(String spec);

    abstract void onPaymentClick(String spec);

    abstract void onSpecItemClick(int position, int sub, String specId, String specValue, String cate);

    abstract void onCartPlus(String spec);

    abstract void onCartReduce(String spec);
}
