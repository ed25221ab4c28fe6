/*
 * Drives the search-result screen. It keeps the keyword, brand, category, price range, attribute
 * filter, sort and page, sends them through SearchResultInteractorImpl and, as that interactor's
 * listener, passes each answer to the inherited view. Picker screens opened with the request-code
 * fields report back through onResult; onConfirmClick then joins the chosen attributes into
 * filter_attr and reloads page 1. A second flow serves one goods item: onGetGoodsData loads its
 * detail, onGoodsDataFinished sets up one spec slot per attribute group, spec clicks trigger SKU
 * lookups that update stock, and onFbtnClick adds the chosen spec to the cart.
 */
package com.milatec.baihuisc.ui.baihui.searchResult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class SearchResultPresenterImpl extends SearchResultPresenter<SearchResultView> implements SearchResultInteractor.OnRequestFinishedListener {
    /*数据接口*/
    private final SearchResultInteractorImpl interactor;
    /*跳转标志*/
    private final int STYLE_TAG = 0x1;
    /**
     * Request codes passed to view.openBrand, openStyle and openClassify and matched in onResult's
     * switch, so they must stay distinct.
     */
    private final int BRAND_TAG = 0x10;
    private final int CLASSIFY_TAG = 0x11;
    /*上下拉刷新时需要回传的参数*/
    private String keywords;//关键字
    private String price_max;//最大价格
    private String price_min;//最小价格
    private String sort;//排序方式
    private String filter_attr;//属性筛选字符串
    private String cart_id;//分类Id
    private String cart_name;//分类名
    private String brand_id;//品牌Id
    /**
     * Page number, starting at 1. onRefresh and a new sort or filter reset it, onLoadMore raises it,
     * and it is rolled back when a later page comes back empty.
     */
    private int p = 1;//当前页
    /**
     * Set by onLoadMore and cleared by onSearchResult or onError, so onError rolls p back only
     * when a next-page request fails.
     */
    private boolean isLoadingMore;
    /*列表展示商品数据集合*/
    private List<GoodsList.ListBean> list;
    /*选择的属性数据*/
    List<GoodsScreen.ListBean> screenList = new ArrayList<>();
    /**
     * One map per chosen attribute, with keys attr_name, sel_name and sel. onResult keeps at most
     * one entry per attr_name, openStyle reads sel_name back, and onConfirmClick joins the sel
     * values.
     */
    List<Map<String, String>> selList = new ArrayList<>();
    /*加入购物车接口参数*/
    private String goods_id;//商品Id
    /**
     * Parallel to nameList: slot i holds the chosen goods_attr_id of attribute group i, or "" if
     * none is chosen. onGoodsDataFinished sizes both lists to the group count.
     */
    private List<String> selIDList = new ArrayList<>();//规格id
    private String goods_attr_ids;//规格id字符串
    private String goods_attr_desc;//规格描述

    private List<String> nameList = new ArrayList<>();//规格名称+规格项名称
    /**
     * Stock as text, taken from the detail or the latest SKU. "0" means sold out; the field is
     * null until a detail arrives.
     */
    private String stock;//库存
    /**
     * Quantity last stored by onCartPlus or onCartReduce. Opening another item does not reset it.
     */
    private int num = 1;//数量
    /*商品数据集合*/
    private GoodsList goodsList;
    /*价格排序标志*/
    private boolean isPriceMax;

    public SearchResultPresenterImpl() {
        interactor = new SearchResultInteractorImpl();
    }

    @Override
    void openBrand() {
        Bundle bundle = new Bundle();
        if (goodsList != null && !ListUtils.isEmpty(goodsList.getList())) {
            String type_id = goodsList.getList().get(0).getType_id();
            bundle.putString("type_id", type_id);
        }
        view.openBrand(BRAND_TAG, bundle);
    }

    @Override
    void openStyle(String attr_id) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < ListUtils.getSize(screenList); i++) {
            if (StringUtils.equals(attr_id, screenList.get(i).getAttr_id())) {
                bundle.putString("attr_name", screenList.get(i).getAttr_name());
                bundle.putString("attr_id", screenList.get(i).getAttr_id());
                ArrayList<GoodsScreen.ListBean.AttrValuesBean> attr_values = (ArrayList<GoodsScreen.ListBean.AttrValuesBean>) screenList.get(i).getAttr_values();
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

    @Override
    void onGetData(String keywords) {
        view.showProgress();
        this.keywords = keywords;
        interactor.goodsList(keywords, brand_id, price_min, price_max, sort, String.valueOf(p), filter_attr, cart_id, this);
        // The menu needs the goods_cate_id of the first listed item, so this only sends a request
        // when an earlier result is already held. onSearchResult repeats it after each list
        // arrives.
        onGetScreenMenu();
    }

    private void onGetScreenMenu() {
        if (goodsList != null && !ListUtils.isEmpty(goodsList.getList())) {
            interactor.filterAttrList(goodsList.getList().get(0).getGoods_cate_id(), this);
        }
    }

    @Override
    void verticalChange() {
        interactor.goodsList(keywords, brand_id, price_min, price_max, sort, String.valueOf(p), filter_attr, cart_id, this);
    }

    @Override
    void onResult(int requestCode, int resultCode, Intent data) {
        // A canceled picker changes nothing. Each request code updates only its own filter, and
        // none of them reloads the list; onConfirmClick does that.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BRAND_TAG:
                    brand_id = data.getStringExtra("brand_id");
                    view.showBrandName(data.getStringExtra("brand_name"));
                    break;
                case CLASSIFY_TAG:
                    cart_id = data.getStringExtra("cart_id");
                    cart_name = data.getStringExtra("cart_name");
                    view.showClassifyName(cart_name);
                    break;
                case STYLE_TAG:
                    String attr_name = data.getStringExtra("attr_name");
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    String sel_name = data.getStringExtra("sel_name");
                    String sel = data.getStringExtra("sel");
                    // An attribute result is kept only if its attr_name is in the current menu. An
                    // existing entry for that name is replaced; otherwise a new one is appended.
                    for (int i = 0; i < ListUtils.getSize(screenList); i++) {
                        if (StringUtils.equals(attr_name, screenList.get(i).getAttr_name())) {
                            boolean found = false;
                            for (int j = 0; j < ListUtils.getSize(selList); j++) {
                                if (StringUtils.equals(selList.get(j).get("attr_name"), attr_name)) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("attr_name", attr_name);
                                    map.put("sel_name", sel_name);
                                    map.put("sel", sel);
                                    selList.set(j, map);
                                    found = true;
                                }
                            }
                            if (!found) {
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

    @Override
    void onStatusClick(int position) {
        int normalState = Color.parseColor("#656565");
        int clickState = Color.parseColor("#fa4b9b");
        if (position != 3) {
            isPriceMax = false;
        }
        int min_price_rid = R.drawable.flag_list_paixu;
        switch (position) {
            case 0:
                sort = "";
                view.showStatus(clickState, normalState, normalState, normalState);
                break;
            case 1:
                sort = "1";
                view.showStatus(normalState, clickState, normalState, normalState);
                break;
            case 2:
                sort = "2";
                view.showStatus(normalState, normalState, clickState, normalState);
                break;
            case 3:
                view.showStatus(normalState, normalState, normalState, clickState);
                if (isPriceMax) {
                    sort = "4";
                    min_price_rid = R.drawable.flag_list_down;
                } else {
                    sort = "3";
                    min_price_rid = R.drawable.flag_list_up;
                }
                isPriceMax = !isPriceMax;
                break;
            default:
                break;
        }
        view.showPriceStatus(min_price_rid);
        p = 1;
        verticalChange();
    }

    @Override
    void onConfirmClick(String price_min, String price_max) {
        List<String> selNameList = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < ListUtils.getSize(selList); i++) {
            String sel_name = selList.get(i).get("sel_name");
            stringBuffer.append(selList.get(i).get("sel"));
            if (i != ListUtils.getSize(selList) - 1) {
                stringBuffer.append("|");
            }
            selNameList.add(sel_name);
        }
        LogUtil.e("/////////////////////" + stringBuffer);
        filter_attr = String.valueOf(stringBuffer);
        this.price_min = price_min;
        this.price_max = price_max;
        p = 1;
        verticalChange();
        // When a category has been picked, the filter menu is also reloaded for that category.
        if (!StringUtils.isEmpty(cart_id)) {
            interactor.filterAttrList(cart_id, this);
        }
    }

    @Override
    void onClassifyClick() {
        Bundle bundle = new Bundle();
        bundle.putString("mall_type", "1");
        view.openClassify(CLASSIFY_TAG, bundle);
    }

    @Override
    void onClearClick() {
        price_max = "";
        price_min = "";
        filter_attr = "";
        cart_id = "";
        brand_id = "";
        selList.clear();
        view.showSelStyle(null);
        view.showBrandName("全部");
        view.showClassifyName("");
        p = 1;
        verticalChange();
    }

    @Override
    void onRefresh() {
        p = 1;
        verticalChange();
    }

    @Override
    void onLoadMore() {
        p++;
        isLoadingMore = true;
        verticalChange();
    }

    @Override
    void onGetGoodsData(String goods_id) {
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    @Override
    void onSpecItemClick(int index_1, int indexp, String name, String values, String rid) {
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(name + ":" + values);
            selIDList.add(rid);
        } else {
            nameList.set(index_1, name + ":" + values);
            selIDList.set(index_1, rid);
        }
        // A single id is sent as it is. Several ids go through ListUtils.join, and any commas
        // become "|" before the request.
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    void onCartPlus(int num) {
        // Ignored while stock is unknown or "0"; otherwise the passed count is raised by one and
        // stored.
        if (stock != null && !StringUtils.equals(stock, "0")) {
            this.num = ++num;
            // The count is capped at stock. For example, with stock "3" and num 3, this.num stays
            // 3 and "3" is shown.
            if (this.num >= Integer.parseInt(stock)) {
                this.num = Integer.parseInt(stock);
                view.showNum(stock);
            } else {
                view.showNum(String.valueOf(num));
            }
        }
    }

    @Override
    void onCartReduce(int num) {
        // Counts of 1 and 0 are shown unchanged and leave this.num as it is. A count of 3 shows
        // "2" and stores 2.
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
    void onFbtnClick(String goods_number) {
        // Only a stock of "0" stops the request; a null stock goes ahead. Spec ids and name:value
        // descriptions are rebuilt from the slots. The member id is read at this moment and must
        // belong to a logged-in user.
        view.showProgress();
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, goods_number, goods_attr_ids, goods_attr_desc, this);
            } else {
                view.showToast("请先登录账号");
                view.removeProgress();
            }

        }
    }

    @Override
    public void onSearchResult(GoodsList goodsList) {
        this.goodsList = goodsList;
        isLoadingMore = false;
        if (p == 1) {
            list = goodsList.getList();
            view.showResultData(goodsList.getList());
        } else {
            if (ListUtils.isEmpty(goodsList.getList())) {
                p--;
            } else {
                list.addAll(goodsList.getList());
            }
            view.showResultData(list);
        }
        onGetScreenMenu();
    }

    @Override
    public void onScreenMenu(List<GoodsScreen.ListBean> list) {
        screenList = list;
        view.showScreenMenu(list);
    }

    @Override
    public void onGoodsDataFinished(GoodsDetail goodsDetail) {
        selIDList.clear();
        nameList.clear();
        view.showGoodsDetail(goodsDetail);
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
        // A SKU lookup runs only when the detail lists preselected ids; otherwise stock stays as
        // the detail gave it.
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        }
        stock = goodsDetail.getStock();
        view.showFbtn(StringUtils.equals(stock, "0"));
    }

    @Override
    public void onFinishedMessage(String message) {
        // Only addToCart reports through this callback. The server message is shown and the view
        // is told the add finished.
        view.removeProgress();
        view.showToast(message);
        view.onShowFinished();
    }

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        stock = selSpec.getStock();
        view.showSelSpecData(selSpec.getPrice(), selSpec.getStock(), selSpec.getRbt_quota() + "");
        view.showNum(StringUtils.equals(stock, "0") ? "0" : String.valueOf(num));
        view.showFbtn(StringUtils.equals(stock, "0"));
        view.showCover(ListUtils.isEmpty(selSpec.getPictures()) ? "" : selSpec.getPictures().get(0).getAbs_url());
    }

    @Override
    public void onError(String error) {
        // The progress is removed and a failed load-more steps p back; the error text is not shown.
        if (isLoadingMore && p > 1) {
            p--;
        }
        isLoadingMore = false;
        view.removeProgress();
    }
}
