/*
 * Maps the numeric JSON keys "3", "4" and "5" onto Java fields through Gson's @SerializedName,
 * since a Java identifier cannot start with a digit. The values stay raw Strings.
 */
package com.milatec.baihuisc.model.orderInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 系统配置（System/getConfig），键为配置编号：3 提现到账时间，4 提现手续费率，5 佣金兑换手续费率
 */
public class GetCofigModel {

    @SerializedName("3")
    private String _$3;
    @SerializedName("4")
    private String _$4;
    @SerializedName("5")
    private String _$5;

    public String get_$3() {
        return _$3;
    }

    public String get_$4() {
        return _$4;
    }

    public String get_$5() {
        return _$5;
    }
}
