/*
 * Callbacks the presenter uses to update the search screen: hot tags, recent terms, clear-label
 * text, color and icon, and opening results.
 */
package com.milatec.baihuisc.ui.baihui.search;

import com.milatec.baihuisc.model.baihui.SearchKeywords;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface SearchView extends BaseView {
    void showTagFlow(List<SearchKeywords.ListBean> list);

    void openSearchResult(String keywords);

    void showKeywords(List<String> keywordList);

    void showClear(String content, int color, int resId);
}
