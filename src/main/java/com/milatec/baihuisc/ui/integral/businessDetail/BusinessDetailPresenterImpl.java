/*
 * Drives the shop detail screen and its goods spec picker: view actions start interactor requests,
 * and the interactor calls the OnRequestFinishedListener methods here, which update fields and
 * push results to the view. shop_id is fixed at construction, goods_id is set by onGetGoodsData,
 * isCollect comes from the home page and flips on each collect success, and stock comes from the
 * goods detail and is then replaced by each SKU answer. selIDList and nameList hold one slot per
 * attribute group, so onGetGoodsData must finish before spec clicks or adding to the cart.
 */
package com.milatec.baihuisc.ui.integral.businessDetail;

import android.os.Bundle;
import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.BusinessClassify;
import com.milatec.baihuisc.model.integral.BusinessDetail;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailPresenterImpl extends BusinessDetailPresenter<BusinessDetailView> implements BusinessDetailInteractor.OnRequestFinishedListener {

    private final BusinessDetailInteractorImpl interactor;
    private String shop_id;
    private String goods_id;
    private BusinessDetail.ShopInfoBean.ShareBean share;
    private boolean isCollect;
    /**
     * Kept as the server's string; null until goods data arrives, and "0" blocks adding to the
     * cart.
     */
    private String stock;
    private String goods_attr_ids;
    private String goods_attr_desc;
    /**
     * Parallel to nameList: index i holds the chosen value id for attribute group i, or "" when
     * none is chosen.
     */
    private List<String> selIDList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * True while the category menu is shown; package-private, unlike the other fields.
     */
    boolean isClassifyClick;
    /**
     * Last quantity the presenter accepted; starts at 1 and is clamped against stock when a SKU
     * answer arrives.
     */
    private int num = 1;

    public BusinessDetailPresenterImpl(String shop_id) {
        this.shop_id = shop_id;
        interactor = new BusinessDetailInteractorImpl();
    }

    @Override
    void onClassifyClick(boolean isClassClick) {
        // With true the flag is forced on, so the code below hides the menu and ends with false;
        // with false the call is a plain toggle, e.g. hidden (false) becomes shown and the flag
        // becomes true.
        if (isClassClick) {
            isClassifyClick = true;
        }
        if (isClassifyClick) {
            view.showClassMenu(View.GONE);
        } else {
            view.showClassMenu(View.VISIBLE);
        }
        isClassifyClick = !isClassifyClick;
    }

    @Override
    void onGetData() {
        view.showProgress();
        // Both requests start at once and can finish in either order, since each fills a different
        // part of the view.
        interactor.homePage(shop_id, LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "", this);
        interactor.shopGoodsCategoryList(shop_id, this);
    }

    @Override
    void onCollectClick() {
        if (LoginStatus.isLogin()) {
            // Flipped in onCollectFinished once the request succeeds: it sends "0" when now
            // collecting, "1" when removing.
            view.showProgress();
            interactor.doCollect(DataSet.getInstance().getUser().getM_id(), shop_id, isCollect ? "1" : "0", this);
        } else {
            view.openLogin();
        }
    }

    @Override
    void onOtherClick() {
        //点击页面其他位置，收缩分类栏
        if (isClassifyClick) {
            view.showClassMenu(View.GONE);
            isClassifyClick = false;
        }
    }

    @Override
    void onItemClick(String shop_goods_cate_id) {
        // Carries the category and the current shop to the goods list screen.
        Bundle bundle = new Bundle();
        bundle.putString("shop_goods_cate_id", shop_goods_cate_id);
        bundle.putString("shop_id", shop_id);
        view.openGoogsList(bundle);
    }

    @Override
    void onGetGoodsData(String goods_id) {
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    @Override
    public void onCartPlus(int num) {
        // Does nothing before stock is known or when it is "0". With stock "5": num 4 gives 5,
        // which reaches the limit and shows "5"; num 2 gives 3, shown as "3".
        if (stock != null && !StringUtils.equals(stock, "0")) {
            this.num = num + 1;
            if (this.num >= Integer.parseInt(stock)) {
                this.num = Integer.parseInt(stock);
                view.showNum(stock);
            } else {
                // Incrementing the parameter yields the same value just stored in this.num.
                view.showNum(String.valueOf(++num));
            }
        }
    }

    @Override
    public void onCartReduce(int num) {
        // Quantities 1 and 0 are floors and are redisplayed unchanged; only larger values are
        // decremented and stored, e.g. 4 shows and stores 3.
        if (num == 1) {
            view.showNum("1");
        } else if (num == 0) {
            view.showNum("0");
        } else {
            view.showNum(String.valueOf(--num));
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
            // A single id is used as is; several are joined, including any "" slots left for
            // groups without a default.
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids, goods_attr_desc, this);
            } else {
                // When logged out the progress is removed and nothing else happens.
                view.removeProgress();
            }
        }

    }

    @Override
    public void onSpecItemClick(int id, int position, String attr_value, String attr_name, String attr_value_id) {
        // Appending only happens when both lists are empty, because set() on an empty list would
        // throw; normally onGoodsDataFinished has already made one slot per group, so set(id, …)
        // replaces that group's choice.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(attr_value + ":" + attr_name);
            selIDList.add(attr_value_id);
        } else {
            nameList.set(id, attr_value + ":" + attr_name);
            selIDList.set(id, attr_value_id);
        }
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        // Every spec change asks for the SKU of the whole current combination, whose answer
        // updates price, stock and quantity.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);

    }

    @Override
    void onShareClick() {
        // share stays null until the home page answer arrives, so earlier clicks are ignored.
        if (share == null) {
            return;
        }
        view.showShare(share.getShare_title(), share.getShare_content(), share.getShare_cover(), share.getShare_url());
    }

    @Override
    public void onDataFinished(BusinessDetail businessDetail) {
        share = businessDetail.getShop_info().getShare();
        view.showShopTheme(businessDetail.getShop_info().getBanner_path(), businessDetail.getShop_info().getCover_path(), businessDetail.getShop_info().getShop_name(), businessDetail.getShop_info().getCollected_times());
        // Only is_coll == 1 counts as collected; any other value shows the uncollected icon.
        isCollect = businessDetail.getShop_info().getIs_coll() == 1 ? true : false;
        view.showCollect(isCollect ? R.drawable.flag_details_service_collected : R.drawable.flag_details_service_collect);
        view.showHotsList(businessDetail.getHots());
        // The hot-goods title is hidden when the list is null or empty.
        view.showHotTitleVisible(ListUtils.isEmpty(businessDetail.getHots()) ? android.view.View.GONE : android.view.View.VISIBLE);
        view.showSectionList(businessDetail.getSections());
    }

    @Override
    public void onCollectFinished(String message) {
        // Flips the local flag without reading the message, relying on the request having
        // succeeded since only onComplete calls this.
        isCollect = !isCollect;
        view.showCollect(isCollect ? R.drawable.flag_details_service_collected : R.drawable.flag_details_service_collect);
    }

    @Override
    public void onClassifyFinished(BusinessClassify businessClassify) {
        view.showClassifyList(businessClassify.getList());
    }

    @Override
    public void onGoodsDataFinished(GoodsDetail goodsDetail) {
        // Clears earlier selections so a second goods item does not inherit the previous item's
        // slots.
        selIDList.clear();
        nameList.clear();
        view.showGoodsData(goodsDetail);
        view.showActivity(goodsDetail.getActivity().getIs_discount() == 0 ? "" : goodsDetail.getActivity().getOriginal_itg_price() + "佣金", goodsDetail.getActivity().getIs_discount() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        view.showReduce(goodsDetail.getActivity().getIs_full2cut() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        // The two visibilities are opposites: free freight shows the first view, hides the second
        // and passes "0.00"; otherwise the shop's freight fee is shown.
        view.showShipping(goodsDetail.getActivity().getIs_freight2free() == 0 ? android.view.View.GONE : android.view.View.VISIBLE, goodsDetail.getActivity().getIs_freight2free() == 0 ? android.view.View.VISIBLE : android.view.View.GONE, goodsDetail.getActivity().getIs_freight2free() != 0 ? "0.00" : goodsDetail.getShop_info().getFreight_itg_fee());
        view.removeProgress();
        // preselect the attribute values listed in the goods' default attribute ids
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            // Each group gets a "" slot first so list indexes stay aligned with groups even when
            // no default value matches.
            selIDList.add("");
            nameList.add("");
            for (int j = 0; j < ListUtils.getSize(goodsDetail.getGoods_attr().get(i).getAttr_values()); j++) {
                for (int k = 0; k < ListUtils.getSize(goodsDetail.get_$Goods_attr_ids_arr148()); k++) {
                    // If several values of one group are listed as defaults, the last match wins.
                    if (StringUtils.equals(goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id(), goodsDetail.get_$Goods_attr_ids_arr148().get(k))) {
                        selIDList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id());
                        nameList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_name() + ":" + goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getAttr_value());
                    }
                }
            }
        }
        // Stock and button below come from the goods record, and are replaced when the SKU answer
        // for this default combination arrives.
        goods_attr_ids = goodsDetail.getGoods_attr_ids();
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        }

        stock = goodsDetail.getStock();
        view.showFbtn(StringUtils.equals(stock, "0") ? true : false);

    }

    @Override
    public void onFinishedMessage(String message) {
        view.removeProgress();
        view.showToast(message);
        view.showFinishedExit();
    }

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        stock = selSpec.getStock();
        // The discounted price is shown only when is_discount is 1; otherwise the SKU's own price.
        view.showSelSpecData(selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getItg_price() : selSpec.getItg_price(), stock);
        // Clamps the displayed quantity without changing num: stock "3" with num 5 shows "3",
        // stock "0" shows "0".
        view.showNum(StringUtils.equals(stock, "0") ? "0" : num >= Integer.parseInt(stock) ? stock : num + "");
        view.showActivity(selSpec.getActivity().getIs_discount() == 0 ? "" : selSpec.getActivity().getOriginal_itg_price() + "佣金", selSpec.getActivity().getIs_discount() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        view.showReduce(selSpec.getActivity().getIs_full2cut() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        view.showFbtn(StringUtils.equals(stock, "0"));
        // Uses the first picture as the cover, or "" when the SKU has none.
        view.showCover(ListUtils.isEmpty(selSpec.getPictures())?"":selSpec.getPictures().get(0).getAbs_url());
    }

    /**
     * Leaves the view unchanged; messages forwarded from the interactor's onError end here.
     */
    @Override
    public void onError(String message) {
    }
}
