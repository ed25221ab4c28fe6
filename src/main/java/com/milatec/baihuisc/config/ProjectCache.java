/*
 * Static helpers that save and read the chosen city's ID, name, latitude and longitude as strings
 * in preferences through PreferencesUtils. They use the xUtils application context from x.app(),
 * so callers pass no Context. Each value has its own fixed key, and a save replaces the value
 * stored before.
 */
package com.milatec.baihuisc.config;

import cn.zero.android.common.util.PreferencesUtils;

import org.xutils.x;

public class ProjectCache {
	/**
	 * 保存城市ID
	 * @param cacheContent 文件缓存内容
	 */
	static public final void saveCityId(String cacheContent){
		PreferencesUtils.putString(x.app(),"cityId",cacheContent);
	}
	/**
	 * 取ID
	 * @return
	 */
	static public final String getCityId(){
		return PreferencesUtils.getString(x.app(), "cityId");
	}
	/**
	 * 保存城市
	 * @param cacheContent 文件缓存内容
	 */
	static public final void saveCityStr(String cacheContent){
		PreferencesUtils.putString(x.app(),"cityStr",cacheContent);
	}
	/**
	 * 取城市
	 * @return
	 */
	static public final String getCityStr(){
		return PreferencesUtils.getString(x.app(),"cityStr");
	}
	/**
	 * 保存城市经纬度
	 * @param lat
	 */
	static public final void saveLat(String lat){
		// Latitude and longitude sit under separate keys and are saved by separate calls, so
		// callers save both to keep them matched.
		PreferencesUtils.putString(x.app(),"lat",lat);
	}
	/**
	 * 取城市经纬度
	 * @return
	 */
	static public final String getLat(){
		return PreferencesUtils.getString(x.app(),"lat");
	}
	/**
	 * 保存城市经纬度
	 * @param lon
	 */
	static public final void saveLon(String lon){
		PreferencesUtils.putString(x.app(),"lon",lon);
	}
	/**
	 * 取城市经纬度
	 * @return
	 */
	static public final String getLon(){
		return PreferencesUtils.getString(x.app(),"lon");
	}

}
