/*
 * Lists what the coupon home presenter asks of its screen: showing the banner, sections, tabs,
 * coupons, sort icons and colours, and opening other screens with a bundle.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import android.os.Bundle;

import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface TaoBaoCouponView extends BaseView {
    /**
     * 打开搜索页面
     *
     * @param bundle
     */
    void openSearch(Bundle bundle);

    void showBanner(List<TaoBaoCoupon.AdvertsBean> advertsBeen);

    void showModule(List<TaoBaoCoupon.SectionsBean> sectionsBeanList);

    void showTitle(List<TaoBaoCouponTIitle.ListBean> listBeans);

    void showData(List<TaoBaoCoupon.CouponsBean> couponsBeanList);

    void showPriceRid(int drawable);

    void showCouponRid(int drawable);

    void openSkipAty(Class skipAty, Bundle bundle);

    void showSelTitle(int position);

    /**
     * Takes one colour for each sort position, 0 to 4 in that order, as picked in onStatusClick.
     */
    void showState(int clrNormal, int clr1, int clr2, int clr3, int clr4);
}
