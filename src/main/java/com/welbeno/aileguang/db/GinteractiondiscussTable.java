/*
 * Defines table ginteractiondiscuss, whose eighteen columns after _id each have a matching name
 * constant. getTableName and getCreateTableSql hand out its name and CREATE TABLE text through
 * YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinteractiondiscussTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "ginteractiondiscuss";
	/**
	 * Each piece ends in a space or a comma and space so the joined text stays valid SQL. A new
	 * column needs a comma added after ToFriendPhotoURL, which is last and ends the list without
	 * one.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "ginteractiondiscuss(_id INTEGER PRIMARY KEY , "
			+ "InteractionDiscussID INTEGER, "
			+ "InteractionID INTEGER, "
			+ "UserID INTEGER, "
			+ "ToUserID INTEGER, "
			+ "DiscussContent TEXT, "
			+ "NickName TEXT, "
			+ "ToNickName TEXT, "
			+ "FriendMark TEXT, "
			+ "ToFriendMark TEXT, "
			+ "EntityName TEXT, "
			+ "ToEntityName TEXT, "
			+ "AddTime TEXT, "
			+ "State INTEGER, "
			+ "AddTimeString TEXT, "
			+ "NickPhotoURL TEXT, "
			+ "FriendPhotoURL TEXT, "
			+ "ToNickPhotoURL TEXT, "
			+ "ToFriendPhotoURL TEXT "
			+ " ); ";

	public static final String InteractionDiscussID = "InteractionDiscussID";
	public static final String InteractionID = "InteractionID";
	public static final String UserID = "UserID";
	public static final String ToUserID = "ToUserID";
	public static final String DiscussContent = "DiscussContent";
	public static final String NickName = "NickName";
	public static final String ToNickName = "ToNickName";
	public static final String FriendMark = "FriendMark";
	public static final String ToFriendMark = "ToFriendMark";
	public static final String EntityName = "EntityName";
	public static final String ToEntityName = "ToEntityName";
	public static final String AddTime = "AddTime";
	public static final String State = "State";
	/**
	 * AddTimeString is a TEXT column kept beside AddTime; nothing in this class derives one from
	 * the other, so each holds only what is inserted into it.
	 */
	public static final String AddTimeString = "AddTimeString";
	public static final String NickPhotoURL = "NickPhotoURL";
	public static final String FriendPhotoURL = "FriendPhotoURL";
	public static final String ToNickPhotoURL = "ToNickPhotoURL";
	public static final String ToFriendPhotoURL = "ToFriendPhotoURL";

	/**
	 * Returns the same constant on every call, as getCreateTableSql does for the schema.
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
