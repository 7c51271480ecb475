/*
 * Defines table ginteractionbepraisedhistory, with the same layout as ginformationbepraisedhistory
 * but holding InteractionID, and returns its name and schema through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinteractionbepraisedhistoryTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "ginteractionbepraisedhistory";
	/**
	 * No column carries UNIQUE or NOT NULL, so the same InteractionID and UserID pair can be
	 * stored in several rows.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "ginteractionbepraisedhistory(_id INTEGER PRIMARY KEY , "
			+ "InteractionBePraisedHistoryID INTEGER, "
			+ "InteractionID INTEGER, "
			+ "UserID INTEGER, "
			+ "AddTime TEXT "
			+ " ); ";

	public static final String InteractionBePraisedHistoryID = "InteractionBePraisedHistoryID";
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
