/*
 * Declares the grecommendentity SQLite table for YodaTable; the name and DDL are fixed constants,
 * and each row pairs a second and a third entity ID with photo size, introduction, price and a
 * generic EntityID with its EntityType.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GrecommendEntityTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "grecommendentity";
	
	public static final String SecondEntityID = "SecondEntityID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String ThirdEntityName = "ThirdEntityName";
	/**
	 * DefaultPhotoHeight and DefaultPhotoWidth have INTEGER affinity; under that affinity SQLite
	 * still keeps a fractional value such as 1.5 as REAL.
	 */
	public static final String DefaultPhotoHeight = "DefaultPhotoHeight";
	public static final String DefaultPhotoWidth = "DefaultPhotoWidth";
	public static final String DefaultPhotoURL = "DefaultPhotoURL";
	public static final String Introduction = "Introduction";
	public static final String Price = "Price";
	public static final String EntityID = "EntityID";
	public static final String EntityType = "EntityType";
	
	/**
	 * Price is TEXT, so ordering by it is lexical: for example, 100 sorts before 20.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ SecondEntityID + " INTEGER, "
			+ ThirdEntityID + " INTEGER, "
			+ ThirdEntityName + " TEXT, "
			+ DefaultPhotoHeight + " INTEGER, "
			+ DefaultPhotoWidth + " INTEGER, "
			+ DefaultPhotoURL + " TEXT, "
			+ Introduction + " TEXT, "
			+ Price + " TEXT,"
			+ EntityID + " INTEGER,"
			+ EntityType + " INTEGER"
			+ "  ); ";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
