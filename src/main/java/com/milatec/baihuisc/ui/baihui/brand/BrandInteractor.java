/*
 * Contract for fetching the brand list of a type id, with the result delivered to a callback
 * listener.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import com.milatec.baihuisc.model.baihui.Brand;

import java.util.List;

/**
 * 描述：全部品牌接口
 */

public interface BrandInteractor {

    interface OnRequestFinishedListener {

        void onDataFinished(List<Brand.ListBean> list);

    }


    void getBrands(String type_id, OnRequestFinishedListener listener);
}
