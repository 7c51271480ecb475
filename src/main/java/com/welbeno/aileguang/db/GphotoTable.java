/*
 * Declares the Gphoto SQLite table for YodaTable; the name and DDL are static constants returned
 * as they are, and each row stores the poster's nickname and avatar and the album name next to the
 * IDs.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/** 
 *用来保存相册相片信息 
 */ 
public class GphotoTable implements YodaTable,BaseColumns {
	public static final String TABLE_NAME = "Gphoto";
	public static final String AlbumPhotoID = "AlbumPhotoID";
	public static final String AlbumPhotoName = "AlbumPhotoName";//照片名称
	public static final String Status = "Status";//状态
	public static final String AddTime = "AddTime";//创建时间
	public static final String UserID = "UserID";//会员编号
	public static final String NickName = "NickName";//会员昵称
	public static final String ProfilePhotoURL = "ProfilePhotoURL";//会员头像
	public static final String AlbumID = "AlbumID";//相册编号
	public static final String AlbumName = "AlbumName";//相册名称
	/**
	 * DiscussCount and PraiseCount are stored INTEGER values; nothing in this DDL derives them
	 * from other tables.
	 */
	public static final String DiscussCount = "DiscussCount";//相片评论数
	public static final String PraiseCount = "PraiseCount";//状态获赞数
	
	/**
	 * This DDL ends in a bare closing parenthesis with no semicolon; SQLite accepts either form,
	 * and the doubled spaces before the types are ignored.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ AlbumPhotoID + "  INTEGER,"
			+ AlbumPhotoName + "  TEXT,"
			+ Status + "  INTEGER,"

			+ AddTime + "  TEXT,"
			+ UserID + "  INTEGER,"
			+ NickName + "  TEXT,"
			+ ProfilePhotoURL + "  TEXT,"
			+ AlbumID + "  INTEGER,"
			+ AlbumName + "  TEXT,"
			+ DiscussCount + "  INTEGER,"
			+ PraiseCount + "  INTEGER"
			+ ")";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
	
}
