/*
 * Fills HttpParams and posts them through ApiTool to the order-detail, comment and upload
 * endpoints. Each method returns at once. Later, the ApiListener's onComplete unwraps the
 * MilaTecResponse and passes the relevant part to the caller's listener. No state is kept between
 * calls.
 */
package com.milatec.baihuisc.ui.mine.comment;

import cn.zero.android.common.util.ListUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.orderInfo.OrderDetailModel;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.util.LogUtil;

public class CommentAtyInterfaceImpI implements CommentAtyInterface {

    @Override
    public void orderDetail(String m_id, String order_id, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        new ApiTool<MilaTecResponse<OrderDetailModel>>().postApi("OrderInfo/orderDetail", params, new ApiListener<MilaTecResponse<OrderDetailModel>>() {
            @Override
            public void onComplete(MilaTecResponse<OrderDetailModel> orderDetailModelMilaTecResponse, Call call, Response response) {
                // Only the order's goods list is forwarded; the other order-detail fields are not
                // used here.
                listener.onDataFinished(orderDetailModelMilaTecResponse.getData().getGoods_list());
            }
        });
    }

    @Override
    public void comment(String m_id, String order_id, String data, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        params.put("data", data);
        LogUtil.e("//////" + data);
        new ApiTool<MilaTecResponse<Void>>().postApi("OrderInfo/comment", params, new ApiListener<MilaTecResponse<Void>>() {
            @Override
            public void onComplete(MilaTecResponse<Void> voidMilaTecResponse, Call call, Response response) {
                // The server's message text is passed on rather than a flag, so the caller shows
                // whatever message came back.
                listener.onCommentFinished(voidMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void upload(List<String> img, final int position, final OnRequestFinishedListener listener) {
        HttpParams params = new HttpParams();
        // Each path becomes a file part keyed by its index; two paths give the keys img[0] and
        // img[1].
        for (int i = 0; i < ListUtils.getSize(img); i++) {
            params.put("img[" + i + "]", new File(img.get(i)));
        }
        params.put("folder", "2");
        new com.milatec.frame.web.ApiTool<MilaTecResponse<UploadModel>>().postApi("System/upload", params, new ApiListener<MilaTecResponse<UploadModel>>() {
            @Override
            public void onComplete(MilaTecResponse<UploadModel> uploadModelMilaTecResponse, Call call, Response response) {
                // position comes from the enclosing call, so the presenter can match this result
                // to its goods row even when several uploads are in flight.
                listener.onUpPhotosFinished(uploadModelMilaTecResponse.getData(), position);
            }
        });
    }
}
