/*
 * Describes the texhibitionexhibitorrelation SQLite table, whose rows link an exhibition, an
 * exhibitor and an exhibition area by integer ids and add recommendation, disable and view-count
 * data. Column names sit in constants shared by the schema string and queries, and the YodaTable
 * methods return the table name and that schema.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibitionexhibitorrelationTable implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "texhibitionexhibitorrelation";
	
	public static final String ExhibitionExhibitorRelationID = "ExhibitionExhibitorRelationID";
	
	public  static final String ExhibitionID = "ExhibitionID";
	
	public  static final String ExhibitorID = "ExhibitorID";
	
	public  static final String ExhibitionAreaID = "ExhibitionAreaID";
	
	public  static final String IsRecommend = "IsRecommend";
	
	public  static final String IsDisable = "IsDisable";
	
	public  static final String RecommendOrder = "RecommendOrder";
	
	public  static final String AddTime = "AddTime";
	
	public  static final String ViewCount = "ViewCount";
	
	/**
	 * The ExhibitionID, ExhibitorID and ExhibitionAreaID columns declare no foreign keys, so the
	 * database does not check that the ids exist in the other tables. RecommendOrder is INTEGER,
	 * so ordering by it is numeric.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
			+ _ID + " INTEGER PRIMARY KEY , "
            + ExhibitionExhibitorRelationID + " INTEGER, "
            + ExhibitionID + " INTEGER, "
            + ExhibitorID + " INTEGER, "
            + ExhibitionAreaID + " INTEGER, "
            + IsRecommend + " INTEGER, "
            + IsDisable + " INTEGER, "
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
