/*
 * Keeps the page number and the accumulated goods list for one theme. Every load requests both the
 * theme detail and the current page. A page 1 result replaces the list and later pages are
 * appended. An empty later page steps the counter back, so the next load more asks for the same
 * page again.
 */
package com.milatec.baihuisc.ui.integral.randomGo;

import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.model.baihui.ThemeDetail;
import com.milatec.baihuisc.model.baihui.ThemeList;

import java.util.List;

public class RandomGoPresenterImpl extends RandomGoPresenter<RandomGoView> implements RandomGoInteractor.OnRequestFinishedListener {
    private final RandomGoInteractorImpl interactor;
    private int page = 1;
    /**
     * Null until the first page 1 result arrives.
     */
    private List<ThemeList.ListBean> list;
    private String spe_id;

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
        page = 1;
        onUrl();
    }

    @Override
    void onLoadMore() {
        // Example: from page 1, load more requests p=2; if that page is empty, onListFinished sets
        // the counter back to 1.
        page++;
        onUrl();
    }

    private void onUrl() {
        // The detail is requested again on refresh and on load more, so the header and title are
        // reloaded each time.
        interactor.specialDetail(spe_id, this);
        interactor.specialGoodsList(spe_id, String.valueOf(page), this);
    }

    @Override
    public void onTitleFinished(ThemeDetail detail) {
        // Progress is removed when the detail arrives, whether or not the goods list has arrived
        // yet.
        view.removeProgress();
        view.showThemeCover(detail.getCover_path(), detail.getSpe_name());
    }

    @Override
    public void onListFinished(ThemeList themeList) {
        if (page == 1) {
            // The server's list object is kept and also given to the adapter, so a later addAll
            // grows the adapter's list as well.
            list = themeList.getList();
            view.showList(themeList.getList());
        } else {
            if (ListUtils.isEmpty(themeList.getList())) {
                page--;
            } else {
                list.addAll(themeList.getList());
            }
            // showList is called even for an empty page so the activity stops its loading
            // indicators.
            view.showList(list);
        }
    }

}
