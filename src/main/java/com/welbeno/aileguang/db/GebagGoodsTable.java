/*
 * Defines the gebagGoods SQLite table, which ties a GroupID to third-party goods with a photo and
 * love and view counts, and exposes its name and create statement through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 *购物袋列表
 *
 */
public class GebagGoodsTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "gebagGoods";
	
	/** 团购ID */
	public static final String GroupID = "GroupID"; 
	/** 第三方的ID */
	public static final String ThirdEntityID = "ThirdEntityID";
	 /**第三方的名字*/
	public static final String ThirdEntityName = "ThirdEntityName";
	/**图片Url*/
	public static final String PhotoUrl = "PhotoUrl";
	/**
	 * 点赞次数
	 */
	public static final String LoveCount = "LoveCount";
	/**
	 * 访问数目
	 */
	public static final String ViewCount = "ViewCount";
	

	/**
	 * GroupID has no UNIQUE constraint, so one group can hold many goods rows, each with its own
	 * _id; PhotoUrl differs only in case from PhotoURL in sibling tables, and SQLite treats the
	 * two as the same identifier.
	 */
	public static final String CREATE_TABLE_SQL = 
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ GroupID + " INTEGER, "
					+ ThirdEntityID + " INTEGER, "
					+ ThirdEntityName + " TEXT, "
					+ PhotoUrl + " TEXT, " 
					+ LoveCount + " INTEGER, " 
					+ ViewCount + " INTEGER  " 
					+ "); ";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}

}
