/*
 * Defines the gapp SQLite table with a local _id key plus app ID, name and remark, returned
 * through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 应用表
 *
 */
public class GappTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "gapp";
	
	/** 应用ID */
	public static final String AppID = "AppID"; 
	/** 应用名字 */
	public static final String AppName = "AppName";
	
	/** 应用备注 */
	public static final String Remark = "Remark";

	/**
	 * AppID carries no UNIQUE constraint, so the same app can be inserted twice and only _id tells
	 * the rows apart.
	 */
	public static final String CREATE_TABLE_SQL =
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ AppID + " INTEGER, "
					+ AppName + " TEXT, "
					+ Remark + " TEXT  " 
					+ "); ";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
