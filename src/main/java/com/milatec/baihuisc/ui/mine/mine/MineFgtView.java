/*
 * View contract the profile presenter calls to show loaded profile data and the sign-status button
 * text.
 */
package com.milatec.baihuisc.ui.mine.mine;

import com.milatec.baihuisc.model.center.ModifyInfoModel;
import com.milatec.frame.ui.BaseView;

public interface MineFgtView extends BaseView {


    /**
     * 显示个人资料
     * @param model  ModifyInfoModel 实例
     */
    void showInfoView(ModifyInfoModel model);

    void showSignStatus(String s);
}
