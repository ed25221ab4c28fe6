/*
 * Abstract presenter for the evaluation screen: load a page of comments, or delete one.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import com.milatec.frame.ui.BasePresenter;

public abstract class MyEvaluateAtyPresenter<T> extends BasePresenter<T>{
    abstract void getMyCommentsView(String m_id, int p);

    abstract void onDet(String goods_comm_id);
}
