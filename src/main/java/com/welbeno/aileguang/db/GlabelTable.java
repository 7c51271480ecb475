/*
 * Defines table glabel, with LabelID, LabelName, LabelType and Count after _id, and returns its
 * name and schema through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GlabelTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "glabel";
	/**
	 * No column, LabelID included, is unique, so the same label can be stored in several rows.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "glabel(_id INTEGER PRIMARY KEY , "
			+ "LabelID INTEGER, "
			+ "LabelName TEXT, "
			+ "LabelType INTEGER, "
			+ "Count INTEGER "
			+ " ); ";

	public static final String LabelID = "LabelID";
	public static final String LabelName = "LabelName";
	public static final String LabelType = "LabelType";
	public static final String Count = "Count";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
