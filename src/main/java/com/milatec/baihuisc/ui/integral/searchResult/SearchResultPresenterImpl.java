/*
 * Runs a goods search screen and a product spec sheet. It keeps the current query, filter and sort
 * criteria and sends them to the interactor as a paged goods request. Responses come back on the
 * listener callbacks, which replace or append pages, step the page number back on empty pages or
 * errors, and refetch the filter menu using the category of the first result. Picker screens
 * return through onResult, matched by request code, and their choices take effect only when
 * onConfirmClick or another reload sends a new request. Spec choices are kept in selIDList and
 * nameList at matching indexes, one slot per goods attribute, and each change queries the SKU for
 * stock and price.
 */
package com.milatec.baihuisc.ui.integral.searchResult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class SearchResultPresenterImpl extends SearchResultPresenter<SearchResultView> implements SearchResultInteractor.OnRequestFinishedListener {

    /**
     * Request codes passed to the view's open methods and matched again in onResult.
     */
    private final int STYLE_TAG = 1;
    private final int BRAND_TAG = 16;
    private final int CLASSIFY_TAG = 17;

    /**
     * The chosen attribute values joined with "|" by onConfirmClick, and empty after onClearClick.
     */
    private String filter_attr;
    private String brand_id;
    private String cart_id;
    private String price_min;
    private String price_max;
    private String sort;
    private String keywords;
    /**
     * Each of these three flags is null until the first confirm, then "1" or "0", and "" after a
     * clear.
     */
    private String is_discount;
    private String is_full2cut;
    private String is_freight2free;
    /**
     * Stock as a string, from the goods detail or the latest SKU. "0" blocks adding to the cart,
     * and any other non-null value is parsed as an int.
     */
    private String stock;
    private String cart_name;
    private String goods_id;
    private String goods_attr_desc;
    private String goods_attr_ids;


    private SearchResultInteractorImpl interactor;
    /**
     * Page number. onRefresh and a new sort or filter reset it to 1, onLoadMore increments it, and
     * an empty later page steps it back.
     */
    private int p = 1;
    /**
     * True only while a load-more request is pending, so onError steps p back only for that kind
     * of request.
     */
    private boolean isLoadingMore;
    /**
     * Flips on each price-tab click and sets the next price sort. Picking any other tab resets it
     * to false.
     */
    private boolean isPriceMax;

    /**
     * Results from all loaded pages. A page-1 response replaces it and later pages append to it.
     */
    private List<GoodsList.ListBean> list;
    List<GoodsScreen.ListBean> screenList = new ArrayList<>();
    /**
     * One map per attribute, with the keys attr_name, sel_name and sel. onResult keeps one entry
     * per attribute name by replacing any earlier one.
     */
    List<Map<String, String>> selList = new ArrayList<>();

    /**
     * Holds one chosen attribute id per goods attribute, at the same index as the matching
     * nameList entry.
     */
    private List<String> selIDList = new ArrayList<>();

    private List<String> nameList = new ArrayList<>();

    /**
     * The latest goods response, which onGetScreenMenu reads.
     */
    private GoodsList goodsList;
    /**
     * Purchase quantity, changed by plus and reduce and clamped to stock in onCartPlus.
     */
    private int num = 1;

    public SearchResultPresenterImpl() {
        interactor = new SearchResultInteractorImpl();
    }

    @Override
    void openBrand() {
        Bundle bundle = new Bundle();
        view.openBrand(BRAND_TAG, bundle);
    }

    @Override
    void openStyle(String attr_id) {
        Bundle bundle = new Bundle();
        // For the matching attribute, the Bundle carries its name, id and values, plus the
        // sel_name chosen earlier if selList has one.
        for (int j = 0; j < ListUtils.getSize(screenList); j++) {
            if (StringUtils.equals(attr_id, screenList.get(j).getAttr_id())) {
                bundle.putString("attr_name", screenList.get(j).getAttr_name());
                bundle.putString("attr_id", screenList.get(j).getAttr_id());
                // The cast succeeds only when the model's list is an ArrayList at runtime.
                ArrayList<GoodsScreen.ListBean.AttrValuesBean> list = (ArrayList<GoodsScreen.ListBean.AttrValuesBean>) screenList.get(j).getAttr_values();

                bundle.putParcelableArrayList("attr_values", list);


                for (int i = 0; i < ListUtils.getSize(selList); i++) {
                    if (StringUtils.equals(selList.get(i).get("attr_name"), screenList.get(j).getAttr_name())) {
                        bundle.putString("sel", selList.get(i).get("sel_name"));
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
        // Uses the current p, which this method does not reset.
        interactor.goodsList(keywords, brand_id, price_min, price_max, sort, String.valueOf(p), filter_attr, cart_id, is_discount, is_full2cut, is_freight2free, this);
        // The response has not arrived yet, so this reads the previous goodsList. On the first
        // load it is null and nothing is fetched, and onSearchResult calls it again once the page
        // arrives.
        onGetScreenMenu();
    }

    @Override
    void onResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled picker, leaves all state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case STYLE_TAG:
                    String attr_name = data.getStringExtra("attr_name");
                    ArrayList<String> list = data.getStringArrayListExtra("result");
                    String sel_name = data.getStringExtra("sel_name");
                    String sel = data.getStringExtra("sel");

                    // A selection is stored only if its attribute name is in the current filter
                    // menu. The view is refreshed with selList either way.
                    for (int i = 0; i < ListUtils.getSize(screenList); i++) {
                        if (StringUtils.equals(attr_name, screenList.get(i).getAttr_name())) {
                            // Replace the existing selection for this attribute, otherwise append it once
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
                case BRAND_TAG:
                    // Brand and category choices are only stored here. They reach the server with
                    // the next request, for example from onConfirmClick.
                    brand_id = data.getStringExtra("brand_id");
                    view.showBrandName(data.getStringExtra("brand_name"));
                    break;
                case CLASSIFY_TAG:
                    cart_id = data.getStringExtra("cart_id");
                    cart_name = data.getStringExtra("cart_name");
                    view.showClassifyName(cart_name);
                    break;
            }
        }
    }

    @Override
    void onClassifyClick() {
        Bundle bundle = new Bundle();
        bundle.putString("mall_type", "2");
        view.openClassify(CLASSIFY_TAG, bundle);
    }

    @Override
    void onConfirmClick(boolean is_discount, boolean is_full2cut, boolean is_freight2free, String min_price, String max_price) {
        // Booleans are sent as the strings "1" or "0".
        this.is_discount = is_discount ? "1" : "0";
        this.is_full2cut = is_full2cut ? "1" : "0";
        this.is_freight2free = is_freight2free ? "1" : "0";
        this.price_max = max_price;
        this.price_min = min_price;

        List<String> selNameList = new ArrayList<>();

        StringBuffer buffer = new StringBuffer();

        // Example: two selections with sel "12" and "34" give filter_attr "12|34", and no
        // selections give "".
        for (int i = 0; i < ListUtils.getSize(selList); i++) {
            String sel_name = selList.get(i).get("sel_name");
            selNameList.add(sel_name);

            buffer.append(selList.get(i).get("sel"));
            if (i != ListUtils.getSize(selList) - 1) {
                buffer.append("|");
            }
        }
        filter_attr = buffer.toString();
        LogUtil.e("/////////////////////" + filter_attr);
        view.showProgress();


        // Reloads from page 1. With a category chosen, the filter menu is also refetched for that
        // category.
        p = 1;
        onUrlLoading();
        if (!StringUtils.isEmpty(cart_id)) {
            interactor.filterAttrList(cart_id, this);
        }
    }

    @Override
    public void onSearchResult(GoodsList goodsList) {
        this.goodsList = goodsList;
        isLoadingMore = false;
        // A page-1 response replaces the list. For a later page, an empty response lowers p so the
        // next load-more asks for the same page again. For example, p=3 comes back empty, p
        // becomes 2, and the unchanged list is shown again.
        if (p == 1) {
            list = goodsList.getList();
            view.showResultData(list);
        } else {
            if (ListUtils.isEmpty(goodsList.getList())) {
                p--;
            } else {
                list.addAll(goodsList.getList());
            }
            view.showResultData(list);
        }


        // Refetches the filter menu after each page, using the category of that page's first item.
        onGetScreenMenu();
    }

    private void onGetScreenMenu() {
        if (goodsList != null) {
            // Does nothing for a null response or an empty page.
            if (!ListUtils.isEmpty(goodsList.getList())) {
                interactor.filterAttrList(goodsList.getList().get(0).getGoods_cate_id(), this);
            }
        }
    }


    @Override
    void onUrlLoading() {
        // Every reload sends all the current criteria with p. Fields never set are still null
        // here.
        interactor.goodsList(keywords, brand_id, price_min, price_max, sort, String.valueOf(p), filter_attr, cart_id, is_discount, is_full2cut, is_freight2free, this);
    }

    @Override
    void onClearClick() {
        // Sort and keywords survive a clear, and the list reloads from page 1.
        price_max = "";
        price_min = "";
        filter_attr = "";
        cart_id = "";
        brand_id = "";
        selList.clear();
        view.showSelStyle(null);
        view.showBrandName("全部");
        view.showClassifyName("");
        is_discount = "";
        is_full2cut = "";
        is_freight2free = "";
        p = 1;
        onUrlLoading();
    }

    @Override
    void onStatusClick(int position) {
        int click = Color.parseColor("#fa4b9b");
        int normal = Color.parseColor("#656565");

        // Leaving the price tab resets the toggle, so the next price click sorts with "3" first.
        if (position != 3) {
            isPriceMax = false;
        }

        // Tabs 0 to 2 show this default price icon. Only tab 3 swaps it for the up or down icon.
        int priceRid = R.drawable.flag_list_paixu;

        switch (position) {
            case 0:
                sort = "";
                view.showStatus(click, normal, normal, normal);
                break;
            case 1:
                sort = "1";
                view.showStatus(normal, click, normal, normal);
                break;
            case 2:
                sort = "2";
                view.showStatus(normal, normal, click, normal);
                break;
            case 3:
                view.showStatus(normal, normal, normal, click);
                // Trace: first price click, isPriceMax is false, so sort is "3" with the up icon
                // and the flag turns true. The second click gives "4" with the down icon and the
                // flag turns false again.
                if (isPriceMax) {
                    sort = "4";
                    priceRid = R.drawable.flag_list_down;
                } else {
                    sort = "3";
                    priceRid = R.drawable.flag_list_up;
                }
                isPriceMax = !isPriceMax;
                break;
        }
        view.showPriceStatus(priceRid);
        view.showProgress();
        p = 1;
        onUrlLoading();

    }

    @Override
    void onRefresh() {
        p = 1;
        onUrlLoading();
    }

    @Override
    void onLoadMore() {
        // p is raised before the request. An empty page in onSearchResult or a failure in onError
        // lowers it again.
        p++;
        isLoadingMore = true;
        onUrlLoading();
    }

    @Override
    void onGetGoodsData(String goods_id) {
        // Kept for the later addToCart and getSku calls.
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    @Override
    public void onCartPlus(int num) {

        // Does nothing when stock is null or "0". Example: stock "5" with num 4 gives 5, which
        // meets stock, so "5" is shown. With num 5 the result 6 is clamped to 5.
        if (stock != null && !StringUtils.equals(stock, "0")) {
            this.num = num + 1;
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
        // 1 and 0 are shown unchanged without updating the field. Any other value goes down by
        // one, for example 3 shows "2" and num becomes 2.
        if (num == 1) {
            view.showNum(1 + "");
        } else if (num == 0) {
            view.showNum(0 + "");
        } else {
            view.showNum(String.valueOf(num - 1));
            this.num = num - 1;
        }
    }

    @Override
    public void onFbtnClick(String num) {
        view.showProgress();
        // With stock "0" the request is refused here. Otherwise the chosen ids are combined, a
        // single id is used as it is, and commas in the joined ids become "|" before sending.
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.join(nameList);
            // If no user is logged in, the progress indicator is removed and nothing is sent.
            if (LoginStatus.isLogin()) {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                // Sends the quantity parameter num, not the field of the same name.
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids, goods_attr_desc, this);
            } else {
                view.removeProgress();
            }
        }
    }

    @Override
    public void onSpecItemClick(int position, int p, String attr_name, String attr_value, String Id) {
        // Appends only when both lists are empty. Otherwise position must be within the slots set
        // up by onGoodsDataFinished, or set throws.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(attr_name + ":" + attr_value);
            selIDList.add(Id);
        } else {
            nameList.set(position, attr_name + ":" + attr_value);
            selIDList.set(position, Id);
        }

        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        LogUtil.e(goods_attr_ids + "///////////");
        // The SKU response arrives in onSelSpecFinished, which updates stock, price and quantity.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);

    }

    @Override
    public void onScreenMenu(List<GoodsScreen.ListBean> list) {
        // Replacing the menu means openStyle and onResult match against the latest attributes.
        this.screenList = list;
        view.showScreenMenu(list);
    }

    @Override
    public void onGoodsDataFinished(GoodsDetail data) {
        // Cleared and then seeded with one "" slot per goods attribute below, so the indexes line
        // up with getGoods_attr.
        selIDList.clear();
        nameList.clear();
        view.showGoodsData(data);
        // With a discount active, the label shows the original price. Otherwise it is blank and
        // hidden.
        view.showActivity(data.getActivity().getIs_discount() == 0 ? "" : data.getActivity().getOriginal_itg_price() + "佣金", data.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(data.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);


        // With free shipping, the postage row is hidden, the free label is shown and the fee is
        // "0.00". Otherwise the shop's freight fee is shown.
        view.showShipping(data.getActivity().getIs_freight2free() == 0 ? View.GONE : View.VISIBLE, data.getActivity().getIs_freight2free() == 0 ? View.VISIBLE : View.GONE, data.getActivity().getIs_freight2free() == 0 ? data.getShop_info().getFreight_itg_fee() : "0.00");
        view.removeProgress();
        for (int i = 0; i < ListUtils.getSize(data.getGoods_attr()); i++) {
            selIDList.add("");
            nameList.add("");
            // Fills the slot for each value whose id is in the preselected id array. If several
            // values match, the last one wins.
            for (int j = 0; j < ListUtils.getSize(data.getGoods_attr().get(i).getAttr_values()); j++) {
                for (int k = 0; k < ListUtils.getSize(data.get_$Goods_attr_ids_arr148()); k++) {
                    if (StringUtils.equals(data.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id(), data.get_$Goods_attr_ids_arr148().get(k))) {
                        selIDList.set(i, data.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id());
                        nameList.set(i, data.getGoods_attr().get(i).getAttr_name() + ":" + data.getGoods_attr().get(i).getAttr_values().get(j).getAttr_value());
                    }
                }
            }

        }
        goods_attr_ids = data.getGoods_attr_ids();
        // The default spec ids trigger a SKU query. Its later response replaces the stock set just
        // below.
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        }

        stock = data.getStock();

        view.showFbtn(StringUtils.equals(stock, "0"));

    }

    @Override
    public void onFinishedMessage(String message) {
        view.removeProgress();
        view.showToast(message);
        // Any message from the interactor also calls showFinishedExit.
        view.showFinishedExit();
    }

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {

        stock = selSpec.getStock();


        // A discounted SKU shows the activity price, and otherwise the base price.
        view.showSelSpecData(selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getItg_price() : selSpec.getItg_price(), stock);
        // Stock "0" shows "0". Otherwise num is capped at stock for display, for example num 7 and
        // stock "4" show "4", while the field num stays 7.
        view.showNum(StringUtils.equals(stock, "0") ? "0" : num >= Integer.parseInt(stock) ? stock : String.valueOf(num));

        view.showActivity(selSpec.getActivity().getIs_discount() == 0 ? "" : selSpec.getActivity().getOriginal_itg_price() + "佣金", selSpec.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);

        view.showReduce(selSpec.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);

        view.showFbtn(StringUtils.equals(stock, "0"));
        view.showCover(ListUtils.isEmpty(selSpec.getPictures()) ? "" : selSpec.getPictures().get(0).getAbs_url());
    }

    @Override
    public void onError(String msg) {
        // Errors hide the progress indicator, and a failed load-more steps p back. No toast is shown.
        if (isLoadingMore && p > 1) {
            p--;
        }
        isLoadingMore = false;
        view.removeProgress();
    }
}
