/*
 * Declares the gnews SQLite table for YodaTable; the name and the CREATE TABLE string are built
 * once as static constants and returned unchanged on every call.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GnewsTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gnews";
	
	public static final String NewsID = "NewsID";
	public static final String Title = "Title";
	public static final String SourceFrom = "SourceFrom";
	public static final String SourceURL = "SourceURL";
	public static final String Content = "Content";
	/**
	 * PublishTime and AddTime are TEXT columns, so ordering by them is lexical and matches time
	 * order only if every value shares one fixed-width format.
	 */
	public static final String PublishTime = "PublishTime";
	public static final String AddTime = "AddTime";
	public static final String ViewCount = "ViewCount";
	public static final String BePraisedCount = "BePraisedCount";
	public static final String PublishUserID = "PublishUserID";
	public static final String State = "State";
	/**
	 * IsTop and IsFavorited are INTEGER because SQLite has no boolean type.
	 */
	public static final String IsTop = "IsTop";
	public static final String TopID = "TopID";
	public static final String ShareURL = "ShareURL";
	public static final String PhotoURL = "PhotoURL";
	public static final String IsFavorited = "IsFavorited";
	
	/**
	 * NewsID is a separate INTEGER column from _ID, which BaseColumns supplies and the DDL makes
	 * the rowid alias; nothing here makes NewsID unique, so duplicate NewsID rows are allowed.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ NewsID + " INTEGER, "
			+ Title + " TEXT, "
			+ SourceFrom + " TEXT, "
			+ SourceURL + " TEXT, "
			+ Content + " TEXT, "
			+ PublishTime + " TEXT, "
			+ AddTime + " TEXT, "
			+ ViewCount + " INTEGER, "
			+ BePraisedCount + " INTEGER, "
			+ PublishUserID + " INTEGER, "
			+ State + " INTEGER, "
			+ IsTop + " INTEGER, "
			+ TopID + " INTEGER, "
			+ ShareURL + " TEXT, "
			+ PhotoURL + " TEXT, "
			+ IsFavorited + " INTEGER"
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
