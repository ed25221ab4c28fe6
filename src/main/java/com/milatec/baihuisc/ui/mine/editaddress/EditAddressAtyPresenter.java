package com.milatec.baihuisc.ui.mine.editaddress;

import com.milatec.frame.ui.BasePresenter;

/**
 * Saves the address form; adr_id is null for a new address.
 */
public abstract class EditAddressAtyPresenter<T> extends BasePresenter<T> {

    abstract void toUpAddress(String m_id, String adr_id, String contacts, String mobile,
                              String province_id, String province_name, String city_id, String city_name,
                              String district_id, String district_name, String address, String is_default);
}
