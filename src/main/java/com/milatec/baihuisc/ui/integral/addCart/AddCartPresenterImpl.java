/*
 * Drives the add-to-cart screen. onGetData fetches goods detail, and onDataFinished fills the
 * view, pre-selects the default attribute values into two parallel lists and asks for the matching
 * SKU. Spec clicks update those lists and request a new SKU, whose stock caps the quantity and
 * toggles the bottom button. onFbtnClick joins the selections and submits the cart request only
 * when a user is logged in. Stock stays null until goods detail arrives, so quantity increases are
 * ignored before then.
 */
package com.milatec.baihuisc.ui.integral.addCart;

import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>======================================================</p>
 * <p>添加购物车</p>
 * <p>======================================================</p>
 */
public class AddCartPresenterImpl implements AddCartPresenter, AddCartInteractor.OnRequestFinishedListener {
    private AddCartView view;
    /**
     * selIDList and nameList are index-aligned with the goods' attribute groups: slot i holds
     * group i's chosen attribute id and its "name:value" text, or "" while nothing is chosen.
     */
    private List<String> selIDList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private final AddCartInteractorImpl interactor;
    private String goods_id;
    private String goods_attr_ids;
    private String goods_attr_desc;
    /**
     * Stock text from the server; it is parsed with Integer.parseInt wherever it is compared, so
     * non-numeric text throws NumberFormatException.
     */
    private String stock;
    private int num = 1;

    public AddCartPresenterImpl(AddCartView view) {
        this.view = view;
        interactor = new AddCartInteractorImpl();
    }

    //获取默认数据
    @Override
    public void onGetData(String goods_id) {
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    //增加数量
    @Override
    public void onCartPlus(int Num) {
        // Caps at stock. With stock "5", Num 3 shows "4"; Num 5 gives 6, which is cut back to 5
        // and shown as "5".
        if (stock != null && !StringUtils.equals(stock, "0")) {
            num = Num + 1;
            if (num >= Integer.parseInt(stock)) {
                num = Integer.parseInt(stock);
                view.showNum(stock);
            } else {
                view.showNum(String.valueOf(Num + 1));
            }
        }
    }

    //减少数量
    @Override
    public void onCartReduce(int Num) {
        // The quantity never drops below 1 here, and 0 (shown when stock is out) stays 0; num is
        // only updated in the last branch.
        if (Num == 1) {
            view.showNum("1");
        } else if (Num == 0) {
            view.showNum("0");
        } else {
            view.showNum(String.valueOf((Num - 1)));
            num = (Num - 1);
        }
    }

    //点击底部加入购物车
    @Override
    public void onFbtnClick(String quantity) {
        view.showProgress();
        // Only stock equal to "0" blocks the request; a null stock (detail not yet loaded) goes
        // through.
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            // One selection is sent as is, several are joined with ListUtils.join, and any commas
            // in the result become "|" below.
            this.goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
            this.goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids
                            .replace(",", "|");
                }
                // The quantity is sent as the text it arrived in.
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, quantity, goods_attr_ids, goods_attr_desc, this);
            } else {
                // Without a login, the progress indicator is cleared and nothing is sent.
                view.removeProgress();
            }
        }
    }

    //选择规格
    @Override
    public void onSpecItemClick(int position, int pos, String attr_name, String attr_value, String goods_attr_Id) {
        // The add branch runs only when both lists are empty, which means the goods had no
        // attribute groups. Otherwise position must be below the list size, or set throws
        // IndexOutOfBoundsException.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(attr_name + ":" + attr_value);
            selIDList.add(goods_attr_Id);
        } else {
            nameList.set(position, attr_name + ":" + attr_value);
            selIDList.set(position, goods_attr_Id);
        }
        this.goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        // Commas are replaced with "|" here as well, so the SKU lookup gets the same format as the
        // cart submission.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    public void onDataFinished(GoodsDetail goodsDetail) {
        view.showData(goodsDetail);
        // A discount flag of 0 hides the original-price label. Otherwise the label shows
        // original_itg_price followed by "佣金".
        view.showActivity(goodsDetail.getActivity().getIs_discount() == 0 ? "" : (goodsDetail.getActivity().getOriginal_itg_price() + "佣金"), goodsDetail.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(goodsDetail.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);
        // The free-freight flag decides which of the two shipping views is visible. The fee is the
        // shop's freight fee when shipping is not free, and "0.00" when it is.
        view.showShipping(goodsDetail.getActivity().getIs_freight2free() == 0 ? View.GONE : View.VISIBLE, goodsDetail.getActivity().getIs_freight2free() == 0 ? View.VISIBLE : View.GONE,
                goodsDetail.getActivity().getIs_freight2free() == 0 ? goodsDetail.getShop_info().getFreight_itg_fee() : "0.00");
        view.removeProgress();
        // For each attribute group, an empty slot is added, then filled with the value whose id
        // appears in the default id array. With groups [color, size] and defaults ["12","30"],
        // slot 0 gets color's value with id 12 and slot 1 gets size's value with id 30; if two
        // values match, the last one wins.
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
        // These are the server's default ids. If they are empty, no SKU request is made.
        goods_attr_ids = goodsDetail.getGoods_attr_ids();
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        } else {
            view.removeProgress();
        }
        // Stock is set after the selection loop, and a later SKU reply overwrites it.
        stock = goodsDetail.getStock();
        view.showFbtn(StringUtils.equals(stock, "0"));
    }

    //加入购物车请求返回
    @Override
    public void onFinishedMessage(String message) {
        view.removeProgress();
        view.showToast(message);
        view.showFinishedExit();
    }

    //选规格消息返回
    @Override
    public void onSelSpecFinished(SelSpec item) {
        stock = item.getStock();
        view.showSelSpecData(item.getActivity().getIs_discount() == 1 ? item.getActivity().getItg_price() : item.getItg_price(), stock);
        // The shown quantity is num capped by the new stock: num 3 with stock "2" shows "2", and
        // stock "0" shows "0". num itself is not changed.
        view.showNum(StringUtils.equals(stock, "0") ? "0" : (num >= Integer.parseInt(stock)) ? stock : String.valueOf(num));
        view.showActivity(item.getActivity().getIs_discount() == 0 ? "" : (item.getActivity().getOriginal_itg_price() + "佣金"), item.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(item.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);
        view.showFbtn(StringUtils.equals(stock, "0"));
        // The cover is the first picture's URL, or "" when there are no pictures.
        view.showCover(ListUtils.isEmpty(item.getPictures()) ? "" : item.getPictures().get(0).getAbs_url());
    }

    @Override
    public void onError(String string) {
        // On error, the progress indicator is cleared and the message is ignored.
        view.removeProgress();
    }
}
