/*
 * Holds a user's list of delivery addresses. Each entry stores a contact and mobile, the province,
 * city and district as id/name pairs, a street address and an is_default marker, all as strings.
 */
package com.milatec.baihuisc.model.center;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址
 */
public class AddressedModel {

    /**
     * Only the entries are Serializable, not this wrapper, so pass single entries rather than the
     * whole model through Java serialization.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so an order screen gets the chosen address back in an Intent.
     */
    public static class ListBean implements Serializable {

        /**
         * Each field is a String, which is itself Serializable. Adding a field of a
         * non-serializable type would make serializing an entry fail with
         * NotSerializableException.
         */
        private String adr_id;
        private String contacts;
        private String mobile;
        private String province_id;
        private String province_name;
        private String city_id;
        private String city_name;
        private String district_id;
        private String district_name;
        private String address;
        /**
         * A string, not a boolean, so test it with equals against the expected text.
         */
        private String is_default;

        public String getAdr_id() {
            return adr_id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
