/*
 * Holds the edit-address form's region ids and names, the address id and the default flag for the
 * activity, and forwards a save request to the interface layer. toUpAddress shows progress and
 * starts the request with this presenter as its listener; onCenterUpdAddress hands the server
 * message to the view. The activity must call the setters before saving, since it passes the
 * getters' values as arguments.
 */
package com.milatec.baihuisc.ui.mine.editaddress;

public class EditAddressAtyPresenterImpI extends EditAddressAtyPresenter<EditAddressAtyView> implements EditAddressAtyInterface.onRequestFinishedLisenter{

    private EditAddressAtyInterface mInterface;
    /**
     * "1" marks the address as the default; it stays "0" until the intent or the toggle changes
     * it.
     */
    private String default_flag="0";
    private String reg_id="1";
    private String region_names = "";              // 城市与地区名称
    private String province_id = "";               // 省ID
    private String province_name = "";             // 省名称
    private String city_id = "";                   // 城市ID
    private String city_name = "";                 // 城市名称
    private String district_id = "";               // 区ID
    private String district_name = "";             // 区名称
    private String region_type = "";               // 地址类别
    /**
     * Stays null for a new address, since only edit mode sets it.
     */
    private String adr_id;                         // 会员的地址id

    /**
     * Each presenter creates its own interface instance to send requests.
     */
    public EditAddressAtyPresenterImpI() {
        mInterface = new EditAddressAtyInterfaceImpI();
    }

    public String getDefault_flag() {
        return default_flag;
    }

    public void setDefault_flag(String default_flag) {
        this.default_flag = default_flag;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    public String getRegion_names() {
        return region_names;
    }

    public void setRegion_names(String region_names) {
        this.region_names = region_names;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getRegion_type() {
        return region_type;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }

    public String getAdr_id() {
        return adr_id;
    }

    public void setAdr_id(String adr_id) {
        this.adr_id = adr_id;
    }

    /**
     * Takes every value as an argument rather than reading its own fields, so the caller decides
     * what is sent.
     */
    @Override
    void toUpAddress(String m_id, String adr_id, String contacts, String mobile,
                     String province_id, String province_name, String city_id, String city_name,
                     String district_id, String district_name, String address, String is_default) {
        // Progress shows before the request starts; the view's finishView handles the result.
        view.showProgress();
        mInterface.centerUpdAddress(m_id, adr_id, contacts, mobile, province_id, province_name, city_id, city_name,
                district_id, district_name, address, is_default, this);
    }

    @Override
    public void onCenterUpdAddress(String message) {
        // Passes the server message straight to the view, whatever it says, and the view then
        // closes the screen.
        view.finishView(message);
    }
}
