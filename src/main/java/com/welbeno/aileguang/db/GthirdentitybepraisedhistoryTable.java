/*
 * Defines "gthirdentitybepraisedhistory", which links ThirdEntityID to UserID with an AddTime
 * string, the ThirdEntityBePraisedHistoryID and the local _id. No column pair is declared unique,
 * so recording the same user and item twice keeps both rows. The constants, the CREATE statement
 * and the YodaTable overrides follow the sibling table classes.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 */
public class GthirdentitybepraisedhistoryTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentitybepraisedhistory";

	public static final String ThirdEntityBePraisedHistoryID = "ThirdEntityBePraisedHistoryID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String UserID = "UserID";
	public static final String AddTime = "AddTime";




	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
	+ "(" 
	+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
	+ ThirdEntityBePraisedHistoryID + " INTEGER, "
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
