/*
 * Defines "gthirdentityfavorite", which links ThirdEntityID to UserID with an AddTime string
 * beside ThirdEntityFavoriteID and the local _id. The CREATE TABLE text has no unique constraint,
 * so the same pair can be stored more than once. The overrides return the name and statement for
 * YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 */
public class GthirdentityfavoriteTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentityfavorite";

	public static final String ThirdEntityFavoriteID = "ThirdEntityFavoriteID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String UserID = "UserID";
	public static final String AddTime = "AddTime";




	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
	+ "(" 
	+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
	+ ThirdEntityFavoriteID + " INTEGER, "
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
