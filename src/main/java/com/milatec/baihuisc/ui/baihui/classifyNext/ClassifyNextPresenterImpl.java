/*
 * Drives a goods listing screen. It keeps the current filters (category, brand, price range, sort,
 * attribute values) and a page number, sends them through the interactor, and gets results back
 * through the listener callbacks, which update the view. onGetData starts again at page 1 and asks
 * for the goods list, the category list and the filter attributes. onLoadMore moves to the next
 * page, and onDataFinished either replaces the list or appends to it. A second flow loads one
 * item's details, fills one spec slot per attribute group, and uses the chosen specs for SKU
 * lookups and add-to-cart.
 */
package com.milatec.baihuisc.ui.baihui.classifyNext;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyNextPresenterImpl extends ClassifyNextPresenter<ClassifyNextView> implements ClassifyNextInteractor.OnRequestFinishedListener {

    private final ClassifyNextInteractorImpl interactor;
    /**
     * Toggle state for the category panel, flipped on every onTitleClick.
     */
    boolean isTitleClick = false;
    //商品规格选择
    private final int STYLE_TAG = 1;

    private String brand_id;
    private String price_max;
    private String price_min;
    private String sort;
    /**
     * Attribute filter sent with the list request, built in onConfirmClick from the "sel" values
     * in selList joined by "|".
     */
    private String filter_attr;
    private String goods_cate_id;
    /**
     * Request codes for the brand and category pickers; onResult switches on these and on
     * STYLE_TAG (1), so all three must differ.
     */
    private final int BRAND_TAG = 16;
    private final int CLASSIFY_TAG = 17;
    private String cart_id;
    private String cart_name;
    /**
     * Current page, starting at 1. Any new query resets it to 1, and onDataFinished uses it to
     * choose between replacing and appending.
     */
    private int p = 1;
    /**
     * Items from every page loaded so far; it is replaced on page 1 and grown on later pages.
     */
    private List<GoodsList.ListBean> list;
    /**
     * Filter attributes from the last onScreenMenu. openStyle and onResult look entries up here by
     * attr_id or attr_name.
     */
    List<GoodsScreen.ListBean> screenList = new ArrayList<>();
    /**
     * Chosen attribute values, each a map with keys "attr_name", "sel_name" and "sel", holding at
     * most one entry per attr_name.
     */
    List<Map<String, String>> selList = new ArrayList<>();
    /**
     * When true, the next price-tab click sorts from high to low.
     */
    private boolean isPriceMax;

    public ClassifyNextPresenterImpl(String brand_id) {
        this.brand_id = brand_id;
        interactor = new ClassifyNextInteractorImpl();
    }

    /**
     * 品牌→打开选择品牌页面
     */
    @Override
    void openBrand() {
        view.openBrand(BRAND_TAG, null);
    }

    /**
     * 选择规格→打开选择规格页面
     */
    @Override
    void openStyle(String attr_id) {
        Bundle bundle = new Bundle();
        // The loop does not stop at the first match, so if attr_id matches more than one entry,
        // the last one fills the bundle. "sel" is only added when a value was already chosen for
        // that attribute.
        for (int i = 0; i < ListUtils.getSize(screenList); i++) {
            if (StringUtils.equals(attr_id, screenList.get(i).getAttr_id())) {
                bundle.putString("attr_name", screenList.get(i).getAttr_name());
                bundle.putString("attr_id", screenList.get(i).getAttr_id());
                ArrayList<GoodsScreen.ListBean.AttrValuesBean> attr_values = (ArrayList) screenList.get(i).getAttr_values();
                bundle.putParcelableArrayList("attr_values", attr_values);
                for (int j = 0; j < ListUtils.getSize(selList); j++) {
                    if (StringUtils.equals(selList.get(j).get("attr_name"), screenList.get(i).getAttr_name())) {
                        bundle.putString("sel", selList.get(j).get("sel_name"));
                        break;
                    }
                }
            }
        }

        view.openStyle(STYLE_TAG, bundle);
    }

    /**
     * 分类点击事件
     */
    @Override
    void onTitleClick(boolean isClick) {
        // Trace: onTitleClick(true) forces the open state (VISIBLE, GONE) and leaves the flag
        // false. After that, each onTitleClick(false) alternates: closed, then open, then closed.
        if (isClick) {//类型栏目打开
            isTitleClick = true;
        }
        if (!isTitleClick) {//闭合
            view.showTitleClickResult(View.GONE, View.VISIBLE, R.drawable.flag_list_unfolded_up);
        } else {
            view.showTitleClickResult(View.VISIBLE, View.GONE, R.drawable.flag_list_unfolded);
        }
        isTitleClick = !isTitleClick;
    }

    /**
     * 加载数据
     */
    @Override
    void onGetData(String goods_cate_id) {
        // Stored so that refresh, load-more and the sort change reuse this category.
        this.goods_cate_id = goods_cate_id;
        p = 1;
        view.showProgress();
        // The goods list, the category list and the filter attributes are requested together for
        // the same category. The list starts again at page 1 with all stored filters.
        interactor.goodsList(goods_cate_id, brand_id, price_min, price_max, filter_attr, sort, String.valueOf(p), this);
        interactor.goodsCategoryList(goods_cate_id, this);
        interactor.filterAttrList(goods_cate_id, this);
    }

    /**
     * 类型item点击回调
     */
    @Override
    void onTypeItemClick(String goods_cate_id) {
        onGetData(goods_cate_id);
    }

    /**
     * 更新请求
     */
    private void onUrlRefresh() {
        // Requests only the goods list, for page p. onDataFinished then replaces or appends
        // depending on p.
        interactor.goodsList(goods_cate_id, brand_id, price_min, price_max, filter_attr, sort, String.valueOf(p), this);
    }

    /**
     * 排序状态
     */
    @Override
    void onStatusClick(int position) {
        int red = Color.parseColor("#fa4b9b");
        int black = Color.parseColor("#656565");

        // Default icon for the non-price tabs; only the price tab swaps it for an up or down
        // arrow.
        int res = R.drawable.flag_list_paixu;

        // Leaving the price tab resets the direction, so coming back starts at low-to-high.
        if (position != 3) {
            isPriceMax = false;
        }

        switch (position) {
//            综合
            case 0:
                sort = "";//综合
                view.showStatus(red, black, black, black);
                break;
            //人气
            case 1:
                sort = "1";//人气
                view.showStatus(black, red, black, black);
                break;
            //销量
            case 2:
                sort = "2";//销量从高到低
                view.showStatus(black, black, red, black);
                break;
            //价格
            case 3:
                view.showStatus(black, black, black, red);
                // Trace: the first price click sends sort "3" with the up arrow and sets the flag.
                // The second sends "4" with the down arrow and clears it, and so on.
                if (isPriceMax) {
                    sort = "4";//价格从高到低
                    res = R.drawable.flag_list_down;
                } else {
                    res = R.drawable.flag_list_up;
                    sort = "3";//价格从低到高
                }
                isPriceMax = !isPriceMax;
                break;
        }

        view.showPriceStatus(res);

        view.showProgress();
        p = 1;
        // The sort is stored even without a category or brand. It is only sent, from page 1, once
        // goods_cate_id or brand_id is set.
        if (!StringUtils.isEmpty(goods_cate_id) || !StringUtils.isEmpty(brand_id)) {
            onUrlRefresh();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    void onRefresh() {
        // Unlike onStatusClick, this does not check that a category or brand is set before
        // requesting.
        p = 1;
        onUrlRefresh();
    }

    /**
     * Activity 返回
     */
    @Override
    void onResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are ignored; an OK result is expected to carry an Intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //品牌选事件
                case BRAND_TAG:
                    // The new brand only takes effect on the next list request; nothing is
                    // reloaded here.
                    brand_id = data.getStringExtra("brand_id");
                    view.showBrandName(data.getStringExtra("brand_name"));
                    break;
                //分类选事件
                case CLASSIFY_TAG:
                    // cart_id is the category that onConfirmClick loads in place of goods_cate_id.
                    cart_id = data.getStringExtra("cart_id");
                    cart_name = data.getStringExtra("cart_name");
                    view.showClassifyName(cart_name);
                    break;
                //规格选择
                case STYLE_TAG:
                    String attr_name = data.getStringExtra("attr_name");
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    String sel_name = data.getStringExtra("sel_name");
                    String sel = data.getStringExtra("sel");
                    // A choice is stored only if attr_name matches a known filter attribute. It
                    // replaces the existing entry for that attribute, or it is appended; when
                    // selList is empty it becomes the first entry.
                    for (int i = 0; i < ListUtils.getSize(screenList); i++) {
                        if (StringUtils.equals(attr_name, screenList.get(i).getAttr_name())) {
                            if (!ListUtils.isEmpty(selList)) {
                                boolean replaced = false;
                                for (int j = 0; j < ListUtils.getSize(selList); j++) {
                                    if (StringUtils.equals(selList.get(j).get("attr_name"), attr_name)) {//已有该类型数据 覆盖原数据
                                        Map<String, String> map = new HashMap<>();
                                        map.put("attr_name", attr_name);
                                        map.put("sel_name", sel_name);
                                        map.put("sel", sel);
                                        selList.set(j, map);
                                        replaced = true;
                                        break;
                                    }
                                }
                                if (!replaced) {//添加数据
                                    Map<String, String> map = new HashMap<>();
                                    map.put("attr_name", attr_name);
                                    map.put("sel_name", sel_name);
                                    map.put("sel", sel);
                                    selList.add(map);
                                }
                            }
                            if (ListUtils.isEmpty(selList)) {//列表为空时 添加数据
                                Map<String, String> map = new HashMap<>();
                                map.put("attr_name", attr_name);
                                map.put("sel_name", sel_name);
                                map.put("sel", sel);
                                selList.add(map);
                            }
                        }
                    }

                    view.showSelStyle(selList);
                    break;


            }
        }
    }

    /**
     * 筛选中分类点击回调
     */
    @Override
    void onClassifyClick() {
        Bundle bundle = new Bundle();
        bundle.putString("mall_type", "1");
        view.openClassify(CLASSIFY_TAG, bundle);
    }

    /**
     * 筛选确认点击
     */
    @Override
    void onConfirmClick(String min_price, String max_price) {
        price_max = max_price;
        price_min = min_price;
        List<String> selNameList = new ArrayList<>();
        // Example: entries with sel "12" and "15" give filter_attr "12|15"; an empty selList gives
        // "".
        StringBuffer stringBuffer = new StringBuffer();
        String name = "";
        for (int i = 0; i < ListUtils.getSize(selList); i++) {
            name = selList.get(i).get("sel_name");
            stringBuffer.append(selList.get(i).get("sel"));
            if (i != ListUtils.getSize(selList) - 1) {
                stringBuffer.append("|");
            }
            selNameList.add(name);
        }
        filter_attr = stringBuffer.toString();
        // With no category picked in the filter, the current category is used. Once cart_id is set
        // it keeps its value for later confirms.
        if (StringUtils.isEmpty(cart_id)) {
            cart_id = goods_cate_id;
        }
        // onGetData also resets to page 1 and reloads the categories and filter attributes.
        onGetData(cart_id);
    }

    /**
     * 筛选重置
     */
    @Override
    void onClearClick() {
        // Resets the price, attribute and brand filters and reloads the current category. Empty
        // strings stand for no filter.
        price_max = "";
        price_min = "";
        filter_attr = "";
        brand_id = "";
        selList.clear();
        view.showSelStyle(null);
        view.showBrandName("全部");
        view.showClassifyName("");
        onGetData(goods_cate_id);
    }

    /**
     * 加载更多
     */
    private boolean isLoadingMore;

    /**
     * The flag marks the request as a load-more, so onError can undo the page increment.
     */
    @Override
    void onLoadMore() {
        p++;
        isLoadingMore = true;
        onUrlRefresh();
    }

    private String goods_id;

    private String goods_attr_ids;
    private String stock;

    /**
     * 商品详情请求
     */
    @Override
    void onGetGoodsData(String goods_id) {
        // Kept for the getSku and addToCart requests that follow.
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    private List<String> selIDList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private int num=1;

    /**
     * 加入购物车 商品属性选择
     */
    @Override
    void onSpecItemClick(int position, int index, String attr, String name, String goods_attr_id) {
        // Once onGoodsDataFinished has filled one slot per attribute group, this replaces slot
        // position, which must be below the slot count. The add branch only runs when both lists
        // are empty.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(attr + ":" + name);
            selIDList.add(goods_attr_id);
        } else {
            nameList.set(position, attr + ":" + name);
            selIDList.set(position, goods_attr_id);
        }

        // The ids become "" when none are chosen, the single id when there is one, or
        // ListUtils.join of all of them. Any commas are then replaced by "|" for the SKU request,
        // whose reply arrives in onSelSpecFinished.
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    /**
     * 购物车 加操作
     */
    @Override
    void onCartPlus(int num) {
        // Nothing happens when stock is unknown or "0". Trace with stock "4": num 3 becomes 4,
        // reaches the stock, so 4 is stored and "4" is shown. num 2 becomes 3 and "3" is shown.
        if (stock != null && !StringUtils.equals(stock, "0")) {
            num++;
            this.num = num;
            if (num >= Integer.parseInt(stock)) {
                this.num = Integer.parseInt(stock);
                view.showNum(stock);
            } else {
                view.showNum(String.valueOf(num));
            }
        }

    }

    /**
     * 购物车 减操作
     */
    @Override
    void onCartReduce(int num) {
        // The count never goes below 1 by reducing, and 0 stays 0; in those two cases the stored
        // num is left alone. Example: 3 shows "2" and stores 2.
        if (num == 1) {
            view.showNum("1");
        } else if (num == 0) {
            view.showNum("0");
        } else {
            view.showNum(String.valueOf(--num));
            this.num = num;
        }

    }

    private String goods_attr_desc;

    /**
     * 点击底部按钮
     */
    @Override
    void onFbtnClick(String num) {
        view.showProgress();
        // Only a stock of exactly "0" blocks the add; a null stock lets the request go ahead.
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            // Adding needs a logged-in user, whose id comes from DataSet. The quantity sent is the
            // num argument from the view, not this.num.
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids, goods_attr_desc, this);
            } else {
                view.removeProgress();
                view.showToast("请先登录账号");
            }
        }

    }

    /**
     * 商品列表请求回调
     */
    @Override
    public void onDataFinished(GoodsList goodsList) {
        // Page 1 replaces the list. A later page appends to it, and an empty later page moves p
        // back. Example: p 3 returns nothing, so p becomes 2 and the next load-more asks for page
        // 3 again.
        isLoadingMore = false;
        if (p == 1) {
            list = goodsList.getList();
            view.showData(goodsList.getList());
        } else {
            if (ListUtils.getSize(goodsList.getList()) == 0) {
                p--;
            } else {
                list.addAll(goodsList.getList());
            }

            view.showData(list);
        }

    }

    /**
     * 筛选菜单回调
     */
    @Override
    public void onScreenMenu(List<GoodsScreen.ListBean> listBeans) {
        screenList = listBeans;
        view.showScreenMenu(listBeans);
    }

    /**
     * 分类列表请求回调
     */
    @Override
    public void onClassifyFinished(Classify classifyBean) {
        // Progress is hidden here, when the category list arrives, not when the goods list does.
        view.removeProgress();
        int position = 0;
        // Selects the entry whose name equals the current category name, or entry 0 if none
        // matches.
        for (int i = 0; i < ListUtils.getSize(classifyBean.getList()); i++) {
            if (StringUtils.equals(classifyBean.getList().get(i).getName(), classifyBean.getName())) {
                position = i;
                break;
            }
        }
        view.showType(classifyBean.getList(), classifyBean.getName(), position);
    }

    /**
     * 商品详情请求回调
     */
    @Override
    public void onGoodsDataFinished(GoodsDetail goodsDetail) {
        // Each attribute group adds one empty slot, and slot i holds attribute i's preselected id
        // and label. This pre-sizing lets onSpecItemClick call set(position, ...) without going
        // out of bounds.
        selIDList.clear();
        nameList.clear();
        view.showGoodsDetail(goodsDetail);

        // For group i, any value whose id appears in goods_attr_ids_arr fills slot i with that id
        // and an "attr:value" label; if several match, the last one wins. Groups with no match
        // keep "".
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            selIDList.add("");
            nameList.add("");
            for (int j = 0; j < ListUtils.getSize(goodsDetail.getGoods_attr().get(i).getAttr_values()); j++) {
                for (int k = 0; k < ListUtils.getSize(goodsDetail.getGoods_attr_ids_arr()); k++) {
                    if (StringUtils.equals(goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id(), goodsDetail.getGoods_attr_ids_arr().get(k))) {
                        selIDList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id());
                        nameList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_name() + ":" + goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getAttr_value());
                    }
                }
            }
        }
        stock = goodsDetail.getStock();
        goods_attr_ids = goodsDetail.getGoods_attr_ids();
        // A SKU lookup runs only when the item comes with preselected ids. Its reply in
        // onSelSpecFinished overwrites stock.
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        }

        stock = goodsDetail.getStock();
        view.showFbtn(StringUtils.equals(stock, "0"));
    }

    @Override
    public void onFinishedMessage(String message) {
        // Shows the message, tells the view the request finished, and hides the progress.
        view.showToast(message);
        view.onShowFinished();
        view.removeProgress();
    }

    /**
     * 选择性规格回调
     */
    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        // The SKU's stock replaces the item's stock, so later plus and add-to-cart checks use the
        // chosen spec.
        stock = selSpec.getStock();
        view.showSelSpecData(selSpec.getPrice(), selSpec.getStock(), selSpec.getRbt_quota() + "");
        // The count shows "0" when out of stock, otherwise the last stored num.
        view.showNum(StringUtils.equals(stock, "0") ? "0" : String.valueOf(num));
        view.showFbtn(StringUtils.equals(stock, "0"));
        // The cover is the first picture's URL, or "" when there are no pictures.
        view.showCover(ListUtils.isEmpty(selSpec.getPictures()) ? "" : selSpec.getPictures().get(0).getAbs_url());
    }

    /**
     * 请求失败回调
     */
    @Override
    public void onError(String errorMsg) {
        // Any error while a load-more is pending undoes its page increment, so p again names the
        // last page loaded, never going below 1.
        if (isLoadingMore && p > 1) {
            p--;
        }
        isLoadingMore = false;
        view.removeProgress();
    }
}
