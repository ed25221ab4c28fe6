/*
 * Twenty-three String fields, each with a getter and setter that store and return the value
 * unchanged, with no checks, trimming or parsing. Fourteen of the names match the flags of
 * GetJoinInfoCheckModel, so each value can be paired with its flag by name. Remark, shop_id,
 * lbs_lng, lbs_lat and the five _path fields have no flag. Any field that is never set reads null.
 */
package com.milatec.baihuisc.model.system2;

/**
 * A shop's application (Shop/getInfo): the form's values, upload ids ("0" when none) with their
 * URLs, and the review remark.
 */
public class GetInfoModel {

    /**
     * No flag in GetJoinInfoCheckModel covers it.
     */
    private String remark;
    /**
     * Text, so test for the no-upload value with "0".equals(cover), which also returns false
     * rather than throwing when cover is null.
     */
    private String cover;
    /**
     * Held apart from cover; setting cover does not update this URL, so change both together.
     */
    private String cover_path;
    private String shop_name;
    private String main_business;
    private String contact;
    private String contact_mobile;
    /**
     * The four region names and address are five separate fields; nothing here joins them into one
     * line.
     */
    private String province_name;
    private String city_name;
    private String district_name;
    private String street_name;
    private String address;
    /**
     * Longitude and latitude arrive as text; Double.parseDouble throws on null or on non-numeric
     * text, so check them before use. Neither has a flag.
     */
    private String lbs_lng;
    private String lbs_lat;
    /**
     * Each ID-card image and the license follow cover's pattern: an id field and a _path field,
     * set and read separately.
     */
    private String id_card_hold;
    private String id_card_hold_path;
    private String id_card_positive;
    private String id_card_positive_path;
    private String id_card_opposite;
    private String id_card_opposite_path;
    private String license;
    private String license_path;
    /**
     * Text with no flag; compare it with equals, not ==.
     */
    private String shop_id;

    public String getRemark() {
        return remark;
    }

    /**
     * Like every setter here, it stores the value as given, null included.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null until set, like every getter here.
     */
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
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

    /**
     * Returns the raw text, so callers parse it on each use.
     */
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

    public String getId_card_hold_path() {
        return id_card_hold_path;
    }

    public void setId_card_hold_path(String id_card_hold_path) {
        this.id_card_hold_path = id_card_hold_path;
    }

    public String getId_card_positive() {
        return id_card_positive;
    }

    public void setId_card_positive(String id_card_positive) {
        this.id_card_positive = id_card_positive;
    }

    public String getId_card_positive_path() {
        return id_card_positive_path;
    }

    public void setId_card_positive_path(String id_card_positive_path) {
        this.id_card_positive_path = id_card_positive_path;
    }

    public String getId_card_opposite() {
        return id_card_opposite;
    }

    public void setId_card_opposite(String id_card_opposite) {
        this.id_card_opposite = id_card_opposite;
    }

    public String getId_card_opposite_path() {
        return id_card_opposite_path;
    }

    public void setId_card_opposite_path(String id_card_opposite_path) {
        this.id_card_opposite_path = id_card_opposite_path;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicense_path() {
        return license_path;
    }

    public void setLicense_path(String license_path) {
        this.license_path = license_path;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
