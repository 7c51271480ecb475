/*
 * Declares the Gpartthirdentity SQLite table for YodaTable; its columns match gnewpubentity except
 * that the parent key is NewSecondEntityId.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GpartthirdentityTable  implements YodaTable, BaseColumns{
	/**
	 * SQLite matches table names case-insensitively, so the capital G does not tell this table
	 * apart from one named gpartthirdentity.
	 */
	public static final String TABLE_NAME = "Gpartthirdentity";
	
	public static final String NewSecondEntityId = "NewSecondEntityId";//父：会议组Id
	public static final String ThirdEntityID = "ThirdEntityID";//会议组Id
	public static final String ThirdEntityName = "ThirdEntityName";//会议组名称
	public static final String PhotoURL = "PhotoURL";
	/**
	 * Price is TEXT, so when ordered a value such as 9.5 sorts after 10.
	 */
	public static final String Price = "Price";//价格
	
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ NewSecondEntityId + " INTEGER, "
			+ ThirdEntityID + " INTEGER, "
			+ ThirdEntityName + " TEXT, "
			+ PhotoURL + " TEXT, "
			+ Price + " TEXT"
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
