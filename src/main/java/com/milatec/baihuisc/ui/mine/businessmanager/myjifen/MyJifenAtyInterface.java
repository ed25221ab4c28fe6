/*
 * Contract for fetching three shop statistics (order, itg and bal) for one shop and two string
 * arguments. Each request reports its result through the matching method of the listener passed
 * with it.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.myjifen;

import com.milatec.baihuisc.model.statistics.BalStatModel;
import com.milatec.baihuisc.model.statistics.ItgStatModel;
import com.milatec.baihuisc.model.statistics.OrderStatModel;

public interface MyJifenAtyInterface {

    void orderStat(String shop_id,String start_time ,String end_time,final OnRequestFinishedListener listener);
    void itgStat(String shop_id,String start_time ,String end_time,final OnRequestFinishedListener listener);
    void balStat(String shop_id,String start_time ,String end_time,final OnRequestFinishedListener listener);


    /**
     * The callbacks receive the decoded data plus a string echoed back by the implementation,
     * which passes its third request argument here.
     */
    interface OnRequestFinishedListener {
        void orderStatFinished(OrderStatModel orderStatModel,String start_time);
        void itgStatFinished(ItgStatModel itgStatModel,String start_time);
        void balStatFinished(BalStatModel balStatModel,String start_time);
    }


}
