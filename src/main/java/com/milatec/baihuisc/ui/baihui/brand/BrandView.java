/*
 * Callbacks the brand presenter uses to switch layouts, show the brand list and return the chosen
 * brand.
 */
package com.milatec.baihuisc.ui.baihui.brand;

import com.milatec.baihuisc.model.baihui.Brand;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 描述：品牌视图
 */


public interface BrandView extends BaseView {
    void showVertical();

    void showGrid();

    void showData(List<Brand.ListBean> list);

    void onSetResult(String brand_id,String name);
}
