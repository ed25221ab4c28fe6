/*
 * Lists the calls the presenter makes on the category screen: rendering the data, showing or
 * hiding the advert header, and opening other screens with a Bundle.
 */
package com.milatec.baihuisc.ui.classify.baihui;

import android.os.Bundle;

import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.ui.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 百惠—分类 视图接口
 *
 */

public interface BaihuiClassifyView extends BaseView {
    void showData(List<Classify.ListBean> list, List<Map<String, String>> menuList, String goods_id);

    void showHeader();

    void hintHeader();

    void openGoodsList(Bundle bundle);

    void openSkipAty(Class aty, Bundle bundle);
}
