/*
 * Describes the TableTrace SQLite table, which pairs a table name with an integer stamp and a text
 * change time, and gives its name and CREATE TABLE statement to callers through the two YodaTable
 * methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TableTraceTable implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "TableTrace";
	
	public static final String TableName = "TableName";
	
	public static final String StampID = "StampID";
	
	public static final String LastChangeTime = "LastChangeTime";
	
	/**
	 * Only the final column lacks a trailing comma, so a column added after LastChangeTime needs a
	 * comma added here too.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
			+ _ID + " INTEGER PRIMARY KEY , "
            + TableName + " TEXT, "
            + StampID + " INTEGER, "
            + LastChangeTime + " TEXT "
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
