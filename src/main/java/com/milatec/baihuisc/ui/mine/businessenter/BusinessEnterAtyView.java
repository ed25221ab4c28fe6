/*
 * Screen side of the business-entry flow, with one method per request result; the presenter also
 * calls showProgress and showToast, which come from BaseView.
 */
package com.milatec.baihuisc.ui.mine.businessenter;

import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.model.system2.GetInfoModel;
import com.milatec.baihuisc.model.system2.GetJoinInfoCheckModel;
import com.milatec.frame.ui.BaseView;

public interface BusinessEnterAtyView extends BaseView {
    void setPic(UploadModel model, String flag);

    void finishedView();

    void setViewData(GetInfoModel model);

    void showCheckView(GetJoinInfoCheckModel model);
}
