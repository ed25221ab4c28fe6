/*
 * Holds the loaded category data and the selected category, and turns them into screen updates.
 * onGetData starts a network load. onDataFinished caches the result, builds the left menu rows and
 * selects the first category when none is set. Later menu taps reuse the cached data without a new
 * request, and item or banner taps are mapped to Bundles for the screens to open.
 */
package com.milatec.baihuisc.ui.classify.integral;

import android.os.Bundle;
import android.os.Handler;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.integral.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.integral.searchResult.SearchResultAty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralClassifyPresenterImpl extends IntegralClassifyPresenter<IntegralClassifyView> implements IntegralClassifyInteractor.OnRequestFinishedListener {
    private final IntegralClassifyInteractorImpl interactor = new IntegralClassifyInteractorImpl();
    /**
     * Menu rows built from list, one map per top-level entry with keys name and goods_id;
     * onDataFinished adds to it on each load.
     */
    List<Map<String, String>> menuList = new ArrayList<>();
    private List<Classify.ListBean> list;
    /**
     * Selected category id; it stays null until a menu tap or the first load picks one.
     */
    private String goods_id;

    @Override
    void onGetData(String goods_cate_id) {
        view.showProgress();
        interactor.goodsCategoryList(goods_cate_id, this);
    }

    @Override
    void onItemClick(String cart_id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("cart_id", cart_id);
        bundle.putString("title", title);
        view.openGoodsList(bundle);
    }

    @Override
    void onMenuClick(String goods_id) {
        this.goods_id = goods_id;
        view.showProgress();
        // A Handler made without a Looper argument binds to the calling thread. No request is made
        // here, so the spinner is cleared after 300 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.removeProgress();
            }
        }, 300);
        // Redraws from the cached list, then sets header visibility: a null advert or a null URL
        // hides the header, and any other URL shows it.
        view.showData(list, menuList, goods_id);
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            if (StringUtils.equals(goods_id, list.get(i).getGoods_cate_id())) {
                if (list.get(i).getAdvert() != null) {
                    String url = list.get(i).getAdvert().getAbs_url();
                    if (url == null) {
                        view.hintHeader();
                    } else {
                        view.showHeader();
                    }
                } else {
                    view.hintHeader();
                }
            }
        }
    }

    @Override
    void onClickSkip(String target_rule, String target_value) {
        Bundle bundle = new Bundle();
        // Maps the banner's target rule to a screen and the Bundle key that screen reads. Rules 2
        // and 5 both open ClassifyNextAty, but with cart_id and brand_id respectively. A rule
        // outside 1 to 7 opens nothing.
        switch (target_rule) {
            case "1":
                bundle.putString("url", target_value);
                view.openSkipAty(MyWebAty.class, bundle);
                break;
            case "2":
                bundle.putString("cart_id", target_value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "3":
                bundle.putString("keywords", target_value);
                view.openSkipAty(SearchResultAty.class, bundle);
                break;
            case "4":
                bundle.putString("spe_id", target_value);
                view.openSkipAty(RandomGoAty.class, bundle);
                break;
            case "5":
                bundle.putString("brand_id", target_value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "6":
                bundle.putString("goods_id", target_value);
                view.openSkipAty(GoodsDetailAty.class, bundle);
                break;
            case "7":
                bundle.putString("shop_id", target_value);
                view.openSkipAty(BusinessDetailAty.class, bundle);
                break;
        }
    }

    @Override
    public void onDataFinished(List<Classify.ListBean> list) {
        this.list = list;
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", list.get(i).getName());
            map.put("goods_id", list.get(i).getGoods_cate_id());
            menuList.add(map);
        }
        // Example: a first load with ids 5 and 8 and no selection sets goods_id to 5, so the first
        // menu row, already highlighted by defItem 0, matches the groups shown.
        if (StringUtils.isEmpty(goods_id) && !menuList.isEmpty()){
            goods_id=menuList.get(0).get("goods_id");
        }
        view.showData(list, menuList, goods_id);
    }
}
