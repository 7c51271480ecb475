/*
 * Defines table gmyview and returns its name and CREATE TABLE text through YodaTable; each of its
 * twelve columns after _id has a string constant of the same name.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GmyViewTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "gmyview";
	/**
	 * Sort is INTEGER, so ORDER BY Sort compares numbers. Price and SaveTime are TEXT and compare
	 * by characters, which puts "10" before "9".
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "gmyview(_id INTEGER PRIMARY KEY , "
			+ "Address TEXT, "
			+ "DefaultPhotoURL TEXT, "
			+ "PhotoURL TEXT, "
			+ "SecondEntityID INTEGER, "
			+ "ThirdEntityID INTEGER, "
			+ "ThirdEntityName TEXT, "
			+ "SaveTime TEXT, "
			+ "Type INTEGER, "
			+ "Sort INTEGER, "
			+ "SecondEntityName TEXT, "
			+ "ViewCount INTEGER, "
			+ "Price TEXT "
			+ " ); ";

	public static final String Address = "Address";
	public static final String DefaultPhotoURL = "DefaultPhotoURL";
	public static final String PhotoURL = "PhotoURL";
	public static final String SecondEntityID = "SecondEntityID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String ThirdEntityName = "ThirdEntityName";
	public static final String SaveTime = "SaveTime";
	public static final String Type = "Type";
	public static final String Sort = "Sort";
	public static final String SecondEntityName = "SecondEntityName";
	public static final String ViewCount = "ViewCount";
	public static final String Price = "Price";

	/**
	 * Returns the fixed name gmyview on each call. Changing TABLE_NAME without changing the name
	 * inside CREATE_TABLE_SQL would make the two disagree.
	 */
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
