/*
 * Defines table glabelofsecondentity, which has glabel's four label columns plus EntityID, and
 * exposes it through YodaTable and five name constants.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GlabelOfSecondEntityTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "glabelofsecondentity";
	/**
	 * Count is INTEGER here, so under SQLite's type affinity a value inserted as the string "12"
	 * is stored as the number 12.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "glabelofsecondentity(_id INTEGER PRIMARY KEY , "
			+ "LabelID INTEGER, "
			+ "LabelName TEXT, "
			+ "LabelType INTEGER, "
			+ "Count INTEGER, "
			+ "EntityID INTEGER "
			+ " ); ";

	public static final String LabelID = "LabelID";
	public static final String LabelName = "LabelName";
	public static final String LabelType = "LabelType";
	public static final String Count = "Count";
	public static final String EntityID = "EntityID";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
