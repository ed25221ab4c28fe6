/*
 * Packs the address form values into request parameters and posts them to the Center/updAddress
 * endpoint, handing the server's message back to the listener when the call completes.
 */
package com.milatec.baihuisc.ui.mine.editaddress;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class EditAddressAtyInterfaceImpI implements EditAddressAtyInterface {

    @Override
    public void centerUpdAddress(String m_id, String adr_id, String contacts, String mobile,
                                 String province_id, String province_name, String city_id, String city_name,
                                 String district_id, String district_name, String address, String is_default,
                                 final onRequestFinishedLisenter lisenter) {
        // Logs every argument, joined by slashes, at error level.
        Log.e("log", "centerUpdAddress:"+m_id+"/"+adr_id+"/"+contacts+"/"+mobile+"/"+province_id+"/"+province_name+"/"
                +city_id+"/"+city_name+"/"+district_id+"/"+district_name+"/"+address+"/"+is_default);
        // Each argument is sent under a key equal to its parameter name, twelve in all.
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("adr_id", adr_id);
        params.put("contacts", contacts);
        params.put("mobile", mobile);
        params.put("province_id", province_id);
        params.put("province_name", province_name);
        params.put("city_id", city_id);
        params.put("city_name", city_name);
        params.put("district_id", district_id);
        params.put("district_name", district_name);
        params.put("address", address);
        params.put("is_default", is_default);
        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        // Only onComplete is overridden, so the listener hears back through that callback alone.
        apiTool.postApi("Center/updAddress", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                // Only the message string of the response is forwarded.
                lisenter.onCenterUpdAddress(stringMilaTecResponse.getMessage());
            }
        });
    }
}
