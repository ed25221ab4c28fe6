/*
 * @SerializedName makes Gson fill _$6 from the key "6"; its Java name plays no part.
 */
package com.milatec.baihuisc.model.system2;

import com.google.gson.annotations.SerializedName;

/**
 * 系统配置（System/getConfig），键为配置编号
 */
public class GetConfigModel {

    @SerializedName("6")
    private String _$6; // 退款/投诉页的公告

    public String get_$6() {
        return _$6;
    }
}
