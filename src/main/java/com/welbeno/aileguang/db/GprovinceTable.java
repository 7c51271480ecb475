/*
 * Declares the gprovince SQLite table for YodaTable, returning its fixed name and DDL.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GprovinceTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gprovince";
	
	public static final String ProvinceID = "ProvinceID";
	public static final String ProvinceName = "ProvinceName";
	/**
	 * ProvinceSortIndex is INTEGER, so ordering by it is numeric: 3 comes before 12.
	 */
	public static final String ProvinceSortIndex = "ProvinceSortIndex";
	public static final String Remark = "Remark";
	
	/**
	 * Remark is the last column and has no trailing comma; any column added after it needs a comma
	 * put in before it.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ ProvinceID + " INTEGER, "
			+ ProvinceName + " TEXT, "
			+ ProvinceSortIndex + " INTEGER, "
			+ Remark + " TEXT"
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
