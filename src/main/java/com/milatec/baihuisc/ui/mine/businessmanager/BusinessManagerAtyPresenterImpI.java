/*
 * Presenter that shows progress on the view, then requests home data through
 * BusinessManagerAtyInterfaceImpI with itself as the listener. It forwards the result to
 * view.showHomeData.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import com.milatec.baihuisc.model.shop.HomeModel;

public class BusinessManagerAtyPresenterImpI extends BusinessManagerAtyPresenter<BusinessManagerAtyView> implements BusinessManagerAtyInterface.OnRequestFinishedLisenter {
    private BusinessManagerAtyInterface mInterface;

    public BusinessManagerAtyPresenterImpI(){
        mInterface = new BusinessManagerAtyInterfaceImpI();
    }


    @Override
    void getHomeData(String shop_id) {
        // Progress is shown before the request, which returns through homeFinished.
        view.showProgress();
        mInterface.home(shop_id,this);
    }

    @Override
    public void homeFinished(HomeModel data) {
        view.showHomeData(data);
    }
}
