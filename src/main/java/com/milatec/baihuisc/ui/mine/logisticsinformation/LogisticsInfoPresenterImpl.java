/*
 * Drives the logistics view: shows progress, asks the interactor for tracking data, and receives
 * the result itself as the interactor's listener. The mobile number from the result's info is kept
 * so a later call-phone click can pass it on.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import android.text.TextUtils;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.LogisticsInfo;

public class LogisticsInfoPresenterImpl extends LogisticsInfoPresenter<LogisticsInfoView> implements LogisticsInfoInteractor.OnRequestFinishedListener {

    private final LogisticsInfoInteractorImpl interactor;
    private String logistics_number;
    /**
     * Null until onDataFinished has run; onCallPhoneClick passes whatever is held at that moment.
     */
    private String mobile;

    public LogisticsInfoPresenterImpl(String logistics_number) {
        this.logistics_number = logistics_number;

        interactor = new LogisticsInfoInteractorImpl();
    }

    @Override
    void onGetData() {
        view.showProgress();
        // The member id is read from the current user at call time, not at construction.
        interactor.getLogistics(DataSet.getInstance().getUser().getM_id(), logistics_number, this);
    }

    @Override
    void onCallPhoneClick() {
        view.showCallPhone(mobile);
    }

    @Override
    public void onDataFinished(LogisticsInfo logisticsInfo) {
        mobile = logisticsInfo.getInfo().getMobile();

        view.showList(logisticsInfo.getList());
        // The list is shown even when express_name is null or empty; only the name display is
        // skipped then.
        if (!TextUtils.isEmpty(logisticsInfo.getInfo().getExpress_name())){
            view.showLogisticName(logisticsInfo.getInfo().getExpress_name());
        }
    }
}
