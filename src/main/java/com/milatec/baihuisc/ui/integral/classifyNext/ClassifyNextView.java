/*
 * Screen contract for the goods listing and detail sheet, with every call made by
 * ClassifyNextPresenterImpl. Sub-pages are opened with request codes whose results come back to
 * the presenter, and the remaining methods display list, filter, sort and SKU state.
 */
package com.milatec.baihuisc.ui.integral.classifyNext;

import android.os.Bundle;

import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.GoodsScreen;
import com.milatec.baihuisc.model.classify.Classify;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.ui.BaseView;

import java.util.List;
import java.util.Map;

public interface ClassifyNextView extends BaseView {
    /**
     * 打开品牌页面
     *
     * @param requestCode 回调code
     * @param bundle      参数
     */
    void openBrand(int requestCode, Bundle bundle);

    /**
     * 打开风格
     *
     * @param requestCode 回调code
     * @param bundle      参数
     */
    void openStyle(int requestCode, Bundle bundle);

    /**
     * 分类点击
     *
     * @param requestCode 回调code
     * @param bundle      参数
     */
    void openClassify(int requestCode, Bundle bundle);

    /**
     * 标题点击结果
     */
    void showTitleClickResult(int stack, int catalog,int rotate);

    /**
     * 点击选择风格
     */
    void showSelStyle(List<Map<String, String>> stringList);

    /**
     * 显示数据
     */
    void showData(List<GoodsList.ListBean> list);

    /**
     * 显示筛选目录
     */
    void showScreenMenu(List<GoodsScreen.ListBean> list);

    /**
     * Takes four text colors, one per sort tab, with the active tab in the highlight color.
     */
    void showStatus(int s,int d,int g,int m);

    /**
     * buff is the index of the entry whose name matches name, or 0.
     */
    void showType(List<Classify.ListBean> list,String name, int buff);

    void showPriceStatus(int resId);

    void showBrandName(String name);

    void showClassifyName(String name);

    void openGoodsDetail(Bundle bundle);

    void showGoodsData(GoodsDetail goodsDetail);

    void showActivity(String text, int visibility);

    void showReduce(int visibility);

    /**
     * Gets two visibilities that are always opposite, and the freight text.
     */
    void showShipping(int visib, int g, String text);

    void showFinishedExit();

    /**
     * flag is true when stock is "0".
     */
    void showFbtn(boolean flag);

    void showNum(String num);

    void showSelSpecData(String price, String stock);

    void showCover(String abs_url);
}
