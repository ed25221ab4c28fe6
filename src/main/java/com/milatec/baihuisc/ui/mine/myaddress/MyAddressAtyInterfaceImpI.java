/*
 * Sends the three address requests as POSTs through ApiTool. Each request carries m_id, and
 * set-default and delete also carry adr_id, as form parameters. Results go to the caller's
 * listener from onComplete.
 */
package com.milatec.baihuisc.ui.mine.myaddress;

import com.lzy.okgo.model.HttpParams;
import com.milatec.baihuisc.model.center.AddressedModel;
import com.milatec.frame.web.ApiListener;
import com.milatec.frame.web.ApiTool;
import com.milatec.frame.web.modle.MilaTecResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MyAddressAtyInterfaceImpI implements MyAddressAtyInterface {

    @Override
    public void centerAddresses(String m_id, final onRequestFinishedLisenter lisenter) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);

        // A new ApiTool is made per request, typed to the response wrapper whose data is an
        // AddressedModel.
        ApiTool<MilaTecResponse<AddressedModel>> apiTool = new ApiTool<>();
        apiTool.postApi("Center/addresses", params, new ApiListener<MilaTecResponse<AddressedModel>>() {
            @Override
            public void onComplete(MilaTecResponse<AddressedModel> addressedModelMilaTecResponse, Call call, Response response) {
                // The listener gets only the wrapper's data payload.
                lisenter.onCenterAddresses(addressedModelMilaTecResponse.getData());
            }
        });
    }

    @Override
    public void centerSetDefault(String m_id, String adr_id, final onRequestFinishedLisenter lisenter) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("adr_id", adr_id);

        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("Center/setDefault", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                // The response message is passed as the listener's adr_id argument, which the
                // presenter does not read.
                lisenter.onCenterSetDefault(stringMilaTecResponse.getMessage());
            }
        });
    }

    @Override
    public void centerDelAddress(String m_id, String adr_id, final onRequestFinishedLisenter lisenter) {
        HttpParams params = new HttpParams();
        params.put("m_id", m_id);
        params.put("adr_id", adr_id);

        ApiTool<MilaTecResponse<String>> apiTool = new ApiTool<>();
        apiTool.postApi("Center/delAddress", params, new ApiListener<MilaTecResponse<String>>() {
            @Override
            public void onComplete(MilaTecResponse<String> stringMilaTecResponse, Call call, Response response) {
                // Delete completion also goes through onCenterSetDefault, so the presenter handles
                // a finished delete the same way as a set-default: by asking the view to reload.
                lisenter.onCenterSetDefault(stringMilaTecResponse.getMessage());
            }
        });
    }
}
