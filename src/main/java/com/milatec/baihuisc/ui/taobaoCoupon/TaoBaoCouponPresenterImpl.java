/*
 * Drives the coupon home screen. onGetData asks for the banner and section data and for the
 * categories, and the category reply builds the tab list that onTabClick later searches by name.
 * Tab and sort taps request one page of coupons for the current category, page p and sort. The
 * reply replaces the shown list on page 1 or is appended to it. The fields tbk_cpn_cate_id, sort,
 * p and selTabs are shared by all these events and by the filter in listReply, so each change to
 * them decides which pending replies still count.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponList;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.taobaoCouponSearchResult.CouponSearchResultAty;
import com.milatec.baihuisc.ui.taobaoCouponSpecial.CouponSpecialAty;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoCouponPresenterImpl extends TaoBaoCouponPresenter<TaoBaoCouponView> implements TaoBaoCouponInteractor.OnRequestFinishedListener {

    private final TaoBaoCouponInteractorImpl interactor;

    private List<TaoBaoCouponTIitle.ListBean> titleList;

    int p = 1;
    private String tbk_cpn_cate_id;

    private List<TaoBaoCoupon.CouponsBean> beanList;
    private int selTabs = 0;
    /**
     * Set after an odd number of taps on sort position 3 (minCoupon: position 4) with no other
     * position tapped in between; the next tap then picks the second sort value.
     */
    private boolean minPrice = false;
    private boolean minCoupon = false;
    private int clrNormal = Color.parseColor("#323232");
    private int clrClick = Color.parseColor("#fa4b9b");
    private int ridMin = R.drawable.flag_list_down;
    private int ridMax = R.drawable.flag_list_up;
    private String sort = "";

    public TaoBaoCouponPresenterImpl() {
        titleList = new ArrayList<>();
        interactor = new TaoBaoCouponInteractorImpl();
    }

    @Override
    void onSearchClick() {
        view.openSearch(null);
    }

    @Override
    void onGetData() {
        view.showProgress();
        interactor.index(TaoBaoCouponPresenterImpl.this);
        interactor.getCouponCategory(TaoBaoCouponPresenterImpl.this);
    }

    @Override
    void onTabClick(String tabsName) {
        // Every title whose name matches sends its own request, so with duplicate names the last
        // match ends as selTabs; no match changes nothing and sends nothing.
        for (int i = 0; i < ListUtils.getSize(titleList); i++) {
            Log.e("***", tabsName + "///" + titleList.get(i).getName());
            if (StringUtils.equals(tabsName, titleList.get(i).getName())) {
                tbk_cpn_cate_id = titleList.get(i).getTbk_cpn_cate_id();
                // Another tab starts again from the first page; the same tab keeps paging.
                if (i != selTabs) p = 1;
                selTabs = i;
                view.showProgress();
                interactor.couponList(titleList.get(i).getTbk_cpn_cate_id(), "" + p, sort, listReply());
            }
        }
    }

    @Override
    void onRefresh() {
        p = 1;
        interactor.index(TaoBaoCouponPresenterImpl.this);
        view.showSelTitle(selTabs);
    }

    @Override
    void onLoading() {
        // Only the page counter moves here; a later tap on the same tab sends p as it stands,
        // since onTabClick resets it only for another tab.
        p++;
        view.showSelTitle(selTabs);
    }

    @Override
    void onItemClick(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("url", content);
        view.openSkipAty(MyWebAty.class, bundle);
    }

    @Override
    void onRuleClick(String target_rule, String values) {
        Bundle bundle = new Bundle();
        // Rule "8" opens the special page with values as tbk_cpn_spe_id, "9" opens the search
        // result page with values as a category id, and "1" opens the web page with values as url;
        // any other rule opens nothing.
        switch (target_rule) {
            case "8":
                bundle.putString("tbk_cpn_spe_id", values);
                view.openSkipAty(CouponSpecialAty.class, bundle);
                break;
            case "9":
                bundle.putString("tbk_cpn_cate_id", values);
                view.openSkipAty(CouponSearchResultAty.class, bundle);
                break;
            case "1":
                bundle.putString("url", values);
                view.openSkipAty(MyWebAty.class, bundle);
                break;
        }
    }

    @Override
    void onStatusClick(int position) {
        // Leaving position 3 or 4 resets that position's toggle and icon, so a later tap on it
        // starts again from its first sort value.
        if (position != 3) {
            minPrice = false;
            view.showPriceRid(R.drawable.flag_list_paixu);
        }
        if (position != 4) {
            minCoupon = false;
            view.showCouponRid(R.drawable.flag_list_paixu);
        }
        switch (position) {
            case 0:
                sort = "";
                break;
            case 1:
                sort = "1";
                break;
            case 2:
                sort = "2";
                break;
            // Worked case: with minPrice false, the first tap sends "3", shows ridMax and sets
            // minPrice true; the next tap sends "4", shows ridMin and sets it back to false.
            // Position 4 does the same with "5" and "6".
            case 3:
                if (minPrice) {
                    sort = "4";
                } else {
                    sort = "3";
                }
                view.showPriceRid(!minPrice ? ridMax : ridMin);
                minPrice = !minPrice;
                break;
            case 4:
                if (minCoupon) {
                    sort = "6";
                } else {
                    sort = "5";
                }
                view.showCouponRid(!minCoupon ? ridMax : ridMin);
                minCoupon = !minCoupon;
                break;
        }
        // The position whose sort value is current gets clrClick and the rest get clrNormal; a
        // position outside 0 to 4 keeps the old sort and highlight.
        view.showState(StringUtils.isEmpty(sort) ? clrClick : clrNormal,
                StringUtils.equals(sort, "1") ? clrClick : clrNormal,
                StringUtils.equals(sort, "2") ? clrClick : clrNormal,
                StringUtils.equals(sort, "3") || StringUtils.equals(sort, "4") ? clrClick : clrNormal,
                StringUtils.equals(sort, "5") || StringUtils.equals(sort, "6") ? clrClick : clrNormal);
        // A new sort order starts again from the first page.
        p = 1;
        view.showProgress();
        interactor.couponList(tbk_cpn_cate_id, "" + p, sort, listReply());
    }

    @Override
    public void onIndexFinished(TaoBaoCoupon taoBaoCoupon) {
        view.showBanner(taoBaoCoupon.getAdverts());
        view.showModule(taoBaoCoupon.getSections());
    }

    @Override
    public void onTilteFinished(TaoBaoCouponTIitle title) {
        // Puts a leading tab with an empty category id before the server's categories, so tab 0
        // sends an empty tbk_cpn_cate_id; each call appends to titleList rather than replacing it.
        TaoBaoCouponTIitle.ListBean bean = new TaoBaoCouponTIitle.ListBean();
        bean.setName("全部");
        bean.setTbk_cpn_cate_id("");
        titleList.add(bean);
        titleList.addAll(title.getList());
        view.showTitle(titleList);
        view.showSelTitle(selTabs);
    }

    /**
     * The listener for the page asked for now. Its reply is dropped once the tab or the sort has
     * changed, or when it is a later page and the list has gone back to page 1 since.
     */
    private TaoBaoCouponInteractor.OnRequestFinishedListener listReply() {
        // Worked case: page 3 is pending when a refresh sets p to 1. Category and sort still
        // match, but page is 3 and p is 1, so the reply is dropped. A reply for page 1 passes
        // whatever p has become.
        final int page = p;
        final String pageCategory = tbk_cpn_cate_id, pageSort = sort;
        return new TaoBaoCouponInteractor.OnRequestFinishedListener() {
            @Override
            public void onIndexFinished(TaoBaoCoupon taoBaoCoupon) {
            }

            @Override
            public void onTilteFinished(TaoBaoCouponTIitle title) {
            }

            @Override
            public void onDataListFinished(TaoBaoCouponList list) {
                if (StringUtils.equals(pageCategory, tbk_cpn_cate_id) && StringUtils.equals(pageSort, sort)
                        && (page == 1 || p != 1)) {
                    TaoBaoCouponPresenterImpl.this.onDataListFinished(list);
                }
            }
        };
    }

    @Override
    public void onDataListFinished(TaoBaoCouponList list) {
        // An empty later page steps p back, for example from 4 to 3, so the next load asks for
        // page 4 again; beanList and the view stay as they were.
        if (p == 1) {
            beanList = list.getList();
            view.showData(list.getList());
        } else {
            if (ListUtils.isEmpty(list.getList()))
                p -= 1;
            else {
                beanList.addAll(list.getList());
                view.showData(beanList);
            }
        }
    }
}
