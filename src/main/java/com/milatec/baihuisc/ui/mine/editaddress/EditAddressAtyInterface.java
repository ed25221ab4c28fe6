/*
 * Contract for saving a shipping address. The call carries the member id, the address id, the
 * contact, region ids and names, the street address and the default flag, and it answers through
 * the listener.
 */
package com.milatec.baihuisc.ui.mine.editaddress;

public interface EditAddressAtyInterface {

    /**
     * Receives the server message once the address is saved.
     */
    interface onRequestFinishedLisenter {
        void onCenterUpdAddress(String message);
    }

    /**
     * 新增或修改地址
     */
    void centerUpdAddress(String m_id, String adr_id, String contacts, String mobile,
                          String province_id, String province_name, String city_id, String city_name,
                          String district_id, String district_name, String address, String is_default,
                          onRequestFinishedLisenter lisenter);
}
