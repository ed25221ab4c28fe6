/*
 * Sends the three server requests the brand screen needs: brand detail, one page of the brand's
 * goods, and setting the collect state. Each reports its result through its own method on one
 * listener.
 */
package com.milatec.baihuisc.ui.baihui.curious;

import com.milatec.baihuisc.model.baihui.BrandDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;

public interface CuriousInteractor {
    void brandDetail(String brand_id, String m_id, OnRequestFinishedListener listener);

    void goodsList(String brand_id, String page, OnRequestFinishedListener listener);

    void doCollect(String m_id, String brand_id, String is_coll, OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void onBrandDetailFinished(BrandDetail brandDetail);

        void onListFinished(GoodsList goodsList);

        void onCollectFinished(String message);
    }
}
