/*
 * Holds a shop's goods categories as a flat list of id and name pairs. With getters only, code
 * outside the class cannot change them through this API.
 */
package com.milatec.baihuisc.model.integral;

import java.util.List;

/**
 * 店铺商品分类（Shop/shopGoodsCategoryList）
 */
public class BusinessClassify {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 分类
     */
    public static class ListBean {

        private String shop_goods_cate_id;
        private String name;

        public String getShop_goods_cate_id() {
            return shop_goods_cate_id;
        }

        public String getName() {
            return name;
        }
    }
}
