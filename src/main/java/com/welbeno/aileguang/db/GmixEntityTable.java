/*
 * Defines table gmixEntity and returns its name and CREATE TABLE text through YodaTable. Its
 * sixteen columns after _id, and their constants, are identical to gkeySearch's, so a row from
 * either table fits the other by column name.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GmixEntityTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "gmixEntity";
	/**
	 * Position, ViewCount and the other INTEGER columns sort as numbers, 2 before 10. StartTime
	 * and StartTimeString are TEXT and sort by characters.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "gmixEntity(_id INTEGER PRIMARY KEY , "
			+ "EntityID INTEGER, "
			+ "EntityName TEXT, "
			+ "Price TEXT, "
			+ "EntityType INTEGER, "
			+ "PhotoUrl TEXT, "
			+ "Address TEXT, "
			+ "ViewCount INTEGER, "
			+ "Position INTEGER, "
			+ "StartTime TEXT, "
			+ "StartTimeString TEXT, "
			+ "Title TEXT, "
			+ "NewsID INTEGER, "
			+ "ParentID INTEGER, "
			+ "IsTop INTEGER, "
			+ "TopID INTEGER, "
			+ "MyType INTEGER "
			+ " ); ";

	/**
	 * BaseColumns supplies _ID, equal to "_id", for the key column, so no constant for it is
	 * declared here.
	 */
	public static final String EntityID = "EntityID";
	public static final String EntityName = "EntityName";
	public static final String Price = "Price";
	public static final String EntityType = "EntityType";
	public static final String PhotoUrl = "PhotoUrl";
	public static final String Address = "Address";
	public static final String ViewCount = "ViewCount";
	public static final String Position = "Position";
	public static final String StartTime = "StartTime";
	public static final String StartTimeString = "StartTimeString";
	public static final String Title = "Title";
	public static final String NewsID = "NewsID";
	public static final String ParentID = "ParentID";
	public static final String IsTop = "IsTop";
	public static final String TopID = "TopID";
	public static final String MyType = "MyType";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
