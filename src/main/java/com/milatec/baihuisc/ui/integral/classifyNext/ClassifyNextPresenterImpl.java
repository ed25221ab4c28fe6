/*
 * Drives a goods listing screen with filtering, sorting and paging, plus a product detail sheet
 * where specs are chosen and goods are added to the cart. User actions from the view update the
 * filter fields held here. Each listing request sends all of those fields through the interactor,
 * so filters carry over across refresh, sort and paging. Results come back through the
 * OnRequestFinishedListener callbacks, which update page, list, selection and stock state and then
 * push them to the view. Brand, style and category sub-pages are opened with request codes, and
 * their answers are read in onResult.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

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
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the ClassifyNextPresenter actions and also receives every interactor callback,
 * passing itself as the listener on each request.
 */
public class ClassifyNextPresenterImpl extends ClassifyNextPresenter<ClassifyNextView>
        implements ClassifyNextInteractor.OnRequestFinishedListener {
    /**
     * Toggled on each onTitleClick call to choose which of two panel states is shown next.
     */
    boolean isTitleClick = false;
    /**
     * STYLE_TAG, BRAND_TAG and CLASSIFY_TAG are request codes passed when a sub-page is opened and
     * matched again in onResult.
     */
    private final int STYLE_TAG = 1;//风格
    private final int BRAND_TAG = 16;//品牌
    private final int CLASSIFY_TAG = 17;//分类

    //筛选参数
    private String goods_cate_id, brand_id, price_min, price_max, filter_attr, sort;
    //商品列表
    private List<GoodsList.ListBean> list;
    //当前第几页
    private int page = 1;
    //筛选菜单
    List<GoodsScreen.ListBean> screenList = new ArrayList<>();
    //筛选选择内容
    List<Map<String, String>> selList = new ArrayList<>();
    //价格是不是降序
    private boolean isPriceMax;
    /**
     * Promotion filter flags sent with each listing request: "1" or "0" after onConfirmClick, and
     * empty after onClearClick.
     */
    private String is_discount, is_full2cut, is_freight2free;

    private final ClassifyNextInteractorImpl interactor;

    /**
     * cart_id holds the category picked on the category sub-page and is applied only by
     * onConfirmClick; shop_id and shop_goods_cate_id stay fixed for the presenter's lifetime.
     */
    private String cart_id, cart_name, shop_id, shop_goods_cate_id;

    /**
     * selIDList and nameList run in parallel, with one slot per attribute group of the open
     * product: the chosen attribute id and its "name:value" label.
     */
    private List<String> selIDList = new ArrayList<>();

    private List<String> nameList = new ArrayList<>();

    /**
     * Quantity chosen on the detail sheet, clamped to stock in onCartPlus and in
     * onSelSpecFinished.
     */
    private int num = 1;

    /**
     * Stock of the current product or SKU as a string; "0" blocks adding to the cart.
     */
    private String stock;
    private String goods_id;
    private String goods_attr_desc;
    private String goods_attr_ids;

    /**
     * True while a load-more request for the advanced page is pending.
     */
    private boolean loadingMore;


    /**
     * Only the interactor is created here; the listing loads when the view first calls onGetData.
     */
    public ClassifyNextPresenterImpl(String goods_cate_id, String shop_id, String shop_goods_cate_id, String brand_id) {
        this.goods_cate_id = goods_cate_id;
        this.shop_id = shop_id;
        this.brand_id = brand_id;
        this.shop_goods_cate_id = shop_goods_cate_id;
        interactor = new ClassifyNextInteractorImpl();
    }

    @Override
    void openBrand() {
        view.openBrand(BRAND_TAG, null);
    }

    /**
     * 风格
     */
    @Override
    void openStyle(String attr_id) {
        Bundle bundle = new Bundle();
        // Finds the screen-menu entry with the given attr_id. If none matches, the style page gets
        // an empty bundle.
        for (int i = 0; i < ListUtils.getSize(screenList); i++) {
            if (StringUtils.equals(attr_id, screenList.get(i).getAttr_id())) {
                bundle.putString("attr_name", screenList.get(i).getAttr_name());
                bundle.putString("attr_id", screenList.get(i).getAttr_id());
                // The cast needs getAttr_values to return an ArrayList, because Bundle only
                // accepts ArrayList for parcelable lists.
                ArrayList<GoodsScreen.ListBean.AttrValuesBean> attr_values = (ArrayList<GoodsScreen.ListBean.AttrValuesBean>) screenList.get(i).getAttr_values();
                bundle.putParcelableArrayList("attr_values", attr_values);
                // Passes back the value already chosen for this attribute as "sel", so the style
                // page can show it preselected.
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
     * 标题点击
     */
    @Override
    void onTitleClick(boolean click) {
        // Trace: with the flag false, a false call shows the first state and sets the flag true;
        // the next false call shows the second state and sets it false. A true call always shows
        // the second state and leaves the flag false.
        if (click) {
            isTitleClick = true;
        }
        if (!isTitleClick) {
            view.showTitleClickResult(View.GONE, View.VISIBLE, R.drawable.flag_list_unfolded_up);
        } else {
            view.showTitleClickResult(View.VISIBLE, View.GONE, R.drawable.flag_list_unfolded);
        }
        isTitleClick = !isTitleClick;
    }

    /**
     * 获取数据
     */
    @Override
    void onGetData(String goods_cate_id) {
        // Resets to page 1 and fires three independent requests: page 1 of goods, the category
        // list and the filter-attribute menu. Each answers through its own callback.
        this.goods_cate_id = goods_cate_id;
        page = 1;
        view.showProgress();
        interactor.goodsList(goods_cate_id, brand_id, price_min, price_max, filter_attr, sort, String.valueOf(page), is_discount, is_full2cut, is_freight2free, shop_id, shop_goods_cate_id, this);
        //分类列表
        interactor.goodsCategoryList(goods_cate_id, this);
        //筛选菜单
        interactor.filterAttrList(goods_cate_id, this);
    }

    /**
     * 分类点击
     */
    @Override
    void onTypeItemClick(String goods_cate_id) {
        onGetData(goods_cate_id);
    }

    /**
     * Re-requests only the goods list, using the current page and all current filters; the
     * category and filter menus are left as they are.
     */
    private void onUrlRefresh() {
        interactor.goodsList(goods_cate_id, brand_id, price_min, price_max, filter_attr, sort, String.valueOf(page), is_discount, is_full2cut, is_freight2free, shop_id, shop_goods_cate_id, this);
    }

    /**
     * 排序状态
     */
    @Override
    void onStatusClick(int which) {
        // One color marks the active sort tab and the other marks the rest; showStatus takes them
        // in tab order 0 to 3.
        int defaultTextColorNormal = Color.parseColor("#656565");
        int defaultTextColorDown = Color.parseColor("#fa4b9b");
        // Any tab other than price resets the price direction, so the next price click starts
        // again at "3".
        if (which != 3) {
            isPriceMax = false;
        }
        int defaultMinPriceRid = R.drawable.flag_list_paixu;
        switch (which) {
            case 0:
                sort = "";
                view.showStatus(defaultTextColorDown, defaultTextColorNormal, defaultTextColorNormal, defaultTextColorNormal);
                break;
            case 1:
                sort = "1";
                view.showStatus(defaultTextColorNormal, defaultTextColorDown, defaultTextColorNormal, defaultTextColorNormal);
                break;
            case 2:
                sort = "2";
                view.showStatus(defaultTextColorNormal, defaultTextColorNormal, defaultTextColorDown, defaultTextColorNormal);
                break;
            // The price tab alternates on each click: the first gives sort "3" with the up icon,
            // the second gives "4" with the down icon, and so on.
            case 3:
                view.showStatus(defaultTextColorNormal, defaultTextColorNormal, defaultTextColorNormal, defaultTextColorDown);
                if (isPriceMax) {
                    sort = "4";
                    defaultMinPriceRid = R.drawable.flag_list_down;
                } else {
                    sort = "3";
                    defaultMinPriceRid = R.drawable.flag_list_up;
                }
                isPriceMax = !isPriceMax;
                break;
        }
        view.showPriceStatus(defaultMinPriceRid);
        view.showProgress();
        // A new sort always restarts from page 1, because appending to pages sorted another way
        // would mix orders.
        page = 1;
        onUrlRefresh();
    }

    /**
     * 刷新
     */
    @Override
    void onRefresh() {
        page = 1;
        onUrlRefresh();
    }

    /**
     * 回调监听
     */
    @Override
    void onResult(int requestCode, int resultCode, Intent results) {
        // Cancelled sub-pages change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case STYLE_TAG://风格
                String attr_name = results.getStringExtra("attr_name");
                results.getStringArrayListExtra("result");
                String sel_name = results.getStringExtra("sel_name");
                String sel = results.getStringExtra("sel");
                // A selection is recorded only if its attr_name matches an entry in the current
                // screen menu. Each attribute keeps at most one map, holding the keys attr_name,
                // sel_name and sel.
                for (int i = 0; i < ListUtils.getSize(screenList); i++) {
                    if (StringUtils.equals(attr_name, screenList.get(i).getAttr_name())) {
                        // 已选过该属性则替换，否则追加
                        boolean found = false;
                        for (int j = 0; j < ListUtils.getSize(selList); j++) {
                            if (StringUtils.equals(selList.get(j).get("attr_name"), attr_name)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("attr_name", attr_name);
                                map.put("sel_name", sel_name);
                                map.put("sel", sel);
                                selList.set(j, map);
                                found = true;
                                break;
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
                // The new brand only takes effect on the next listing request, such as the one
                // sent by onConfirmClick.
                brand_id = results.getStringExtra("brand_id");
                view.showBrandName(results.getStringExtra("brand_name"));
                break;
            case CLASSIFY_TAG:
                // Stored only; onConfirmClick uses it as the category to load.
                cart_id = results.getStringExtra("cart_id");
                cart_name = results.getStringExtra("cart_name");
                view.showClassifyName(cart_name);
                break;
        }
    }

    /**
     * 选择分类
     */
    @Override
    void onClassifyClick() {
        Bundle bundle = new Bundle();
        // The category page is opened with mall_type "2".
        bundle.putString("mall_type", "2");
        view.openClassify(CLASSIFY_TAG, bundle);
    }

    /**
     * 确认
     */
    @Override
    void onConfirmClick(boolean is_discount, boolean is_full2cut, boolean is_freight2free, String min, String max) {
        this.is_discount = is_discount ? "1" : "0";
        this.is_full2cut = is_full2cut ? "1" : "0";
        this.is_freight2free = is_freight2free ? "1" : "0";
        price_max = max;
        price_min = min;
        // values is filled but never read. filter_attr joins each "sel" with "|": two selections
        // "a" and "b" give "a|b", and none gives "".
        List<String> values = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < ListUtils.getSize(selList); i++) {
            String sel_name = selList.get(i).get("sel_name");
            values.add(sel_name);
            buffer.append(selList.get(i).get("sel"));
            if (i != ListUtils.getSize(selList) - 1) {
                buffer.append("|");
            }
        }
        filter_attr = buffer.toString();
        // With no category picked, the current category is reloaded. onGetData also makes the
        // loaded id the current goods_cate_id.
        if (StringUtils.isEmpty(cart_id)) {
            cart_id = goods_cate_id;
        }
        onGetData(cart_id);
    }

    /**
     * 清空
     */
    @Override
    void onClearClick() {
        price_max = "";
        price_min = "";
        filter_attr = "";
        brand_id = "";
        selList.clear();
        view.showSelStyle(null);
        view.showBrandName("全部");
        view.showClassifyName("");
        is_discount = "";
        is_full2cut = "";
        is_freight2free = "";
        // onGetData runs before cart_id is reset, so this reload uses the current goods_cate_id.
        onGetData(goods_cate_id);
        cart_id = goods_cate_id;
    }

    /**
     * 条目点击
     */
    @Override
    void onItemClick(String goods_id) {
        //详情
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        view.openGoodsDetail(bundle);
    }

    /**
     * 加载更多
     */
    @Override
    void onLoadMore() {
        // The page is advanced before the request. onDataFinished steps it back if that page comes
        // back empty, and onError steps it back if the request fails.
        page++;
        loadingMore = true;
        onUrlRefresh();
    }

    /**
     * 获取数据
     */
    @Override
    void onGetGoodsData(String goods_id) {
        // Stored so that spec changes and add-to-cart can refer to this product later.
        this.goods_id = goods_id;
        view.showProgress();
        interactor.onGoodsDetail(goods_id, this);
    }

    @Override
    public void onCartPlus(int num) {
        // Does nothing when stock is unknown or "0". Trace: stock "5" and num 4 give 5, which is
        // at or over stock, so 5 is kept and shown. Stock must parse as an integer.
        if (stock != null && !StringUtils.equals(stock, "0")) {
            this.num = num + 1;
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

        // Quantities 1 and 0 are shown unchanged and num is not touched. For example, 3 shows "2"
        // and stores 2.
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
        if (StringUtils.equals(stock, "0")) {
            view.showToast("库存不足");
            view.removeProgress();
        } else {
            // A single id is used as it is and several are joined with ListUtils.join. Commas are
            // later replaced with "|" before sending.
            goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : 1 == ListUtils.getSize(selIDList) ?
                    selIDList.get(0) : ListUtils.join(selIDList);
            goods_attr_desc = ListUtils.isEmpty(nameList) ? "" :
                    ListUtils.join(nameList);
            // When not logged in, only the progress is dismissed and no request is made.
            if (!LoginStatus.isLogin()) {
                view.removeProgress();
            } else {
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }
                // The quantity sent is the num argument from the view, not the num field.
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(), goods_id, num, goods_attr_ids, goods_attr_desc, this);
            }
        }
    }

    @Override
    public void onSpecItemClick(int i, int j, String name, String values, String Rid) {
        // Appends only when both lists are empty. Otherwise it overwrites slot i, which relies on
        // onGoodsDataFinished having sized the lists to one slot per attribute group.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(name + ":" + values);
            selIDList.add(Rid);
        } else {
            nameList.set(i, name + ":" + values);
            selIDList.set(i, Rid);
        }
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : 1 == ListUtils.getSize(selIDList) ?
                selIDList.get(0) : ListUtils.join(selIDList);
        // Each spec change asks for the matching SKU, whose answer arrives in onSelSpecFinished.
        interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
    }

    @Override
    public void onDataFinished(GoodsList goodsList) {
        loadingMore = false;
        // Page 1 replaces the list. Later pages append to the list kept from page 1, so a page-1
        // load must have come first.
        if (page == 1) {
            list = goodsList.getList();
            view.showData(list);
        } else {
            // An empty later page steps page back. For example, if page 3 comes back empty, page
            // returns to 2 and the next onLoadMore asks for 3 again.
            if (ListUtils.isEmpty(goodsList.getList())) {
                page--;
            } else {
                list.addAll(goodsList.getList());
            }
            view.showData(list);
        }
    }

    @Override
    public void onScreenMenu(List<GoodsScreen.ListBean> list) {
        // Replaces the menu that openStyle and onResult search by attribute.
        screenList = list;
        view.showScreenMenu(list);
    }

    @Override
    public void onClassifyFinished(Classify classify) {
        view.removeProgress();
        // Index of the entry whose name equals classify's own name, or 0 when none matches.
        int buff = 0;
        for (int i = 0; i < ListUtils.getSize(classify.getList()); i++) {
            if (StringUtils.equals(classify.getList().get(i).getName(), classify.getName())) {
                buff = i;
                break;
            }
        }
        view.showType(classify.getList(), classify.getName(), buff);
    }

    @Override
    public void onGoodsDataFinished(GoodsDetail goodsDetail) {
        // Clears the previous product's selections before the slots for this product are rebuilt
        // below.
        selIDList.clear();
        nameList.clear();
        view.showGoodsData(goodsDetail);
        stock = goodsDetail.getStock();
        view.showActivity(goodsDetail.getActivity().getIs_discount() == 0 ? "" : goodsDetail.getActivity().getOriginal_itg_price() + "积分", goodsDetail.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(goodsDetail.getActivity().getIs_full2cut() == 0 ? View.GONE : View.VISIBLE);
        // With free freight, the first part is shown and the second hidden with text "0.00".
        // Otherwise the reverse is used, with the shop's freight fee.
        view.showShipping(goodsDetail.getActivity().getIs_freight2free() != 0 ? View.VISIBLE : View.GONE, goodsDetail.getActivity().getIs_freight2free() == 0 ? View.VISIBLE : View.GONE, goodsDetail.getActivity().getIs_freight2free() != 0 ? "0.00" : goodsDetail.getShop_info().getFreight_itg_fee());
        view.removeProgress();
        // Adds one empty slot per attribute group. A slot is then filled with the id and
        // "name:value" of each of its values that appears in the product's preselected id array.
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            selIDList.add("");
            nameList.add("");
            for (int j = 0; j < ListUtils.getSize(goodsDetail.getGoods_attr().get(i).getAttr_values()); j++) {
                for (int k = 0; k < ListUtils.getSize(goodsDetail.get_$Goods_attr_ids_arr148()); k++) {
                    if (StringUtils.equals(goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id(),
                            goodsDetail.get_$Goods_attr_ids_arr148().get(k))) {
                        selIDList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id());
                        nameList.set(i, goodsDetail.getGoods_attr().get(i).getAttr_name() + ":" +
                                goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getAttr_value());
                    }
                }
            }
        }
        goods_attr_ids = goodsDetail.getGoods_attr_ids();
        // A preselected spec combination is fetched at once, so its SKU price and stock replace
        // the product-level ones.
        if (!StringUtils.isEmpty(goods_attr_ids)) {
            interactor.getSku(goods_id, goods_attr_ids.replace(",", "|"), this);
        }
        stock = goodsDetail.getStock();
        view.showFbtn(StringUtils.equals(stock, "0"));
    }

    @Override
    public void onFinishedMessage(String msg) {
        // Shows the message and then tells the view to exit.
        view.removeProgress();
        view.showToast(msg);
        view.showFinishedExit();
    }

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        stock = selSpec.getStock();
        // The activity price is used when is_discount is 1, and the plain price otherwise.
        view.showSelSpecData(selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getItg_price() : selSpec.getItg_price(), stock);
        // Trace: stock "0" shows "0"; num 7 with stock "5" shows "5"; num 2 with stock "5" shows
        // "2". The num field itself is not changed.
        view.showNum(StringUtils.equals(stock, "0") ? "0" : num >= Integer.parseInt(stock) ? stock : String.valueOf(num));
        view.showActivity(selSpec.getActivity().getIs_discount() == 0 ? "" : selSpec.getActivity().getOriginal_itg_price() + "积分", selSpec.getActivity().getIs_discount() == 0 ? View.GONE : View.VISIBLE);
        view.showReduce(selSpec.getActivity().getIs_full2cut() != 0 ? View.VISIBLE : View.GONE);
        view.showFbtn(StringUtils.equals(stock, "0"));
        // Shows the first picture of the SKU as the cover, or an empty string when it has none.
        view.showCover(ListUtils.isEmpty(selSpec.getPictures()) ? "" : selSpec.getPictures().get(0).getAbs_url());
    }

    /**
     * Errors dismiss the progress and undo a pending load-more page. No message is shown.
     */
    @Override
    public void onError(String error) {
        view.removeProgress();
        if (loadingMore) {
            loadingMore = false;
            // A failed load-more for page 3 sets page back to 2. The guard keeps page at 1 or
            // above.
            if (page > 1) {
                page--;
            }
        }
    }
}
