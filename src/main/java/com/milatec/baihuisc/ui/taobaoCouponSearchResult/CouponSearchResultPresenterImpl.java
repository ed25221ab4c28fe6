/*
 * Drives a coupon search screen: it loads a tab list of categories, then pages of coupons filtered
 * by category id, keywords and a sort code, and tells the view what to show. onGetData starts a
 * first-page request and the category request; the category reply arrives in onTilteFinished,
 * which puts an "全部" tab with an empty id in front. Tab clicks and sort clicks change the shared
 * filter fields and restart at page 1, while refresh and load-more move the page counter p. Each
 * list request gets its own listener from listReply, which forwards a reply to onDataFinished only
 * if the filters it was sent with still hold.
 */
package com.milatec.baihuisc.ui.taobaoCouponSearchResult;

import android.graphics.Color;
import android.os.Bundle;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponList;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.baihuisc.ui.baihui.MyWebAty;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class CouponSearchResultPresenterImpl extends CouponSearchResultPresenter<CouponSearchResultView>
        implements CouponSearchResultInteractor.OnRequestFinishedListener {
    private final CouponSearchResultInteractorImpl interactor;
    /**
     * Rows shown so far. Page 1 replaces it and later pages are appended to it, so after a
     * load-more the view receives this same list object again.
     */
    private List<TaoBaoCoupon.CouponsBean> list;
    private List<TaoBaoCouponTIitle.ListBean> titleList;
    /**
     * Current 1-based page. Refresh and every filter change set it back to 1, load-more raises it,
     * and an empty later page lowers it again.
     */
    private int p = 1;
    private String keywords, tbk_cpn_cate_id, sort;
    /**
     * Index of the selected tab in titleList, where index 0 is the added "全部" entry.
     */
    private int selTabs = 0;
    /**
     * Direction toggles for the price and coupon columns. Each flips on every click of its own
     * column and is cleared when any other column is clicked.
     */
    private boolean minPrice = false, minCoupon = false;
    /*价格和优惠券点击*/
    private int clrNormal = Color.parseColor("#323232");
    private int clrClick = Color.parseColor("#fa4b9b");
    private int ridMin = R.drawable.flag_list_down,
            ridMax = R.drawable.flag_list_up;
    /**
     * Set until the first tab click has been handled; see onTabClick.
     */
    private boolean isFirst = true;

    public CouponSearchResultPresenterImpl(String keywords, String tbk_cpn_cate_id) {
        this.keywords = keywords;
        this.tbk_cpn_cate_id = tbk_cpn_cate_id;
        interactor = new CouponSearchResultInteractorImpl();
    }

    @Override
    void onGetData() {
        view.showProgress();
        onUrl();
        interactor.getCouponCategory(this);
    }

    @Override
    void onTabClick(String tabsName) {
        if (isFirst) {
            if (StringUtils.isEmpty(tbk_cpn_cate_id)) {
                isFirst = false;
            } else {
                if (StringUtils.equals("全部", tabsName)) {
                    isFirst = false;
                    return;
                }
            }
        }
        for (int i = 0; i < ListUtils.getSize(titleList); i++) {
            if (StringUtils.equals(tabsName, titleList.get(i).getName())) {
                tbk_cpn_cate_id = titleList.get(i).getTbk_cpn_cate_id();
                selTabs = i;
                if (!StringUtils.equals(titleList.get(i).getName(), "全部")) {
                    view.showSearchHint("");
                    keywords = "";
                }
                tbk_cpn_cate_id = titleList.get(i).getTbk_cpn_cate_id();
                // Another tab starts again from the first page.
                p = 1;
                view.showProgress();
                interactor.couponList(tbk_cpn_cate_id, keywords, sort, "" + p, listReply());
            }
        }
    }

    @Override
    void onStatusClick(int position) {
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
            case 3:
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
        // Highlights the column that owns the current sort code and paints the rest in the normal
        // color; both price codes light the price column and both coupon codes light the coupon
        // column.
        view.showState(
                StringUtils.isEmpty(sort) ? clrClick : clrNormal,
                StringUtils.equals(sort, "1") ? clrClick : clrNormal,
                StringUtils.equals(sort, "2") ? clrClick : clrNormal,
                StringUtils.equals(sort, "3") || StringUtils.equals(sort, "4") ? clrClick : clrNormal,
                StringUtils.equals(sort, "5") || StringUtils.equals(sort, "6") ? clrClick : clrNormal
        );
        // A new sort order starts again from the first page.
        p = 1;
        view.showProgress();
        onUrl();
    }

    @Override
    void onReFresh() {
        // Reloads from page 1 with the current filters; the reply replaces the list.
        p = 1;
        onUrl();
    }

    @Override
    void onLoadding() {
        // Asks for the next page. onDataFinished appends it, or steps p back if the page comes
        // back empty.
        p++;
        onUrl();
    }

    @Override
    void onItemClick(String coupon_click_url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", coupon_click_url);
        view.openSkipAty(MyWebAty.class, bundle);
    }

    private void onUrl() {
        // Requests page p with the current filters through a new listReply listener.
        interactor.couponList(tbk_cpn_cate_id, keywords, sort, "" + p, listReply());

    }

    /**
     * The listener for the page asked for now. Its reply is dropped once the tab, the keywords or
     * the sort have changed, or when it is a later page and the list has gone back to page 1 since.
     */
    private CouponSearchResultInteractor.OnRequestFinishedListener listReply() {
        final int page = p;
        final String pageCategory = tbk_cpn_cate_id, pageKeywords = keywords, pageSort = sort;
        return new CouponSearchResultInteractor.OnRequestFinishedListener() {
            @Override
            public void onDataFinished(TaoBaoCouponList couponList) {
                // Example: page 2 is requested, then a refresh sets p to 1 before page 2 returns.
                // Here page is 2 and p is 1, so the old page is dropped instead of being appended
                // to the new page 1.
                if (StringUtils.equals(pageCategory, tbk_cpn_cate_id) && StringUtils.equals(pageKeywords, keywords)
                        && StringUtils.equals(pageSort, sort) && (page == 1 || p != 1)) {
                    CouponSearchResultPresenterImpl.this.onDataFinished(couponList);
                }
            }

            @Override
            public void onTilteFinished(TaoBaoCouponTIitle title) {
            }
        };
    }

    @Override
    public void onDataFinished(TaoBaoCouponList couponList) {
        if (p == 1) {
            list = couponList.getList();
            view.onDataList(couponList.getList());
        } else {
            if (ListUtils.isEmpty(couponList.getList())) {
                p--;
            } else {
                list.addAll(couponList.getList());
                view.onDataList(list);
            }
        }
    }

    @Override
    public void onTilteFinished(TaoBaoCouponTIitle title) {
        titleList = new ArrayList<>();
        if (!StringUtils.isEmpty(tbk_cpn_cate_id)) {
            for (int i = 0; i < ListUtils.getSize(title.getList()); i++) {
                if (StringUtils.equals(tbk_cpn_cate_id, title.getList().get(i).getTbk_cpn_cate_id())) {
                    selTabs = i + 1;
                }
            }
        }
        TaoBaoCouponTIitle.ListBean bean = new TaoBaoCouponTIitle.ListBean();
        bean.setTbk_cpn_cate_id("");
        bean.setName("全部");
        titleList.add(bean);
        titleList.addAll(title.getList());
        int pos = selTabs;
        view.showTitle(titleList);
        selTabs = pos;
        LogUtil.e(selTabs + "...");
        view.showSelTitle(pos);
    }
}
