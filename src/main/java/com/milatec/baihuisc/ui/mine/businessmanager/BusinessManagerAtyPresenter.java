/*
 * Presenter base whose only step is loading home data for a shop id.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import com.milatec.frame.ui.BasePresenter;

public abstract class BusinessManagerAtyPresenter<T> extends BasePresenter<T> {
    abstract void getHomeData(String shop_id);
}
