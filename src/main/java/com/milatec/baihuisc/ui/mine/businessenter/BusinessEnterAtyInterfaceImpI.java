/*
 * Sends the business-entry requests through ApiTool and hands each result to the
 * onRequestFinishedLisenter passed in. Every method builds a fresh HttpParams, posts it to one
 * endpoint, and in onComplete unwraps the MilaTecResponse with getData or getMessage before
 * calling the matching listener method. The join request is the only one that also changes shared
 * state: it stores a returned shop id on the User held by DataSet. Results arrive later through
 * the callback, so a caller has nothing to read when a method returns.
 */
package com.milatec.baihuisc.ui.mine.businessenter;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.config.DataSet;
import com.milatec.baihuisc.config.User;
import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.model.system2.GetInfoModel;
import com.milatec.baihuisc.model.system2.GetJoinInfoCheckModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class BusinessEnterAtyInterfaceImpI implements BusinessEnterAtyInterface {
    @Override
    public void getJoinInfoCheck(final onRequestFinishedLisenter lisenter) {
        // The check is posted with no fields of its own.
        HttpParams params = new HttpParams();
        ApiTool<MilaTecResponse<GetJoinInfoCheckModel>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.storefront.example/System/getJoinInfoCheck", params, new ApiListener<MilaTecResponse<GetJoinInfoCheckModel>>() {
            @Override
            public void onComplete(MilaTecResponse<GetJoinInfoCheckModel> getJoinInfoCheckModelMilaTecResponse, Call call, Response response) {
                // Only the data part reaches the listener; the message, Call and Response are not
                // passed on.
                lisenter.getJoinInfoCheckFinished(getJoinInfoCheckModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void systemUpLoad(String fileName, String folder, final String flag, final onRequestFinishedLisenter lisenter) {
        HttpParams params = new HttpParams();
        // The same string serves as the field key and as the path of the File, so fileName must be
        // a path the app can read, such as a local image path.
        params.put(fileName, new File(fileName));
        // folder travels as a plain text field beside the file.
        params.put("folder", folder);
        ApiTool<MilaTecResponse<UploadModel>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.storefront.example/System/upload", params, new ApiListener<MilaTecResponse<UploadModel>>() {
            @Override
            public void onComplete(MilaTecResponse<UploadModel> uploadModelMilaTecResponse, Call call, Response response) {
                // flag is never sent to the server; it is captured here and returned with the
                // result so the caller can tell which of its uploads finished.
                lisenter.UploadFinished(uploadModelMilaTecResponse.getData(), flag);
            }
        });
    }

    @Override
    public void shopJoinTo(String m_id, String shop_name, String cover, String main_business, String contact, String contact_mobile, String province_name, String city_name, String district_name, String street_name, String address, String lbs_lng, String lbs_lat, String id_card_hold, String id_card_positive, String id_card_opposite, String license, String shop_id, final onRequestFinishedLisenter lisenter) {
        // Each argument is put under a key spelled exactly like its parameter, so a renamed
        // parameter does not change what the server receives, but a changed key string does.
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("shop_name", shop_name);
        params.put("cover", cover);
        params.put("main_business", main_business);
        params.put("contact", contact);
        params.put("contact_mobile", contact_mobile);
        params.put("province_name", province_name);
        params.put("city_name", city_name);
        params.put("district_name", district_name);
        params.put("street_name", street_name);
        params.put("address", address);
        params.put("lbs_lng", lbs_lng);
        params.put("lbs_lat", lbs_lat);
        params.put("id_card_hold", id_card_hold);
        params.put("id_card_positive", id_card_positive);
        params.put("id_card_opposite", id_card_opposite);
        params.put("license", license);
        params.put("shop_id", shop_id);
        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.storefront.example/Shop/joinTo", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                // The answer's data is the shop's id: the member now has a shop.
                if (!TextUtils.isEmpty(stringMilaTecResponse.getData())) {
                    // The User is read, changed and written back with setUser, so the new shop id
                    // goes through DataSet rather than staying on a local copy.
                    User user = DataSet.getInstance().getUser();
                    user.setShop_id(stringMilaTecResponse.getData());
                    DataSet.getInstance().setUser(user);
                }
                // The message is passed on whether or not a shop id came back, so every completed
                // response reaches JoinToFinished.
                lisenter.JoinToFinished(stringMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void getInfo(String shop_id, final onRequestFinishedLisenter lisenter) {
        HttpParams params = new HttpParams();
        // shop_id is the only field sent; the reply is the model handed to GetInfoFinished.
        params.put("shop_id", shop_id);
        ApiTool<MilaTecResponse<GetInfoModel>> apiTool = new ApiTool<>();
        apiTool.postApi("http://shop.storefront.example/Shop/getInfo", params, new ApiListener<MilaTecResponse<GetInfoModel>>() {
            @Override
            public void onComplete(MilaTecResponse<GetInfoModel> getInfoModelMilaTecResponse, Call call, Response response) {
                lisenter.GetInfoFinished(getInfoModelMilaTecResponse.getData());
            }
        });
    }
}
