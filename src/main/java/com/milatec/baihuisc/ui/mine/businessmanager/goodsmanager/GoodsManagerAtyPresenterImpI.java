/*
 * Drives the goods manager screen. User actions go out through GoodsManagerAtyInterfaceImpI, and
 * the replies come back here because this class is its own OnRequestFinishedListener. mListBeen
 * holds the goods on display and is given to view.showIndexView by reference, so the later
 * in-place edits from toggle and delete show up when refreshView redraws. Toggle and delete
 * replies find their row by the position sent with the request, so the list must keep its order
 * while such a request is pending.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import android.text.TextUtils;

import com.milatec.baihuisc.model.goods.IndexModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagerAtyPresenterImpI extends GoodsManagerAtyPresenter<GoodsManagerAtyView> implements GoodsManagerAtyInterface.OnRequestFinishedListener {
    private int status = 0;//"完成"状态 "编辑"状态"添加"状态
    private List<IndexModel.ListBean> mListBeen = new ArrayList<>();
    private int pageP=1;
    private GoodsManagerAtyInterface mInterface = new GoodsManagerAtyInterfaceImpI();

    public int getPageP() {
        return pageP;
    }

    public void setPageP(int pageP) {
        this.pageP = pageP;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the mode and switches the view: 0 calls completeStatus, 1 editStatus, 2 addStatus;
     * any other value is stored without touching the view.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == 0) {
            view.completeStatus();
        } else if(status == 1){
            view.editStatus();
        } else if(status == 2){
            view.addStatus();
        }
    }

    @Override
    void getIndexView(String shop_id, String goods_name, String shop_goods_cate_id, String is_on_sale, String p) {
        mInterface.index(shop_id,goods_name,shop_goods_cate_id,is_on_sale,p, this);
    }

    @Override
    void onSaleView(int position, String shop_id, String id, String field, String value) {
        view.showProgress();
        mInterface.onSale(position, shop_id,id,field,value, this);
    }

    @Override
    void deleteView(int position, String shop_id, String id) {
        view.showProgress();
        mInterface.delete(position, shop_id,id, this);
    }

    @Override
    public void indexFinished(IndexModel model) {
        // pageP, not the p sent with the request, decides the mode: on page 1 the list is
        // replaced, on later pages the new items are appended, so callers set pageP to match p
        // before requesting.
        if(pageP==1){
            mListBeen.clear();
            mListBeen.addAll(model.getList());
        }else {
            mListBeen.addAll(model.getList());
        }
        view.showIndexView(mListBeen);

    }

    @Override
    public void onSaleFinished(int position, String message) {
        if (position == 9999) {//全选时,全部刷新
            view.showAllSelRefreshView();
        } else {
            // Builds a copy of the row with is_on_sale flipped: "1" becomes "0", and any other
            // value, null included, becomes "1". The copy then replaces the original at the same
            // index.
            IndexModel.ListBean oldBean = mListBeen.get(position);
            IndexModel.ListBean newBean = new IndexModel.ListBean();
            newBean.setId(oldBean.getId());
            newBean.setGoods_id(oldBean.getGoods_id());
            newBean.setGoods_name(oldBean.getGoods_name());
            newBean.setPrice(oldBean.getPrice());
            newBean.setItg_price(oldBean.getItg_price());
            newBean.setStock(oldBean.getStock());
            newBean.setSort_by_shop(oldBean.getSort_by_shop());
            //要改变的部分
            newBean.setIs_on_sale(TextUtils.equals("1", oldBean.getIs_on_sale()) ? "0" : "1");
            //要改变的部分
            newBean.setCover(oldBean.getCover());
            newBean.setShop_goods_cate_name(oldBean.getShop_goods_cate_name());
            newBean.setCover_path(oldBean.getCover_path());
            newBean.setActivity(oldBean.getActivity());
            newBean.setIs_sku(oldBean.getIs_sku());

            mListBeen.remove(position);
            mListBeen.add(position, newBean);

            view.refreshView();//单个刷新
        }
    }

    @Override
    public void deleteFinished(int position, String message) {
        // Removes the row at the position handed back with the reply; every later row shifts down
        // one index.
        mListBeen.remove(position);
        view.refreshView();
    }

}
