/*
 * Declares the gnewpubinfo SQLite table for the YodaTable contract, returning its fixed name and a
 * DDL string built once from the column constants.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GnewPubInfoTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gnewpubinfo";
	
	public static final String NewPub_ID = "NewPub_ID";
	public static final String InformationID = "InformationID";
	public static final String InformationName = "InformationName";
	public static final String Content = "Content";
	public static final String PhotoURL = "PhotoURL";
	
	/**
	 * Content and PhotoURL are TEXT with no length limit; NewPub_ID is a plain INTEGER column, not
	 * a declared foreign key, so SQLite does not check its value.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ NewPub_ID + " INTEGER, "
			+ InformationID + " INTEGER, "
			+ InformationName + " TEXT, "
			+ Content + " TEXT, "
			+ PhotoURL + " TEXT "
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
