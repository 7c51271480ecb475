/*
 * Describes the texhibitiongoods SQLite table, whose rows link a goods id to an exhibition id with
 * recommendation order, add time and view count. The schema is built from the column constants and
 * returned with the table name through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibitiongoodsTable implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "texhibitiongoods";
	
	public static final String ExhibitionGoodsID = "ExhibitionGoodsID";
	
	public  static final String ExhibitionID = "ExhibitionID";
	
	public  static final String GoodsID = "GoodsID";
	
	public  static final String IsRecommend = "IsRecommend";
	
	public  static final String RecommendOrder = "RecommendOrder";
	
	public  static final String AddTime = "AddTime";
	
	public  static final String ViewCount = "ViewCount";
	
	/**
	 * Nothing makes an ExhibitionID and GoodsID pair unique, so the same goods can be linked to
	 * one exhibition more than once. AddTime is TEXT and compares as a string, while
	 * RecommendOrder and ViewCount compare as numbers.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
			+ _ID + " INTEGER PRIMARY KEY , "
            + ExhibitionGoodsID + " INTEGER, "
            + ExhibitionID + " INTEGER, "
            + GoodsID + " INTEGER, "
            + IsRecommend + " INTEGER, "
            + RecommendOrder + " INTEGER, "
            + AddTime + " TEXT, "
            + ViewCount + " INTEGER "
            
            
            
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
