/*
 * Rendering calls a brand screen must offer: brand header, goods list, login prompt and collect
 * icon (a drawable resource id).
 */
package com.milatec.baihuisc.ui.baihui.curious;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface CuriousView extends BaseView {

    void showData(String logoPath, String name, String description);

    void showList(List<GoodsList.ListBean> list);

    void showLogin();

    void showCollect(int drawable);
}
