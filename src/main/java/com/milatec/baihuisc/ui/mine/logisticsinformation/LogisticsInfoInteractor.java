/*
 * Declares a fetch of tracking data for one logistics number, whose result comes back through a
 * callback rather than a return value.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import com.milatec.baihuisc.model.LogisticsInfo;

public interface LogisticsInfoInteractor {
    void getLogistics(String m_id, String logistics_number, OnRequestFinishedListener listener);
    interface OnRequestFinishedListener{
        void onDataFinished(LogisticsInfo logisticsInfo);
    }
}
