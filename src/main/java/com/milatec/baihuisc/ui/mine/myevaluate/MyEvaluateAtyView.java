/*
 * View contract for the evaluation screen, which receives the full accumulated comment list to
 * display.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import com.milatec.baihuisc.model.center.MyCommentsModel;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface MyEvaluateAtyView extends BaseView{
    void showDataView(List<MyCommentsModel.ListBean> listBean);
}
