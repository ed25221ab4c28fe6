/*
 * Lists the display operations the add-to-cart presenter calls; visibility arguments are View.GONE
 * or View.VISIBLE, and showFbtn receives true when stock is "0".
 */
package com.milatec.baihuisc.ui.integral.addCart;

import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.ui.BaseView;

public interface AddCartView extends BaseView {

    void showData(GoodsDetail goodsDetail);

    void showFbtn(boolean isOutOfStock);

    void showNum(String Num);

    void showSelSpecData(String price, String stock);

    void showFinishedExit();

    void showActivity(String trim, int visibility);

    void showReduce(int visibility);

    void showShipping(int free, int notFree, String feeStr);

    void showCover(String url);
}
