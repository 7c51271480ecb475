/*
 * Declares the gnewsviewhistory SQLite table for YodaTable, with the same column layout as
 * gnewsbepraisedhistory apart from its own history ID.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GnewsviewhistoryTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gnewsviewhistory";
	
	public static final String NewsViewHistoryID = "NewsViewHistoryID";
	public static final String NewsID = "NewsID";
	public static final String UserID = "UserID";
	public static final String AddTime = "AddTime";
	
	/**
	 * CREATE TABLE without IF NOT EXISTS fails when gnewsviewhistory already exists, so this
	 * string must run only against a database that lacks it.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ NewsViewHistoryID + " INTEGER, "
			+ NewsID + " INTEGER, "
			+ UserID + " INTEGER, "
			+ AddTime + " TEXT"
			+ "  ); ";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
