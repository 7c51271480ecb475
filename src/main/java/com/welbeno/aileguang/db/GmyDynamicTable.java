/*
 * Defines table gmydynamic and returns its name and CREATE TABLE text through YodaTable; twelve
 * string constants mirror the twelve columns after _id.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GmyDynamicTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "gmydynamic";
	/**
	 * Under SQLite, _id INTEGER PRIMARY KEY is the rowid, so an insert that omits it gets one
	 * above the largest present: after rows 1 and 5, the next is 6.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "gmydynamic(_id INTEGER PRIMARY KEY , "
			+ "InformationID INTEGER, "
			+ "InformationName TEXT, "
			+ "Content TEXT, "
			+ "PhotoURL TEXT, "
			+ "AddTime TEXT, "
			+ "State INTEGER, "
			+ "PublishUserID INTEGER, "
			+ "TypeID INTEGER, "
			+ "ViewCount INTEGER, "
			+ "EntityID INTEGER, "
			+ "SecondEntityID INTEGER, "
			+ "Address TEXT "
			+ " ); ";

	public static final String InformationID = "InformationID";
	public static final String InformationName = "InformationName";
	public static final String Content = "Content";
	public static final String PhotoURL = "PhotoURL";
	public static final String AddTime = "AddTime";
	public static final String State = "State";
	public static final String PublishUserID = "PublishUserID";
	public static final String TypeID = "TypeID";
	public static final String ViewCount = "ViewCount";
	/**
	 * EntityID and SecondEntityID are plain INTEGER columns with no foreign-key clause, so nothing
	 * here checks that they point at existing rows.
	 */
	public static final String EntityID = "EntityID";
	public static final String SecondEntityID = "SecondEntityID";
	public static final String Address = "Address";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
