/*
 * Declares the gsearchkeywords SQLite table for YodaTable, returning its fixed name and DDL.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GsearchkeywordsTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gsearchkeywords";
	
	/**
	 * Id is a separate INTEGER column; the primary key is _ID from BaseColumns.
	 */
	public static final String Id = "Id";
	public static final String Name = "Name";
	public static final String Count = "Count";
	public static final String LastTime = "LastTime";
	/**
	 * The constant is named Index but the column is _index; INDEX is an SQLite keyword, so a bare
	 * index column would need quoting.
	 */
	public static final String Index = "_index";
	public static final String Range = "Range";
	
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ Id + " INTEGER, "
			+ Name + " TEXT, "
			+ Count + " INTEGER, "
			+ LastTime + " TEXT, "
			+ Index + " TEXT, "
			+ Range + " INTEGER"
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
