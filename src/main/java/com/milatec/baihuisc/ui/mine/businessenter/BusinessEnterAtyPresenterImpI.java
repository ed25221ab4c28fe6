/*
 * Presents the business-entry screen. Each action shows the view's progress, hands the request to
 * a BusinessEnterAtyInterfaceImpI created in the constructor and passes itself as the listener, so
 * every result comes back through one of four ...Finished callbacks and is forwarded to the
 * matching BusinessEnterAtyView method. It also keeps the form's values in getter/setter fields,
 * plus four ...Str fields beside the picture fields. toJoinTo sends the values given as its
 * arguments, not these stored fields, so callers pass them explicitly. The inherited view must be
 * attached before any action runs, since each one calls it at once.
 */
package com.milatec.baihuisc.ui.mine.businessenter;

import com.milatec.baihuisc.model.system.UploadModel;
import com.milatec.baihuisc.model.system2.GetInfoModel;
import com.milatec.baihuisc.model.system2.GetJoinInfoCheckModel;

public class BusinessEnterAtyPresenterImpI extends BusinessEnterAtyPresenter<BusinessEnterAtyView> implements BusinessEnterAtyInterface.onRequestFinishedLisenter {
    /**
     * Single data source for all four requests, fixed in the constructor; every request from this
     * presenter goes through the same instance.
     */
    private BusinessEnterAtyInterface mInterface;
    /**
     * Form values held between screen events; the request methods below take their own arguments
     * and do not read these fields.
     */
    private String shop_name;
    private String cover;
    private String main_business;
    private String contact;
    private String contact_mobile;
    private String province_name;
    private String city_name;
    private String district_name;
    private String street_name;
    private String address;
    private String lbs_lng;
    private String lbs_lat;
    private String id_card_hold;
    private String id_card_positive;
    private String id_card_opposite;
    private String license;
    private String shop_id;

    /**
     * Stored beside id_card_hold, id_card_positive, id_card_opposite and license; this class only
     * sets and returns them, and toString leaves them out.
     */
    private String id_card_holdStr;
    private String id_card_positiveStr;
    private String id_card_oppositeStr;
    private String licenseStr;

    public String getId_card_holdStr() {
        return id_card_holdStr;
    }

    public void setId_card_holdStr(String id_card_holdStr) {
        this.id_card_holdStr = id_card_holdStr;
    }

    public String getId_card_positiveStr() {
        return id_card_positiveStr;
    }

    public void setId_card_positiveStr(String id_card_positiveStr) {
        this.id_card_positiveStr = id_card_positiveStr;
    }

    public String getId_card_oppositeStr() {
        return id_card_oppositeStr;
    }

    public void setId_card_oppositeStr(String id_card_oppositeStr) {
        this.id_card_oppositeStr = id_card_oppositeStr;
    }

    public String getLicenseStr() {
        return licenseStr;
    }

    public void setLicenseStr(String licenseStr) {
        this.licenseStr = licenseStr;
    }

    /**
     * The constructor is the only place the data source is set; there is no setter to replace it,
     * for example with a test double.
     */
    public BusinessEnterAtyPresenterImpI() {
        mInterface = new BusinessEnterAtyInterfaceImpI();
    }

    @Override
    public String toString() {
        // Lists the seventeen form fields from shop_name to shop_id; mInterface and the four
        // ...Str fields are not included.
        return "BusinessEnterAtyPresenterImpI{" +
                "shop_name='" + shop_name + '\'' +
                ", cover='" + cover + '\'' +
                ", main_business='" + main_business + '\'' +
                ", contact='" + contact + '\'' +
                ", contact_mobile='" + contact_mobile + '\'' +
                ", province_name='" + province_name + '\'' +
                ", city_name='" + city_name + '\'' +
                ", district_name='" + district_name + '\'' +
                ", street_name='" + street_name + '\'' +
                ", address='" + address + '\'' +
                ", lbs_lng='" + lbs_lng + '\'' +
                ", lbs_lat='" + lbs_lat + '\'' +
                ", id_card_hold='" + id_card_hold + '\'' +
                ", id_card_positive='" + id_card_positive + '\'' +
                ", id_card_opposite='" + id_card_opposite + '\'' +
                ", license='" + license + '\'' +
                ", shop_id='" + shop_id + '\'' +
                '}';
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMain_business() {
        return main_business;
    }

    public void setMain_business(String main_business) {
        this.main_business = main_business;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLbs_lng() {
        return lbs_lng;
    }

    public void setLbs_lng(String lbs_lng) {
        this.lbs_lng = lbs_lng;
    }

    public String getLbs_lat() {
        return lbs_lat;
    }

    public void setLbs_lat(String lbs_lat) {
        this.lbs_lat = lbs_lat;
    }

    public String getId_card_hold() {
        return id_card_hold;
    }

    public void setId_card_hold(String id_card_hold) {
        this.id_card_hold = id_card_hold;
    }

    public String getId_card_positive() {
        return id_card_positive;
    }

    public void setId_card_positive(String id_card_positive) {
        this.id_card_positive = id_card_positive;
    }

    public String getId_card_opposite() {
        return id_card_opposite;
    }

    public void setId_card_opposite(String id_card_opposite) {
        this.id_card_opposite = id_card_opposite;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    @Override
    void toJoinTo(String m_id, String shop_name, String cover, String main_business, String contact, String contact_mobile, String province_name, String city_name, String district_name, String street_name, String address, String lbs_lng, String lbs_lat, String id_card_hold, String id_card_positive, String id_card_opposite, String license, String shop_id) {
        // Progress is shown before the request starts; the reply arrives later on JoinToFinished.
        view.showProgress();
        // Arguments are forwarded in the order shopJoinTo declares them, with this presenter as
        // listener; since all are Strings, swapping two neighbours would still compile but send
        // the values under the wrong keys. m_id exists only as an argument, not as a field here.
        mInterface.shopJoinTo(m_id, shop_name, cover, main_business, contact, contact_mobile, province_name, city_name, district_name, street_name, address, lbs_lng, lbs_lat, id_card_hold, id_card_positive, id_card_opposite, license, shop_id, this);
    }

    @Override
    void upload(String fileName, String folder, String flag) {
        view.showProgress();
        // flag passes through unchanged and returns with UploadFinished, which lets setPic know
        // which request the uploaded result belongs to.
        mInterface.systemUpLoad(fileName, folder, flag, this);
    }

    @Override
    void getinfo(String shop_id) {
        view.showProgress();
        // Uses the shop_id argument, not the shop_id field; the reply arrives on GetInfoFinished.
        mInterface.getInfo(shop_id, this);
    }

    @Override
    void getJoinInfoCheck() {
        view.showProgress();
        // The reply arrives on getJoinInfoCheckFinished and goes to showCheckView.
        mInterface.getJoinInfoCheck(this);
    }

    @Override
    public void getJoinInfoCheckFinished(GetJoinInfoCheckModel model) {
        // The model is handed to the view exactly as received.
        view.showCheckView(model);
    }

    @Override
    public void JoinToFinished(String message) {
        // The toast is shown first, then finishedView; this runs for every completed join
        // response, whether or not a shop id came back.
        view.showToast(message);
        view.finishedView();
    }

    @Override
    public void UploadFinished(UploadModel model, String flag) {
        // The upload result and its flag reach setPic together, so the view can route the picture
        // by flag.
        view.setPic(model, flag);
    }

    @Override
    public void GetInfoFinished(GetInfoModel model) {
        // The loaded model goes straight to setViewData.
        view.setViewData(model);
    }
}
