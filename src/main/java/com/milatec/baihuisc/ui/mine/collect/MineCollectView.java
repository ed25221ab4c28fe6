/*
 * Screen operations the collect presenter calls: tab highlighting through drawables and colours,
 * one display method per list type and section, and toggling which section's content is visible.
 */
package com.milatec.baihuisc.ui.mine.collect;

import com.milatec.baihuisc.model.collect.BrandCollect;
import com.milatec.baihuisc.model.collect.GoodsCollect;
import com.milatec.baihuisc.model.collect.ShopCollect;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface MineCollectView extends BaseView {
    void showSelColor(int leftDrawable,int rightDrawable,int leftColor,int rightColor);
    void showBHSelTitle(int goodColor, int brandColor);
    void showINSelTitle(int goodColor, int brandColor, int shopColor);
    void showBHGoodsList(List<GoodsCollect.ListBean> goodsCollectList);
    void showINGoodsList(List<GoodsCollect.ListBean> goodsCollectList);
    /**
     * Brands use one method for both sections; isBaihui says which section's list to fill.
     */
    void showBrandList(List<BrandCollect.ListBean> brandCollectList, boolean isBaihui);
    void showShopList(List<ShopCollect.ListBean> shopCollectList);
    /**
     * Takes View visibility constants; the presenter always passes one VISIBLE and one GONE.
     */
    void showShopType(int bhVis, int inVis);
}
