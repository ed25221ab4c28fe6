package com.milatec.baihuisc.ui.mine.businessenter;

import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.model.system2.GetInfoModel;
import com.milatec.baihuisc.model.system2.GetJoinInfoCheckModel;

/**
 * Requests of the shop application form; each reports back through the listener.
 */
public interface BusinessEnterAtyInterface {

    /** Which fields the form asks for. */
    void getJoinInfoCheck(onRequestFinishedLisenter lisenter);

    /** Uploads a local picture into {@code folder}; the answer comes back tagged with {@code flag}. */
    void systemUpLoad(String fileName, String folder, String flag, onRequestFinishedLisenter lisenter);

    /** Sends the application; {@code shop_id} is null for a first application. */
    void shopJoinTo(String m_id, String shop_name, String cover, String main_business, String contact,
                    String contact_mobile, String province_name, String city_name, String district_name,
                    String street_name, String address, String lbs_lng, String lbs_lat, String id_card_hold,
                    String id_card_positive, String id_card_opposite, String license, String shop_id,
                    onRequestFinishedLisenter lisenter);

    /** The shop's current application. */
    void getInfo(String shop_id, onRequestFinishedLisenter lisenter);

    interface onRequestFinishedLisenter {
        void getJoinInfoCheckFinished(GetJoinInfoCheckModel model);

        /** The server's message about the sent application. */
        void JoinToFinished(String message);

        void UploadFinished(UploadModel model, String flag);

        void GetInfoFinished(GetInfoModel model);
    }
}
