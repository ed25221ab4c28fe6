/*
 * Callbacks the presenter uses to show the theme cover and title and the current goods list.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import com.milatec.baihuisc.model.baihui.ThemeList;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface RandomGoView extends BaseView {
    void showThemeCover(String url, String title);

    void showList(List<ThemeList.ListBean> list);
}
