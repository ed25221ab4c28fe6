package com.milatec.baihuisc.model.goods;

import java.util.List;

/**
 * The platform's goods categories as a tree (Goods/goodsCategoryList without goods_cate_id).
 */
public class GoodsCategoryTreeModel {

    private List<NodeBean> list;

    public List<NodeBean> getList() {
        return list;
    }

    /** A category and the categories below it (none for a leaf). */
    public static class NodeBean {

        private String goods_cate_id;
        private String name;
        private List<NodeBean> _child;

        public String getGoods_cate_id() {
            return goods_cate_id;
        }

        public String getName() {
            return name;
        }

        public List<NodeBean> get_child() {
            return _child;
        }
    }
}
