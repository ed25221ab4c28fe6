/*
 * Connects the brand screen to the interactor. It keeps the type_id from the first load so that
 * onData can reload after a layout switch. It also keeps a flag that decides whether the next
 * toggle shows the list or the grid. Every fetched list goes to view.showData, and item clicks are
 * forwarded to view.onSetResult.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import com.milatec.baihuisc.model.baihui.Brand;

import java.util.List;

/**
 * 描述：品牌视图逻辑
 */

public class BrandPresenterImpl extends BrandPresenter<BrandView> implements BrandInteractor.OnRequestFinishedListener {

    private final BrandInteractorImpl interactor;
    private String type_id;

    /**
     * Starts as false while the screen opens in list mode. The first toggle therefore calls
     * showGrid and flips the flag to true, and the next toggle calls showVertical and flips it
     * back.
     */
    private boolean isVertical = false;

    public BrandPresenterImpl() {
        interactor = new BrandInteractorImpl();
    }


    @Override
    void onSetVertical(boolean isVertical) {
        // Passing true forces the list layout. Passing false leaves the stored flag to choose.
        if (isVertical) {
            this.isVertical = true;
        }
        if (this.isVertical) {
            view.showVertical();
        } else {
            view.showGrid();
        }
        this.isVertical = !this.isVertical;  //改变状态显示
    }

    @Override
    void onGetData(String type_id) {
        this.type_id = type_id;
        view.showProgress();
        interactor.getBrands(type_id, this);
    }

    @Override
    void onData() {
        // Reuses the type_id stored by onGetData, so onGetData must run first. Unlike onGetData,
        // this reload shows no progress indicator.
        interactor.getBrands(type_id, this);
    }

    @Override
    void onItemClick(String brand_id,String name) {
        view.onSetResult(brand_id,name);
    }

    @Override
    public void onDataFinished(List<Brand.ListBean> list) {
        view.showData(list);
    }
}
