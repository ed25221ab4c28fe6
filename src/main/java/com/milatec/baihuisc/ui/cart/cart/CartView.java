package com.milatec.baihuisc.ui.cart.cart;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.CartList;
import com.milatec.frame.ui.BaseView;

import java.util.List;

/**
 * 购物车 View 接口
 */
public interface CartView extends BaseView {
    /**
     * 设置标签选择颜色
     *
     * @param lBgResId 背景色
     * @param rBgResId 背景色
     * @param lResId   文字色
     * @param rResId   文字色
     */
    void showSelColor(int lBgResId, int rBgResId, int lResId, int rResId);

    /**
     * 展示头部
     *
     * @param sub_total               总金额
     * @param sub_rebate_quota_amount 总返利额度
     */
    void showBHAllContent(String sub_total, String sub_rebate_quota_amount);

    /**
     * 展示电商数据
     *
     * @param bhList
     */
    void showBHData(List<CartList.ListBean> bhList);

    /**
     * 电商或积分展示状态
     *
     * @param bhStatus
     * @param inStatus
     */
    void showBHorInVisible(int bhStatus, int inStatus);

    /**
     * 展示商品积分的总量
     *
     * @param sub_integral_amount
     */
    void showInAmount(String sub_integral_amount);

    /**
     * 设置全选图片
     *
     * @param id
     */
    void showAllSelIcon(int id);

    /**
     * 积分购物车数据改变更新适配器
     */
    void showInAdapterNotify();

    /**
     * 显示编辑布局
     *
     * @param text   编辑文字
     * @param status 布局消失或显示
     */
    void showEditLayout(String text, int status);

    /**
     * 设置操作按钮文字
     *
     * @param text
     */
    void showFbtn(String text);

    /** 积分 */
    void showInData(List<com.milatec.baihuisc.model.integral.CartList.ListBean> dataList);


    /**
     * status is a View visibility constant. The presenter passes GONE when the current list is
     * empty and VISIBLE otherwise.
     */
    void showBHEmpty(int status);

    /**
     * The presenter passes the current tab's submit screen class and a bundle holding "cart_id".
     */
    void openSubmit(Bundle b, Class aty);

    /**
     * Called in edit mode when at least one item is selected.
     */
    void onShowDialog();

    /**
     * 设置广告图
     *
     * @param abs_url
     */
    void showCover(String abs_url);

    /**
     * Receives the jump target screen and its arguments for the cover image.
     */
    void openSkipAty(Class classAty, Bundle bundle);

    /**
     * Called after a delete on the integral tab.
     */
    void clickSjShop();


}
