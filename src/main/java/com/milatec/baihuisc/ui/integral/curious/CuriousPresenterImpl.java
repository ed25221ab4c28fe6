/*
 * Drives the brand goods screen. It loads the brand header and a paged goods list, toggles the
 * brand's favorite state, and runs a product sheet where the user picks attribute values and a
 * quantity before adding to the cart. Requests go through CuriousInteractorImpl. Every reply comes
 * back to this object as the listener, which then updates CuriousView. The paging fields (p,
 * isLoadingMore, list) and the sheet fields (goods_id, selIDList, nameList, stock, num) are shared
 * between the request methods and the callbacks. onGetGoodsData has to run before spec clicks or
 * add-to-cart so goods_id and the per-attribute lists are set.
 */
package com.milatec.baihuisc.ui.integral.curious;

import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.BrandDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

public class CuriousPresenterImpl
        extends CuriousPresenter<CuriousView>
        implements CuriousInteractor.OnRequestFinishedListener {

    private final CuriousInteractorImpl interactor;
    private String brand_id;
    /**
     * Mirrors the server's is_coll flag. It is set from the brand detail and flipped after each
     * collect reply.
     */
    private boolean isCollect = false;
    /**
     * p is the 1-based page number. onListFinished steps it back when a load-more page comes back
     * empty, and onError when a load-more request fails.
     */
    private int p = 1;
    /**
     * Set only by onLoadMore, so onError can tell a failed load-more from other failures.
     */
    private boolean isLoadingMore;
    /**
     * Goods from every page so far. A page-1 reply replaces it and a later page appends to it.
     */
    private List<GoodsList.ListBean> list;
    private String goods_id;
    /**
     * selIDList and nameList are index-aligned with the goods' attributes. Slot i holds the chosen
     * value id and the "name:value" label for attribute i, or "" when none is chosen.
     */
    private List<String> selIDList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * Stock as the server's text, null until goods detail arrives. The code treats "0" as out of
     * stock.
     */
    private String stock;
    /**
     * Last quantity accepted by the plus and minus buttons; it starts at 1.
     */
    private int num = 1;
    private String goods_attr_ids, goods_attr_desc;

    public CuriousPresenterImpl(String brand_id) {
        this.brand_id = brand_id;
        interactor = new CuriousInteractorImpl();
    }

    @Override
    void onGetData() {
        view.showProgress();
        interactor.brandDetail(brand_id, LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "", this);
        // Both requests are sent without waiting on each other, so their replies may arrive in
        // either order.
        interactor.goodsList(brand_id, String.valueOf(p),  this);
    }

    @Override
    void onCollectClick() {
        if (LoginStatus.isLogin()) {
            // The current state is sent, and isCollect only changes once the server replies.
            interactor.doCollect(DataSet.getInstance().getUser().getM_id(), brand_id, isCollect ? "1" : "0", this);
        } else {
            view.showLogin();
        }
    }

    @Override
    void onRefresh() {
        // Resetting p makes onListFinished replace the list instead of appending to it.
        p = 1;
        interactor.goodsList(brand_id, String.valueOf(p), this);
    }

    @Override
    void onLoadMore() {
        // The page advances before the reply arrives. An empty reply or a failure steps it back.
        p++;
        isLoadingMore = true;
        interactor.goodsList(brand_id, String.valueOf(p), this);
    }

    @Override
    void onGetGoodsData(String goods_id) {
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    @Override
    public void onCartPlus(int num) {
        // Does nothing until a non-zero stock is known.
        if (stock != null && !StringUtils.equals(stock, "0")) {
            // Example: num 4 becomes 5. With stock "5" that reaches the cap, so "5" is kept and
            // shown. With stock "10", "5" is shown. Integer.parseInt throws if stock is not
            // numeric.
            ++num;
            this.num = num;
            if (num >= Integer.parseInt(stock)) {
                this.num = Integer.parseInt(stock);
                view.showNum(stock);
            } else
                view.showNum(String.valueOf(num));
        }
    }

    @Override
    public void onCartReduce(int num) {
        // The quantity never drops below 1 here. A 0 is left as it is, and neither of these first
        // two branches changes this.num.
        if (num == 1) {
            view.showNum("1");
        } else if (num == 0) {
            view.showNum("0");
        } else {
            --num;
            view.showNum(String.valueOf(num));
            this.num = num;
        }
    }

    @Override
    public void onFbtnClick(String num) {
        view.showProgress();

        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            // One id is used as it is, and several are joined. Commas in the result are later
            // replaced with '|'.
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids, goods_attr_desc, this);
            } else {
                // When logged out, the progress is cleared and nothing is sent. No login prompt is
                // shown here.
                view.removeProgress();
            }
        }
    }

    @Override
    public void onSpecItemClick(int first, int second, String name, String values, String Rid) {
        // The lists are empty only when the goods has no attributes. Otherwise onGoodsDataFinished
        // has sized them to one slot per attribute, and the click overwrites slot first. Example:
        // with two attributes, first 1 replaces only the second label and id.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(name + ":" + values);
            selIDList.add(Rid);
        } else {
            nameList.set(first, name + ":" + values);
            selIDList.set(first, Rid);
        }

        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        // Each click asks the server for the stock and price of the new combination.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    public void onBrandDetailFinished(BrandDetail detail) {
        view.showData(detail.getLogo_path()
                , detail.getName()
                , detail.getDescription());
        // is_coll 1 means collected, and any other value counts as not collected.
        isCollect = detail.getIs_coll() == 1;
        view.showCollect(!isCollect ? R.drawable.flag_details_service_collect : R.drawable.flag_details_service_collected);
    }

    @Override
    public void onListFinished(GoodsList goodsList) {
        isLoadingMore = false;
        // p 1 means a first load or a refresh, so the list is replaced.
        if (p == 1) {
            list = goodsList.getList();
            view.showList(goodsList.getList());
        } else {
            if (ListUtils.isEmpty(goodsList.getList())) {
                // An empty later page undoes the advance made by onLoadMore, so the next load-more
                // asks for the same page again.
                p--;
            } else
                list.addAll(goodsList.getList());
            view.showList(list);
        }
    }

    @Override
    public void onCollectFinished(String message) {
        // Any completed reply flips the state; the message is not checked.
        isCollect = !isCollect;
        view.showCollect(!isCollect ? R.drawable.flag_details_service_collect : R.drawable.flag_details_service_collected);
    }

    @Override
    public void onGoodsDataFinished(GoodsDetail goodsDetail) {
        // Clearing first drops the previous goods' selection before the new slots are built.
        selIDList.clear();
        nameList.clear();

        view.showGoodsData(goodsDetail);
        stock = goodsDetail.getStock();
        // When is_discount is 0 the label is empty and hidden. Otherwise it shows the original
        // price with a suffix.
        view.showActivity(goodsDetail.getActivity().getIs_discount() == 0 ? "" : goodsDetail.getActivity().getOriginal_itg_price() + "佣金", goodsDetail.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(goodsDetail.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);
        // With free freight, the first view shows, the second hides and the fee is "0.00".
        // Otherwise the shop's freight fee is shown in the second view.
        view.showShipping(goodsDetail.getActivity().getIs_freight2free() == 0 ? View.GONE : View.VISIBLE
                , goodsDetail.getActivity().getIs_freight2free() != 0 ? View.GONE : View.VISIBLE
                , goodsDetail.getActivity().getIs_freight2free() != 0 ? "0.00" : goodsDetail.getShop_info().getFreight_itg_fee());
        view.removeProgress();

        // Preselect the attribute values listed in the goods' default attribute ids
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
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
        // The default ids are sent with commas turned into '|', the same form onSpecItemClick
        // uses.
        goods_attr_ids = goodsDetail.getGoods_attr_ids();
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        }
        stock = goodsDetail.getStock();
        // The flag is true when stock is "0".
        view.showFbtn(StringUtils.equals(stock, "0"));
    }

    @Override
    public void onFinishedMessage(String message) {
        view.removeProgress();
        view.showToast(message);
        view.showFinishedExit();
    }

    @Override
    public void onSelSpecFinished(SelSpec data) {
        // The spec's stock replaces the goods-level stock, so later plus clicks cap against it.
        stock = data.getStock();
        // Discounted specs show the activity price; other specs show their own price.
        view.showSelSpecData(data.getActivity().getIs_discount() == 1 ? data.getActivity().getItg_price() : data.getItg_price()
                , stock);
        // The shown quantity is clamped to the new stock, so num 7 with stock "3" shows "3", but
        // num itself stays 7.
        view.showNum(StringUtils.equals(stock, "0") ? "0" : num >= Integer.parseInt(stock) ? stock : String.valueOf(num));
        view.showActivity(data.getActivity().getIs_discount() == 0 ? "" : data.getActivity().getOriginal_itg_price() + "佣金", data.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(data.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);
        view.showFbtn(StringUtils.equals(stock, "0"));
        // The cover is the first picture's url, or "" when there are no pictures.
        view.showCover(ListUtils.isEmpty(data.getPictures()) ? "": data.getPictures().get(0).getAbs_url());
    }

    @Override
    public void onError(String error) {
        // This steps back a failed load-more page, stops the list's indicators and clears the
        // progress. The error text is not shown here.
        if (isLoadingMore && p > 1) {
            p--;
        }
        isLoadingMore = false;
        view.showList(list);
        view.removeProgress();
    }
}
