/*
 * Loads a goods detail page and handles the user's actions on it. getData asks the interactor for
 * the goods, and onDataFinished stores the share, customer-service, brand, stock, picture and
 * preset-spec data from the reply before pushing each part to the view. Spec taps rebuild the
 * chosen attribute ids and labels and request the matching SKU, whose reply updates price, stock,
 * quantity, buttons and banner. Cart, buy and collect actions check stock and login, call the
 * interactor, and its callbacks refresh the cart badge or collect icons, or open the order screen
 * with a bundle saved beforehand. Most handlers read fields that onDataFinished sets, so they rely
 * on the detail reply having arrived first.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.util.StringUtils;

import com.milatec.baihuisc.R;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.CartNum;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.frame.config.LoginStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the interactor's callback listener, so every request passes this presenter and its reply
 * comes back through one of the listener methods below.
 */
public class GoodsDetailPresenterImpl extends GoodsDetailPresenter<GoodsDetailView> implements GoodsDetailInteractor.OnRequestFinishedListener {

    /**
     * Created once in the constructor and used for every server request this screen makes.
     */
    private final GoodsDetailInteractorImpl interactor;

    private String goods_id;

    /**
     * Member id sent with the detail request, set in getData.
     */
    private String m_id;
    /**
     * Filled from the detail reply and passed on by onCuriousClick.
     */
    private String brand_id;
    //已选择的规格ID
    private List<String> selIDList = new ArrayList<>();
    //已选择的规格名称
    private List<String> nameList = new ArrayList<>();
    //数量
    private int num = 1;
    //库存
    private String stock;
    /**
     * Mirrors the reply's is_coll flag, where 1 means collected, and is flipped after each
     * successful collect request.
     */
    private boolean isCollect = false;
    private GoodsDetail.ShareBean share;
    /**
     * Copies of the goods pictures, shown again by onSelSpecFinished when a chosen SKU has no
     * pictures of its own.
     */
    private List<GoodsDetail.PicturesBean> defaultPicList = new ArrayList<>();
    private GoodsDetail.KefuBean kefu;
    /**
     * Joined ids and labels of the chosen specs, built in onSpecItemClick and sent with cart and
     * order requests.
     */
    private String goods_attr_ids;
    private String goods_attr_desc;
    private String goods_desc;
    /**
     * Counts spec taps, capped at the size of nameList; onAddCart compares it with that size.
     */
    private int selCount = 0;
    /**
     * Order arguments saved by onPaymentClick and read by onSuccessToPay, so the buy request has
     * to start in onPaymentClick.
     */
    private Bundle bundle;

    public GoodsDetailPresenterImpl(String goods_id) {
        this.goods_id = goods_id;
        interactor = new GoodsDetailInteractorImpl();

    }

    @Override
    void getData() {
        // Logged-out users send "0" as the member id.
        if (LoginStatus.isLogin()) {
            m_id = DataSet.getInstance().getUser().getM_id();
        } else {
            m_id = "0";
        }
        view.showProgress();
        interactor.goodsDetail(goods_id,m_id,this);
    }

    @Override
    void onSpecItemClick(int parentPosition, int position, String attrName, String attrValue, String goodsAttrId) {
        // Rises by one per tap until it equals the nameList size, counting taps rather than
        // distinct groups: with two spec groups it goes 0, 1, 2 and then stays at 2.
        if (selCount <= ListUtils.getSize(nameList) - 1) {
            selCount++;
        }
        // onDataFinished normally gives both lists one slot per spec group, so appending only
        // happens when the goods had no groups; otherwise the slot of the tapped group,
        // parentPosition, is replaced.
        if (ListUtils.isEmpty(nameList) && ListUtils.isEmpty(selIDList)) {
            nameList.add(attrName + ":" + attrValue);
            selIDList.add(goodsAttrId);
        } else {
            nameList.set(parentPosition, attrName + ":" + attrValue);
            selIDList.set(parentPosition, goodsAttrId);
        }
        // A single entry is used as is and several are joined; commas in the joined ids become '|'
        // for the SKU request, so ids "12,34" are sent as "12|34".
        goods_attr_ids = ListUtils.isEmpty(selIDList) ? "" : ListUtils.getSize(selIDList) == 1 ? selIDList.get(0) : ListUtils.join(selIDList);
        goods_attr_desc = ListUtils.isEmpty(nameList) ? "" : ListUtils.getSize(nameList) == 1 ? nameList.get(0) : ListUtils.join(nameList);
        interactor.getSku(goods_id,goods_attr_ids.replace(",","|"),this);
    }

    @Override
    void onStatusClick(int status) {
        // Status 0 leaves the view untouched; 1 and 2 swap the two tab colors and visible panels.
        // The empty-page hint appears on 1 only when goods_desc is empty, and 2 always hides it.
        switch (status) {
            case 0:
                // 点击商品
                break;
            case 1:
                // 点击详情
                view.showStatus(Color.parseColor("#fa4b9b"), Color.parseColor("#323232"));
                view.showStatusVisible(View.VISIBLE, View.GONE);
                view.showWebEmpty(StringUtils.isEmpty(goods_desc) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                // 点击评价
                view.showWebEmpty(View.GONE);
                view.showStatus(Color.parseColor("#323232"), Color.parseColor("#fa4b9b"));
                view.showStatusVisible(View.GONE, View.VISIBLE);

                break;
        }
    }
    @Override
    void onEvaluateClick() {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        view.openAllEvaluate(bundle);
    }

    @Override
    void onCartPlus(String num) {
        // The displayed count is parsed, so num must be a numeric string.
        int number = Integer.parseInt(num);
        // Ignores the tap while stock is unknown or "0". The shown value is capped at stock while
        // this.num keeps the raw count: with stock "3" and "3" shown, num becomes 4 but "3" is
        // displayed.
        if (stock != null && !StringUtils.equals(stock,"0")) {
            number++;
            this.num = number;
            if (this.num >= Integer.parseInt(stock)) {
                view.showNum(stock);
            } else {
                view.showNum(String.valueOf(number));
            }
        }
    }

    @Override
    void onCartReduce(String num) {
        int number = Integer.parseInt(num);
        // Values 1 and 0 are redrawn unchanged; only higher values drop by one and update
        // this.num, so "5" shows "4".
        if (number == 1) {
            view.showNum("1");
        } else if (number == 0) {
            view.showNum("0");
        } else {
            view.showNum( String.valueOf(number - 1));
            this.num = number - 1;
        }
    }

    @Override
    void onPaymentClick(String cart_num) {
        // Only a stock of exactly "0" blocks buying.
        if (StringUtils.equals(stock,"0")) {
            view.showToast("库存不足");
        } else {
            if (LoginStatus.isLogin()) {
                // Converts to the same '|' form as the SKU request; a string already converted has
                // no commas left to change.
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                }


                // Kept in a field because the order screen opens later, in onSuccessToPay; cart_id
                // carries the goods id.
                bundle = new Bundle();
                bundle.putString("cart_id", goods_id);
                bundle.putString("num", cart_num);
                bundle.putString("goods_attr_ids", goods_attr_ids);
                bundle.putString("goods_attr_desc", goods_attr_desc);
                interactor.fastConfirmOrder(DataSet.getInstance().getUser().getM_id(),goods_id,cart_num,goods_attr_ids,goods_attr_desc,this);
            } else {
                view.openLogin();
            }
        }

    }
    @Override
    void onAddCart(String num) {
        if (StringUtils.equals(stock,"0")) {
            view.showToast("库存不足");
        } else {
            if (LoginStatus.isLogin()) {
                view.showProgress();
                // With no attribute ids chosen, the spinner is hidden again before the request,
                // but the add-to-cart request is sent either way.
                if (!StringUtils.isEmpty(goods_attr_ids)) {
                    goods_attr_ids = goods_attr_ids.replace(",", "|");
                } else {
                    if (selCount <= ListUtils.getSize(nameList) - 1) {
                        view.removeProgress();
                    }
                }
                if (StringUtils.isEmpty(goods_attr_ids)) {
                    view.removeProgress();
                }
                // Sends the num field, the quantity kept by onCartPlus and onCartReduce, not the
                // num argument.
                interactor.addToCart(DataSet.getInstance().getUser().getM_id(),goods_id,num,goods_attr_ids,goods_attr_desc,this);
            } else {
                view.removeProgress();
                view.openLogin();
            }
        }
    }
    @Override
    void onCollectClick() {
        if (LoginStatus.isLogin()) {
            // The flag is flipped in onCollectFinished once the request succeeds. "0" is sent
            // when the goods become collected and "1" when they are uncollected.
            // 收藏
            view.showProgress();
            interactor.doCollect(DataSet.getInstance().getUser().getM_id(),goods_id, isCollect ? "1" : "0",this);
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
    void onKefuClick() {
        // kefu comes from the detail reply, so this handler needs that reply first.
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + kefu.getQq_kefu();
        view.showQQ(url);
    }

    @Override
    void onKefu() {
        List<String> list = new ArrayList<>();
        // The QQ list is handed to the view only when it has entries.
        if (ListUtils.getSize(kefu.getQq_kefu()) != 0) {
            view.showItemKefu(kefu.getQq_kefu());
        }

    }

    @Override
    void onURLServiceClick() {
        Bundle bundle = new Bundle();
        // Passes the Easemob service address from the detail reply under the "url" key.
        bundle.putString("url",kefu.getEasemob_kefu());
        view.showOnLineService(bundle);
    }
    @Override
    void onShareClick() {
        // Does nothing until a detail reply has supplied share data.
        if (share == null) {
            return;
        }
        view.showShare(share.getShare_title(),share.getShare_content(), share.getShare_cover(),share.getShare_url());
    }

    @Override
    public void onDataFinished(GoodsDetail goodsDetail) {
        share = goodsDetail.getShare();
        view.showBanner(goodsDetail.getPictures());
        // Discounted goods (is_discount 1) show the single price in the last argument, other goods
        // their price range.
        view.showData(goodsDetail.getGoods_name(),goodsDetail.getPrice(),goodsDetail.getRbt_quota(),goodsDetail.getStock(),
                goodsDetail.getRecommend_reason(),goodsDetail.getBrand_name(),goodsDetail.getActivity().getIs_discount() == 1 ? goodsDetail.getPrice() : goodsDetail.getPrice_range());
        view.showSpec(goodsDetail.getGoods_attr());
        if (!ListUtils.isEmpty(goodsDetail.getGoods_attr())) {

        }
        view.showEvaluate(goodsDetail.getComments(),goodsDetail.getComm_count());
        view.showEvaluateVisible(ListUtils.isEmpty(goodsDetail.getComments()) ? View.GONE : View.VISIBLE);
        view.showRecommends(goodsDetail.getRecommends());
        view.showHotTilte(ListUtils.isEmpty(goodsDetail.getRecommends()) ? View.GONE : View.VISIBLE);
        kefu = goodsDetail.getKefu();
        view.showWebPhoto(goodsDetail.getGoods_desc());
        goods_desc = goodsDetail.getGoods_desc();
        view.showWebEmpty(StringUtils.isEmpty(goods_desc) ? View.VISIBLE : View.GONE);
        // Cleared before refilling so a repeated load does not duplicate pictures; only each
        // picture's url and id are copied.
        defaultPicList.clear();
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getPictures()); i++) {
            GoodsDetail.PicturesBean picturesBean = new GoodsDetail.PicturesBean();
            picturesBean.setAbs_url(goodsDetail.getPictures().get(i).getAbs_url());
            picturesBean.setId(goodsDetail.getPictures().get(i).getId());
            defaultPicList.add(picturesBean);
        }
        view.showParams(goodsDetail.getSpec_list());
        // Adds one empty slot per spec group, then fills it with the value whose id appears in
        // goods_attr_ids_arr, so the default SKU starts selected. For groups Color and Size whose
        // preset ids match Red and M, nameList becomes "Color:Red" and "Size:M".
        for (int i = 0; i < ListUtils.getSize(goodsDetail.getGoods_attr()); i++) {
            selIDList.add("");
            nameList.add("");
            for (int j = 0; j < ListUtils.getSize(goodsDetail.getGoods_attr().get(i).getAttr_values()); j++) {
                for (int k = 0; k < ListUtils.getSize(goodsDetail.getGoods_attr_ids_arr()); k++) {
                    if (StringUtils.equals(goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id(),goodsDetail.getGoods_attr_ids_arr().get(k))) {
                        selIDList.set(i,goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getGoods_attr_id());
                        nameList.set(i,goodsDetail.getGoods_attr().get(i).getAttr_name() + ":"
                                + goodsDetail.getGoods_attr().get(i).getAttr_values().get(j).getAttr_value());
                    }
                }
            }
        }

        // The badge is hidden for logged-out users or a zero cart count, and logged-out users get
        // "0" as its text.
        view.showCartNum(StringUtils.equals(goodsDetail.getCarts(),"0") || !LoginStatus.isLogin() ? View.GONE : View.VISIBLE, LoginStatus.isLogin() ? goodsDetail.getCarts() : "0");
        isCollect = goodsDetail.getIs_coll() == 1;
        view.showCollect(isCollect ? R.drawable.flag_details_service_collected : R.drawable.flag_details_service_collect,isCollect ? R.drawable.flag_details_collected : R.drawable.flag_details_collect);
        brand_id = goodsDetail.getBrand_id();
        view.showRecommend(StringUtils.isEmpty(goodsDetail.getRecommend_reason()) ? View.GONE : View.VISIBLE,"");
        stock = goodsDetail.getStock();
        // Sold-out goods get grey button colors and a disabled buy button; any other stock gets
        // pink colors and an enabled one.
        view.showFbtn(StringUtils.equals(stock,"0") ? Color.parseColor("#cccccc") : Color.parseColor("#fa4b9b"),StringUtils.equals(stock,"0") ? Color.parseColor("#A1A1A1") : Color.parseColor("#f82284"),!StringUtils.equals(stock,"0"));
    }

    @Override
    public void onSelSpecFinished(SelSpec selSpec) {
        Log.e("***",selSpec.toString());
        // The SKU's stock replaces the goods stock, so later plus, buy and add-to-cart checks
        // follow the chosen spec.
        stock = selSpec.getStock();
        view.showSelSpecFinished(selSpec.getActivity().getIs_discount() == 1 ? selSpec.getActivity().getPrice() : selSpec.getPrice() ,
                String.valueOf(selSpec.getRbt_quota()),selSpec.getStock());
        // Only the displayed quantity resets, to "0" when sold out and "1" otherwise; the num
        // field keeps its last value.
        if (StringUtils.equals(stock,"0")) {
            view.showNum("0");
        } else {
            view.showNum("1");
        }
        view.showFbtn(StringUtils.equals(stock,"0") ? Color.parseColor("#cccccc") : Color.parseColor("#fa4b9b"),StringUtils.equals(stock,"0") ? Color.parseColor("#A1A1A1") : Color.parseColor("#f82284"),!StringUtils.equals(stock,"0"));
        // Falls back to the pictures saved in defaultPicList when the SKU has none.
        if (ListUtils.getSize(selSpec.getPictures()) == 0) {
            view.showDefaultBanner(defaultPicList);
        } else {
            view.showBanner(selSpec.getPictures());
        }
    }

    @Override
    public void onError(String msg) {
        // Only hides the spinner; msg is not shown.
        view.removeProgress();
    }

    @Override
    public void onFinishedMessage(String message) {
        // After a message reply the cart total is requested again for the logged-in member and
        // drawn by onCartNumFinished.
        view.removeProgress();
        view.showToast(message);
        interactor.getQuantityTotal(DataSet.getInstance().getUser().getM_id(),this);
    }

    @Override
    public void onCartNumFinished(CartNum cartNum) {
        // A total of "0" hides the badge.
        view.showCartNum(StringUtils.equals(cartNum.getQuantity_total(),"0") ? View.GONE : View.VISIBLE,cartNum.getQuantity_total());
    }

    @Override
    public void onCollectFinished(String message) {
        // Flips the state requested in onCollectClick and draws it.
        isCollect = !isCollect;
        view.showCollect(isCollect ? R.drawable.flag_details_service_collected : R.drawable.flag_details_service_collect,isCollect ? R.drawable.flag_details_collected : R.drawable.flag_details_collect);
    }

    @Override
    public void onSuccessToPay() {
        // Opens the order screen with the bundle built in onPaymentClick.
        view.openSubmit(bundle);
    }

    @Override
    public void showError() {
        // Switches the page to its empty-detail state.
        view.showDetailEmpty();
    }
}
