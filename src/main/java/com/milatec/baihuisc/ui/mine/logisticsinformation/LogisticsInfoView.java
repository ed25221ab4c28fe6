/*
 * Callbacks the logistics presenter drives: the tracking entries, the express name when it is
 * non-empty, and a mobile number to call.
 */
package com.milatec.baihuisc.ui.mine.logisticsinformation;

import com.milatec.baihuisc.model.LogisticsInfo;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface LogisticsInfoView extends BaseView {
    void showList(List<LogisticsInfo.ListBean> infoList);
    void showLogisticName(String express_name);

    void showCallPhone(String mobile);
}
