/*
 * Sends the three statistics requests through ApiTool.postApi, each with shop_id, date and type
 * parameters. Each completed response is turned into a call on the matching listener method.
 * Callers get results only through that listener, from inside onComplete, never as a return value.
 */
package com.milatec.baihuisc.ui.mine.businessmanager.myjifen;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.statistics.BalStatModel;
import com.milatec.baihuisc.model.statistics.ItgStatModel;
import com.milatec.baihuisc.model.statistics.OrderStatModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MyJifenInterfaceImpI implements MyJifenAtyInterface {

    @Override
    public void orderStat(String shop_id,final String date,final String type, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // An empty boolean array passes no replace flag, leaving that choice to the library
        // default.
        params.put("shop_id",shop_id,new boolean[0]);
        params.put("date",date,new boolean[0]);
        params.put("type",type,new boolean[0]);
        ApiTool<MilaTecResponse<OrderStatModel>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.example/Statistics/orderStat", params, new ApiListener<MilaTecResponse<OrderStatModel>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderStatModel> orderStatModelMilaTecResponse, Call call, Response response) {
                // Only the data payload is forwarded, and type rather than date is echoed as the
                // listener's start_time argument. For example, a request with date d and type t
                // reports t.
                listener.orderStatFinished( orderStatModelMilaTecResponse.getData(),type);
            }
        });
    }

    @Override
    public void itgStat(String shop_id,final String date,final String type, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id",shop_id,new boolean[0]);
        params.put("date",date,new boolean[0]);
        params.put("type",type,new boolean[0]);
        ApiTool<MilaTecResponse<ItgStatModel>> apiTool = new ApiTool<>();
        // Same flow as orderStat, reporting to itgStatFinished.
        apiTool.postApi("http://shop.example/Statistics/itgStat", params, new ApiListener<MilaTecResponse< ItgStatModel>>() {
            @Override
            public void onComplete(MilaTecResponse< ItgStatModel> itgStatModelMilaTecResponse, Call call, Response response) {
                listener.itgStatFinished(itgStatModelMilaTecResponse.getData(),type);
            }
        });
    }

    @Override
    public void balStat(String shop_id,final String date,final String type, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("shop_id",shop_id,new boolean[0]);
        params.put("date",date,new boolean[0]);
        params.put("type",type,new boolean[0]);
        ApiTool<MilaTecResponse<BalStatModel>> apiTool = new ApiTool<>();
        // Same flow again, with balStatFinished receiving the decoded data and the echoed type.
        apiTool.postApi("http://shop.example/Statistics/balStat", params, new ApiListener<MilaTecResponse<BalStatModel>>() {
            @Override
            public void onComplete(MilaTecResponse<BalStatModel> balStatModelMilaTecResponse, Call call, Response response) {
                listener.balStatFinished(balStatModelMilaTecResponse.getData(),type);
            }
        });
    }
}
