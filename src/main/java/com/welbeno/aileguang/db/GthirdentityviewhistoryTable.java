/*
 * Defines "gthirdentityviewhistory", which pairs ThirdEntityID with UserID and an AddTime string,
 * along with ThirdEntityViewHistoryID and the local _id. Nothing in the CREATE TABLE text blocks
 * repeated pairs, so each insert of the same pair adds another row. The overrides expose the name
 * and statement for YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 */
public class GthirdentityviewhistoryTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentityviewhistory";

	public static final String ThirdEntityViewHistoryID = "ThirdEntityViewHistoryID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String UserID = "UserID";
	public static final String AddTime = "AddTime";




	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
	+ "(" 
	+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
	+ ThirdEntityViewHistoryID + " INTEGER, "
	+ ThirdEntityID + " INTEGER, "
	+ UserID + " INTEGER, "
	+ AddTime + " TEXT "
	+ " ); ";

	

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
