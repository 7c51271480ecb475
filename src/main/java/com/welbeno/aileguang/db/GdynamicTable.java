/*
 * Defines the gdynamic SQLite table of information posts, with text, photo, publisher, type, view
 * and praise counts and entity IDs and names at three levels; CREATE_TABLE_SQL is built once and
 * returned, with the name, through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GdynamicTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "gdynamic";

	/** 资讯ID */
	public static final String InformationID = "InformationID";
	/** 资讯Name */
	public static final String InformationName = "InformationName";

	/** 文字描述  Content */
	public static final String Content = "Content";
	/** 图片路径 PhotoURL */
	public static final String PhotoURL = "PhotoURL";
	/** 商品添加时间  AddTime */
	public static final String AddTime = "AddTime";
	
	
	/** 状态 0（无）删除，1（有）未删除 */
	public static final String State = "State";
	/** 商家ID PublishUserID */
	public static final String PublishUserID = "PublishUserID";
	
	/** 资讯类型ID TypeID */
	public static final String TypeID = "TypeID";
	/** viewCount */
	public static final String ViewCount = "ViewCount";
	/** EntityID */
	public static final String EntityID = "EntityID";
	/** SecondEntityID */
	public static final String SecondEntityID = "SecondEntityID";
	/** SecondEntityName 商品的二级分类名称 */
	public static final String SecondEntityName = "SecondEntityName";
	/** ThirdEntityName */
	public static final String ThirdEntityName = "ThirdEntityName";
	/** ThirdEntityID */
	public static final String ThirdEntityID = "ThirdEntityID";
	/** BePraisedCount 被赞次数 */
	public static final String BePraisedCount = "BePraisedCount";
	
	 /**返回的LOGO*/
	public static final String Logo = "Logo";
	/** 类型 */
	public static final String Type = "Type";

	/**
	 * Seventeen columns follow _id, so for SELECT * the cursor index runs from 0 = _id and 1 =
	 * InformationID up to 17 = Type; note that ThirdEntityName comes before ThirdEntityID, the
	 * reverse of the second level, and EntityID has no name column. AddTime is TEXT, so times sort
	 * as strings.
	 */
	public static final String CREATE_TABLE_SQL = 
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ InformationID + " INTEGER, "
					+ InformationName + " TEXT, "
					+ Content + " TEXT, " 
					+ PhotoURL + " TEXT, " 
					+ AddTime + " TEXT, " 
					+ State + " INTEGER, " 
					+ PublishUserID + " INTEGER, " 
					+ TypeID + " INTEGER, " 
					+ ViewCount + " INTEGER, " 
					+ EntityID + " INTEGER, " 
					+ SecondEntityID + " INTEGER, " 
					+ SecondEntityName + " TEXT, " 
					+ ThirdEntityName + " TEXT, " 
					+ ThirdEntityID + " INTEGER, " 
					+ BePraisedCount + " INTEGER, " 
					+ Logo + " TEXT, " 
					+ Type + " INTEGER  " 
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
