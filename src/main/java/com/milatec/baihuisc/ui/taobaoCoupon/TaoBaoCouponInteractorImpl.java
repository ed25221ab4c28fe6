/*
 * Sends the coupon screen's requests through ApiTool.postApi and hands each reply's data to the
 * caller's OnRequestFinishedListener, one callback per request: index goes to onIndexFinished, the
 * category request to onTilteFinished, and the list request to onDataListFinished. The three calls
 * are independent and keep no state, so their replies may arrive in any order.
 */
package com.milatec.baihuisc.ui.taobaoCoupon;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCoupon;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponList;
import com.milatec.baihuisc.model.taobaoCoupon.TaoBaoCouponTIitle;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class TaoBaoCouponInteractorImpl implements TaoBaoCouponInteractor {

    @Override
    public void index(final OnRequestFinishedListener listener) {
        // No parameters are posted. Only onComplete is overridden, so the listener hears only of a
        // completed reply, and getData() is passed on as it is.
        new ApiTool<MilaTecResponse<TaoBaoCoupon>>().postApi("TbkCoupon/index", null, new ApiListener<MilaTecResponse<TaoBaoCoupon>>() {
            @Override
            public void onComplete(MilaTecResponse<TaoBaoCoupon> taoBaoCouponMilaTecResponse, Call call, Response response) {
                listener.onIndexFinished(taoBaoCouponMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void getCouponCategory(final OnRequestFinishedListener listener) {
        new ApiTool<MilaTecResponse<TaoBaoCouponTIitle>>().postApi("TbkCoupon/getCouponCategory", null, new ApiListener<MilaTecResponse<TaoBaoCouponTIitle>>() {
            @Override
            public void onComplete(MilaTecResponse<TaoBaoCouponTIitle> result, Call call, Response response) {
                listener.onTilteFinished(result.getData());
            }
        });
    }

    @Override
    public void couponList(String tbk_cpn_cate_id, String p, String sort, final OnRequestFinishedListener listener) {
        // Category id, page and sort are posted as strings; the presenter builds the page with ""
        // + p, so page 2 goes out as "2".
        HttpParams params = new HttpParams();
        params.put("tbk_cpn_cate_id", tbk_cpn_cate_id);
        params.put("p", p);
        params.put("sort", sort);
        new ApiTool<MilaTecResponse<TaoBaoCouponList>>().postApi("TbkCoupon/couponList", params, new ApiListener<MilaTecResponse<TaoBaoCouponList>>() {
            @Override
            public void onComplete(MilaTecResponse<TaoBaoCouponList> listMilaTecResponse, Call call, Response response) {
                listener.onDataListFinished(listMilaTecResponse.getData());
            }
        });
    }
}
