/*
 * Callbacks through which CouponSpecialPresenterImpl drives the coupon-special screen: the title,
 * the item list, navigation, the price and coupon tab icons, and the five tab text colors.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import android.os.Bundle;

import com.milatec.baihuisc.model.taobaoCoupon.TaobaoCouponSpecial;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface CouponSpecialView extends BaseView {

    void showTitle(String rname);

    void showData(List<TaobaoCouponSpecial.ListBean> data);

    void openSkipAty(Class clazz, Bundle bundle);

    void showCouponRid(int rid);

    void showPriceRid(int rid);

    void showState(int aDefault, int sales, int aNew, int price, int coupon);
}
