/*
 * Defines the gadvert SQLite table of advertisements; CREATE_TABLE_SQL is built once from the
 * column constants and returned, together with the table name, through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GadvertTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "gadvert";
	
	/** 广告ID*/
	public static final String AdvertisementID = "AdvertisementID"; 
	 /**广告类型*/
	public static final String AdType = "AdType";
	/**
	 * 参数Id
	 */
	public static final String Parameter = "Parameter";
	/**
	 * 顺序
	 */
	public static final String Position = "Position";
	/**
	 * 访问次数*
	 */
	public static final String ViewCount = "ViewCount";
	//图片路径*
	public static final String PhotoURL = "PhotoURL";
	//发布时间*
	public static final String PublishTime = "PublishTime";
	 /**简介*/
	public static final String Remarks = "Remarks";
	/**Linkurl能直接跳过去就是“1”，echk应用就是“2”，json页面就是“0”**/ 
	public static final String Flag = "Flag";
	
	/**
	 * Position is TEXT here, unlike the INTEGER Position in AdvertisementTable, so ordering on it
	 * compares strings and "10" sorts before "9"; Flag is also TEXT, so its codes are stored as
	 * strings.
	 */
	public static final String CREATE_TABLE_SQL =  "CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ AdvertisementID + " INTEGER, "
					+ AdType + " INTEGER, "
					+ Parameter + " TEXT, "
					+ Position + " TEXT, " 
					+ ViewCount + " INTEGER, " 
					+ PhotoURL + " TEXT, " 
					+ PublishTime + " TEXT ," 
					+ Remarks + " TEXT ," 
					+ Flag + " TEXT " 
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
