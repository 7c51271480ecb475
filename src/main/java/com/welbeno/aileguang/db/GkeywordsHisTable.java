/*
 * Defines table gkeywordsHis, with four columns after _id, and hands out its name and schema
 * through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GkeywordsHisTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "gkeywordsHis";
	/**
	 * Key has no UNIQUE constraint, so inserting the same text twice leaves two rows rather than
	 * replacing one.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "gkeywordsHis(_id INTEGER PRIMARY KEY , "
			+ "Key TEXT, "
			+ "AddTime TEXT, "
			+ "Type INTEGER, "
			+ "State INTEGER "
			+ " ); ";

	public static final String Key = "Key";
	public static final String AddTime = "AddTime";
	public static final String Type = "Type";
	public static final String State = "State";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
