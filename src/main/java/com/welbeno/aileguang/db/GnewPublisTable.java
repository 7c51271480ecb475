/*
 * Declares the gnewpublish SQLite table through YodaTable; the DDL string joins _ID and the
 * thirteen column constants in declaration order, and both interface methods return fixed
 * constants.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GnewPublisTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gnewpublish";
	
	public static final String SecondEntityID = "SecondEntityID";
	public static final String SecondEntityName = "SecondEntityName";
	public static final String ProvinceName = "ProvinceName";
	public static final String CityName = "CityName";
	public static final String AreaName = "AreaName";
	public static final String Address = "Address";
	public static final String FirstEntityID = "FirstEntityID";
	public static final String FirstEntityName = "FirstEntityName";
	public static final String Logo = "Logo";
	public static final String AddTimeString = "AddTimeString";
	public static final String WebURL = "WebURL";
	/**
	 * WebUrlType is declared TEXT while disType is INTEGER, so a numeric code written to
	 * WebUrlType is kept as text.
	 */
	public static final String WebUrlType = "WebUrlType";
	public static final String disType = "disType";
	
	/**
	 * Each column fragment ends with a comma except the last one, disType; a column added after it
	 * needs a comma inserted there, or the statement fails to parse.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ SecondEntityID + " INTEGER, "
			+ SecondEntityName + " TEXT, "
			+ ProvinceName + " TEXT, "
			+ CityName + " TEXT, "
			+ AreaName + " TEXT, "
			+ Address + " TEXT, "
			+ FirstEntityID + " INTEGER, "
			+ FirstEntityName + " TEXT, "
			+ Logo + " TEXT, "
			+ AddTimeString + " TEXT, "
			+ WebURL + " TEXT, "
			+ WebUrlType + " TEXT, "
			+ disType + " INTEGER "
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
