package com.milatec.baihuisc.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 百汇搜索历史数据库管理表
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
	private final static String  DB_NAME = "bhkeywords.db";
	public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	public MySQLiteOpenHelper(Context context){
        this(context, DB_NAME, null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		//创建关键字表
		String sql="create table keywords(id integer not null,name text not null);";
		db.execSQL(sql);
	}
 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	public void deleteTable(SQLiteDatabase db){
		String sql="DROP TABLE IF EXISTS keywords";
		db.execSQL(sql);
		this.onCreate(db);
	}
}
