/*
 * Describes the Advertisement SQLite table: string constants name its columns, CREATE_TABLE_SQL
 * joins them with SQL types into one create statement at class load, and the two YodaTable methods
 * return the table name and that statement.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class AdvertisementTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "Advertisement";
	
	/** 广告Id*/
	public static final String AdvertisementID = "AdvertisementID"; 
	 /**广告类型*/
	public static final String AdType = "AdType";
	/**
	 * 备注
	 */
	public static final String Remarks = "Remarks";
	/**
	 * 参数
	 */
	public static final String Parameter = "Parameter";
	/**
	 * 顺序数字
	 */
	public static final String Position = "Position";
	/**
	 * 访问次数 *
	 */
	public static final String ViewCount = "ViewCount";
	//图片URL
	public static final String PhotoURL = "PhotoURL";
	//发布时间
	public static final String PublishTime = "PublishTime";
	/**
	 * MyType is the last INTEGER column in CREATE_TABLE_SQL below; the _ID key inherited from
	 * BaseColumns is INTEGER PRIMARY KEY and so aliases SQLite's row id, which leaves
	 * AdvertisementID free to repeat across rows.
	 */
	public static final String MyType = "MyType";
	/**
	 * 建表语句
	 */
	public static final String CREATE_TABLE_SQL = 
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ AdvertisementID + " INTEGER, "
					+ AdType + " INTEGER, "
					+ Remarks + " TEXT, "
					+ Parameter + " TEXT, " 
					+ Position + " INTEGER, " 
					+ ViewCount + " INTEGER, " 
					+ PhotoURL + " TEXT, " 
					+ PublishTime + " TEXT, "
					+ MyType + " INTEGER  " 
					+ "); ";

	/**
	 * Returns the same constant that CREATE_TABLE_SQL embeds, so the name reported and the name
	 * created stay identical.
	 */
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
	

}
