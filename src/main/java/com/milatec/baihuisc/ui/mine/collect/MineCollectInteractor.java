/*
 * Contract for fetching one page of a member's collected goods, brands or shops for a given mall
 * type. Each fetch reports back through its own method on one shared listener.
 */
package com.milatec.baihuisc.ui.mine.collect;

import com.milatec.baihuisc.model.collect.BrandCollect;
import com.milatec.baihuisc.model.collect.GoodsCollect;
import com.milatec.baihuisc.model.collect.ShopCollect;

public interface  MineCollectInteractor {
    void myCollGoods(String m_id, String mall_type, String p, OnRequestFinishedListener listener);
    void myCollBrands(String m_id, String mall_type, String p, OnRequestFinishedListener listener);
    void myCollShops(String m_id, String mall_type, String p, OnRequestFinishedListener listener);

    /**
     * A single implementer handles all three result types, so one object can serve every list.
     */
    interface OnRequestFinishedListener{
        void onGoodsListFinished(GoodsCollect goodsCollect);
        void onBrandListFinished(BrandCollect brandCollect);
        void onShopListFinished(ShopCollect shopCollect);
    }
}
