/*
 * Declares the ginformation table as constants: its table name, twenty column names, and a CREATE
 * TABLE statement built from them, which getTableName and getCreateTableSql return. The statement
 * is written as a long chain of concatenations, but it produces one statement whose column order
 * matches the declarations.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinformationTable implements YodaTable,BaseColumns {

	public static final String TABLE_NAME = "ginformation";
	public static final String InformationID = "InformationID";
	public static final String InformationName = "InformationName";
	public static final String Content = "Content";
	public static final String PhotoURL = "PhotoURL";
	public static final String AddTime = "AddTime";
	public static final String State = "State";
	public static final String PublishUserID = "PublishUserID";
	public static final String TypeID = "TypeID";
	public static final String ViewCount = "ViewCount";
	public static final String EntityID = "EntityID";
	public static final String SecondEntityName = "SecondEntityName";
	public static final String BePraisedCount = "BePraisedCount";
	public static final String Logo = "Logo";
	public static final String UploadState = "UploadState";
	public static final String Type = "Type";
	public static final String Progress = "Progress";
	public static final String SessionKey = "SessionKey";
	/**
	 * IsTop and TopID are the columns this table has beyond ginformationMy, which has Userid in
	 * their place. A copy between the two tables by column name has to drop or supply these
	 * columns.
	 */
	public static final String IsTop = "IsTop";
	public static final String TopID = "TopID";
	public static final String Distinctno = "Distinctno";

	/**
	 * There are twenty-one columns. With SELECT * the positions are _id 0 through SessionKey 17,
	 * then IsTop 18, TopID 19 and Distinctno 20. Only _id is keyed, so InformationID may repeat
	 * across rows.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ TABLE_NAME
			+ "("
			+ _ID
			+ " INTEGER PRIMARY KEY , "
			+ InformationID
			+ " INTEGER, "
			+ InformationName
			+ " TEXT, "
			+ Content
			+ " TEXT, "
			+ PhotoURL
			+ " TEXT, "
			+ AddTime
			+ " TEXT, "
			+ State
			+ " INTEGER, "
			+ PublishUserID
			+ " INTEGER, "
			+ TypeID
			+ " INTEGER, "
			+ ViewCount
			+ " INTEGER, "
			+ EntityID
			+ " INTEGER, "
			+ SecondEntityName
			+ " TEXT, "
			+ BePraisedCount
			+ " INTEGER, "
			+ Logo
			+ " TEXT, "
			+ UploadState
			+ " INTEGER, "
			+ Type
			+ " INTEGER, "
			+ Progress
			+ " INTEGER, "
			+ SessionKey
			+ " TEXT, "
			+ IsTop
			+ " INTEGER, "
			+ TopID
			+ " INTEGER, "
			+ Distinctno + " TEXT " + " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}

	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}

}
