package com.milatec.baihuisc.config;

import android.content.Context;

/**
 * 优惠券搜索历史数据库管理表: the keywords table of MySQLiteOpenHelperI, in its own database file.
 */
public class MySQLiteOpenHelper2 extends MySQLiteOpenHelperI {
	private final static String  DB_NAME = "tbkeywords.db";
	public MySQLiteOpenHelper2(Context context){
        super(context, DB_NAME, null, 1);
	}
}
