/*
 * Drives the all-reviews screen by asking the interactor for one page of a goods item's reviews
 * and sending the result to the view. getData shows progress and loads the first page; onRefresh,
 * onLoadMore and onPicStatusClick change the shared page number or picture filter and then call
 * onRefreshUrl. Every response comes back through onDataFinished. That method updates the counts,
 * replaces or extends the accumulated list depending on the page, and toggles the empty state.
 */
package com.milatec.baihuisc.ui.baihui.allEvaluate;

import android.view.View;

import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.baihui.AllEvaluate;

import java.util.List;

/**
 * 描述：全部评论视图逻辑
 */

public class AllEvaluatePresenterImpl extends AllEvaluatePresenter<AllEvaluateView> implements
        AllEvaluateInteractor.OnRequestFinishedListener {

    private final AllEvaluateInteractorImpl interactor;

    private String goods_id;
    /**
     * Sent to the interactor exactly as it is stored. It stays empty until a filter is chosen,
     * then becomes "1" for reviews with pictures and "2" for the other option.
     */
    private String is_pic = "";
    /**
     * Page numbers start at 1. onRefresh and a picture filter reset to 1, onLoadMore advances, and
     * an empty later page steps it back.
     */
    private int page = 1;

    /**
     * Holds every page loaded so far. onDataFinished replaces it when the response is for page 1
     * and appends to it for later pages.
     */
    private List<AllEvaluate.ListBean> list;

    public AllEvaluatePresenterImpl(String goods_id) {
        this.goods_id = goods_id;
        interactor = new AllEvaluateInteractorImpl();
    }

    @Override
    void getData() {
        view.showProgress();
        onRefreshUrl();
    }

    @Override
    void onRefreshUrl() {
        interactor.goodsComments(goods_id, is_pic, String.valueOf(page), this);
    }

    @Override
    void onPicStatusClick(boolean isPic) {
        if (isPic) {
            is_pic = "1";
        } else {
            is_pic = "2";
        }
        page = 1;
        onRefreshUrl();
        // The selected drawable goes to the first argument when isPic is true and to the second
        // when it is false, so exactly one option looks chosen.
        view.showHasPic(isPic ? R.drawable.flag_details_choose : R.drawable.flag_details_choose_unselect, isPic ?
                R.drawable.flag_details_choose_unselect : R.drawable.flag_details_choose);
    }

    @Override
    void onRefresh() {
        page = 1;
        onRefreshUrl();
    }

    @Override
    void onLoadMore() {
        page++;
        onRefreshUrl();
    }

    @Override
    public void onDataFinished(AllEvaluate allEvaluate) {
        if (allEvaluate.getCount() != null) {
            // The total is the sum of the three parsed counts. For example, bad "1", best "5" and
            // better "2" give "8". A count that is not a number makes parseInt throw
            // NumberFormatException.
            String all = String.valueOf(Integer.parseInt(allEvaluate.getCount().getBad()) + Integer.parseInt
                    (allEvaluate.getCount().getBest()) + Integer.parseInt(allEvaluate.getCount().getBetter()));
            String best = allEvaluate.getCount().getBest();
            String better = allEvaluate.getCount().getBetter();
            String bad = allEvaluate.getCount().getBad();

            view.showData(all, best, better, bad);
        } else {
            view.showData("0", "0", "0", "0");
        }

        if (page == 1) {
            list = allEvaluate.getList();
            view.showList(list);
        } else {
            if (ListUtils.isEmpty(allEvaluate.getList())) {
                // Stepping back means the next onLoadMore asks for the same page again instead of
                // skipping past the end.
                --page;
            } else {
                list.addAll(allEvaluate.getList());
            }
            view.showList(list);
        }

        // Evaluated after the list has been replaced or appended, so it reflects everything loaded
        // so far.
        view.showEmpty(ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
    }
}
