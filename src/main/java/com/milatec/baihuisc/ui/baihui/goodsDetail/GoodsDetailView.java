/*
 * Contract the goods detail presenter drives: each method draws one part of the page or opens
 * another screen. Visibility values are View.VISIBLE or View.GONE, colors are packed Color ints,
 * and navigation arguments travel in a Bundle.
 */
package com.milatec.baihuisc.ui.baihui.goodsDetail;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.frame.ui.BaseView;

import java.util.List;

public interface GoodsDetailView extends BaseView {
    void showSelSepc(List<String> nameList);

    void showNum(String num);

    void showSpec(List<GoodsDetail.GoodsAttrBean> goods_attr);

    void openLogin();

    /**
     * Both arguments are drawable resource ids, each switching between a collected and an
     * uncollected image.
     */
    void showCollect(int collect, int cart_collect);

    /**
     * Each argument is View.VISIBLE or View.GONE, for the goods and evaluation panels.
     */
    void showStatusVisible(int goodsVibility, int ealuateVisibility);

    void showStatus(int goodsColor, int evaluateColor);

    void showEvaluate(List<GoodsDetail.CommentsBean> comments, String comm_count);

    void showRecommends(List<GoodsDetail.RecommendsBean> recommends);

    void showItemKefu(List<String> qqList);


    void showQQ(String url);

    void showParams(List<GoodsDetail.SpecListBean> spec_list);

    void showEvaluateVisible(int visibility);

    void openAllEvaluate(Bundle bundle);

    void showWebPhoto(String desc);

    void openCurious(Bundle bundle);

    void openSubmit(Bundle bundle);

    void showData(String goods_name, String price, String rbt_quota, String stock,  String recommend_reason, String brand_name, String price_range);
    void showDetailEmpty();

    void showBanner(List<GoodsDetail.PicturesBean> pictures);

    void showRecommend(int visibility,String recommendReason);

    void showDefaultBanner(List<GoodsDetail.PicturesBean> defaultPicList);

    /**
     * The first two are colors for the cart and buy buttons; the flag enables the buy button.
     */
    void showFbtn(int cartColor, int paymentColor, boolean payEnable);

    void showCartNum(int visibility,String cartNum);

    /**
     * Receives the price, rebate quota and stock of the chosen spec as strings.
     */
    void showSelSpecFinished(String price,String bonus,String stock);

    void showWebEmpty(int visibility);

    void showHotTilte(int visibility);

    void showShare(String title, String content, String cover_pic, String url);

    void showOnLineService(Bundle bundle);
}
