/*
 * Checks the mall type, shows progress and asks the interactor for categories. It is itself the
 * listener, so the result comes back through onDataFinished and goes on to the view's showData.
 */
package com.milatec.baihuisc.ui.screenClassify;

import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.model.classify.Classify;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class ScreenClassifyPresenterImpl extends ScreenClassifyPresenter<ScreenClassifyView> implements ScreenClassifyInteractor.OnRequestFinishedListener {

    private ScreenClassifyInteractorImpl interactor = new ScreenClassifyInteractorImpl();

    @Override
    void onGetData(String mall_type) {
        // An empty or missing mall type only logs; no progress is shown and no request is sent.
        if (StringUtils.isEmpty(mall_type)) {
            LogUtil.e("////mall_type==null");
        } else {
            view.showProgress();
            interactor.goodsCategoryList(mall_type, "", this);
        }
    }

    @Override
    public void onDataFinished(List<Classify.ListBean> list) {
        view.showData(list);
    }
}
