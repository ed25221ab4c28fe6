/*
 * Screen side of the all-goods search: it shows the result rows and opens another activity with a
 * bundle.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import android.os.Bundle;

import com.milatec.baihuisc.model.taobaoCoupon.TbCouponAllList;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 所有商品界面
 */
public interface CouponAllSearchResultView extends BaseView {
    /**
     * 显示列表
     *
     * @param list
     */
    void showData(List<TbCouponAllList.ListBean> list);


    /**
     * The presenter uses this to open the web screen with the coupon link under the "url" key.
     */
    void openSkipAty(Class clazz, Bundle bundle);
}
