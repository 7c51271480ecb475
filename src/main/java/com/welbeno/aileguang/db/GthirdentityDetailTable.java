/*
 * Defines a SQLite table named "gthirdentity" that holds one detailed record per item. The
 * column-name constants build a single CREATE TABLE string, and the two overrides hand the table
 * name and that string to whatever consumes YodaTable. Callers can reuse the same constants as
 * query and ContentValues keys, so every column reference matches the schema spelling. Every
 * member is a compile-time constant, so there is no mutable state. GthirdentityTable declares the
 * same table name with six more columns, so only one of the two definitions can create the table
 * in a given database.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 * ThirdEntityName		 营销内容名称
 */
public class GthirdentityDetailTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentity";

	/**
	 * Plain INTEGER with no UNIQUE constraint or index, so storing the same item twice gives two
	 * rows that differ only in _id.
	 */
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String ThirdEntityName = "ThirdEntityName";
	public static final String AssortmentID = "AssortmentID";
	public static final String SecondEntityID = "SecondEntityID";
	public static final String Introduction = "Introduction";
	public static final String PhotoURL = "PhotoURL";
	/**
	 * Declared TEXT, so under SQLite type affinity a number such as 12.5 written here is stored as
	 * the string "12.5" and sorts and compares as text.
	 */
	public static final String Price = "Price";
	public static final String DefaultPhotoURL = "DefaultPhotoURL";
	public static final String DefaultPhotoWidth = "DefaultPhotoWidth";
	public static final String DefaultPhotoHeight = "DefaultPhotoHeight";
	public static final String StateA = "StateA";
	public static final String StateB = "StateB";
	public static final String StateC = "StateC";
	public static final String ViewCount = "ViewCount";
	public static final String BePraisedCount = "BePraisedCount";
	public static final String BeFavoritedCount = "BeFavoritedCount";
	public static final String AddTime = "AddTime";
	public static final String OnSaleTime = "OnSaleTime";
	public static final String OffSaleTime = "OffSaleTime";
	public static final String SecondEntityName = "SecondEntityName";
	public static final String Nature = "Nature";
	public static final String Scale = "Scale";
	public static final String Contact = "Contact";
	public static final String PhoneNumber = "PhoneNumber";
	public static final String QQ = "QQ";
	public static final String Address = "Address";
	/**
	 * SQLite has no boolean type, so flags like this and IsFavorited are kept as integers such as
	 * 0 or 1.
	 */
	public static final String IsBePraised = "IsBePraised";
	public static final String IsFavorited = "IsFavorited";
	public static final String Label = "Label";
	public static final String ProvinceName = "ProvinceName";
	public static final String CityName = "CityName";
	public static final String AreaName = "AreaName";
	public static final String Logo = "Logo";
	public static final String ThirdEntityUserID = "ThirdEntityUserID";
	public static final String AssortmentName = "AssortmentName";
	public static final String FirstAssortmentID = "FirstAssortmentID";
	public static final String FirstAssortmentName = "FirstAssortmentName";
	public static final String SecondAssortmentID = "SecondAssortmentID";
	public static final String WebURL = "WebURL";
	public static final String SaleURL = "SaleURL";
	public static final String SecondAssortmentName = "SecondAssortmentName";


	/**
	 * The _id column from BaseColumns is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so
	 * an insert without _id gets the next row id. This string has no IF NOT EXISTS, so executing
	 * it against an existing table throws. Column order here, giving 42 columns, sets cursor
	 * column indices.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
			+ "("
			+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
			+ ThirdEntityID + " INTEGER, "
			+ ThirdEntityName + " TEXT, "
			+ AssortmentID + " INTEGER, "
			+ SecondEntityID + " INTEGER, "
			+ Introduction + " TEXT, "
			+ PhotoURL + " TEXT, "
			+ Price + " TEXT, "
			+ DefaultPhotoURL + " TEXT, "
			+ DefaultPhotoWidth + " INTEGER, "
			+ DefaultPhotoHeight + " INTEGER, "
			+ StateA + " INTEGER, "
			+ StateB + " INTEGER, "
			+ StateC + " INTEGER, "
			+ ViewCount + " INTEGER, "
			+ BePraisedCount + " INTEGER, "
			+ BeFavoritedCount + " INTEGER, "
			+ AddTime + " TEXT, "
			+ OnSaleTime + " TEXT, "
			+ OffSaleTime + " TEXT, "
			+ SecondEntityName + " TEXT, "
			+ Nature + " TEXT, "
			+ Scale + " TEXT, "
			+ Contact + " TEXT, "
			+ PhoneNumber + " TEXT, "
			+ QQ + " TEXT, "
			+ Address + " TEXT, "
			+ IsBePraised + " INTEGER, "
			+ IsFavorited + " INTEGER, "
			+ Label + " TEXT, "
			+ ProvinceName + " TEXT, "
			+ CityName + " TEXT, "
			+ AreaName + " TEXT, "
			+ Logo + " TEXT, "
			+ ThirdEntityUserID + " INTEGER, "
			+ AssortmentName + " TEXT, "
			+ FirstAssortmentID + " INTEGER, "
			+ FirstAssortmentName + " TEXT, "
			+ SecondAssortmentID + " INTEGER, "
			+ WebURL + " TEXT, "
			+ SaleURL + " TEXT, "
			+ SecondAssortmentName + " TEXT "
			+ " ); ";



	/**
	 * Returns the same constant that CREATE_TABLE_SQL is built from, so queries and the created
	 * table agree on the name.
	 */
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Always returns the one prebuilt String; nothing is rebuilt per call.
	 */
	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
