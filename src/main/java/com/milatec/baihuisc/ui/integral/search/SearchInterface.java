/*
 * Contract for loading hot search keywords asynchronously, with the resulting list delivered to
 * the listener's onSearchKeywords.
 */
package com.milatec.baihuisc.ui.integral.search;

import com.milatec.baihuisc.model.baihui.SearchKeywords;

import java.util.List;

public interface SearchInterface {

    void getKeywords(OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void onSearchKeywords(List<SearchKeywords.ListBean> list);
    }
}
