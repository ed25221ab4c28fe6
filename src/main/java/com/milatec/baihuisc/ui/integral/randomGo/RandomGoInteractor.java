/*
 * Declares the two requests made for a theme: its detail and one page of its goods. Both report
 * through one listener, with onTitleFinished for the detail and onListFinished for the goods page.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import com.milatec.baihuisc.model.baihui.ThemeDetail;
import com.milatec.baihuisc.model.baihui.ThemeList;

public interface RandomGoInteractor {
    interface OnRequestFinishedListener {
        void onTitleFinished(ThemeDetail detail);

        void onListFinished(ThemeList list);
    }

    void specialDetail(String spe_id, OnRequestFinishedListener listener);

    /**
     * The page number is passed as a string and sent as is.
     */
    void specialGoodsList(String spe_id, String page, OnRequestFinishedListener listener);
}
