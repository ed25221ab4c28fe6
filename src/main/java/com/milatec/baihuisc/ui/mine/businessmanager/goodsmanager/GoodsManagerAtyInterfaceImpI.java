/*
 * Sends the goods manager's three server requests: list a shop's goods filtered by name, category,
 * sale flag and page; change one field of a goods item; and delete an item. Each method puts its
 * string arguments into HttpParams, posts them through ApiTool, and hands the result to the
 * OnRequestFinishedListener from inside the ApiListener's onComplete. The list call passes on the
 * decoded IndexModel data. The other two pass only the response message, together with a position
 * the caller supplied that is never sent to the server.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.goodsmanager;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.goods.IndexModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsManagerAtyInterfaceImpI implements GoodsManagerAtyInterface {

    @Override
    public void index(String shop_id, String goods_name, String shop_goods_cate_id, String is_on_sale, String p, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("goods_name", goods_name);
        params.put("shop_goods_cate_id", shop_goods_cate_id);
        params.put("is_on_sale", is_on_sale);
        params.put("p", p);
        ApiTool<MilaTecResponse<IndexModel>> apiTool = new ApiTool<>();
        // The listener is called only from this onComplete, so the presenter hears nothing from
        // this method by any other path.
        apiTool.postApi("https://shop.mall.example/Goods/index", params, new ApiListener<MilaTecResponse<IndexModel>>() {
            @Override
            public void onComplete(MilaTecResponse<IndexModel> indexModelMilaTecResponse, Call call, Response response) {
                listener.indexFinished(indexModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void onSale(final int position, String shop_id, String id, String field, String value, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("id", id);
        params.put("field", field);
        params.put("value", value);
        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("https://shop.mall.example/Goods/onSale", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.onSaleFinished(position, stringMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void delete(final int position, String shop_id, String id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id", shop_id);
        params.put("id", id);
        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("https://shop.mall.example/Goods/delete", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                listener.deleteFinished(position, stringMilaTecResponse.getMessage());
            }
        });
    }
}
