/*
 * Runs the three brand screen requests as POST calls through ApiTool, each with its own parameter
 * set. On completion the response's data (or, for the collect request, its message) goes to the
 * matching listener method. The member id is handled in two ways: goodsList uses mid, fixed when
 * the object is created, while the other two use the id the caller passes. Only the onComplete
 * callback is handled here, so the listener hears about a request only when it completes.
 */
package com.milatec.baihuisc.ui.baihui.curious;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.model.baihui.BrandDetail;
import com.milatec.baihuisc.model.baihui.GoodsList;
import com.milatec.frame.config.LoginStatus;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CuriousInteractorImpl implements CuriousInteractor {

    /**
     * Read once at construction: a later login or logout does not change the id sent with goods
     * pages. A logged-out user is sent as "0".
     */
    private String mid = LoginStatus.isLogin() ? DataSet.getInstance().getUser().getM_id() : "0";


    @Override
    public void brandDetail(String brand_id, String m_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("brand_id", brand_id);
        // Unlike goodsList, this uses the caller's id; the presenter passes "" for a logged-out
        // user, not "0".
        params.put("m_id", m_id);

        new ApiTool<MilaTecResponse<BrandDetail>>().postApi("Goods/brandDetail", params, new ApiListener<MilaTecResponse<BrandDetail>>() {
            @Override
            public void onComplete(MilaTecResponse<BrandDetail> brandDetailMilaTecResponse, Call call, Response response) {
                listener.onBrandDetailFinished(brandDetailMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void goodsList(String brand_id, String page, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // mall_type is always "1" here.
        params.put("mall_type", "1");
        params.put("brand_id", brand_id);
        params.put("m_id", mid);
        // "p" is the page number as a string, starting at "1" from the presenter.
        params.put("p", page);

        new ApiTool<MilaTecResponse<GoodsList>>().postApi("Goods/goodsList", params, new ApiListener<MilaTecResponse<GoodsList>>() {
            @Override
            public void onComplete(MilaTecResponse<GoodsList> goodsListMilaTecResponse, Call call, Response response) {
                listener.onListFinished(goodsListMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void doCollect(String m_id, String brand_id, String is_coll, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("brand_id", brand_id);
        params.put("is_coll", is_coll);

        new ApiTool<MilaTecResponse<Void>>().postApi("Goods/doCollect", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // Only the response message is forwarded; the presenter toggles its state without
                // reading it.
                listener.onCollectFinished(voidMilaTecResponse.getMessage());
            }
        });
    }

}
