/*
 * Drives the add-to-cart screen: it loads a goods' detail, tracks the chosen value in each
 * attribute group, asks for the matching SKU's price and stock, keeps the quantity within that
 * stock and finally submits the cart entry. Requests go out through the interactor, and the
 * results come back on the listener methods, which update the view. The two parallel lists hold
 * one slot per attribute group. They are sized in onDataFinished, and onSpecItemClick then
 * overwrites slots by position. Stock is replaced each time a SKU response arrives.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

public class AddCartPresenterImpl implements AddCartPresenter, AddCartInteractor.OnRequestFinishedListener {

    private AddCartView view;
    private final AddCartInteractorImpl interactor;

    /**
     * Chosen attribute value id per group, index-aligned with nameList; an empty string marks a
     * group with nothing chosen yet.
     */
    private List<String> selIDList;
    /**
     * One "attribute name:value" text per group, sent as the description when the entry is added.
     */
    private List<String> nameList;

    private String goods_attr_ids;
    private String goods_attr_desc;
    private String goods_id;
    private String stock;
    private int num;

    public AddCartPresenterImpl(AddCartView view) {
        this.view = view;
        selIDList = new ArrayList<>();
        nameList = new ArrayList<>();
        interactor = new AddCartInteractorImpl();
        // The quantity starts at 1. The stock is null until the goods detail arrives.
        num = 1;
    }

    @Override
    public void onGetData(String goods_id) {
        view.showProgress();
        this.goods_id = goods_id;
        interactor.onGoodsDetail(goods_id, this);
    }

    @Override
    public void onCartPlus(int num) {
        // Does nothing while stock is still unknown or "0". Stock must be a decimal integer
        // string, because Integer.parseInt throws otherwise.
        if (stock != null && !StringUtils.equals(stock, "0")) {
            this.num = num + 1;
            // The count is capped at stock. For example, with stock "5" and num 5, this.num
            // stays 5 and "5" is shown.
            if (this.num >= Integer.parseInt(stock)) {
                this.num = Integer.parseInt(stock);
                view.showNum(stock);
            } else {
                view.showNum(String.valueOf(this.num));
            }
        }
    }

    @Override
    public void onCartReduce(int num) {
        // At 1 or 0 the shown count stays put and this.num is left unchanged; for num 3 the view
        // shows "2" and this.num becomes 2.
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
        // A null stock (detail not yet loaded) does not stop the request here; only the exact
        // string "0" does.
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            // A single chosen id is used as it is; several are joined into one string, whose
            // commas become "|" below.
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : (ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList));
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            // When the user is not logged in, the progress is only removed and nothing is sent.
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                // The quantity sent is the num string passed in by the view, not this.num.
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids, goods_attr_desc, this);
            } else {
                view.removeProgress();
            }
        }
    }

    @Override
    public void onSpecItemClick(int position, int idPosition, String name, String content, String id) {
        // Appending covers a goods whose detail produced no groups; otherwise the slot at position
        // is overwritten, so position must be below the group count.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(name + ":" + content);
            selIDList.add(id);
        } else {
            nameList.set(position, name + ":" + content);
            selIDList.set(position, id);
        }
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : (ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList));
        // Each selection change requests the SKU for the whole current combination, and the answer
        // arrives in onSelSpecFinished.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    public void onDataFinished(GoodsDetail goodsDetail) {
        view.removeProgress();
        view.showData(goodsDetail);
        // Each group first gets an empty slot, which is then filled by any value whose id appears
        // in goods_attr_ids_arr. For example, a group "Size" with values id 7 "M" and id 8 "L" and
        // arr ["8"] yields "8" and "Size:L". If several values match, the last one wins.
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            selIDList.add("");
            nameList.add("");
            for (int i1 = 0; i1 < ListUtils.getSize(goodsDetail.getGoods_attr().get(i).getAttr_values()); i1++) {
                for (int i2 = 0; i2 < ListUtils.getSize(goodsDetail.getGoods_attr_ids_arr()); i2++) {
                    if (StringUtils.equals(goodsDetail.getGoods_attr().get(i).getAttr_values().get(i1).getGoods_attr_id(), goodsDetail.getGoods_attr_ids_arr().get(i2))) {
                        selIDList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_values().get(i1).getGoods_attr_id());
                        nameList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_name() + ":" + goodsDetail.getGoods_attr().get(i).getAttr_values().get(i1).getAttr_value());
                    }
                }
            }
        }
        // The detail's own preselected id string replaces anything built above and is what the
        // first SKU request uses.
        goods_attr_ids = goodsDetail.getGoods_attr_ids();
        // The goods' own stock counts until a SKU's arrives; with no preselected ids (a goods
        // without specs) no SKU request is sent.
        stock = goodsDetail.getStock();
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        }
    }


    @Override
    public void onFinishedMessage(String resultMessage) {
        // A successful add shows the server message and then closes the screen.
        view.showToast(resultMessage);
        view.showFinishedExit();
        view.removeProgress();
    }

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        stock = selSpec.getStock();
        view.showSelSpecData(selSpec.getPrice(), stock, selSpec.getItg_price());
        // An out-of-stock SKU shows quantity "0" and passes true to showFbtn; otherwise the
        // current count is shown.
        view.showNum(StringUtils.equals(stock, "0") ? "0" : String.valueOf(num));
        view.showFbtn(StringUtils.equals(stock, "0"));
        // The cover is the first SKU picture's URL, or an empty string when the SKU has no
        // pictures.
        view.showCover(ListUtils.isEmpty(selSpec.getPictures()) ? "" : selSpec.getPictures().get(0).getAbs_url());
    }


    @Override
    public void onError(String message) {
        // A failure only clears the progress, and no message is shown to the user.
        view.removeProgress();
    }
}
