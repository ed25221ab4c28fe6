/*
 * Pages through all-goods coupon results for one fixed keyword string, keeping the rows loaded so
 * far and pushing them to the view. onGetData and onRefresh fetch page 1, onLoading asks for p +
 * 1, and every reply arrives in onDataFinished.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult.tbCouponAllSearchResult;

import android.os.Bundle;

import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.model.taobaoCoupon.TbCouponAllList;
import com.milatec.baihuisc.ui.baihui.MyWebAty;

import java.util.List;

public class CouponAllSearchResultPresenterImpl extends CouponAllSearchResultPresenter<CouponAllSearchResultView>
        implements CouponAllSearchResultInteractor.OnRequestFinishedListener {
    private final CouponAllSearchResultInteractorImpl interactor;
    private List<TbCouponAllList.ListBean> list;
    private int p = 1;
    private String keywords;

    public CouponAllSearchResultPresenterImpl(String keywords) {
        this.keywords = keywords;
        interactor = new CouponAllSearchResultInteractorImpl();
    }

    @Override
    void onGetData() {
        view.showProgress();
        onUrl();
    }


    @Override
    void onRefresh() {
        p = 1;
        onUrl();
    }

    @Override
    void onLoading() {
        p++;
        onUrl();
    }

    @Override
    void onItemClick(String coupon_click_url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", coupon_click_url);
        view.openSkipAty(MyWebAty.class, bundle);
    }

    private void onUrl() {
        interactor.allCouponList(keywords, "" + p, this);

    }

    @Override
    public void onDataFinished(TbCouponAllList tbCouponAllList) {
        if (p == 1) {
            list = tbCouponAllList.getList();
            view.showData(tbCouponAllList.getList());
        } else {
            if (ListUtils.isEmpty(tbCouponAllList.getList())) {
                p--;
            } else {
                list.addAll(tbCouponAllList.getList());
                view.showData(list);
            }
        }
    }
}
