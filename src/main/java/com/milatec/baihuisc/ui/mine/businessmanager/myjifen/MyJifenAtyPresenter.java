/*
 * Abstract presenter bound to a view type. It declares the date-mode toggle and three statistic
 * requests, which concrete presenters forward to the data layer.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.myjifen;

import com.milatec.frame.ui.BasePresenter;

public abstract class MyJifenAtyPresenter<T> extends BasePresenter<T> {


    abstract void ChangeDateStatus();

    abstract void orderStatView(String shop_id,String start_time ,String end_time);
    abstract void itgStatView(String shop_id,String start_time ,String end_time);
    abstract void balStatView(String shop_id,String start_time ,String end_time);

}
