/*
 * Wraps a list of category rows; the list has only a getter, while each row has getters and
 * setters.
 */
package com.milatec.baihuisc.model.taobaoCoupon;

import java.util.List;

/**
 * 优惠券分类
 */
public class TaoBaoCouponTIitle {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * An id held as text, so match it with equals; two rows with the same id are not merged
         * here.
         */
        private String tbk_cpn_cate_id;
        private String name;

        public String getTbk_cpn_cate_id() {
            return tbk_cpn_cate_id;
        }

        public void setTbk_cpn_cate_id(String tbk_cpn_cate_id) {
            this.tbk_cpn_cate_id = tbk_cpn_cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
