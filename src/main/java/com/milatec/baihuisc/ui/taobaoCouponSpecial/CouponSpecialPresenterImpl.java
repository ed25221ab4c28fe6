/*
 * Keeps the state of the coupon-special screen: the special id, the current sort code, the page
 * number and the items loaded so far. Tab clicks, refresh and load-more each reset or advance the
 * page, then request it through CouponSpecialInteractorImpl. Each list request gets a listener
 * from listReply that drops stale replies before onListFinished replaces or extends the list and
 * pushes it to the view. The title is requested only in getData and goes straight to the view.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import android.graphics.Color;
import android.os.Bundle;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.taobaoCoupon.TaobaoCouponSpecial;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.taobaoCouponSearch.CouponSearchAty;

import java.util.ArrayList;
import java.util.List;

public class CouponSpecialPresenterImpl extends CouponSpecialPresenter<CouponSpecialView> implements CouponSpecialInteractor.OnRequestFinishedListener {

    private final CouponSpecialInteractorImpl interactor;
    private String tbk_cpn_spe_id;
    /**
     * Sort code sent to the server: empty for default, 1 sales, 2 new, 3 or 4 price, 5 or 6
     * coupon; it stays null until the first tab click.
     */
    private String sort;
    /**
     * One-based number of the last page requested; onListFinished reads it to tell a first page
     * from an appended one.
     */
    private int p = 1;

    private List<TaobaoCouponSpecial.ListBean> list = new ArrayList<>();
    /**
     * Direction toggles for the price and coupon tabs; each flips on every click of its own tab
     * and resets when another tab is chosen.
     */
    private boolean minPrice = false;
    private boolean minCoupon = false;

    private int clrNormal = Color.parseColor("#323232");
    private int clrClick = Color.parseColor("#fa4b9b");
    private int ridMin = R.drawable.flag_list_down;
    private int ridMax = R.drawable.flag_list_up;

    public CouponSpecialPresenterImpl(String tbk_cpn_spe_id) {
        this.tbk_cpn_spe_id = tbk_cpn_spe_id;
        interactor = new CouponSpecialInteractorImpl();
    }

    @Override
    void getData() {
        // The progress indicator is shown here and on tab clicks, but not on refresh or load-more.
        view.showProgress();
        // The title and the first page are two separate requests; the page gets its own listener.
        interactor.specialDetail(tbk_cpn_spe_id, CouponSpecialPresenterImpl.this);
        interactor.specialCouponList(tbk_cpn_spe_id, sort, p + "", listReply());
    }

    @Override
    void onItemClick(String coupon_click_url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", coupon_click_url);
        view.openSkipAty(MyWebAty.class, bundle);
    }

    @Override
    void onStatusClick(int index) {
        // Leaving the price or coupon tab resets its direction and puts back the neutral sort
        // icon, so returning to it starts in the first direction again.
        if (index != 3) {
            minPrice = false;
            view.showPriceRid(R.drawable.flag_list_paixu);
        }
        if (index != 4) {
            minCoupon = false;
            view.showCouponRid(R.drawable.flag_list_paixu);
        }
        switch (index) {
            case 0:
                sort = "";
                break;
            case 1:
                sort = "1";
                break;
            case 2:
                sort = "2";
                break;
            case 3:
                // Trace: the first price click sends 3 and shows the up icon, then sets minPrice;
                // the second sends 4 with the down icon and clears it; the third sends 3 again.
                if (minPrice) {
                    sort = "4";
                } else {
                    sort = "3";
                }
                view.showPriceRid(minPrice ? ridMin : ridMax);
                minPrice = !minPrice;
                break;
            case 4:
                if (minCoupon) {
                    sort = "6";
                } else {
                    sort = "5";
                }
                view.showCouponRid(minCoupon ? ridMin : ridMax);
                minCoupon = !minCoupon;
                break;
        }

        // Exactly one tab gets the click color, picked from the new sort code; both directions of
        // price, or of coupon, light the same tab.
        view.showState(StringUtils.isEmpty(sort) ? clrClick : clrNormal,
                StringUtils.equals(sort, "1") ? clrClick : clrNormal,
                StringUtils.equals(sort, "2") ? clrClick : clrNormal,
                StringUtils.equals(sort, "3") || StringUtils.equals(sort, "4") ? clrClick : clrNormal,
                StringUtils.equals(sort, "5") || StringUtils.equals(sort, "6") ? clrClick : clrNormal);

        view.showProgress();
        // a new sort order starts again from the first page
        p = 1;
        interactor.specialCouponList(tbk_cpn_spe_id, sort, p + "", listReply());
    }

    @Override
    void onRefresh() {
        p = 1;
        interactor.specialCouponList(tbk_cpn_spe_id, sort, p + "", listReply());
    }

    @Override
    void onLoadding() {
        // Advanced before the request, so listReply captures the new page number.
        p++;
        interactor.specialCouponList(tbk_cpn_spe_id, sort, p + "", listReply());
    }

    @Override
    void onMenuClick() {
        // No bundle is passed to the search screen.
        view.openSkipAty(CouponSearchAty.class, null);
    }

    /**
     * The listener for the page asked for now. Its reply is dropped once the sort has changed, or
     * when it is a later page and the list has gone back to page 1 since.
     */
    private CouponSpecialInteractor.OnRequestFinishedListener listReply() {
        final int page = p;
        final String pageSort = sort;
        return new CouponSpecialInteractor.OnRequestFinishedListener() {
            @Override
            public void onListFinished(List<TaobaoCouponSpecial.ListBean> data) {
                // Example: load-more sets p to 2, then a refresh sets p back to 1 before page 2
                // returns; page is 2 and p is 1, so that reply is dropped and only the fresh page
                // 1 is shown.
                if (StringUtils.equals(pageSort, sort) && (page == 1 || p != 1)) {
                    CouponSpecialPresenterImpl.this.onListFinished(data);
                }
            }

            @Override
            public void onTitleFinished(String title) {
            }
        };
    }

    @Override
    public void onListFinished(List<TaobaoCouponSpecial.ListBean> data) {
        // Branches on the field p at reply time, not on the page the request carried.
        if (p == 1) {
            list = data;
            view.showData(data);
        } else {
            // An empty later page rolls p back, so the next load-more asks for the same number
            // again: page 3 empty sets p to 2, and the next load-more requests 3.
            if (ListUtils.isEmpty(data)) {
                p--;
                return;
            }
            // Appends in place to the list the adapter already holds, then redraws it.
            list.addAll(data);
            view.showData(list);
        }
    }

    @Override
    public void onTitleFinished(String title) {
        view.showTitle(title);
    }
}
