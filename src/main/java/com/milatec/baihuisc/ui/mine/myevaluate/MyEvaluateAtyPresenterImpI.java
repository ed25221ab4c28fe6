/*
 * Keeps the accumulated comment list for the evaluation view, fetches pages through
 * MyEvaluateAtyInterfaceImpI and sends the whole list to the view after each response.
 */
package com.milatec.baihuisc.ui.mine.myevaluate;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.center.MyCommentsModel;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateAtyPresenterImpI extends MyEvaluateAtyPresenter<MyEvaluateAtyView> implements
        MyEvaluateAtyInterface.OnRequestFinishedListener{

    /**
     * Current page; myCommentsFinished reads this field, not the argument of getMyCommentsView, so
     * callers set it with setP before requesting.
     */
    private int p=1;
    private List<MyCommentsModel.ListBean> mListBeen = new ArrayList<>();
    private MyEvaluateAtyInterface mInterface = new MyEvaluateAtyInterfaceImpI();

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    @Override
    void getMyCommentsView(String m_id, int p) {
        mInterface.myComments(m_id, p, this);
    }

    @Override
    void onDet(String goods_comm_id) {
        // The deletion reloads page 1, which replaces the list.
        p = 1;
        mInterface.delComment(DataSet.getInstance().getUser().getM_id(), goods_comm_id, this);
    }

    @Override
    public void myCommentsFinished(MyCommentsModel myCommentsModel) {
        // Page 1 replaces the list and later pages append, so ten items from page 1 and ten from
        // page 2 show twenty.
        if (p==1){
            mListBeen.clear();
            mListBeen.addAll(myCommentsModel.getList());
        }else {
            mListBeen.addAll(myCommentsModel.getList());
        }
        view.showDataView(mListBeen);
    }
}
