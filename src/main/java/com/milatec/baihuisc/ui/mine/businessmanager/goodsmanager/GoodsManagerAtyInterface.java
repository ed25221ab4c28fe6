/*
 * Declares the goods manager's requests: a filtered page listing, a delete, and a single-field
 * update, each reporting to the nested listener. Delete and update take a row position, which
 * their finish callbacks return together with the id.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import com.milatec.baihuisc.model.goods.IndexModel;

public interface GoodsManagerAtyInterface {

    void index(String shop_id,String goods_name,String shop_goods_cate_id,String is_on_sale,String p,OnRequestFinishedListener listener);
    void delete(int position, String shop_id,String id,OnRequestFinishedListener listener);
    void onSale(int position, String shop_id,String id,String key,String val,OnRequestFinishedListener listener);

    interface OnRequestFinishedListener{

        void indexFinished(IndexModel model);
        void deleteFinished(int position,String id);
        void onSaleFinished(int position,String id);
    }

}
