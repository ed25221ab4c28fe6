/*
 * View contract the presenter drives. Three display methods receive fetched statistics with the
 * echoed string, and two methods switch the screen between day and month mode.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.myjifen;

import com.milatec.baihuisc.model.statistics.BalStatModel;
import com.milatec.baihuisc.model.statistics.ItgStatModel;
import com.milatec.baihuisc.model.statistics.OrderStatModel;
import com.milatec.frame.ui.BaseView;

public interface MyJifenAtyView extends BaseView {

    void showOrderStatView(OrderStatModel orderStatModel,String start_time);

    void showItgStatView(ItgStatModel itgStatModel,String start_time);

    void showBalStatView(BalStatModel balStatModel,String start_time);
    //设置日状态
    void  setDayStatus();

    void  setMonthStatus();
}
