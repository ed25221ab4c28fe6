/*
 * Lets the presenter push the special's cover image and name, and the current goods list, to the
 * screen.
 */
package com.milatec.baihuisc.ui.baihui.randomGo;

import com.milatec.baihuisc.model.baihui.ThemeList;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface RandomGoView extends BaseView {
    void showThemeCover(String cover_path, String spe_name);

    void showList(List<ThemeList.ListBean> list);
}
