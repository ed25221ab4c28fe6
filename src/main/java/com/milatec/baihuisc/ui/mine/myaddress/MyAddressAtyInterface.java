package com.milatec.baihuisc.ui.mine.myaddress;

import com.milatec.baihuisc.model.center.AddressedModel;

public interface MyAddressAtyInterface {

    /**
     * Receives request results. Delete results also arrive through onCenterSetDefault.
     */
    interface onRequestFinishedLisenter {
        void onCenterAddresses(AddressedModel addressedModel);

        /**
         * The impl passes the server message here, not an address id.
         */
        void onCenterSetDefault(String adr_id);
    }


    /**
     * 获取我的地址
     *
     * @param m_id
     * @param lisenter
     */
    void centerAddresses(String m_id, onRequestFinishedLisenter lisenter);

    /**
     * 设置默认地址
     *
     * @param m_id
     * @param adr_id
     * @param lisenter
     */
    void centerSetDefault(String m_id, String adr_id, onRequestFinishedLisenter lisenter);

    /**
     * 删除地址
     *
     * @param m_id
     * @param adr_id
     * @param lisenter
     */
    void centerDelAddress(String m_id, String adr_id, onRequestFinishedLisenter lisenter);
}
