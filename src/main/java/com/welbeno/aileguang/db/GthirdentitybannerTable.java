/*
 * Defines the SQLite table "gthirdentitybanner", one row per banner tied to an item by
 * ThirdEntityID, with its Position, StartTime/EndTime window, image link, AddTime and State. The
 * constants name the columns in the CREATE TABLE string, and the overrides expose both through
 * YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 */
public class GthirdentitybannerTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentitybanner";
	
	public static final String BannerID = "BannerID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String Position = "Position";
	/**
	 * StartTime and EndTime are TEXT, so SQL comparisons against them are string comparisons, not
	 * time arithmetic.
	 */
	public static final String StartTime = "StartTime";
	public static final String EndTime = "EndTime";
	public static final String PhotoURL = "PhotoURL";
	public static final String AddTime = "AddTime";
	public static final String State = "State";




	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
	+ "(" 
	+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
	+ BannerID + " INTEGER, "
	+ ThirdEntityID + " INTEGER, "
	+ Position + " INTEGER, "
	+ StartTime + " TEXT, "
	+ EndTime + " TEXT, "
	+ PhotoURL + " TEXT, "
	+ AddTime + " TEXT, "
	+ State + " INTEGER "
	+ " ); ";

	

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
