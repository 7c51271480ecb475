/*
 * Declares the gnewpubentity SQLite table for the YodaTable contract: both methods return
 * constants, the table name and the DDL assembled from the column strings below.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GnewPubEntityTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gnewpubentity";
	
	public static final String NewPub_ID = "NewPub_ID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String ThirdEntityName = "ThirdEntityName";
	public static final String PhotoURL = "PhotoURL";
	public static final String Price = "Price";
	
	/**
	 * _ID, from BaseColumns, becomes INTEGER PRIMARY KEY, which is an alias of the rowid that
	 * SQLite fills in when an insert omits it.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ NewPub_ID + " INTEGER, "
			+ ThirdEntityID + " INTEGER, "
			+ ThirdEntityName + " TEXT, "
			+ PhotoURL + " TEXT, "
			+ Price + " TEXT "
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
