/*
 * Declares what the coupon search presenter can ask its screen to do: show the category tabs and
 * the selected one, the search hint and the coupon rows, set the sort column colors and arrows,
 * and open another activity.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import android.os.Bundle;
import android.support.annotation.DrawableRes;

import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 优惠券搜索View
 */
public interface CouponSearchResultView extends BaseView {
    /**
     * 展示标题
     *
     * @param list
     */
    void showTitle(List<TaoBaoCouponTIitle.ListBean> list);

    /**
     * 显示选中
     *
     * @param position
     */
    void showSelTitle(int position);

    /**
     * 显示搜索词汇
     *
     * @param hint
     */
    void showSearchHint(String hint);

    /**
     * 显示列表
     *
     * @param list
     */
    void onDataList(List<TaoBaoCoupon.CouponsBean> list);


    /**
     * 打开指定Activity
     *
     * @param clazz
     * @param bundle
     */
    void openSkipAty(Class clazz, Bundle bundle);

    /**
     * 改变TABS颜色
     */
    void showState(int clrDefault, int clrSales, int clrNew, int clrPrice, int clrCoupon);

    /**
     * 显示箭头
     */
    void showPriceRid(@DrawableRes int rid);

    /**
     * Sets the coupon column's sort icon, as showPriceRid does for the price column; the presenter
     * picks the drawable in onStatusClick.
     */
    void showCouponRid(@DrawableRes int rid);
}
