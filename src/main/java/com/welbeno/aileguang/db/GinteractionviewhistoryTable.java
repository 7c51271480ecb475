/*
 * Defines table ginteractionviewhistory, with the same four-column layout as
 * ginteractionbepraisedhistory, and returns its name and schema through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinteractionviewhistoryTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "ginteractionviewhistory";
	/**
	 * AddTime is TEXT, so ORDER BY AddTime is chronological only if every stored value uses one
	 * fixed-width format.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "ginteractionviewhistory(_id INTEGER PRIMARY KEY , "
			+ "InteractionViewHistoryID INTEGER, "
			+ "InteractionID INTEGER, "
			+ "UserID INTEGER, "
			+ "AddTime TEXT "
			+ " ); ";

	public static final String InteractionViewHistoryID = "InteractionViewHistoryID";
	public static final String InteractionID = "InteractionID";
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
