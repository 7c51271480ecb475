/*
 * Defines the gcity SQLite table, where each city holds a ProvinceID and a CitySortIndex for
 * ordering; the same CityID column name appears in garea.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 城市表
 *
 */
public class GcityTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "gcity";
	
	/** 城市ID*/
	public static final String CityID = "CityID"; 
	/** 城市名称 */
	public static final String CityName = "CityName";
	
	/** 省的ID */
	public static final String ProvinceID = "ProvinceID";
		/**
	 * 城市排列顺序
	 */
	public static final String CitySortIndex = "CitySortIndex";

	/**
	 * 城市备注
	 */
	public static final String Remark = "Remark";

	/**
	 * Built once at class load; the statement has no IF NOT EXISTS, so running it fails when gcity
	 * already exists.
	 */
	public static final String CREATE_TABLE_SQL =
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ CityID + " INTEGER, "
					+ CityName + " TEXT, "
					+ ProvinceID + " INTEGER, " 
					+ CitySortIndex + " INTEGER, " 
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
