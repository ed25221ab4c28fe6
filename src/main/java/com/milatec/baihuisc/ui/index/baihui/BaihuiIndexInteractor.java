/*
 * Contract for loading the home page data, delivered later through a callback listener.
 */
package com.milatec.baihuisc.ui.index.baihui;

import com.milatec.baihuisc.model.baihui.Index;

/**
 * Interactor for {@link BaihuiIndexAty}
 */
public interface BaihuiIndexInteractor {

    interface OnRequestFinishedListener {
        void onDataFinished(Index index);
    }

    void index(OnRequestFinishedListener listener);

}
