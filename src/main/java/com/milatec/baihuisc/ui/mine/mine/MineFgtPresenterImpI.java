/*
 * Presenter for the profile screen: it forwards info and sign-status requests to a
 * MineFgtInterfaceImpI and, as that object's completion listener, passes each result on to the
 * attached view.
 */
package com.milatec.baihuisc.ui.mine.mine;

import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.ModifyInfoModel;

public class MineFgtPresenterImpI extends MineFgtPresenter<MineFgtView> implements MineFgtInterface.onRequestFinishedLisenter {


    private MineFgtInterface mInterface;

    public MineFgtPresenterImpI() {
        mInterface = new MineFgtInterfaceImpI();
    }

    @Override
    void getInfoForMine(String m_id, String fields_identify) {
        view.showProgress();
        mInterface.centerGetInfo(m_id, fields_identify, this);
    }

    @Override
    void onGetSignStatus() {
        mInterface.getSignData(DataSet.getInstance().getUser().getM_id(), this);
    }

    @Override
    public void onCenterGetInfoFinished(ModifyInfoModel model) {
        view.showInfoView(model);
    }

    @Override
    public void onSignStatus(String is_sign_today) {
        // The flag is compared as a string, so only exactly "1" gives the first label; null or any
        // other value gives the second.
        view.showSignStatus(StringUtils.equals(is_sign_today, "1") ? "已签到" : "签到");
    }
}
