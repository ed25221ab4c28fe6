/*
 * Drives the points-goods detail screen: getData asks the interactor for the detail, and
 * onDataFinished fills the view and stores the state that later clicks read (service info, share
 * data, brand, shop, stock, description and the default spec choice). A spec click rewrites one
 * slot of the selected ids and labels, joins them and asks for the SKU, and onSelSpecFinished then
 * refreshes stock, prices, quantity and banner. Quantity, cart, buy and collect clicks read that
 * shared state, and their results return through the listener callbacks. onDataFinished must run
 * before the service clicks, because they dereference kefu without a null check.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.CartNum;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the listener on every interactor call, so each request result returns to the
 * callbacks at the bottom of this class.
 */
public class GoodsDetailPresenterImpl extends GoodsDetailPresenter<GoodsDetailView> implements GoodsDetailInteractor.OnRequestFinishedListener {
    private final GoodsDetailInteractorImpl interactor;
    /**
     * Holds one slot per attribute group, at the same index as the group. nameList holds the
     * matching "name:value" label for each slot.
     */
    private List<String> selIDList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    /**
     * Holds the joined ids of the chosen values, or the single id when there is one group. Commas
     * become "|" before the ids go to the cart and order requests.
     */
    private String goods_attr_ids;
    private String goods_attr_desc;
    private int num = 1;
    /**
     * Set from getIs_coll() == 1 when the detail loads. onCollectFinished flips it after each
     * successful request.
     */
    private boolean isCollect = false;
    private String brand_id;
    private String shop_id;
    private GoodsDetail.KefuBean kefu;
    private GoodsDetail.ShareBean share;
    private String goods_id;
    private String m_id;
    /**
     * Stock as text, taken from the detail and then from each selected SKU. "0" blocks buying and
     * adding to the cart, and it is null until the detail arrives.
     */
    private String stock;
    private String goods_desc;
    /**
     * Built in onPaymentClick and kept until onSuccessToPay opens the submit screen with it.
     */
    private Bundle bundle;

    public GoodsDetailPresenterImpl(String goods_id) {
        this.goods_id = goods_id;
        interactor = new GoodsDetailInteractorImpl();
    }


    @Override
    void getData() {
        // A logged-out user sends an empty m_id, so the detail still loads without a member.
        if (LoginStatus.isLogin()) {
            m_id = DataSet.getInstance().getUser().getM_id();
        } else {
            m_id = "";
        }
        view.showProgress();
        interactor.goodsDetail(goods_id, m_id, this);
    }

    @Override
    void onSpecItemClick(int specPosition, int valuePosition, String name, String value, String Rid) {
        // The lists are only both empty if no detail has loaded or the goods has no attribute
        // groups. In that case the value is appended, and otherwise slot specPosition is
        // overwritten. For example, ids ["11","21"] with group 1 set to "22" become ["11","22"].
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(name + ":" + value);
            selIDList.add(Rid);
        } else {
            nameList.set(specPosition, name + ":" + value);
            selIDList.set(specPosition, Rid);
        }
        // One group yields its id as it is, and several are joined. The label string is built the
        // same way on the next line.
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.getSize(nameList) == 1 ? nameList.get(0) : ListUtils.join(nameList);
        // Only the request copy turns commas into "|". The stored goods_attr_ids keeps its commas
        // until a cart or payment click.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    void onStatusClick(int position) {
        // Position 1 highlights the first tab and shows the first section, with the empty
        // placeholder shown only when there is no description. Position 2 does the reverse and
        // always hides the placeholder. Any other position changes nothing.
        switch (position) {
            case 1:
                view.showStatus(Color.parseColor("#fa4b9b"), Color.parseColor("#323232"));
                view.showStatusVisible(View.VISIBLE, View.GONE);
                view.showWebEmpty(!StringUtils.isEmpty(goods_desc) ? View.GONE : View.VISIBLE);
                break;
            case 2:
                view.showStatus(Color.parseColor("#323232"), Color.parseColor("#fa4b9b"));
                view.showStatusVisible(View.GONE, View.VISIBLE);
                view.showWebEmpty(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    void onEvaluateClick() {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        view.openEvaluate(bundle);
    }

    @Override
    void onCartPlus(String cart_num) {
        // Integer.parseInt throws NumberFormatException if cart_num is not numeric.
        int num = Integer.parseInt(cart_num);
        // Nothing is shown while stock is still unknown (null) or "0".
        if (stock != null && !StringUtils.equals(stock, "0")) {
            this.num = ++num;
            // The count is capped at stock. For example, count 5 with stock 5 shows "5" and
            // this.num stays 5.
            if (this.num >= Integer.parseInt(stock)) {
                this.num = Integer.parseInt(stock);
                view.showNum(stock);
            } else {
                view.showNum(String.valueOf(num));
            }
        }

    }

    @Override
    void onCartReduce(String cart_num) {
        int num = Integer.parseInt(cart_num);
        // 1 and 0 are floors and are shown unchanged. Any higher value drops by one, so "3" shows
        // "2".
        if (num == 1) {
            this.view.showNum("1");
        } else if (num == 0) {
            this.view.showNum("0");
        } else {
            this.view.showNum(String.valueOf(--num));
            this.num = num;
        }
    }

    @Override
    void onPaymentClick(String cart_num) {
        // The stock check comes before the login check, so a sold-out item shows the toast even to
        // a logged-out user.
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            return;
        }
        if (LoginStatus.isLogin()) {
            // goods_attr_ids starts from the default spec and is null only before the detail
            // arrives, so the check keeps replace() off null.
            if (!StringUtils.isEmpty(goods_attr_ids)) {
                goods_attr_ids = goods_attr_ids.replace(",", "|");
            }
            // cart_id carries the goods id here. The bundle waits for onSuccessToPay.
            bundle = new Bundle();
            bundle.putString("cart_id", goods_id);
            bundle.putString("num", cart_num);
            bundle.putString("goods_attr_ids", goods_attr_ids);
            bundle.putString("goods_attr_desc", goods_attr_desc);
            interactor.fastConfirmOrder(DataSet.getInstance().getUser().getM_id(), goods_id, cart_num, goods_attr_ids, goods_attr_desc, this);
        } else {
            view.openLogin();
        }
    }

    @Override
    void onAddCart(String cart_num) {
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            return;
        }
        if (LoginStatus.isLogin()) {
            view.showProgress();
            // After this replace, goods_attr_ids stays "|"-separated, so a later call finds no
            // commas to change.
            if (!StringUtils.isEmpty(goods_attr_ids)) {
                goods_attr_ids = goods_attr_ids.replace(",", "|");
            }
            // A success reply comes back through onFinishedMessage, which removes the progress and
            // refreshes the cart total.
            interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, cart_num, goods_attr_ids, goods_attr_desc, this);
        } else {
            view.removeProgress();
            view.openLogin();
        }
    }

    @Override
    void onCollectClick() {
        if (LoginStatus.isLogin()) {
            // Flipped in onCollectFinished once the request succeeds. The flag sent reflects the
            // earlier state: "0" when now collecting, "1" when removing. The icons are redrawn
            // from the flipped value.
            view.showProgress();
            interactor.doCollect(DataSet.getInstance().getUser().getM_id(), goods_id, isCollect ? "1" : "0", this);
        } else {
            view.openLogin();
        }
    }

    @Override
    void onCuriousClick() {
        Bundle bundle = new Bundle();
        bundle.putString("brand_id", brand_id);
        view.openCurious(bundle);
    }

    @Override
    void onShopClick() {
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shop_id);
        view.openShop(bundle);
    }

    @Override
    void onQQKefuClick() {
        // Builds a QQ chat deep link from the QQ service number of the loaded detail.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + kefu.getQq_kefu();
        view.showQQ(url);
    }

    @Override
    void onKefu() {
        // An empty service field gives an empty label, so the label says whether that channel
        // exists.
        CharSequence qq = StringUtils.isEmpty(kefu.getQq_kefu()) ? "" : "QQ客服";
        CharSequence service = StringUtils.isEmpty(kefu.getEasemob_kefu()) ? "" : "在线客服";
        // The array holds one item when either label is empty and two otherwise. With only QQ it
        // is ["QQ客服"], and with both it is online service first, then QQ. When both are empty, one
        // empty item is shown.
        CharSequence[] items = new CharSequence[StringUtils.isEmpty(qq) || StringUtils.isEmpty(service) ? 1 : 2];
        if (items.length == 1) {
            items[0] = StringUtils.isEmpty(qq) ? service : qq;
        } else if (items.length == 2) {
            items[0] = service;
            items[1] = qq;
        }
        view.showItemKefu(items);
    }

    @Override
    void onURLServiceClick() {
        Bundle bundle = new Bundle();
        bundle.putString("url", kefu.getEasemob_kefu());
        view.showOnLineService(bundle);
    }

    @Override
    void onShareClick() {
        // share is null until the detail has loaded.
        if (share == null) {
            return;
        }
        view.showShare(share.getShare_title(), share.getShare_content(), share.getShare_cover(), share.getShare_url());
    }


    @Override
    public void onDataFinished(GoodsDetail goodsDetail) {
        kefu = goodsDetail.getKefu();
        share = goodsDetail.getShare();
        view.showBanner(goodsDetail.getPictures());
        // Whenever the activity's is_discount is 1, the activity's points price and price replace
        // the goods' own values, both here and in showPrice below.
        view.showData(goodsDetail.getGoods_name(), goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity().getItg_price() : goodsDetail.getItg_price(), goodsDetail.getStock(), goodsDetail.getRecommend_reason(), goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity().getPrice() : goodsDetail.getPrice_range(), goodsDetail.getItg_price_range());
        // A discount gives the activity price, "￥" plus the original price range, and the activity
        // price range. Without one, the goods price, the activity original price and the goods
        // price are used.
        view.showPrice(goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity().getPrice() : goodsDetail.getPrice(),
                goodsDetail.getActivity().getIs_discount() == 1 ? "￥" + goodsDetail.getActivity().getOriginal_price_range() : goodsDetail.getActivity().getOriginal_price(),
                goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getActivity().getPrice_range() : goodsDetail.getPrice());
        view.showSpec(goodsDetail.getGoods_attr());
        view.showEvaluate(goodsDetail.getComments(), goodsDetail.getComm_count());
        view.showEvaluateVisible(ListUtils.isEmpty(goodsDetail.getComments()) ? View.GONE : View.VISIBLE);
        view.showRecommends(goodsDetail.getRecommends());
        view.showHotTitle(ListUtils.isEmpty(goodsDetail.getRecommends()) ? View.GONE : View.VISIBLE);
        view.showWebPhoto(goodsDetail.getGoods_desc());
        goods_desc = goodsDetail.getGoods_desc();
        // goods_desc is kept because onStatusClick decides the placeholder from it again on each
        // tab switch.
        view.showWebEmpty(StringUtils.isEmpty(goods_desc) ? View.VISIBLE : View.GONE);
        view.showParams(goodsDetail.getSpec_list());
        // A non-zero is_freight2free shows the free-shipping flag and sends both fees as "0.00".
        // Otherwise the second flag shows only when the shop's points freight is "0.00", "0.0" or
        // "0", and the shop fees are passed on.
        view.showShipping(goodsDetail.getActivity().getIs_freight2free() != 0 ? View.VISIBLE : View.GONE,
                goodsDetail.getActivity().getIs_freight2free() == 0 && (StringUtils.equals(goodsDetail.getShop_info().getFreight_itg_fee(), "0.00") || StringUtils.equals(goodsDetail.getShop_info().getFreight_itg_fee(), "0.0") || StringUtils.equals(goodsDetail.getShop_info().getFreight_itg_fee(), "0")) ? View.VISIBLE : View.GONE,
                goodsDetail.getActivity().getIs_freight2free() != 0 ? "0.00" : goodsDetail.getShop_info().getFreight_itg_fee(),
                goodsDetail.getActivity().getIs_freight2free() != 0 ? "0.00" : goodsDetail.getShop_info().getFreight_fee());
        // The discount label is the original points price followed by "积分", or empty when there is
        // no discount.
        view.showDiscount(goodsDetail.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE, goodsDetail.getActivity().getIs_discount() == 0 ? "" : goodsDetail.getActivity().getOriginal_itg_price() + "积分");
        view.showReduce(goodsDetail.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);
        // With full "100" and cut "10", the text reads "满￥100减￥10".
        if (goodsDetail.getActivity().getIs_full2cut() == 1) {
            view.showReduce("满￥" + goodsDetail.getActivity().getFull() + "减￥" + goodsDetail.getActivity().getCut());
        }
        view.showBusiInfo(goodsDetail.getShop_info().getCover_path(), goodsDetail.getShop_info().getShop_name(), goodsDetail.getShop_info().getGoods_quantity(), goodsDetail.getShop_info().getCollected_times());

        // Keep a copy of the goods pictures to restore the banner when a spec has none
        defaultPicList.clear();
        // Copies each id and abs_url into the picture type that showDefaultBanner accepts.
        for (int j = 0; j < ListUtils.getSize(goodsDetail.getPictures()); j++) {
            com.milatec.baihuisc.model.baihui.GoodsDetail.PicturesBean bean = new com.milatec.baihuisc.model.baihui.GoodsDetail.PicturesBean();
            bean.setId(goodsDetail.getPictures().get(j).getId());
            bean.setAbs_url(goodsDetail.getPictures().get(j).getAbs_url());
            defaultPicList.add(bean);
        }
        // Preselect the attribute values listed in the default attribute ids
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            // Adds an empty slot per group so that set(i) here and set(specPosition) in
            // onSpecItemClick have an index. A group with no default id keeps "".
            selIDList.add("");
            nameList.add("");
            for (int j = 0; j < ListUtils.getSize(goodsDetail.getGoods_attr().get(i).getAttr_values()); j++) {
                // When several values in one group match the default ids, the last match wins.
                for (int m = 0; m < ListUtils.getSize(goodsDetail.get_$Goods_attr_ids_arr148()); m++) {
                    if (StringUtils.equals(goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id(), goodsDetail.get_$Goods_attr_ids_arr148().get(m))) {
                        selIDList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id());
                        nameList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_name() + ":" + goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getAttr_value());
                    }
                }
            }
        }
        // Two groups with default ids "11" and "21" give the joined form of both ids. This is the
        // value that payment and add-cart send if no spec is clicked.
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.getSize(nameList) == 1 ? nameList.get(0) : ListUtils.join(nameList);
        // The cart badge is hidden when the user is logged out or the count is "0", and a
        // logged-out user is shown "0".
        view.showCartNum(StringUtils.equals(goodsDetail.getCarts(), "0") || !LoginStatus.isLogin() ? View.GONE : View.VISIBLE, LoginStatus.isLogin() ? goodsDetail.getCarts() : "0");
        isCollect = goodsDetail.getIs_coll() == 1;
        view.showCollect(isCollect ? R.drawable.flag_details_service_collected : R.drawable.flag_details_service_collect, isCollect ? R.drawable.flag_details_collected : R.drawable.flag_details_collect);
        brand_id = goodsDetail.getBrand_id();
        view.showCurious(goodsDetail.getBrand_name());
        // A brand_id of "0" hides the brand entry.
        view.showCuriousVisible(StringUtils.equals(brand_id, "0") ? View.GONE : View.VISIBLE);
        shop_id = goodsDetail.getShop_id();
        view.showRecommend(StringUtils.isEmpty(goodsDetail.getRecommend_reason()) ? View.GONE : View.VISIBLE, goodsDetail.getShop_info().getCover_path());
        stock = goodsDetail.getStock();
        // When stock is "0", the first pair of colors is passed with enabled false. Otherwise the
        // second pair is passed with enabled true.
        view.showFbtn(StringUtils.equals(stock, "0") ? Color.parseColor("#cccccc") : Color.parseColor("#fa4b9b"), StringUtils.equals(stock, "0") ? Color.parseColor("#A1A1A1") : Color.parseColor("#f82284"), StringUtils.equals(stock, "0") ? false : true);
    }

    /**
     * Rebuilt on every detail load and used when a selected spec has no pictures.
     */
    private List<com.milatec.baihuisc.model.baihui.GoodsDetail.PicturesBean> defaultPicList = new ArrayList<>();

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        // From here on, the plus, buy and add-cart checks use the selected SKU's stock instead of
        // the goods' stock.
        stock = selSpec.getStock();
        view.showSelSpecFinished(selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getItg_price() : selSpec.getItg_price(), selSpec.getActivity().getOriginal_itg_price(), selSpec.getStock());
        view.showDiscount(selSpec.getActivity().getIs_discount() == 1 ? View.VISIBLE : View.GONE, selSpec.getActivity().getOriginal_itg_price());
        view.showReduce(selSpec.getActivity().getIs_full2cut() == 1 ? View.VISIBLE : View.GONE);
        // The quantity resets on each SKU: "0" when it is sold out, otherwise "1".
        if (StringUtils.equals(stock, "0")) {
            view.showNum("0");
        } else {
            view.showNum("1");
        }
        view.showFbtn(StringUtils.equals(stock, "0") ? Color.parseColor("#cccccc") : Color.parseColor("#fa4b9b"), StringUtils.equals(stock, "0") ? Color.parseColor("#A1A1A1") : Color.parseColor("#f82284"), StringUtils.equals(stock, "0") ? false : true);
        // A spec with no pictures restores the goods pictures saved in onDataFinished.
        if (ListUtils.getSize(selSpec.getPictures())==0){
            view.showDefaultBanner(defaultPicList);
        }else {
            view.showBanner(selSpec.getPictures());
        }
        // The second price is "￥" plus the original price only while a discount applies, and empty
        // otherwise.
        view.showPrice(selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getPrice() : selSpec.getPrice(), selSpec.getActivity().getIs_discount() == 1 ? "￥" + selSpec.getActivity().getOriginal_price() : "", selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getPrice() : selSpec.getPrice());
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void showError() {
        // Ends the loading state and shows the empty-detail page.
        view.removeProgress();
        view.showDetailEmpty();
    }

    @Override
    public void onFinishedMessage(String message) {
        view.removeProgress();
        view.showToast(message);
        // Refreshes the cart total with the logged-in member's id. The result arrives in
        // onCartNumFinished.
        interactor.getQuantityTotal(DataSet.getInstance().getUser().getM_id(), this);
    }

    @Override
    public void onCartNumFinished(CartNum cartNum) {
        // A total of "0" hides the badge.
        view.showCartNum(StringUtils.equals(cartNum.getQuantity_total(), "0") ? View.GONE : View.VISIBLE, cartNum.getQuantity_total());
    }

    @Override
    public void onCollectFinished(String message) {
        // Flips only on a successful reply, so a failed request leaves the icons and the flag as
        // they were.
        isCollect = !isCollect;
        view.showCollect(isCollect ? R.drawable.flag_details_service_collected : R.drawable.flag_details_service_collect, isCollect ? R.drawable.flag_details_collected : R.drawable.flag_details_collect);
    }

    @Override
    public void onSuccessToPay() {
        // Uses the bundle built by the most recent onPaymentClick.
        view.openSubmit(bundle);
    }
}
