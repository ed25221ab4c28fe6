/*
 * Screen contract that GoodsDetailPresenterImpl drives: after each request it pushes text, lists,
 * colors and visibility into it, and the open methods navigate with a Bundle of ids. Visibility
 * arguments are View constants such as VISIBLE or GONE.
 */
package com.milatec.baihuisc.ui.integral.goodsDetail;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface GoodsDetailView extends BaseView {


    void showData(String title, String integral, String kc, String recommend_reason, String price, String itg_price_range);

    void showRecommend(int visible, String logo);

    void showCurious(String title);

    void showCuriousVisible(int visible);

    void showSpec(List<com.milatec.baihuisc.model.integral.GoodsDetail.GoodsAttrBean> goodsAttrBeanList);

    void showSelSepc(List<String> goodsAttrsBeanList);

    /**
     * Called after a SKU loads, with the points price, the original points price and the stock.
     */
    void showSelSpecFinished(String title, String integral, String kc);

    void showPrice(String s, String s1, String price_range);

    void showNum(String num);

    /**
     * The presenter passes GONE when the count is "0" or the user is logged out.
     */
    void showCartNum(int visible, String num);

    void showCollect(int rid_res, int collect_res);

    void showShare(String title, String content, String cover, String url);

    void showStatus(int p_color, int c_color);

    void showStatusVisible(int product, int describe);

    void showEvaluate(List<com.milatec.baihuisc.model.integral.GoodsDetail.CommentsBean> commentsBeanList, String comments);

    void showEvaluateVisible(int visible);

    void showBusiInfo(String cover, String name, String quantity, String concerns);

    void showRecommends(List<com.milatec.baihuisc.model.integral.GoodsDetail.RecommendsBean> recommendsBeanList);

    void showWebPhoto(String url);

    void showWebEmpty(int visible);

    void showParams(List<com.milatec.baihuisc.model.integral.GoodsDetail.SpecListBean> specListBeanList);

    /**
     * free is for the free-shipping activity, and noFree is for a shop whose points freight is
     * zero. Under free shipping, fee and unitPrice arrive as "0.00".
     */
    void showShipping(int free, int noFree, String fee, String unitPrice);

    void showDiscount(int visible, String integral);

    void showReduce(int visible);

    void showReduce(String reduce);

    /**
     * enabled arrives false whenever stock is "0".
     */
    void showFbtn(int spec, int flag_status, boolean enabled);

    void showBanner(List<GoodsDetail.PicturesBean> pictures);

    void showHotTitle(int visible);

    void showOnLineService(Bundle bundle);

    void showItemKefu(CharSequence[] itemKefu);

    void showQQ(String qq);

    void openCurious(Bundle bundle);

    void openLogin();

    void openShop(Bundle bundle);

    void openEvaluate(Bundle bundle);

    void openSubmit(Bundle bundle);

    void showDetailEmpty();

    /**
     * Receives the goods pictures saved at load time when a selected spec has none of its own.
     */
    void showDefaultBanner(List<GoodsDetail.PicturesBean> pictures);
}
