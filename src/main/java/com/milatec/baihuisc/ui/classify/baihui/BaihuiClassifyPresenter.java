package com.milatec.baihuisc.ui.classify.baihui;

import com.milatec.frame.ui.BasePresenter;

/**
 * 百惠—分类 主导接口
 *
 */

public abstract class BaihuiClassifyPresenter<T> extends BasePresenter<T> {

    /**
     * @param goods_cate_id 商品分类ID
     */
    abstract void onGetData(String goods_cate_id);

    /**
     * 点击分类
     *
     * @param goods_id 商品分类ID
     */
    abstract void onMenuClick(String goods_id);

    /**
     * 分类项点击
     *
     * @param goods_cate_id 商品分类ID
     * @param name          分类名称
     */
    abstract void onItemClick(String goods_cate_id, String name);

    /**
     * 广告点击跳转
     *
     * @param type 跳转类型
     * @param value 跳转目标
     */
    abstract void onClickSkip(String type, String value);
}
