/*
 * Brand list, each entry holding brand_id, name and logo_path strings; only getters are declared,
 * so the list is read but not rebuilt here.
 */
package com.milatec.baihuisc.model.baihui;

import java.util.List;

/**
 * 品牌列表
 */
public class Brand {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String brand_id;
        private String name;
        private String logo_path;

        public String getBrand_id() {
            return brand_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo_path() {
            return logo_path;
        }
    }
}
