package com.milatec.baihuisc.ui.baihui.searchResult;

import android.content.Intent;

import com.milatec.frame.ui.BasePresenter;

/**
 * Contract for the search result logic. The methods are package-private, so only classes in this
 * package can implement or call them. Paging, sorting and filter state live in the implementation,
 * so refresh and load-more repeat the last query.
 */
public abstract class SearchResultPresenter<T> extends BasePresenter<T> {
    /**
     * 按关键字获取商品
     */
    abstract void onGetData(String id);

    /**
     * 重新请求商品列表
     */
    abstract void verticalChange();

    /**
     * 处理页面回传结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        回传数据
     */
    abstract void onResult(int requestCode, int resultCode, Intent data);

    /**
     * 点击文字切换选择状态且展示价格排序图标
     * 0 综合
     * 1 销量
     * 2 新品
     * 3 价格
     *
     * @param position 状态标志
     */
    abstract void onStatusClick(int position);

    /**
     * 确定价格区间
     *
     * @param price_min 最小价格
     * @param price_max 最大价格
     */
    abstract void onConfirmClick(String price_min, String price_max);

    /**
     * 分类名称点击
     */
    abstract void onClassifyClick();


    /**
     * 重置
     */
    abstract void onClearClick();

    /**
     * 品牌点击
     */
    abstract void openBrand();

    /**
     * 属性点击
     */
    abstract void openStyle(String attr_id);

    /**
     * 刷新
     */
    abstract void onRefresh();

    /**
     * 加载更多
     */
    abstract void onLoadMore();

    /**
     * 获取商品数据
     */
    abstract void onGetGoodsData(String id);

    /**
     * 规格项点击
     *
     * @param index_1 行标
     * @param indexp  组内标
     * @param name    规格类名
     * @param values  规格项名
     * @param rid     规格项id
     */
    abstract void onSpecItemClick(int index_1, int indexp, String name, String values, String rid);

    /**
     * 购物车数量加
     *
     * @param num 当前数量
     */
    abstract void onCartPlus(int num);

    /**
     * 购物车数量减
     *
     * @param num 当前数量
     */
    abstract void onCartReduce(int num);

    /**
     * 加入购物车
     *
     * @param num 数量
     */
    abstract void onFbtnClick(String num);
}
