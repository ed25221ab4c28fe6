/*
 * Declares what the comment screen shows beyond BaseView: goods rows, single-row refreshes, the
 * photo picker and the finished state.
 */
package com.milatec.baihuisc.ui.mine.comment;

import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface CommentAtyView extends BaseView {

    /**
     * 显示数据
     * @param list 订单商品列表
     */
    void showData(List<OrderDetailModel.GoodsListBean> list);

    /**
     * 通知adapter数据集发生改变
     * @param position 位置
     */
    void onAdapterNotify(int position);

    /**
     * select is how many photos the user may still pick for the current row.
     */
    void showSelPhoto(int select);

    void onShowFinished();
}
