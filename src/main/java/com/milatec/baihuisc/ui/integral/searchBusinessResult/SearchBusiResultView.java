/*
 * Callbacks the presenter uses to show a page's shop rows and to color the three sort tabs.
 */
package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import com.milatec.baihuisc.model.integral.BusinessList;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface SearchBusiResultView extends BaseView {
    void showData(List<BusinessList.ListBean> list );

    void showStatus(int colorDefault, int colorSales, int colorEvaluate);
}
