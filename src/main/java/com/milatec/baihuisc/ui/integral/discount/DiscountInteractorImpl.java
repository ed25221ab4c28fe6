/*
 * Sends the discount screen's requests as POST calls through ApiTool and hands each decoded reply
 * to the caller's listener. Every method builds fresh HttpParams, posts to a fixed endpoint path
 * and expects a MilaTecResponse wrapping the matching data type. On success the listener receives
 * the response's data, except for addToCart, which passes on the message. On failure the base
 * ApiListener.onError runs first, and then the message goes to listener.onError. The class keeps
 * no state of its own between calls.
 */
package com.milatec.baihuisc.ui.integral.discount;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.baihuisc.model.baihui.SelSpec;
import com.milatec.baihuisc.model.integral.GoodsDetail;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class DiscountInteractorImpl implements DiscountInteractor {

    @Override
    public void discountGoodsList(String p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // mall_type is always sent as "2" for this list, so only the page differs from one call to
        // the next.
        params.put("mall_type", "2");
        params.put("p", p);
        new ApiTool().postApi("Goods/discountGoodsList", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            // Completion and errors are both forwarded to the listener.
            @Override
            public void onComplete(MilaTecResponse<GoodsList> beanMilaTecResponse, Call call, Response response) {
                // Only the data part is forwarded, and the response's message is dropped here.
                listener.onDataFinished(beanMilaTecResponse.getData());
            }

            @Override
            public void onError(String message, Call call, Response response) {
                // Calling super keeps ApiListener's own error handling in place, and it runs
                // before the presenter hears of the failure.
                super.onError(message, call, response);
                listener.onError(message);
            }
        });
    }

    @Override
    public void onGoodsDetail(String goods_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        new ApiTool().postApi("Goods/goodsDetail", params, new ApiListener<MilaTecResponse<GoodsDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsDetail> beanMilaTecResponse, Call call, Response response) {
                listener.onGoodsDataFinished(beanMilaTecResponse.getData());
            }

            @Override
            public void onError(String message, Call call, Response response) {
                super.onError(message, call, response);
                listener.onError(message);
            }
        });
    }

    @Override
    public void addToCart(String m_id, String goods_id, String number, String goods_attr_ids, String goods_attr_desc,
                          final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        // The number argument is sent under the name quantity.
        params.put("quantity", number);
        // The ids are sent exactly as given, because the presenter has already replaced commas
        // with '|' before calling.
        params.put("goods_attr_ids", goods_attr_ids);
        params.put("goods_attr_desc", goods_attr_desc);
        new ApiTool().postApi("cart/addToCart", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> beanMilaTecResponse, Call call, Response response) {
                // The reply carries no data (Void), so on success the listener receives the
                // server's message instead.
                listener.onFinishedMessage(beanMilaTecResponse.getMessage());
            }

            @Override
            public void onError(String message, Call call, Response response) {
                super.onError(message, call, response);
                listener.onError(message);
            }
        });
    }

    @Override
    public void getSku(String goods_id, String goods_attr_ids, final OnRequestFinishedListener listener) {
        HttpParams params=new HttpParams();
        params.put("goods_id", goods_id);
        // The reply, a SelSpec, describes this one combination of attribute values, including its
        // stock and price.
        params.put("goods_attr_ids", goods_attr_ids);
        new ApiTool().postApi("Goods/getSku", params, new ApiListener<MilaTecResponse<SelSpec>>() {
            @Override
            public void onComplete(MilaTecResponse<SelSpec> beanMilaTecResponse, Call call, Response response) {
                listener.onSelSpecFinished(beanMilaTecResponse.getData());
            }

            @Override
            public void onError(String message, Call call, Response response) {
                super.onError(message, call, response);
                listener.onError(message);
            }
        });
    }

}
