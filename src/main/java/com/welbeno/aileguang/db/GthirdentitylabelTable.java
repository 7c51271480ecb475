/*
 * Defines "gthirdentitylabel", a mapping from ThirdEntityID to LabelID keyed by
 * ThirdEntityLabelID, plus the local _id, so one item with three labels takes three rows. The
 * constants build the CREATE TABLE text that the YodaTable overrides return.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 */
public class GthirdentitylabelTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentitylabel";
	
	public static final String ThirdEntityLabelID = "ThirdEntityLabelID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String LabelID = "LabelID";




	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
	+ "(" 
	+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
	+ ThirdEntityLabelID + " INTEGER, "
	+ ThirdEntityID + " INTEGER, "
	+ LabelID + " INTEGER "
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
