/*
 * Declares the gnewsbanner SQLite table through YodaTable, returning its constant name and DDL.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GnewsbannerTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gnewsbanner";
	
	public static final String BannerID = "BannerID";
	public static final String NewsID = "NewsID";
	public static final String Position = "Position";
	/**
	 * StartTime and EndTime are stored as TEXT, so range checks against them compare strings, not
	 * times.
	 */
	public static final String StartTime = "StartTime";
	public static final String EndTime = "EndTime";
	public static final String PhotoURL = "PhotoURL";
	public static final String AddTime = "AddTime";
	public static final String State = "State";
	
	/**
	 * Position is INTEGER, so ordering by it is numeric: 2 sorts before 10, unlike the TEXT time
	 * columns.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ BannerID + " INTEGER, "
			+ NewsID + " INTEGER, "
			+ Position + " INTEGER, "
			+ StartTime + " TEXT, "
			+ EndTime + " TEXT, "
			+ PhotoURL + " TEXT, "
			+ AddTime + " TEXT, "
			+ State + " INTEGER"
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
