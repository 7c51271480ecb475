/*
 * Defines table gkeySearch, whose sixteen columns after _id match gmixEntity's column for column,
 * and returns its name and CREATE TABLE text through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GkeySearchTable implements YodaTable, BaseColumns {

	/**
	 * The mixed-case name is stored as written, but SQLite matches table names without regard to
	 * case, so gkeysearch reaches the same table.
	 */
	public static final String TABLE_NAME = "gkeySearch";
	/**
	 * Price is TEXT, so under SQLite a number inserted there is stored as text, and ORDER BY Price
	 * sorts by characters: "10" comes before "9".
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "gkeySearch(_id INTEGER PRIMARY KEY , "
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
	 * The constants follow the column order of CREATE_TABLE_SQL.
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
