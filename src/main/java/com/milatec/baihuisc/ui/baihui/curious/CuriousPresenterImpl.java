/*
 * Holds the brand screen's state and drives the interactor: the brand id, the collect flag, the
 * current page and the goods gathered so far. onGetData fires the brand detail and page 1 requests
 * together, so their replies can come in any order. Refresh resets the page to 1. Load more raises
 * it first and lowers it again if the server returns an empty page. Replies come back through the
 * listener methods, which update the view. The collect flag is set from the server with the brand
 * detail and flipped locally after each collect request.
 */
package com.milatec.baihuisc.ui.baihui.curious;

import cn.zero.android.common.util.ListUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.BrandDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.frame.config.LoginStatus;

import java.util.List;

public class CuriousPresenterImpl extends CuriousPresenter<CuriousView> implements CuriousInteractor.OnRequestFinishedListener {

    private final CuriousInteractorImpl interactor;

    private String brand_id;

    private boolean isCollect = false;
    /**
     * The page last asked for, starting at 1.
     */
    private int p = 1;
    /**
     * Page 1 replaces this list; later pages are appended to it, and it is handed to the view on
     * those pages.
     */
    private List<GoodsList.ListBean> list;


    public CuriousPresenterImpl(String brand_id) {
        this.brand_id = brand_id;
        interactor = new CuriousInteractorImpl();
    }

    @Override
    void onGetData() {
        view.showProgress();
        // A logged-out user is sent as "".
        interactor.brandDetail(brand_id, LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "", CuriousPresenterImpl.this);
        interactor.goodsList(brand_id, String.valueOf(p), CuriousPresenterImpl.this);
    }

    @Override
    void onCollectClick() {
        // Flipped only for a logged-in user, in onCollectFinished once the request succeeds;
        // onBrandDetailFinished later sets it again from the server's is_coll.
        if (LoginStatus.isLogin()) {
            // Sends "0" when isCollect is to become true and "1" when it is to become false.
            interactor.doCollect(DataSet.getInstance().getUser().getM_id(), brand_id, isCollect ? "1" : "0", CuriousPresenterImpl.this);
        } else {
            view.showLogin();
        }
    }

    @Override
    void onRefresh() {
        p = 1;
        interactor.goodsList(brand_id, String.valueOf(p), CuriousPresenterImpl.this);
    }

    @Override
    void onLoadMore() {
        // Raised before the request so the reply handler knows which page it is; an empty reply
        // lowers it again.
        p++;
        interactor.goodsList(brand_id, String.valueOf(p), CuriousPresenterImpl.this);
    }

    @Override
    public void onBrandDetailFinished(BrandDetail brandDetail) {
        view.showData(brandDetail.getLogo_path(), brandDetail.getName(), brandDetail.getDescription());
        // Any is_coll other than 1 counts as not collected.
        isCollect = brandDetail.getIs_coll() == 1 ? true : false;
        // Not collected shows the collect icon, collected shows the collected one.
        view.showCollect(!isCollect ? R.drawable.flag_details_service_collect : R.drawable.flag_details_service_collected);
    }

    @Override
    public void onListFinished(GoodsList goodsList) {
        // Example: p is 2 and page 2 comes back empty, so p drops back to 1; the next load more
        // asks for page 2 again, and the same list is shown unchanged.
        if (p == 1) {
            list = goodsList.getList();
            view.showList(goodsList.getList());
        } else {
            if (ListUtils.isEmpty(goodsList.getList())) {
                p--;
            } else {
                // Appends to the page 1 list object, which the adapter also holds.
                list.addAll(goodsList.getList());
            }
            view.showList(list);
        }
    }

    @Override
    public void onCollectFinished(String message) {
        // Flipped on every completed reply, whatever the message says.
        isCollect = !isCollect;
        view.showCollect(!isCollect ? R.drawable.flag_details_service_collect : R.drawable.flag_details_service_collected);
    }

}
