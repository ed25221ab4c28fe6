/*
 * Lists the user's collected brands. Each entry gives an id, name, logo path, description and
 * goods_quantity, all as strings.
 */
package com.milatec.baihuisc.model.collect;

import java.util.List;

/**
 * 我的收藏：品牌（Center/myCollBrands）
 */
public class BrandCollect {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String brand_id;
        private String name;
        private String logo_path;
        private String description;
        /**
         * A count stored as text, so parse it before comparing or summing. Expect null if it was
         * never written.
         */
        private String goods_quantity;

        public String getBrand_id() {
            return brand_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo_path() {
            return logo_path;
        }

        public String getDescription() {
            return description;
        }

        public String getGoods_quantity() {
            return goods_quantity;
        }
    }
}
