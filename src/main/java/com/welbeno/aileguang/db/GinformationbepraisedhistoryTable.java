/*
 * Defines table ginformationbepraisedhistory. YodaTable hands out its name and CREATE TABLE text,
 * and the string constants name its four columns after _id.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinformationbepraisedhistoryTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "ginformationbepraisedhistory";
	/**
	 * The pieces join using their trailing spaces, so the name follows CREATE TABLE as a separate
	 * word. The last column carries no comma before " ); ", which keeps the SQL valid.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "ginformationbepraisedhistory(_id INTEGER PRIMARY KEY , "
			+ "InformationBePraisedHistoryID INTEGER, "
			+ "InformationID INTEGER, "
			+ "UserID INTEGER, "
			+ "AddTime TEXT "
			+ " ); ";

	public static final String InformationBePraisedHistoryID = "InformationBePraisedHistoryID";
	public static final String InformationID = "InformationID";
	public static final String UserID = "UserID";
	public static final String AddTime = "AddTime";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
