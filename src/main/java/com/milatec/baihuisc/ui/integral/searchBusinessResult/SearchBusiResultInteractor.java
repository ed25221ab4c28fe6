/*
 * Contract for fetching one page of shop search results, with the result handed back through
 * OnRequestFinishedListener.
 */
package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import com.milatec.baihuisc.model.integral.BusinessList;

public interface SearchBusiResultInteractor {

    void shopList(String keywords, String sort, String p, OnRequestFinishedListener onRequestFinishedListener);

    interface OnRequestFinishedListener {
        void onDataFinished(BusinessList business);
    }
}
