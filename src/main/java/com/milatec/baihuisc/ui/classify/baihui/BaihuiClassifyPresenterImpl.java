/*
 * Holds the category screen's state and turns interactor results and user taps into view calls.
 * onGetData starts the request with mall type "1". onDataFinished stores the returned tree, builds
 * the left-menu maps, picks the first category when none is selected, and calls showData.
 * onMenuClick records the new selection, redraws through showData, and shows or hides the advert
 * header. onItemClick and onClickSkip build Bundles and ask the view to open other screens.
 */
package com.milatec.baihuisc.ui.classify.baihui;

import android.os.Bundle;
import android.os.Handler;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.baihui.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.baihui.searchResult.SearchResultAty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 百惠—分类 主导现实类
 *
 */

public class BaihuiClassifyPresenterImpl extends BaihuiClassifyPresenter<BaihuiClassifyView> implements
        BaihuiClassifyInteractor.OnRequestFinishedListener {

    private final BaihuiClassifyInteractorImpl interactor;
    /**
     * list is the latest tree, menuList is rebuilt in place on each load, and goods_id is the
     * current selection, which is kept across reloads.
     */
    private List<Classify.ListBean> list;
    List<Map<String, String>> menuList = new ArrayList<Map<String, String>>();
    private String goods_id;

    public BaihuiClassifyPresenterImpl() {
        super();
        interactor = new BaihuiClassifyInteractorImpl();
    }

    @Override
    void onGetData(String goods_cate_id) {
        view.showProgress();
        interactor.goodsCategoryList("1", goods_cate_id, this);
    }

    @Override
    void onMenuClick(String goods_id) {
        this.goods_id = goods_id;
        view.showProgress();
        // The Handler binds to the calling thread's Looper, and it removes the progress indicator
        // after 300 ms whether or not redrawing has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.removeProgress();
            }
        }, 300);
        view.showData(list, menuList, goods_id);
        for(int i=0;i<ListUtils.getSize(list);i++){
            // Every entry with a matching ID is checked. An advert with a non-null abs_url shows
            // the header, and a null advert or a null abs_url hides it.
            if(StringUtils.equals(goods_id,list.get(i).getGoods_cate_id())){
                if(list.get(i).getAdvert()!=null){
                    String advert=list.get(i).getAdvert().getAbs_url();
                    if(advert==null){
                        view.hintHeader();
                    }else{
                        view.showHeader();
                    }
                } else{
                    view.hintHeader();
                }

            }
        }


    }

    @Override
    void onItemClick(String goods_cate_id, String name) {
        Bundle bundle = new Bundle();
        // The category ID goes under "cart_id", the same key that case "2" of onClickSkip uses for
        // ClassifyNextAty.
        bundle.putString("cart_id", goods_cate_id);
        bundle.putString("title", name);
        view.openGoodsList(bundle);
    }

    @Override
    void onClickSkip(String type, String value) {
        Bundle bundle = new Bundle();
        // A switch on a null String throws NullPointerException. Types "7" and any values outside
        // "1" to "7" open nothing.
        switch (type) {
            case "1":
                bundle.putString("url", value);
                view.openSkipAty(MyWebAty.class, bundle);
                break;
            case "2":
                bundle.putString("cart_id", value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "3":
                bundle.putString("keywords", value);
                view.openSkipAty(SearchResultAty.class, bundle);
                break;
            case "4":
                bundle.putString("spe_id", value);
                view.openSkipAty(RandomGoAty.class, bundle);
                break;
            case "5":
                bundle.putString("brand_id", value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "6":
                bundle.putString("goods_id", value);
                view.openSkipAty(GoodsDetailAty.class, bundle);
                break;
            case "7":

                break;
        }
    }

    @Override
    public void onDataFinished(List<Classify.ListBean> list) {
        this.list = list;
        // The list is cleared and refilled rather than replaced, so the list object the menu
        // adapter already holds gets the new contents.
        menuList.clear();
        for (int i = 0; i < ListUtils.getSize(list); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", list.get(i).getName());
            map.put("goods_id", list.get(i).getGoods_cate_id());
            menuList.add(map);
        }
        // Example: with goods_id null and a first category ID of "12", the selection becomes "12".
        // An existing selection is kept.
        if (StringUtils.isEmpty(goods_id) && !menuList.isEmpty()) {
            goods_id=menuList.get(0).get("goods_id");
        }
        view.showData(list, menuList, goods_id);
    }
}
