/*
 * Fetches one page of a goods' reviews, optionally filtered by pictures, and reports the result
 * through a listener.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import com.milatec.baihuisc.model.baihui.AllEvaluate;

public interface AllEvaluateInteractor {
    void goodsComments(String goods_id, String is_pic,String p, OnRequestFinishedListener listener);

    interface OnRequestFinishedListener {
        void onDataFinished(AllEvaluate allEvaluate);
    }
}
