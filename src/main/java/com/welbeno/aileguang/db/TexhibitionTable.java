/*
 * Describes the texhibition SQLite table of exhibition records, keeping each column name in a
 * public constant so that queries and the schema use the same strings. The CREATE_TABLE_SQL string
 * is assembled from those constants and returned, with the table name, through the YodaTable
 * methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibitionTable implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "texhibition";
	
	public static final String ExhibitionID = "ExhibitionID";
	
	public  static final String ExhibitionName = "ExhibitionName";
	
	public  static final String LayoutPhotoURL = "LayoutPhotoURL";
	
	/**
	 * Flag columns such as IsDelete and IsRecommend are stored as INTEGER, as SQLite has no
	 * separate boolean type.
	 */
	public  static final String IsDelete = "IsDelete";
	
	public  static final String IsRecommend = "IsRecommend";
	
	public  static final String Introduction = "Introduction";
	
	public  static final String ExhibitionAddress = "ExhibitionAddress";
	
	
	public  static final String IndustryID = "IndustryID";
	
	/**
	 * BeginTime, EndTime and AddTime are TEXT, so sorting or comparing them in SQL compares
	 * strings, not dates.
	 */
	public  static final String BeginTime = "BeginTime";
	
	public  static final String EndTime = "EndTime";
	
	public  static final String ViewCount = "ViewCount";
	
	public  static final String CityID = "CityID";
	
	
	public  static final String AddTime = "AddTime";
	
	public  static final String Agenda = "Agenda";
	
	/**
	 * _ID is the BaseColumns "_id" column; as INTEGER PRIMARY KEY it aliases SQLite's rowid and is
	 * filled in when an insert omits it, apart from ExhibitionID. No column is NOT NULL or UNIQUE,
	 * so a repeated ExhibitionID is accepted.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
			+ _ID + " INTEGER PRIMARY KEY , "
            + ExhibitionID + " INTEGER, "
            + ExhibitionName + " TEXT, "
            + LayoutPhotoURL + " TEXT, "
            + IsDelete +" INTEGER, "
            + IsRecommend +" INTEGER, "
            + Introduction +" TEXT, "
            + ExhibitionAddress +" TEXT, "
            + IndustryID + " INTEGER, "
            + BeginTime + " TEXT, "
            + EndTime + " TEXT, "
            + ViewCount + " INTEGER, "
            + CityID + " INTEGER, "
            + AddTime + " TEXT, "
            + Agenda + " TEXT "
            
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
