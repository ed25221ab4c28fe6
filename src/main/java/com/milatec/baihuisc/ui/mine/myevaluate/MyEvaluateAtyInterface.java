/*
 * Request contract for the evaluation list: myComments loads a page and delComment removes a
 * comment, both reporting through myCommentsFinished.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import com.milatec.baihuisc.model.center.MyCommentsModel;

public interface MyEvaluateAtyInterface {
    interface OnRequestFinishedListener{
        void myCommentsFinished(MyCommentsModel myCommentsModel);
    }
    void myComments(String m_id, int p, OnRequestFinishedListener listener);//我的评价

    void delComment(String m_id, String goods_comm_id, OnRequestFinishedListener listener);//删除评价
}
