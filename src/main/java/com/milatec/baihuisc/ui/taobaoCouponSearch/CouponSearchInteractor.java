/*
 * Declares the request for search keyword tags and the callback that receives them.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearch;

import com.milatec.baihuisc.model.baihui.SearchKeywords;

public interface CouponSearchInteractor {
    interface OnRequestFinishedListener {
        void onTagFinished(SearchKeywords searchKeywords);
    }

    void getKeywords(OnRequestFinishedListener listener);
}
