/*
 * Implements both calls by posting form parameters with ApiTool to the TbkCoupon/specialCouponList
 * and TbkCoupon/specialDetail endpoints. Each reply arrives in the ApiListener's onComplete. There
 * the MilaTecResponse wrapper is unwrapped, and only the item list or the special's name goes to
 * the caller's listener.
 */
package com.milatec.baihuisc.ui.taobaoCouponSpecial;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.taobaoCoupon.TaobaoCouponSpecial;
import com.milatec.baihuisc.model.taobaoCoupon.TbCouponSpecialTitle;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CouponSpecialInteractorImpl implements CouponSpecialInteractor {

    @Override
    public void specialCouponList(String tbk_cpn_spe_id, String sort, String p, final OnRequestFinishedListener onRequestFinishedListener) {
        HttpParams params = new HttpParams();
        params.put("tbk_cpn_spe_id", tbk_cpn_spe_id);
        params.put("sort", sort);
        // The page number and sort code are sent as strings; the presenter builds p from its int
        // counter and picks sort from its tab codes.
        params.put("p", p);
        new ApiTool<MilaTecResponse<TaobaoCouponSpecial>>().postApi("TbkCoupon/specialCouponList", params, new ApiListener<MilaTecResponse<TaobaoCouponSpecial>>() {

            @Override
            public void onComplete(MilaTecResponse<TaobaoCouponSpecial> taobaoCouponSpecialMilaTecResponse, Call call, Response response) {
                // The caller gets only getData().getList(); the rest of the reply stays here.
                onRequestFinishedListener.onListFinished(taobaoCouponSpecialMilaTecResponse.getData().getList());
            }
        });
    }

    @Override
    public void specialDetail(String tbk_cpn_spe_id, final OnRequestFinishedListener onRequestFinishedListener) {
        HttpParams params = new HttpParams();
        params.put("tbk_cpn_spe_id", tbk_cpn_spe_id);
        new ApiTool<MilaTecResponse<TbCouponSpecialTitle>>().postApi("TbkCoupon/specialDetail", params, new ApiListener<MilaTecResponse<TbCouponSpecialTitle>>() {

            @Override
            public void onComplete(MilaTecResponse<TbCouponSpecialTitle> tbCouponSpecialTitleMilaTecResponse, Call call, Response response) {
                // Only the special's name is passed on, and it goes to onTitleFinished.
                onRequestFinishedListener.onTitleFinished(tbCouponSpecialTitleMilaTecResponse.getData().getName());
            }
        });
    }
}
