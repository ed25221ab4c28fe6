package com.milatec.baihuisc.ui.classify.baihui;

import com.milatec.baihuisc.model.classify.Classify;

import java.util.List;

/**
 * 百惠—分类 交互接口
 *
 */

public interface BaihuiClassifyInteractor {

    interface OnRequestFinishedListener {

        /**
         * Receives the top-level categories, each carrying its nested children.
         */
        void onDataFinished(List<Classify.ListBean> list);
    }

    /**
     * 获取数据
     *
     * @param mall_type     商城类型
     * @param goods_cate_id 商品分类ID
     * @param listener      请求完成回调
     */
    void goodsCategoryList(String mall_type, String goods_cate_id, OnRequestFinishedListener listener);
}
