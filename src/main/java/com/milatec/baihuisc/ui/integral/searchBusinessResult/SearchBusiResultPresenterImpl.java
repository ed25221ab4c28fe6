package com.milatec.baihuisc.ui.integral.searchBusinessResult;

import android.graphics.Color;

import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.model.integral.BusinessList;

import java.util.List;

public class SearchBusiResultPresenterImpl extends SearchBusiResultPresenter<SearchBusiResultView> implements SearchBusiResultInteractor.OnRequestFinishedListener {
    boolean isChangeClick=false;
    private String sort;
    /**
     * Page number, starting at 1. onRefresh and a sort tab reset it to 1 and onLoadMore raises it.
     */
    private int p=1;
    private List<BusinessList.ListBean> list;
    private String keywords;
    private final SearchBusiResultInteractorImpl interactor;

    public SearchBusiResultPresenterImpl(String keywords) {
        this.keywords =keywords;
        interactor = new SearchBusiResultInteractorImpl();
    }

    @Override
    void onChange(boolean isChange) {
        if (isChange){
            isChangeClick=true;
        }
        if (isChangeClick){
        }
        isChangeClick=!isChangeClick;
    }

    @Override
    void getData(String keywords) {
        view.showProgress();
        this.keywords=keywords;
        onUrlRefresh();
    }

    @Override
    void onUrlRefresh() {
        interactor.shopList(this.keywords,sort, String.valueOf(p),this);
    }

    /**
     * Maps tab 0, 1 and 2 to sort "", "1" and "2". The chosen tab gets selectedColor and the
     * others normalColor, and then the data is reloaded from page 1. Any other status keeps the
     * previous sort and tab colors but still reloads.
     */
    @Override
    void onStatusClick(int status) {
        int normalColor=Color.parseColor("#656565");
        int selectedColor=Color.parseColor("#fa4b9b");
        switch (status){
            case 0:
                //默认排序
                sort = "";
                view.showStatus(selectedColor,normalColor,normalColor);
                break;
            case 1:
                //销量排序
                sort = "1";
                view.showStatus(normalColor,selectedColor,normalColor);
                break;
            case 2:
                //好评排序
                sort = "2";
                view.showStatus(normalColor,normalColor,selectedColor);

                break;
        }
        view.showProgress();
        p=1;
        onUrlRefresh();

    }

    @Override
    void onRefresh() {
        p=1;
        onUrlRefresh();
    }

    @Override
    void onLoadMore() {
        p++;
        onUrlRefresh();
    }

    @Override
    public void onDataFinished(BusinessList business) {
        view.removeProgress();
        // Page 1 replaces the list and later pages append to it. An empty later page undoes the
        // increment, e.g. if page 3 comes back empty, p drops to 2 and the next load-more asks for
        // 3 again.
        if (p == 1) {
            list = business.getList();
            view.showData(business.getList());
        } else {
            if (ListUtils.isEmpty(business.getList())) {
                p--;
            } else {
                list.addAll(business.getList());
            }
            view.showData(list);
        }
    }
}
