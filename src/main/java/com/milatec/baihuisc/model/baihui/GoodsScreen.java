/*
 * Screening attributes held as a list, each attribute with id, name and values. Each value is
 * Parcelable, written and read as two strings in a fixed order, so it can be passed between
 * components.
 */
package com.milatec.baihuisc.model.baihui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品筛选属性
 */
public class GoodsScreen {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String attr_id;
        private String attr_name;
        private List<AttrValuesBean> attr_values;

        public String getAttr_id() {
            return attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public List<AttrValuesBean> getAttr_values() {
            return attr_values;
        }

        /**
         * 属性值；Parcelable，随 Intent 传给属性选择页
         */
        public static class AttrValuesBean implements Parcelable {

            private String attr_value;
            private String attr_value_identify;

            /**
             * A no-argument constructor beside the Parcel one, so the bean can still be created
             * without a Parcel.
             */
            public AttrValuesBean() {
            }

            /**
             * Reads attr_value then attr_value_identify, the same order writeToParcel writes them;
             * changing the order on either side swaps the two values.
             */
            protected AttrValuesBean(Parcel in) {
                attr_value = in.readString();
                attr_value_identify = in.readString();
            }

            public String getAttr_value() {
                return attr_value;
            }

            public String getAttr_value_identify() {
                return attr_value_identify;
            }

            @Override
            public int describeContents() {
                // Zero: the bean holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(attr_value);
                dest.writeString(attr_value_identify);
            }

            /**
             * Parcelable needs this static CREATOR field; without it, reading the bean back from a
             * Parcel throws.
             */
            public static final Creator<AttrValuesBean> CREATOR = new Creator<AttrValuesBean>() {
                @Override
                public AttrValuesBean createFromParcel(Parcel in) {
                    return new AttrValuesBean(in);
                }

                @Override
                public AttrValuesBean[] newArray(int size) {
                    // Returns an array of nulls of the given size for the framework to fill.
                    return new AttrValuesBean[size];
                }
            };
        }
    }
}
