/*
 * View contract: a BaseView that can also render the shop's home data.
 */
package com.milatec.baihuisc.ui.mine.businessmanager;

import com.milatec.baihuisc.model.shop.HomeModel;
import com.milatec.frame.ui.BaseView;

public interface BusinessManagerAtyView extends BaseView{
    void showHomeData(HomeModel data);
}
