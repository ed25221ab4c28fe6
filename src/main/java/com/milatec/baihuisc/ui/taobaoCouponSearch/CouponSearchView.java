/*
 * Screen callbacks for the search page: keyword history, tags, opening results in one of two
 * modes, and the clear-history row's label, color and drawable.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import com.milatec.baihuisc.model.baihui.SearchKeywords;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface CouponSearchView extends BaseView {
    void showKeywords(List<String> keywords);

    void showTag(List<SearchKeywords.ListBean> tag);

    void openSearchResult(String keyword);

    void openAllSearchResult(String keyword);

    void showClear(String name,int color,int drawable);
}
