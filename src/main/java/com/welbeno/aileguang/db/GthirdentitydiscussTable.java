/*
 * Defines "gthirdentitydiscuss", which stores comment rows for an item. Each row has author and
 * addressee ids (UserID, ToUserID), matching nickname, mark and entity-name text columns, the
 * DiscussContent, a State code and AddTime. The constants build the CREATE TABLE text returned by
 * getCreateTableSql, and getTableName returns the matching name for YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 字段名：<br>
 * ThirdEntityID		   营销内容编号 
 */
public class GthirdentitydiscussTable implements  YodaTable, BaseColumns {
	//表名
	public static final String TABLE_NAME = "gthirdentitydiscuss";

	public static final String ThirdEntityDiscussID = "ThirdEntityDiscussID";
	public static final String ThirdEntityID = "ThirdEntityID";
	public static final String UserID = "UserID";
	/**
	 * Each author column has a To counterpart. The schema sets no NOT NULL, so a row without an
	 * addressee just leaves ToUserID and the other To columns NULL.
	 */
	public static final String ToUserID = "ToUserID";
	public static final String DiscussContent = "DiscussContent";
	public static final String NickName = "NickName";
	public static final String ToNickName = "ToNickName";
	public static final String FriendMark = "FriendMark";
	public static final String ToFriendMark = "ToFriendMark";
	public static final String EntityName = "EntityName";
	public static final String ToEntityName = "ToEntityName";
	public static final String State = "State";
	public static final String AddTime = "AddTime";




	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
	+ "(" 
	+ BaseColumns._ID + " INTEGER PRIMARY KEY , "
	+ ThirdEntityDiscussID + " INTEGER, "
	+ ThirdEntityID + " INTEGER, "
	+ UserID + " INTEGER, "
	+ ToUserID + " INTEGER, "
	+ DiscussContent + " TEXT, "
	+ NickName + " TEXT, "
	+ ToNickName + " TEXT, "
	+ FriendMark + " TEXT, "
	+ ToFriendMark + " TEXT, "
	+ EntityName + " TEXT, "
	+ ToEntityName + " TEXT, "
	+ State + " INTEGER, "
	+ AddTime + " TEXT "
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
