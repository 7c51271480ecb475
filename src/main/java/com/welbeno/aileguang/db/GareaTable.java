/*
 * Defines the garea SQLite table of areas, each holding a CityID and an AreaSortIndex for
 * ordering; the YodaTable methods return its name and fixed create statement.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 区域表
 *
 */
public class GareaTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "garea";
	
	/**区域ID*/
	public static final String AreaID = "AreaID"; 
	/** 区域名称 */
	public static final String AreaName = "AreaName";
	
	/**城市ID*/
	public static final String CityID = "CityID"; 
	/** 区域的排列顺序 */
	public static final String AreaSortIndex = "AreaSortIndex";
	/** 区域的备注说明 */
	public static final String Remark = "Remark";

	/**
	 * CityID is a plain INTEGER with no foreign key, so an area row can name a city that has no
	 * row in any city table.
	 */
	public static final String CREATE_TABLE_SQL =
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ AreaID + " INTEGER, "
					+ AreaName + " TEXT, "
					+ CityID + " INTEGER, " 
					+ AreaSortIndex + " INTEGER, " 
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
