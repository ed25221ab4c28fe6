/*
 * Drives a two-tab shopping cart screen: a flat goods cart and a points cart grouped into stores,
 * each holding a goods list. The presenter asks CartInteractorImpl for the cart list, adverts,
 * totals, quantity updates and deletions, with "1" for the goods tab and "2" for the points tab,
 * and handles the results in its listener callbacks. Selection lives on the list items themselves.
 * getSelCount and getInSelAmount rebuild the selected cart id lists from those flags and then
 * request a server total, so they must run before any code reads the id lists. Edit mode switches
 * the bottom button between checkout "结算(n)" and delete "删除".
 */
package com.milatec.baihuisc.ui.cart.cart;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.zero.android.common.util.GSONUtils;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.CartCover;
import com.milatec.baihuisc.model.CartTotal;
import com.milatec.baihuisc.model.baihui.CartList;
import com.milatec.baihuisc.ui.MainAty;
import com.milatec.baihuisc.ui.baihui.MyWebAty;
import com.milatec.baihuisc.ui.baihui.classifyNext.ClassifyNextAty;
import com.milatec.baihuisc.ui.baihui.goodsDetail.GoodsDetailAty;
import com.milatec.baihuisc.ui.baihui.randomGo.RandomGoAty;
import com.milatec.baihuisc.ui.baihui.searchResult.SearchResultAty;
import com.milatec.baihuisc.ui.baihui.submit.SubmitOrderAty;
import com.milatec.baihuisc.ui.integral.businessDetail.BusinessDetailAty;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

public class CartPresenterImpl extends CartPresenter<CartView> implements CartInteractor.OnRequestFinishedListener {
    /**
     * Created in the constructor; every request passes this presenter as its callback listener.
     */
    private final CartInteractorImpl interactor;
    /**
     * Select-all state of the points tab; it is flipped after each toggle and reapplied when the
     * points list reloads.
     */
    private boolean isINAll;
    /**
     * Chooses which list the selection, delete and reload code works on; true means the points
     * tab.
     */
    private boolean isIntegralTitle;
    /**
     * Chooses the type sent with total requests and which submit screen and cover jump table are
     * used. It starts true, so the goods tab is the default.
     */
    boolean isBaihui = true;


    /**
     * Select-all state of the goods tab; it is also read in onBHCartFinished to reapply select-all
     * after a reload.
     */
    private boolean isALL;
    /**
     * Number of selected on-sale goods, rebuilt by getSelCount and shown as "结算(n)".
     */
    private int count = 0;
    /**
     * Formats to two decimals, e.g. 25 becomes "25.00" and 0.5 becomes "0.50".
     */
    private Format format = new DecimalFormat("#0.00");
    private String bhSelAmount;
    /**
     * Selected on-sale points goods from the last getInSelAmount; onEditClick reuses it to restore
     * the checkout label.
     */
    private int inCount;

    /**
     * 编辑状态
     */
    private boolean isEditStatus = false;
    /**
     * Cart ids of the selected on-sale goods. getSelCount replaces this list, so read it only
     * after that call.
     */
    private List<String> bhCartIdList = new ArrayList<>();
    private List<String> inCartIdList = new ArrayList<>();
    /**
     * Held by reference from the last cart response and changed in place by selection and delete
     * code.
     */
    private List<CartList.ListBean> bhList;
    private List<com.milatec.baihuisc.model.integral.CartList.ListBean> inList;
    /**
     * Cover adverts from the last advert response; only the first entry is used.
     */
    private List<CartCover.ListBean> cartCoverList;

    public CartPresenterImpl() {
        this.interactor = new CartInteractorImpl();
    }

    @Override
    void onSubmitClick() {
        if (isBaihui) {
            getSelCount();
            if (!isEditStatus) {
                if (!ListUtils.isEmpty(bhCartIdList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cart_id", ListUtils.join(bhCartIdList));
                    view.openSubmit(bundle, SubmitOrderAty.class);
                }
            } else {
                if (!ListUtils.isEmpty(bhCartIdList)) {
                    view.onShowDialog();
                }
            }
        } else {
            getInSelAmount();
            if (!isEditStatus) {
                if (!ListUtils.isEmpty(inCartIdList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cart_id", ListUtils.join(inCartIdList));
                    view.openSubmit(bundle, com.milatec.baihuisc.ui.integral.submit.SubmitOrderAty.class);
                }
            } else {
                if (!ListUtils.isEmpty(inCartIdList)) {
                    view.onShowDialog();
                }
            }
        }
    }

    @Override
    void onTitleClick(boolean isIntegralTitle) {
        this.isIntegralTitle = isIntegralTitle;
        if (!isIntegralTitle) {
            isBaihui = true;
            view.showSelColor(R.drawable.l_1, R.drawable.r_2, R.color.white, R.color.clr_default_text);
            view.showBHorInVisible(isEditStatus ? View.GONE : View.VISIBLE, View.GONE);
            /** 请求广告位 */
            interactor.getTopAdverts(DataSet.getInstance().getUser().getM_id(), "1", this);
        } else {
            isBaihui = false;
            view.showSelColor(R.drawable.l_2, R.drawable.r_1, R.color.clr_default_text, R.color.white);
            view.showBHorInVisible(View.GONE, isEditStatus ? View.GONE : View.VISIBLE);
            /** 请求广告位 */
            interactor.getTopAdverts(DataSet.getInstance().getUser().getM_id(), "2", this);
        }
        onResume();
        view.removeProgress();
    }

    @Override
    void onBHSelItem(int position) {
        onBhAll();
        getSelCount();
    }


    /**
     * 全选电商
     */
    @Override
    void onBHAllSelClick() {
        if (!isIntegralTitle) {
            for (int i = 0; i < ListUtils.getSize(bhList); i++) {
                if (!bhList.get(i).getSelStatus()) {
                    isALL = false;
                    break;
                } else {
                    if (StringUtils.equals(bhList.get(i).getIs_on_sale(), "1")) {
                        isALL = true;
                    }
                }
            }
            for (int i = 0; i < ListUtils.getSize(bhList); i++) {
                if (isALL) {
                    bhList.get(i).setSelStatus(false);
                } else {
                    bhList.get(i).setSelStatus(true);
                }
            }
            view.showBHData(bhList);
            view.showAllSelIcon(isALL ? R.drawable.flag_list_choose_unselect : R.drawable.flag_list_choose);
            getSelCount();
            isALL = !isALL;
        } else {
            // The points branch applies the same rule store by store and goods by goods. A store
            // with an unselected flag stops the scan. Inside a store, an unselected goods item
            // breaks only the inner loop.
            for (int i = 0; i < ListUtils.getSize(inList); i++) {
                if (!inList.get(i).isSelBusiness()) {
                    isINAll = false;
                    break;
                }
                for (int i1 = 0; i1 < ListUtils.getSize(inList.get(i).getGoods_list()); i1++) {
                    if (!inList.get(i).getGoods_list().get(i1).isSelBusinessGoods()) {
                        isINAll = false;
                        break;
                    }
                    if (StringUtils.equals(inList.get(i).getGoods_list().get(i1).getIs_on_sale(), "1")) {
                        isINAll = true;
                    }
                }
            }
            // Sets every store flag and every goods flag to !isINAll, so the stores and their
            // goods stay in step.
            for (int i = 0; i < ListUtils.getSize(inList); i++) {
                if (isINAll) {
                    inList.get(i).setSelBusiness(false);
                } else {
                    inList.get(i).setSelBusiness(true);
                }

                for (int j = 0; j < ListUtils.getSize(inList.get(i).getGoods_list()); j++) {
                    inList.get(i).getGoods_list().get(j).setSelBusinessGoods(!isINAll);
                }
            }
            view.showInAdapterNotify();
            view.showAllSelIcon(isINAll ? R.drawable.flag_list_choose_unselect : R.drawable.flag_list_choose);
            getInSelAmount();
            isINAll = !isINAll;
        }
    }


    /**
     * Shows progress and requests the current tab's cart. The list arrives in onBHCartFinished or
     * onInCartFinished.
     */
    @Override
    void onResume() {
        view.showProgress();
        interactor.cartList(DataSet.getInstance().getUser().getM_id(), !isIntegralTitle ? "1" : "2", this);
    }


    /**
     * 编辑
     */
    @Override
    void onEditClick() {
        if (!isEditStatus) {
            view.showEditLayout("完成", View.GONE);
            view.showFbtn("删除");
        } else {
            view.showEditLayout("编辑", View.GONE);
            if (!isIntegralTitle) {
                // getSelCount skips the label in edit mode. Clearing the flag briefly lets it
                // restore "结算(n)" before the flag is flipped below.
                isEditStatus = false;
                getSelCount();
                isEditStatus = true;
            } else {
                // Uses the count cached by the last getInSelAmount rather than recounting.
                view.showFbtn("结算(" + inCount + ")");
            }
        }
        isEditStatus = !isEditStatus;
        onTitleClick(isIntegralTitle);
    }

    /**
     * app更新购物车商品数量
     *
     * @param position
     */
    @Override
    void onBHNumChange(int position) {
        // The goods tab sends the whole list as JSON. The points tab sends only the goods list of
        // the store at position.
        String cartInfo = "";
        if (!isIntegralTitle) {
            cartInfo = GSONUtils.toJson(bhList);
        } else {
            cartInfo = GSONUtils.toJson(inList.get(position).getGoods_list());
        }
        // The total is asked for in onUpdCartFinished, once the server holds the new quantity.
        interactor.updCart(DataSet.getInstance().getUser().getM_id(), cartInfo, this);

        MainAty.getCadgeNum();
    }

    @Override
    public void onUpdCartFinished() {
        if (!isIntegralTitle) {
            getSelCount();
        } else {
            getInSelAmount();
        }
    }

    @Override
    void onDeleteClick(String cart_ids) {
        interactor.delFromCart(DataSet.getInstance().getUser().getM_id(), cart_ids, this);
    }

    @Override
    void onDeleteClick() {
        if (!isIntegralTitle) {
            Log.e("***", "第一个");
            getSelCount();
            // getSelCount builds the id list from bhList, so its size does not exceed the list
            // size.
            if (ListUtils.getSize(bhCartIdList) <= ListUtils.getSize(bhList)) {
                for (int i = 0; i < ListUtils.getSize(bhList); i++) {
                    for (int j = 0; j < ListUtils.getSize(bhCartIdList); j++) {
                        if (StringUtils.equals(bhList.get(i).getCart_id(), bhCartIdList.get(j))) {
                            bhList.remove(i);
                        }
                    }
                }
                view.showBHData(bhList);
                // GONE is passed when the list is empty and VISIBLE otherwise.
                view.showBHEmpty(ListUtils.isEmpty(bhList) ? View.GONE : View.VISIBLE);
                onDeleteClick(ListUtils.join(bhCartIdList));
            }
        } else {
            Log.e("***", "第二个");
            getInSelAmount();
            Log.e("***///", ListUtils.getSize(inCartIdList) + "///" + ListUtils.getSize(inList));
            for (int i = 0; i < ListUtils.getSize(inCartIdList); i++) {
                Log.e("***///", inCartIdList.get(i));
            }
            Log.e("***000:", ListUtils.getSize(inList) + "///" + inList.toString());

            // storeIndexes and goodsIndexes are parallel lists of (store index, goods index) pairs,
            // recorded in ascending order.
            List<Integer> storeIndexes = new ArrayList<>();
            List<Integer> goodsIndexes = new ArrayList<>();
            // Each goods item is compared with every selected id, so the pairs come out ordered by
            // store, then by goods.
            for (int i = 0; i < ListUtils.getSize(inList); i++) {
                for (int j = 0; j < ListUtils.getSize(inList.get(i).getGoods_list()); j++) {
                    for (int x = 0; x < ListUtils.getSize(inCartIdList); x++) {
                        if (TextUtils.equals(inList.get(i).getGoods_list().get(j).getCart_id(), inCartIdList.get(x))) {
                            storeIndexes.add(i);
                            goodsIndexes.add(j);
                        }
                    }
                }
            }
            // 倒序按下标删除，避免下标偏移
            for (int i = ListUtils.getSize(storeIndexes) - 1; i >= 0; i--) {
                inList.get(storeIndexes.get(i)).getGoods_list().remove((int) goodsIndexes.get(i));
            }
            // Stores left with no goods are removed in a second pass, also in reverse. For
            // example, with stores A(a0, a1) and B(b0) and a1 and b0 selected, the pairs are (0,1)
            // and (1,0). Removing b0 and then a1 empties B, so store index 1 is dropped and A(a0)
            // remains.
            List<Integer> emptyStoreIndexes = new ArrayList<>();
            for (int i = 0; i < ListUtils.getSize(inList); i++) {
                if (ListUtils.getSize(inList.get(i).getGoods_list()) == 0) {
                    emptyStoreIndexes.add(i);
                }
            }
            for (int i = ListUtils.getSize(emptyStoreIndexes) - 1; i >= 0; i--) {
                inList.remove((int) emptyStoreIndexes.get(i));
            }
            Log.e("***000:", ListUtils.getSize(inList) + "///" + inList.toString());
            view.showInData(inList);
            view.showBHEmpty(ListUtils.isEmpty(inList) ? View.GONE : View.VISIBLE);
            onDeleteClick(ListUtils.join(inCartIdList));
            view.clickSjShop();
        }

    }

    @Override
    void onInBusinessClick(int position) {
        onInAll();
    }

    @Override
    void onInBusinessGoodsClick() {
        onInBusinessAll();
        onInAll();
    }


    /**
     * 删除积分
     *
     * @param position
     * @param secondPosition
     */
    @Override
    void onInDeleteClick(int position, int secondPosition) {
        if (ListUtils.isEmpty(inList.get(position).getGoods_list())) {
            inList.remove(position);
        } else {
            inList.get(position).getGoods_list().remove(secondPosition);
            if (ListUtils.isEmpty(inList.get(position).getGoods_list())) {
                inList.remove(position);
            }
        }
        view.showInData(inList);
    }


    @Override
    void onCoverClick() {
        if (isBaihui) {
            onClickSkip(ListUtils.isEmpty(cartCoverList) ? "" : cartCoverList.get(0).getTarget_rule(), ListUtils.isEmpty(cartCoverList) ? "" : cartCoverList.get(0).getParam());
        } else {
            onInClickSkip(ListUtils.isEmpty(cartCoverList) ? "" : cartCoverList.get(0).getTarget_rule(), ListUtils.isEmpty(cartCoverList) ? "" : cartCoverList.get(0).getParam());
        }
    }

    /**
     * 根据电商商品选中状态更新全选图标
     */
    private void onBhAll() {
        // anyUnselected is the opposite of the isALL field. Unlike select-all, it ignores
        // is_on_sale.
        boolean anyUnselected = false;
        for (int i = 0; i < ListUtils.getSize(bhList); i++) {
            if (!bhList.get(i).getSelStatus()) {
                anyUnselected = true;
                break;
            }
        }
        this.isALL = !anyUnselected;
        view.showAllSelIcon(anyUnselected ? R.drawable.flag_list_choose_unselect : R.drawable.flag_list_choose);
    }

    /**
     * 获取选中电商数量
     */
    private void getSelCount() {
        bhCartIdList = new ArrayList<>();
        count = 0;
        double amount = 0;
        int integral = 0;
        for (int i = 0; i < ListUtils.getSize(bhList); i++) {
            if (bhList.get(i).getSelStatus()) {
                if (StringUtils.equals(bhList.get(i).getIs_on_sale(), "1")) {
                    count += 1;
                    double price = Double.parseDouble(bhList.get(i).getPrice());
                    amount += price * Integer.parseInt(bhList.get(i).getQuantity());
                    double quota = Double.parseDouble(bhList.get(i).getRbt_quota());
                    integral += quota * Integer.parseInt(bhList.get(i).getQuantity());
                    bhCartIdList.add(bhList.get(i).getCart_id());
                }
            }
        }
        bhSelAmount = format.format(amount);
        getTotal(ListUtils.join(bhCartIdList));
        if (!isEditStatus)
            view.showFbtn("结算(" + count + ")");
    }

    /**
     * 根据商品选中状态更新商家选中状态
     */
    private void onInBusinessAll() {
        boolean allSelBusinessgoods = false;
        for (int i = 0; i < ListUtils.getSize(inList); i++) {
            if (!inList.get(i).isSelBusiness()) {
                for (int i1 = 0; i1 < ListUtils.getSize(inList.get(i).getGoods_list()); i1++) {
                    if (!inList.get(i).getGoods_list().get(i1).isSelBusinessGoods()) {
                        allSelBusinessgoods = false;
                        break;
                    }
                    if (StringUtils.equals(inList.get(i).getGoods_list().get(i1).getIs_on_sale(), "1")) {
                        allSelBusinessgoods = true;
                    }
                }
                inList.get(i).setSelBusiness(allSelBusinessgoods);
            } else {
                for (int i1 = 0; i1 < ListUtils.getSize(inList.get(i).getGoods_list()); i1++) {
                    if (!inList.get(i).getGoods_list().get(i1).isSelBusinessGoods()) {
                        allSelBusinessgoods = false;
                        break;
                    }
                    if (StringUtils.equals(inList.get(i).getGoods_list().get(i1).getIs_on_sale(), "1")) {
                        allSelBusinessgoods = true;
                    }
                }
                inList.get(i).setSelBusiness(allSelBusinessgoods);
            }

        }
        getInSelAmount();
    }

    /**
     * 获取选中积分数量
     */
    private void getInSelAmount() {
        inCount = 0;
        int amount = 0;
        inCartIdList = new ArrayList<>();
        for (int i = 0; i < ListUtils.getSize(inList); i++) {
            for (int j = 0; j < ListUtils.getSize(inList.get(i).getGoods_list()); j++) {
                if (inList.get(i).getGoods_list().get(j).isSelBusinessGoods() && StringUtils.equals(inList.get(i).getGoods_list().get(j).getIs_on_sale(), "1")) {
                    inCount += 1;
                    double itg_price = Double.parseDouble(inList.get(i).getGoods_list().get(j).getItg_price());
                    amount += itg_price * Integer.parseInt(inList.get(i).getGoods_list().get(j).getQuantity());
                    inCartIdList.add(inList.get(i).getGoods_list().get(j).getCart_id());
                }
            }
        }
        getTotal(ListUtils.join(inCartIdList));
        if (!isEditStatus)
            view.showFbtn("结算(" + inCount + ")");
    }

    /**
     * 请求选中商品的总额
     *
     * @param cart_ids
     */
    private void getTotal(String cart_ids) {
        // The type follows isBaihui. The answer comes back in onTotalFinished.
        interactor.getTotal(DataSet.getInstance().getUser().getM_id(), cart_ids, isBaihui ? "1" : "2", this);
    }

    /**
     * 全选
     */
    private void onInAll() {
        boolean isAllSelInBusiness = false;
        for (int i = 0; i < ListUtils.getSize(inList); i++) {
            if (!inList.get(i).isSelBusiness()) {
                for (int i1 = 0; i1 < ListUtils.getSize(inList.get(i).getGoods_list()); i1++) {
                    if (!inList.get(i).getGoods_list().get(i1).isSelBusinessGoods()) {
                        break;
                    }
                }
                if (!inList.get(i).isSelBusiness()) {
                    isAllSelInBusiness = false;
                    break;
                } else {
                    isAllSelInBusiness = true;
                }
            } else {
                isAllSelInBusiness = true;
            }
        }
        isINAll = isAllSelInBusiness;
        view.showAllSelIcon(isAllSelInBusiness ? R.drawable.flag_list_choose : R.drawable.flag_list_choose_unselect);
        view.showInAdapterNotify();
        getInSelAmount();
    }

    @Override
    public void onBHCartFinished(CartList cartList) {
        view.showBHData(cartList.getList());
        bhList = cartList.getList();
        if (!isEditStatus) {
            if (isALL) {
                isIntegralTitle = false;
                onBHAllSelClick();
            } else {
                view.showAllSelIcon(R.drawable.flag_list_choose_unselect);
                view.showFbtn("结算(0)");
            }
        } else {
            if (isALL) {
                isIntegralTitle = false;
                onBHAllSelClick();
            } else {
                view.showFbtn("删除");
            }
        }
        view.showBHEmpty(ListUtils.isEmpty(bhList) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onInCartFinished(com.milatec.baihuisc.model.integral.CartList cartList) {
        view.showInData(cartList.getList());
        inList = cartList.getList();
        if (!isEditStatus) {
            if (isINAll) {
                isIntegralTitle = true;
                onBHAllSelClick();
            } else {
                view.showAllSelIcon(R.drawable.flag_list_choose_unselect);
                view.showFbtn("结算(0)");
            }
        } else {
            if (isINAll) {
                isIntegralTitle = true;
                onBHAllSelClick();
            } else {
                view.showFbtn("删除");
            }
        }
        view.showBHEmpty(ListUtils.isEmpty(inList) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTotalFinished(CartTotal total) {
        if (isBaihui) {
            view.showBHAllContent(total.getPrice_total(), total.getRbt_quota_total());
        } else {
            // 展示积分总量
            view.showInAmount(total.getPrice_total());
        }
    }

    @Override
    public void onAdvertCover(CartCover cartCover) {
        cartCoverList = cartCover.getList();
        view.showCover(ListUtils.isEmpty(cartCover.getList()) ? "" : cartCover.getList().get(0).getAbs_url());
    }


    /**
     * 电商 品牌 或者广告 跳转判断
     *
     * @param type
     * @param value
     */
    private void onClickSkip(String type, String value) {
        Bundle bundle = new Bundle();
        switch (type) {
            case "1":
                //h5页面
                bundle.putString("url", value);
                view.openSkipAty(MyWebAty.class, bundle);
                break;
            case "2":
                //类别
                bundle.putString("cart_id", value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "3":
                //关键词
                bundle.putString("keywords", value);
                view.openSkipAty(SearchResultAty.class, bundle);
                break;
            case "4":
                //专场
                bundle.putString("spe_id", value);
                view.openSkipAty(RandomGoAty.class, bundle);
                break;
            case "5":
                //品牌
                bundle.putString("brand_id", value);
                view.openSkipAty(ClassifyNextAty.class, bundle);
                break;
            case "6":
                //商品
                bundle.putString("goods_id", value);
                view.openSkipAty(GoodsDetailAty.class, bundle);
                break;
            case "7":
                //商家
                break;
        }
    }

    /**
     * 积分 品牌 或者广告 跳转判断
     *
     * @param type
     * @param value
     */
    private void onInClickSkip(String type, String value) {
        Bundle bundle = new Bundle();
        switch (type) {
            case "1":
                //h5页面
                bundle.putString("url", value);
                view.openSkipAty(MyWebAty.class, bundle);
                break;
            case "2":
                //类别
                bundle.putString("cart_id", value);
                view.openSkipAty(com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty.class, bundle);
                break;
            case "3":
                //关键词
                bundle.putString("keywords", value);
                view.openSkipAty(com.milatec.baihuisc.ui.integral.searchResult.SearchResultAty.class, bundle);
                break;
            case "4":
                //专场
                bundle.putString("spe_id", value);
                view.openSkipAty(com.milatec.baihuisc.ui.integral.randomGo.RandomGoAty.class, bundle);
                break;
            case "5":
                //品牌
                bundle.putString("brand_id", value);
                view.openSkipAty(com.milatec.baihuisc.ui.integral.classifyNext.ClassifyNextAty.class, bundle);
                break;
            case "6":
                //商品
                bundle.putString("goods_id", value);
                view.openSkipAty(com.milatec.baihuisc.ui.integral.goodsDetail.GoodsDetailAty.class, bundle);
                break;
            case "7":
                //商家
                bundle.putString("shop_id", value);
                view.openSkipAty(BusinessDetailAty.class, bundle);
                break;
        }
    }
}
