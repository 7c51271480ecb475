/*
 * Defines table ginteractiontype and exposes its name, its CREATE TABLE text and its eight column
 * names through YodaTable and string constants.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinteractiontypeTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "ginteractiontype";
	/**
	 * SortOrderNo is INTEGER, so under SQLite ORDER BY on it compares numbers and puts 2 before
	 * 10. TEXT columns such as FirstInteraction compare character by character.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "ginteractiontype(_id INTEGER PRIMARY KEY , "
			+ "InteractionTypeID INTEGER, "
			+ "InteractionTypeName TEXT, "
			+ "SortOrderNo INTEGER, "
			+ "Remark TEXT, "
			+ "TypeDescribe TEXT, "
			+ "PhotoURL TEXT, "
			+ "InteractionCount INTEGER, "
			+ "FirstInteraction TEXT "
			+ " ); ";

	public static final String InteractionTypeID = "InteractionTypeID";
	public static final String InteractionTypeName = "InteractionTypeName";
	public static final String SortOrderNo = "SortOrderNo";
	public static final String Remark = "Remark";
	public static final String TypeDescribe = "TypeDescribe";
	public static final String PhotoURL = "PhotoURL";
	public static final String InteractionCount = "InteractionCount";
	public static final String FirstInteraction = "FirstInteraction";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
