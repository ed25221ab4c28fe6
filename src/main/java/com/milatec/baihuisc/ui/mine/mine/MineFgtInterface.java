/*
 * Declares the two mine-page requests, the profile and the sign-in state. Each one reports back
 * through onRequestFinishedLisenter.
 */
package com.milatec.baihuisc.ui.mine.mine;

import com.milatec.baihuisc.model.center.ModifyInfoModel;

public interface MineFgtInterface {

    interface onRequestFinishedLisenter {
        /**
         * Receives the profile data from a finished profile request.
         */
        void onCenterGetInfoFinished(ModifyInfoModel model);

        /**
         * Receives is_sign_today: "1" when the user has signed in today.
         */
        void onSignStatus(String is_sign_today);
    }

    /**
     * 获取个人资料
     */
    void centerGetInfo(String m_id, String fields_identify, onRequestFinishedLisenter lisenter);

    /**
     * 获取签到状态
     */
    void getSignData(String m_id, onRequestFinishedLisenter lisenter);
}
