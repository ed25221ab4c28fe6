/*
 * Declares, as package-private abstract methods, the four requests of the shop application screen:
 * sending the application, uploading a picture, loading a shop's application and loading which
 * fields to ask for.
 */
package com.milatec.baihuisc.ui.mine.businessenter;

import com.milatec.frame.ui.BasePresenter;

/**
 * Presenter of the shop application form: it keeps the form's values and sends them.
 */
public abstract class BusinessEnterAtyPresenter<T> extends BasePresenter<T> {

    abstract void toJoinTo(String m_id, String shop_name, String cover, String main_business, String contact,
                           String contact_mobile, String province_name, String city_name, String district_name,
                           String street_name, String address, String lbs_lng, String lbs_lat, String id_card_hold,
                           String id_card_positive, String id_card_opposite, String license, String shop_id);

    /**
     * flag lets the caller tell which picture an upload answer belongs to.
     */
    abstract void upload(String fileName, String folder, String flag);

    abstract void getinfo(String shop_id);

    abstract void getJoinInfoCheck();
}
