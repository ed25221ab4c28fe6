/*
 * Abstract presenter for the coupon-special screen; the activity sends its user actions to these
 * six hooks, which CouponSpecialPresenterImpl implements.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import com.milatec.frame.ui.BasePresenter;

public abstract class CouponSpecialPresenter<T> extends BasePresenter<T> {

    abstract void getData();

    abstract void onItemClick(String coupon_click_url);

    abstract void onStatusClick(int index);

    abstract void onRefresh();

    abstract void onLoadding();

    abstract void onMenuClick();


}
