package com.milatec.baihuisc.config;

import android.content.Context;

/**
 * 百汇搜索历史数据库管理表: the keywords table of MySQLiteOpenHelperI, in its own database file.
 */
public class MySQLiteOpenHelper extends MySQLiteOpenHelperI {
	private final static String  DB_NAME = "bhkeywords.db";
	public MySQLiteOpenHelper(Context context){
        super(context, DB_NAME, null, 1);
	}
}
