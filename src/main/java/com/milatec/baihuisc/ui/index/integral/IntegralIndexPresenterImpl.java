/*
 * Presenter for the points-mall home page and for its product detail and spec picker. getData and
 * onRefresh load the home page. onGetGoodsData records the product id and requests its detail;
 * that callback picks the first value of each attribute as the default selection and then asks for
 * that combination's stock and price. Spec taps replace one selection and query the SKU again. The
 * plus and minus buttons keep the quantity within the last known stock, and onFbtnClick sends the
 * chosen ids, names and quantity to the cart. Results arrive on this same instance, so its fields
 * carry state between calls.
 */
package com.milatec.baihuisc.ui.index.integral;

import android.os.Bundle;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.baihuisc.model.integral.Index;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;
import com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.integral.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.integral.searchResult.SearchResultAty;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

public class IntegralIndexPresenterImpl
        extends IntegralIndexPresenter<IntegralIndexView>
        implements IntegralIndexInteractor.OnRequestFinishedListener {

    /*存储点进去的商品为一，因为当前分类的规格只能选择相应的规格*/
    private String goods_id;
    /**已选规格id*/
    private List<String> selIDList = new ArrayList<>();
    /*已选规格名*/
    private List<String> nameList = new ArrayList<>();
    /*当前规格库存*/
    private String stock;
    /*商品默认数量为1*/
    private int num = 1;
    /*商品规格id,分割*/
    private String goods_attr_ids;
    /*商品规格名*/
    private String goods_attr_desc;
    private final IntegralIndexInteractorImpl interactor;

    public IntegralIndexPresenterImpl() {
        this.interactor = new IntegralIndexInteractorImpl();
    }

    @Override
    void getData() {
        view.showProgress();
        interactor.index(this);
    }

    @Override
    void onClickSkip(String key_type, String key_value) {
        Bundle bundle = new Bundle();
        // These are the same jump types as the home page, except type "7", which opens a shop's
        // detail screen with shop_id. Unmatched types do nothing.
        switch (key_type) {
            case "1":
                bundle.putString("url", key_value);
                view.openSkipAty(MyWebAty.class, bundle);
                break;
            case "2":
                bundle.putString("cart_id", key_value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "3":
                bundle.putString("keywords", key_value);
                view.openSkipAty(SearchResultAty.class, bundle);
                break;
            case "4":
                bundle.putString("spe_id", key_value);
                view.openSkipAty(RandomGoAty.class, bundle);
                break;
            case "5":
                bundle.putString("brand_id", key_value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "6":
                bundle.putString("goods_id", key_value);
                view.openSkipAty(GoodsDetailAty.class, bundle);
                break;
            case "7":
                bundle.putString("shop_id", key_value);
                view.openSkipAty(BusinessDetailAty.class, bundle);
                break;
        }
    }

    @Override
    void onRefresh() {
        interactor.index(this);
    }

    @Override
    void onGetGoodsData(String goods_id) {
        // The id is stored because the later getSku and addToCart calls read this field instead of
        // taking the id as a parameter.
        this.goods_id = goods_id;
        /*提示用户*/
        view.showProgress();

        /*传递商品id到服务器获取商品信息*/
        interactor.onGoodsDetail(this.goods_id, this);
    }

    /**
     * Does nothing until a SKU response has set stock, or while stock is "0". The incremented
     * count is capped at the stock and stored in the num field.
     */
    @Override
    public void onCartPlus(int num) {
        /*先判断如果当前库存不为空才能增加数量*/
        if (stock != null && !StringUtils.equals(stock, "0")){
            // Example: stock "5", num 4 gives count 5 and shows "5"; num 5 keeps count 5 and still
            // shows "5".
            this.num = Math.min(++num, Integer.parseInt(stock));
            if (this.num >= Integer.parseInt(stock)){
                view.showNum(stock);
            } else{
                // The incremented parameter equals this.num here, because it is still below stock.
                view.showNum(String.valueOf(num));
            }
        }
    }

    /**
     * Takes the count currently shown. A count of 1 or 0 is shown again unchanged and leaves the
     * num field alone. A larger count drops by one, so 3 shows "2" and stores 2.
     */
    @Override
    public void onCartReduce(int num) {
        /*如果相等那么其数量还是为1，从1开始，否则就继续减一*/
        if (num == 1){
            view.showNum("1");
        } else if (num == 0){
            view.showNum("0");
        } else {
            view.showNum(String.valueOf(--num));
            this.num = num;
        }
    }

    @Override
    public void onFbtnClick(String num) {
        view.showProgress();
        if (StringUtils.equals(stock, "0")){
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            // No selection gives "", a single id is used as it is, and several ids are joined with
            // ListUtils.join. Any commas are swapped for '|' when the request is sent.
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);

            /*添加进购物车或立刻购买*/
            if (LoginStatus.isLogin()){
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids.replace(",", "|"), goods_attr_desc, this);
            } else {
                // A logged-out user gets no request; only the progress indicator is cleared.
                view.removeProgress();
            }
        }
    }

    /**
     * pos indexes the lists built in onGoodsDataFinished, which hold one entry per attribute that
     * has values. pos must be below their size, or set throws IndexOutOfBoundsException.
     */
    @Override
    public void onSpecItemClick(int pos, int spc_pos, String name, String spec_item, String attr_id) {
        nameList.set(pos, name + ":" + spec_item);
        selIDList.set(pos, attr_id);

        // The updated selection is joined again and sent with '|' separators to fetch stock and
        // price for the new combination.
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);

        /*获取库存，价格等数据*/
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    public void onDataFinished(Index index) {
        view.showFlipNav(index.getNavs());
        view.showDiscountGoods(index.getDiscount_goods());
        view.showSection(index.getSections());
        view.showBusiness(index.getShop_sections());
        view.showHotCategory(index.getHot_category());
        view.showBanner(index.getAdverts());
    }

    @Override
    public void onGoodsDataFinished(GoodsDetail goodsDetail) {
        /*显示商品详情*/
        view.showGoodsData(goodsDetail);

        /*活动类型，0无活动，优惠活动，赠送活动*/
        view.showActivity(goodsDetail.getActivity().getIs_discount() == 0 ? "" : goodsDetail.getActivity().getOriginal_itg_price() + "佣金", goodsDetail.getActivity().getIs_discount() == 0 ? 8 : 0);
        /*满减活动*/
        view.showReduce(goodsDetail.getActivity().getIs_full2cut() == 0 ? 8 : 0);
        /*邮费活动*/
        view.showShipping(goodsDetail.getActivity().getIs_freight2free() != 0 ? 0 : 8, goodsDetail.getActivity().getIs_freight2free() == 0 ? 0 : 8, goodsDetail.getActivity().getIs_freight2free() != 0 ? "0.00" : goodsDetail.getShop_info().getFreight_itg_fee());

        // Progress is cleared before the SKU lookup below, so stock and price fill in after the
        // detail is already visible.
        view.removeProgress();

        /*事先将其第一个加入规格数据中*/
        selIDList.clear();
        // Both lists are rebuilt in step, so the same index refers to one attribute in each.
        // Attributes with no values are skipped, which moves the indexes of the attributes after
        // them.
        nameList.clear();
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            if (!ListUtils.isEmpty(goodsDetail.getGoods_attr().get(i).getAttr_values())) {
                selIDList.add(goodsDetail.getGoods_attr().get(i).getAttr_values().get(0).getGoods_attr_id());
                nameList.add(goodsDetail.getGoods_attr().get(i).getAttr_name() + ":" + goodsDetail.getGoods_attr().get(i).getAttr_values().get(0).getAttr_value());
            }
        }

        /*第一进入时根据默认的第一个规格判断是不是库存为零*/
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        // With no attributes, progress is cleared again, and getSku still runs with an empty id
        // string.
        if (!StringUtils.isEmpty(goods_attr_ids)){
            goods_attr_ids = goods_attr_ids.replace(",", "|");
        } else{
            view.removeProgress();
        }
        interactor.getSku(goods_id, goods_attr_ids, this);
    }

    @Override
    public void onFinishedMessage(String message) {
        // Reached only after a successful addToCart: the server's message is shown and the view is
        // told to exit.
        view.removeProgress();
        view.showToast(message);
        view.showFinishedExit();
    }

    /**
     * Stock is kept for the later plus and checkout checks. The shown count is capped at the stock
     * without changing num: num 3 with stock "2" shows "2", and stock "0" shows "0".
     */
    @Override
    public void onSelSpecFinished(SelSpec sku) {
        /*获取当前库存数量，修改显示*/
        stock = sku.getStock();
        view.showSelSpecData(sku.getItg_price(), stock);
        /*当前数量，保持不变，如果比原数目多，则显示库存上限*/
        view.showNum(StringUtils.equals(stock, "0") ? "0" : num >= Integer.parseInt(stock) ? stock : String.valueOf(num));
        /*因为选不同规格的商品，它的商品活动也有所不同*/
        /*活动类型，0无活动，优惠活动，赠送活动*/
        view.showActivity(sku.getActivity().getIs_discount() == 0 ? "" : sku.getActivity().getOriginal_itg_price() + "佣金", sku.getActivity().getIs_discount() == 0 ? 8 : 0);
        /*满减活动*/
        view.showReduce(sku.getActivity().getIs_full2cut() == 0 ? 8 : 0);
    }

    @Override
    public void onError(String des) {
        // Each forwarded failure only clears the progress indicator; selections and counts are
        // kept.
        view.removeProgress();
    }
}
