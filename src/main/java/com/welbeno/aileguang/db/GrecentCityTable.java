/*
 * Declares the grecentcity SQLite table for YodaTable, returning its fixed name and DDL.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GrecentCityTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "grecentcity";
	
	public static final String AreaID = "AreaID";
	public static final String AreaName = "AreaName";
	/**
	 * IsDefault is an INTEGER flag since SQLite has no boolean type; Type is an INTEGER code and
	 * SortLetters is TEXT.
	 */
	public static final String IsDefault = "IsDefault";
	public static final String SortLetters = "SortLetters";
	public static final String Type = "Type";
	public static final String RecentVisiteCity = "RecentVisiteCity";
	
	/**
	 * The IsDefault fragment puts its comma straight after the type with no space after it; the
	 * SQL still parses the same.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ AreaID + " INTEGER, "
			+ AreaName + " TEXT, "
			+ IsDefault + "  INTEGER,"
			+ SortLetters + " TEXT, "
			+ Type + " INTEGER, "
			+ RecentVisiteCity + " TEXT"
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
