/*
 * Defines table glabelofdetail, which has glabel's four label columns plus EntityID and
 * EntityType, and returns its name and schema through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GlabelOfDetailTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "glabelofdetail";
	/**
	 * The space before the comma after EntityID does not affect the SQL. A new column must follow
	 * EntityType, with a comma added after EntityType.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "glabelofdetail(_id INTEGER PRIMARY KEY , "
			+ "LabelID INTEGER, "
			+ "LabelName TEXT, "
			+ "LabelType INTEGER, "
			+ "Count INTEGER, "
				+ "EntityID INTEGER ,"
				+ "EntityType INTEGER "
			+ " ); ";

	public static final String LabelID = "LabelID";
	public static final String LabelName = "LabelName";
	public static final String LabelType = "LabelType";
	public static final String Count = "Count";
	public static final String EntityID = "EntityID";
	public static final String EntityType = "EntityType";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
