/*
 * Declares the GphotoDiscuss SQLite table for YodaTable; each row holds one comment on a photo,
 * with the IDs and names of the poster and of the user replied to.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GphotoDiscussTable  implements YodaTable, BaseColumns{
	public static final String TABLE_NAME = "GphotoDiscuss";
	public static final String	AlbumDiscussID="AlbumDiscussID";//评论Id
	public static final String	PhotoID="PhotoID";//相片Id
	public static final String	UserID="UserID";//发表评论人Id
	/**
	 * ToUserID and ToNickName sit beside UserID and NickName, so a row keeps both names as text
	 * instead of only their IDs.
	 */
	public static final String	ToUserID="ToUserID";//被回复者Id
	public static final String	Comment="Comment";//评论内容
	public static final String	NickName="NickName";//发表评论人名称
	public static final String	ToNickName="ToNickName";//被回复者名称
	public static final String	AddTime="AddTime";//添加时间
	public static final String	ProfilePhotoURL="ProfilePhotoURL";//头像
		
	/**
	 * AddTime is TEXT; PhotoID is a plain INTEGER with no foreign key.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ AlbumDiscussID + " INTEGER, "
			+ PhotoID + " INTEGER, "
			+ UserID + " INTEGER, "
			+ ToUserID + " INTEGER, "
			+ Comment + " TEXT, "
			+ NickName + " TEXT, "
			+ ToNickName + " TEXT, "
			+ AddTime + " TEXT, "
			+ ProfilePhotoURL + " TEXT"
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
