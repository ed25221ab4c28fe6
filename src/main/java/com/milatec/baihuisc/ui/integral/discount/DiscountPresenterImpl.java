/*
 * Drives the discount goods screen. It pages the discount goods list, loads one goods item's
 * detail, tracks the chosen spec values, quantity and stock, and adds the choice to the cart. View
 * actions call the interactor with this object as the listener. Results return through the
 * OnRequestFinishedListener callbacks, which update the shared fields and push text and visibility
 * to the view. onGetGoodsData must run before spec clicks or add-to-cart, because it sets goods_id
 * and its result sizes selIDList and nameList to one slot per attribute.
 */
package com.milatec.baihuisc.ui.integral.discount;

import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

public class DiscountPresenterImpl extends DiscountPresenter<DiscountView> implements DiscountInteractor.OnRequestFinishedListener {

    /**
     * Holds the chosen attribute value ids, one slot per attribute in goods order; an empty string
     * marks a slot with no value chosen.
     */
    private List<String> selIDList;
    /**
     * Holds "name:value" labels parallel to selIDList, joined and sent as goods_attr_desc.
     */
    private List<String> nameList;

    private final DiscountInteractorImpl interactor;

    /**
     * The current page of the goods list, starting at 1. Page 1 replaces the list, and later pages
     * are appended to it.
     */
    private int p = 1;
    /**
     * True while a load-more request for the raised page is pending.
     */
    private boolean isLoadingMore;
    /**
     * The accumulated goods rows shown in the view; it stays null until the first page arrives.
     */
    private List<GoodsList.ListBean> list;
    private String goods_id;
    /**
     * The stock as the server's text. "0" blocks add-to-cart, and while stock is null onCartPlus
     * does nothing.
     */
    private String stock;
    /**
     * The selected quantity as the presenter tracks it. It starts at 1 and is capped at stock in
     * onCartPlus.
     */
    private int num;
    private String goods_attr_ids;
    private String goods_attr_desc;

    public DiscountPresenterImpl() {
        selIDList = new ArrayList<String>();
        nameList = new ArrayList<String>();
        num = 1;
        interactor = new DiscountInteractorImpl();
    }

    @Override
    void onGetData() {
        // Only this first load shows the progress overlay; onRefresh and onLoadMore do not.
        view.showProgress();
        onUrl();
    }

    @Override
    void onRefresh() {
        // Resetting to page 1 makes onDataFinished replace the list instead of appending to it.
        p = 1;
        onUrl();
    }

    @Override
    void onLoadMore() {
        // The page is raised before the request; onDataFinished steps it back if that page comes
        // back empty, and onError if the request fails.
        p++;
        isLoadingMore = true;
        onUrl();
    }

    private void onUrl() {
        // The interactor answers this presenter through onDataFinished or onError.
        interactor.discountGoodsList(String.valueOf(p), this);
    }

    @Override
    void onGetGoodsData(String goods_id) {
        // goods_id is kept for the later getSku and addToCart calls, which both send it.
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    @Override
    public void onCartPlus(int num) {
        // Nothing happens until stock is known and differs from "0".
        if (stock != null && !StringUtils.equals(stock, "0")) {
            this.num = num + 1;
            // The count is clamped at stock. With stock "5" and num 5 it shows "5", and this.num
            // stays 5.
            if (this.num >= Integer.parseInt(stock)) {
                this.num = Integer.parseInt(stock);
                view.showNum(stock);
            } else {
                view.showNum(String.valueOf(num + 1));
            }
        }
    }

    @Override
    public void onCartReduce(int num) {
        // At 1 or 0 the count goes no lower: the view is reset, and this.num is left as it was.
        // From 3 it shows "2" and stores 2.
        if (num == 1) {
            view.showNum("1");
        } else if (num == 0) {
            view.showNum("0");
        } else {
            view.showNum(String.valueOf(num - 1));
            this.num = num - 1;
        }
    }

    @Override
    public void onFbtnClick(String num) {
        view.showProgress();
        // With stock "0" no request is sent; a toast is shown and the progress is closed.
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            // A single id is used as it is, and several ids are joined. Later any ',' is replaced
            // by '|', so if join yields "12,15" the request sends "12|15".
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : (ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList));
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            // If the user is not logged in, the progress is closed and nothing is sent.
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                // The quantity sent is the text passed in by the view, not this.num.
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids, goods_attr_desc, this);
            } else {
                view.removeProgress();
            }
        }
    }

    @Override
    public void onSpecItemClick(int position, int specPosition, String Rname, String Rvalues, String Rid) {
        // The first click on an empty selection appends. Later clicks replace the slot at
        // position, so position must lie within the lists that onGoodsDataFinished sized.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(Rname + ":" + Rvalues);
            selIDList.add(Rid);
        } else {
            nameList.set(position, Rname + ":" + Rvalues);
            selIDList.set(position, Rid);
        }
        if (ListUtils.isEmpty(selIDList)) {
            goods_attr_ids = "";
        } else {
            goods_attr_ids = ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        }
        // Each spec change asks for the SKU of the new combination, with ',' turned into '|' as
        // for add-to-cart. onSelSpecFinished then updates the stock, price and quantity.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    public void onDataFinished(GoodsList goodsList) {
        isLoadingMore = false;
        // Worked case: a load-more from page 2 to page 3 that returns no rows sets p back to 2, so
        // the next load-more asks for page 3 again. Rows on later pages are appended to the
        // existing list.
        if (p == 1) {
            list = goodsList.getList();

            view.showList(list);
        } else {
            if (ListUtils.isEmpty(goodsList.getList())) {
                p--;
            } else {
                list.addAll(goodsList.getList());
            }

            view.showList(list);
        }
    }

    @Override
    public void onGoodsDataFinished(GoodsDetail goodsDetail) {
        // The selection is rebuilt for each detail, so choices made on an earlier goods item do
        // not carry over.
        selIDList.clear();
        nameList.clear();
        view.showGoodsData(goodsDetail);
        stock = goodsDetail.getStock();
        // When is_discount is 0, the original-price text is empty and hidden. Otherwise the
        // original itg price is shown with the suffix appended.
        view.showActivity(goodsDetail.getActivity().getIs_discount() == 0 ? "" : goodsDetail.getActivity().getOriginal_itg_price() + "佣金", goodsDetail.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);

        view.showReduce(goodsDetail.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);
        // Free freight shows the free view and passes "0.00" as the fee. Otherwise the fee view is
        // visible and shows the shop's freight fee.
        view.showShipping(goodsDetail.getActivity().getIs_freight2free() != 0 ? View.VISIBLE : View.GONE,
                goodsDetail.getActivity().getIs_freight2free() == 0 ? View.VISIBLE : View.GONE,
                goodsDetail.getActivity().getIs_freight2free() != 0 ? "0.00" : goodsDetail.getShop_info().getFreight_itg_fee());
        view.removeProgress();

        // Preselect the attribute values whose ids are listed as the goods' default selection
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            // Each attribute gets a slot before matching, so both lists stay aligned with the
            // goods_attr indices even when no default matches.
            selIDList.add("");
            nameList.add("");
            for (int j = 0; j < ListUtils.getSize(goodsDetail.getGoods_attr().get(i).getAttr_values()); j++) {
                for (int k = 0; k < ListUtils.getSize(goodsDetail.get_$Goods_attr_ids_arr148()); k++) {
                    if (StringUtils.equals(goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id(), goodsDetail.get_$Goods_attr_ids_arr148().get(k))) {
                        selIDList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id());
                        nameList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_name() + ":" + goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getAttr_value());
                    }
                }
            }
        }
        // The detail's default ids trigger an immediate SKU lookup. If there are no defaults, no
        // getSku is sent and the goods-level stock stays in force.
        goods_attr_ids = goodsDetail.getGoods_attr_ids();
        if (!StringUtils.isEmpty(goods_attr_ids))
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        stock = goodsDetail.getStock();
        // showFbtn receives true exactly when stock is "0".
        view.showFbtn(StringUtils.equals(stock, "0"));
    }

    @Override
    public void onFinishedMessage(String message) {
        view.removeProgress();
        view.showToast(message);
        // A successful add-to-cart shows the server's message and then calls showFinishedExit.
        view.showFinishedExit();
    }

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        stock = selSpec.getStock();
        // The activity's itg price is used only when is_discount is 1; otherwise the SKU's own itg
        // price is used.
        view.showSelSpecData(selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getItg_price() : selSpec.getItg_price(), stock);
        // The shown count is capped at the new stock: num 4 with stock "3" shows "3", and stock
        // "0" shows "0". this.num itself is not changed here.
        view.showNum(StringUtils.equals(stock, "0") ? "0" : (num >= Integer.parseInt(stock) ? stock : String.valueOf(num)));
        view.showActivity(selSpec.getActivity().getIs_discount() == 0 ? "" : selSpec.getActivity().getOriginal_itg_price() + "佣金", selSpec.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(selSpec.getActivity().getIs_full2cut() != 0 ? View.VISIBLE : View.GONE);
        view.showFbtn(StringUtils.equals(stock, "0"));
        // The SKU's first picture becomes the cover, and an empty picture list gives an empty url.
        view.showCover(ListUtils.isEmpty(selSpec.getPictures()) ? "" : selSpec.getPictures().get(0).getAbs_url());
    }

    @Override
    public void onError(String message) {
        // Errors step back a pending load-more page, stop the list's indicators and close the
        // progress; no message is shown.
        if (isLoadingMore && p > 1) {
            p--;
        }
        isLoadingMore = false;
        view.showList(list);
        view.removeProgress();
    }
}
