/*
 * Presenter that drives the statistics screen. Each *StatView call shows progress and forwards the
 * request to MyJifenInterfaceImpI with this presenter as listener, and each finished callback
 * hands the data to the view. It also toggles the view between day and month display through
 * dateFlag.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.myjifen;

import com.milatec.baihuisc.model.statistics.BalStatModel;
import com.milatec.baihuisc.model.statistics.ItgStatModel;
import com.milatec.baihuisc.model.statistics.OrderStatModel;

public class MyJifenAtyPresenterImpI extends MyJifenAtyPresenter<MyJifenAtyView> implements MyJifenAtyInterface.OnRequestFinishedListener {

    private int flag = 0;
    private int dateFlag = 0;//控制日期的切换

    public int getDateFlag() {
        return dateFlag;
    }

    public void setDateFlag(int dateFlag) {
        this.dateFlag = dateFlag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
    /**
     * Created with the presenter, so each presenter instance has its own data-layer helper.
     */
    private MyJifenAtyInterface mInterface = new MyJifenInterfaceImpI();

    @Override
    void ChangeDateStatus() {

        // dateFlag alternates between 0 and 1. From 0 it becomes 1 and the view shows day mode;
        // from 1 it returns to 0 with month mode. Any other value set through setDateFlag changes
        // nothing here.
        if (dateFlag == 0) {
            dateFlag =1;
            view.setDayStatus();
        } else if (dateFlag == 1){
            dateFlag = 0;
            view.setMonthStatus();
        }
    }

    @Override
    void orderStatView(String shop_id, String start_time, String end_time) {
        view.showProgress();
        mInterface.orderStat(shop_id,start_time,end_time,this);
    }

    @Override
    void itgStatView(String shop_id, String start_time, String end_time) {
        view.showProgress();
        mInterface.itgStat(shop_id,start_time,end_time,this);
    }

    @Override
    void balStatView(String shop_id, String start_time, String end_time) {
        view.showProgress();
        mInterface.balStat(shop_id,start_time,end_time,this);
    }

    /**
     * start_time receives whatever the data layer echoed, which is the third argument of the
     * original request.
     */
    @Override
    public void orderStatFinished(OrderStatModel orderStatModel,String start_time) {
        view.showOrderStatView(orderStatModel,start_time);
    }

    @Override
    public void itgStatFinished(ItgStatModel itgStatModel,String start_time) {
        view.showItgStatView(itgStatModel,start_time);
    }

    @Override
    public void balStatFinished(BalStatModel balStatModel,String start_time) {
        view.showBalStatView(balStatModel,start_time);
    }
}
