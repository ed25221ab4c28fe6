/*
 * Callbacks the search presenter uses to draw hot-keyword tags and history, set the clear-history
 * label and its icon, and open goods or shop results with a search Bundle.
 */
package com.milatec.baihuisc.ui.integral.search;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.SearchKeywords;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
    void showTagFlow(List<SearchKeywords.ListBean> list);

    void openGoodsResult(Bundle bundle);   //商品搜索

    void openBusinessResult(Bundle bundle);   //店铺搜索

    void showKeywords(List<String> list);

    void showClear(String s, int color, int rid);
}
