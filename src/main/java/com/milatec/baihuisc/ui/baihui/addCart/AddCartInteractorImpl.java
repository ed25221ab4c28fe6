/*
 * Sends the add-to-cart screen's three POST requests through ApiTool and turns their callbacks
 * into listener calls. Goods detail goes to onDataFinished, add to cart to onFinishedMessage with
 * the server's message, and SKU lookup to onSelSpecFinished. A failure in any of them first runs
 * the ApiListener's base onError, then passes the info text to the listener's onError. The member
 * id is fixed when the object is created.
 */
package com.milatec.baihuisc.ui.baihui.addCart;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.GoodsDetail;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择商品规格的接口实现层
 */
public class AddCartInteractorImpl implements AddCartInteractor {

    /**
     * Read once in the constructor, so a login or logout afterwards does not change it; "0" is
     * sent when nobody is logged in.
     */
    private String mid;

    public AddCartInteractorImpl() {
        mid = LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0";
    }

    @Override
    public void onGoodsDetail(final String goods_id, final AddCartInteractor.OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("m_id", mid);
        // Each request uses its own ApiTool; the result arrives in the anonymous ApiListener, and
        // only the response's data part is passed on.
        new ApiTool<>().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsDetail> data, Call call, Response response) {
                listener.onDataFinished(data.getData());
            }
            @Override
            public void onError(String info, Call call, Response response) {
                // The base handling runs before the listener is told.
                super.onError(info, call, response);
                listener.onError(info);
            }
        });
    }

    @Override
    public void addToCart(String m_id, String goods_id, String quantity, String goods_attr_ids, String goods_attr_desc, final AddCartInteractor.OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        new ApiTool<>().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> data, Call call, Response response) {
                listener.onFinishedMessage(data.getMessage());
            }
            @Override
            public void onError(String info, Call call, Response response) {
                super.onError(info, call, response);
                listener.onError(info);
            }
        });
    }

    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("goods_attr_ids", goods_attr_ids);
        new ApiTool<>().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> selSpecMilaTecResponse, Call call, Response response) {
                listener.onSelSpecFinished(selSpecMilaTecResponse.getData());
            }
            @Override
            public void onError(String info, Call call, Response response) {
                super.onError(info, call, response);
                listener.onError(info);
            }
        });
    }
}
