/*
 * Drives the collect screen across two sections: Baihui, with tab 1 goods and tab 2 brands, and
 * general, with tab 1 goods, 2 brands and 3 shops. A section or tab choice records the position
 * and page, recolours the tabs, shows progress and asks the interactor for that list, with
 * mall_type "1" for Baihui and "2" otherwise. This presenter is the interactor's listener. Its
 * callbacks replace the stored list on page 1, append later pages, and step p back when a later
 * page comes back empty. One page counter p serves every tab and section.
 */
package com.milatec.baihuisc.ui.mine.collect;

import android.graphics.Color;
import android.view.View;

import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.collect.BrandCollect;
import com.milatec.baihuisc.model.collect.GoodsCollect;
import com.milatec.baihuisc.model.collect.ShopCollect;

import java.util.List;

public class MineCollectPresenterImpl extends MineCollectPresenter<MineCollectView> implements MineCollectInteractor.OnRequestFinishedListener {
    private final MineCollectInteractorImpl interactor;
    private boolean isBaihui = true;// true表示选择的百汇专区  false表示选择的是一般专区
    /**
     * The last tab picked in each section, so switching sections or resuming returns to that tab.
     */
    private int bhPosition = 1;
    private int inPosition = 1;
    /**
     * Text colours for the selected and unselected sub-tabs, parsed once.
     */
    private int clickColor = Color.parseColor("#fa4b9b");
    private int normalColor = Color.parseColor("#323232");
    /**
     * The page of the list on show. Every tab or section switch, and every return to the screen,
     * starts again at 1; only load-more moves it on.
     */
    private int p = 1;

    //百汇集合
    private List<GoodsCollect.ListBean> bhGoodsCollectList;
    /**
     * Brand results for either section share this list, since both use the brand callback.
     */
    private List<BrandCollect.ListBean> brandCollectList;
    //一般集合
    private List<GoodsCollect.ListBean> inGoodsCollectList;
    private List<ShopCollect.ListBean>  shopCollectList;

    public MineCollectPresenterImpl() {
        interactor = new MineCollectInteractorImpl();
    }

    /**
     * 一级菜单点击事件
     * @param isBaihui
     */
    @Override
    void onTitleClick(boolean isBaihui) {
        this.isBaihui = isBaihui;

        // Drawables and colours go to the left and right top titles; the selected side gets the _1
        // drawable and white text.
        int leftDrawable,rightDrawable,leftColor,rightColor;
        if (isBaihui) {
            leftDrawable = R.drawable.l_1;
            rightDrawable = R.drawable.r_2;
            leftColor = R.color.white;
            rightColor = R.color.clr_default_text;
            view.showSelColor(leftDrawable, rightDrawable, leftColor, rightColor);
            onBhTitleClick(bhPosition);
        }else {
            leftDrawable = R.drawable.l_2;
            rightDrawable = R.drawable.r_1;
            leftColor = R.color.clr_default_text;
            rightColor = R.color.white;
            view.showSelColor(leftDrawable, rightDrawable, leftColor, rightColor);

            onInTitleClick(inPosition);
        }
        // Only the chosen section's sub-tab bar and content are visible, the other gets GONE.
        view.showShopType(isBaihui?View.VISIBLE:View.GONE, !isBaihui?View.VISIBLE:View.GONE);
    }

    /**
     * 百汇子级菜单点击事件
     * @param position
     */
    @Override
    void onBhTitleClick(int position) {
        onBhTitleClick(position, 1);
    }

    /**
     * Every path into a Baihui tab passes through here; a page of 1 starts a fresh list, higher
     * pages come from onLoadmore.
     */
    private void onBhTitleClick(int position, int page) {
        this.bhPosition = position;
        this.p = page;

        // Exactly one tab is highlighted for positions 1 and 2; any other position greys both tabs
        // and sends no request.
        int gColor = position == 1 ? clickColor : normalColor;
        int bColor = position == 2 ? clickColor : normalColor;
        view.showBHSelTitle(gColor, bColor);
        switch (position){
            case 1:
                view.showProgress();
                // mall_type comes from isBaihui at call time, so it is "1" when reached through
                // onTitleClick(true).
                interactor.myCollGoods(DataSet.getInstance().getUser().getM_id(), isBaihui? "1" :"2", String.valueOf(p), this);
                break;
            case 2:
                view.showProgress();
                interactor.myCollBrands(DataSet.getInstance().getUser().getM_id(), isBaihui? "1" :"2", String.valueOf(p), this);
                break;
        }
    }

    /**
     * 一般子级菜单点击事件
     * @param position
     */
    @Override
    void onInTitleClick(int position) {
        onInTitleClick(position, 1);
    }

    private void onInTitleClick(int position, int page) {
        this.inPosition = position;
        this.p = page;

        int gColor = position == 1 ? clickColor : normalColor;
        int bColor = position == 2 ? clickColor : normalColor;
        // Position 3 exists only in the general section, where it selects shops.
        int sColor = position == 3 ? clickColor : normalColor;

        view.showINSelTitle(gColor, bColor, sColor);
        switch (position){
            case 1:
                view.showProgress();
                interactor.myCollGoods(DataSet.getInstance().getUser().getM_id(), isBaihui? "1" :"2", String.valueOf(p), this);
                break;
            case 2:
                view.showProgress();
                interactor.myCollBrands(DataSet.getInstance().getUser().getM_id(), isBaihui? "1" :"2", String.valueOf(p), this);
                break;
            case 3:
                view.showProgress();
                interactor.myCollShops(DataSet.getInstance().getUser().getM_id(), isBaihui? "1" :"2", String.valueOf(p), this);
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    void onRefresh() {
        if (isBaihui) {
            onBhTitleClick(bhPosition, 1);
        }else {
            onInTitleClick(inPosition, 1);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    void onLoadmore() {
        if (isBaihui) {
            // Asks for the page after the current one, for example p = 2 requests page 3; the
            // callback steps p back if that page is empty.
            onBhTitleClick(bhPosition, p + 1);
        }else {
            onInTitleClick(inPosition, p + 1);
        }
    }

    @Override
    void onResume() {
        // Reloads the current section and tab from page 1.
        onTitleClick(isBaihui);
    }

    /**
     * 收藏商品
     * @param goodsCollect
     */
    @Override
    public void onGoodsListFinished(GoodsCollect goodsCollect) {
        if (isBaihui){
            // p is read when the reply arrives, so the latest request's page decides between
            // replacing and appending.
            if (p == 1){
                bhGoodsCollectList = goodsCollect.getList();
                view.showBHGoodsList(goodsCollect.getList());
            }else {

                if (ListUtils.isEmpty(goodsCollect.getList())){
                    // An empty later page undoes the increment; for example p = 3 returns to 2, so
                    // the next load-more asks for page 3 again.
                    p = p-1;
                }else {
                    // Appends into the list kept from page 1, then redisplays the whole list.
                    bhGoodsCollectList.addAll(goodsCollect.getList());
                }
                view.showBHGoodsList(bhGoodsCollectList);
            }
        }else {
            if (p == 1){
                inGoodsCollectList = goodsCollect.getList();
                view.showINGoodsList(goodsCollect.getList());
            }else {
                if (ListUtils.isEmpty(goodsCollect.getList())){
                    p = p-1;
                }else {
                    inGoodsCollectList.addAll(goodsCollect.getList());
                }
                view.showINGoodsList(inGoodsCollectList);
            }
        }

    }

    /**
     * 收藏品牌
     * @param brandCollect
     */
    @Override
    public void onBrandListFinished(BrandCollect brandCollect) {
        if (p == 1){
            brandCollectList = brandCollect.getList();
            // The section flag is passed on so the view knows which section's brand list to fill.
            view.showBrandList(brandCollect.getList(), isBaihui);
        }else {
            if (ListUtils.isEmpty(brandCollect.getList())){
                p = p-1;
            }else {
                brandCollectList.addAll(brandCollect.getList());
            }
            view.showBrandList(brandCollectList, isBaihui);
        }
    }

    @Override
    public void onShopListFinished(ShopCollect shopCollect) {
        if (p == 1){
            shopCollectList = shopCollect.getList();
            // Shop results only come from the general section's third tab, so no section check is
            // needed here.
            view.showShopList(shopCollectList);
        }else {
            if (ListUtils.isEmpty(shopCollect.getList())){
                p = p-1;
            }else {
                shopCollectList.addAll(shopCollect.getList());
            }
            view.showShopList(shopCollectList);
        }
    }
}
