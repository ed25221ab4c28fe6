/*
 * Callbacks the presenter uses to drive the screen: redraw the menu and groups, toggle the banner
 * header, and open follow-up screens with a Bundle.
 */
package com.milatec.baihuisc.ui.classify.integral;

import android.os.Bundle;

import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface IntegralClassifyView extends BaseView {
    void showData(List<Classify.ListBean> data, List<Map<String, String>> menuList, String goods_id);

    void showHeader();

    void hintHeader();

    void openGoodsList(Bundle bundle);

    void openSkipAty(Class atyClass, Bundle bundle);
}
