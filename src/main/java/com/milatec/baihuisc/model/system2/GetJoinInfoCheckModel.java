/*
 * Fourteen int flags with getters and setters, each named after a field of GetInfoModel, so a flag
 * and its form value can be matched by name. Because they are ints, a flag that is never set reads
 * 0.
 */
package com.milatec.baihuisc.model.system2;

/**
 * Which fields the shop application form asks for (System/getJoinInfoCheck): 1 shows the row,
 * 0 hides it.
 */
public class GetJoinInfoCheckModel {

    /**
     * GetInfoModel's remark, shop_id, lbs_lng, lbs_lat and five _path fields have no flag here.
     */
    private int cover;
    private int shop_name;
    private int main_business;
    private int contact;
    private int contact_mobile;
    /**
     * Each region part has its own flag, so a form can ask for province and city but not street.
     */
    private int province_name;
    private int city_name;
    private int district_name;
    private int street_name;
    /**
     * Flagged apart from the four region names, so either can be asked for without the other.
     */
    private int address;
    /**
     * Only the three ID-card image ids and the license id are flagged here; their _path URLs have
     * no flags.
     */
    private int id_card_hold;
    private int id_card_positive;
    private int id_card_opposite;
    private int license;

    public int getCover() {
        return cover;
    }

    /**
     * Any int is stored, not only 0 or 1, so test flags the same way throughout: a value of 2
     * passes != 0 but fails == 1.
     */
    public void setCover(int cover) {
        this.cover = cover;
    }

    public int getShop_name() {
        return shop_name;
    }

    public void setShop_name(int shop_name) {
        this.shop_name = shop_name;
    }

    public int getMain_business() {
        return main_business;
    }

    public void setMain_business(int main_business) {
        this.main_business = main_business;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public int getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(int contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public int getProvince_name() {
        return province_name;
    }

    public void setProvince_name(int province_name) {
        this.province_name = province_name;
    }

    public int getCity_name() {
        return city_name;
    }

    public void setCity_name(int city_name) {
        this.city_name = city_name;
    }

    public int getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(int district_name) {
        this.district_name = district_name;
    }

    public int getStreet_name() {
        return street_name;
    }

    public void setStreet_name(int street_name) {
        this.street_name = street_name;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getId_card_hold() {
        return id_card_hold;
    }

    public void setId_card_hold(int id_card_hold) {
        this.id_card_hold = id_card_hold;
    }

    public int getId_card_positive() {
        return id_card_positive;
    }

    public void setId_card_positive(int id_card_positive) {
        this.id_card_positive = id_card_positive;
    }

    public int getId_card_opposite() {
        return id_card_opposite;
    }

    public void setId_card_opposite(int id_card_opposite) {
        this.id_card_opposite = id_card_opposite;
    }

    public int getLicense() {
        return license;
    }

    public void setLicense(int license) {
        this.license = license;
    }
}
