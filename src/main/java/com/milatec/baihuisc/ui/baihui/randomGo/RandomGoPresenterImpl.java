/*
 * Loads the screen's data: each load action sets the page counter, then sends both the detail
 * request and the goods-list request, and the callbacks push the results to the view. The page
 * counter p and the accumulated list are shared between the load actions and the list callback.
 * The callback decides how to merge a page by reading p when the response arrives.
 */
package com.milatec.baihuisc.ui.baihui.randomGo;

import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.model.baihui.ThemeDetail;
import com.milatec.baihuisc.model.baihui.ThemeList;

import java.util.List;

public class RandomGoPresenterImpl extends RandomGoPresenter<RandomGoView> implements RandomGoInteractor.OnRequestFinishedListener {
    private final RandomGoInteractorImpl interactor;

    private String spe_id;
    private int p = 1;
    private List<ThemeList.ListBean> list;

    public RandomGoPresenterImpl(String spe_id) {
        this.spe_id = spe_id;
        interactor = new RandomGoInteractorImpl();
    }

    @Override
    void onGetData() {
        view.showProgress();
        onUrl();
    }

    @Override
    void onRefresh() {
        p = 1;
        onUrl();
    }

    @Override
    void onLoadMore() {
        p++;
        onUrl();
    }

    private void onUrl() {
        interactor.specialDetail(spe_id, this);
        interactor.specialGoodsList(spe_id, String.valueOf(p), this);
    }

    @Override
    public void onTitleFinished(ThemeDetail data) {
        view.removeProgress();
        view.showThemeCover(data.getCover_path(), data.getSpe_name());
    }

    @Override
    public void onListFinished(ThemeList data) {
        if (p == 1) {
            list = data.getList();
            view.showList(data.getList());
        } else {
            // An empty page means there are no more items, so the counter steps back. For example,
            // at p=3 with no results it returns to 2, and the next load-more asks for page 3
            // again.
            if (ListUtils.isEmpty(data.getList())) {
                p--;
            } else {
                list.addAll(data.getList());
            }
            view.showList(list);
        }
    }
}
