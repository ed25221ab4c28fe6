/*
 * Callback contract for loading hot keywords: getKeywords starts the load and hands the list to
 * the listener.
 */
package com.milatec.baihuisc.ui.baihui.search;

import com.milatec.baihuisc.model.baihui.SearchKeywords;

import java.util.List;

public interface SearchInteractor {
    interface OnRequestFinishedListener{
        void onSearchKeywords(List<SearchKeywords.ListBean> list);
    }
    void getKeywords(OnRequestFinishedListener listener);
}
