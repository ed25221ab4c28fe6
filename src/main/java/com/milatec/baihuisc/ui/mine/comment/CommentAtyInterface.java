/*
 * Declares the comment screen's three data calls: load an order's goods, post the comment, and
 * upload photos. Each reports back through one shared listener with one method per call.
 */
package com.milatec.baihuisc.ui.mine.comment;

import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.baihuisc.model.system.UploadModel;

import java.util.List;

public interface CommentAtyInterface {

    void orderDetail(String m_id, String order_id, OnRequestFinishedListener onRequestFinishedListener);

    void comment(String m_id, String order_id, String data, OnRequestFinishedListener onRequestFinishedListener);

    /**
     * position is not sent to the server; it is handed back unchanged in onUpPhotosFinished so the
     * caller knows which goods row the upload belongs to.
     */
    void upload(List<String> img, int position, OnRequestFinishedListener onRequestFinishedListener);

    interface OnRequestFinishedListener {
        void onDataFinished(List<OrderDetailModel.GoodsListBean> list);
        void onCommentFinished(String message);
        void onUpPhotosFinished(UploadModel model, int position);
    }
}
