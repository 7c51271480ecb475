/*
 * Defines the gchatmessage SQLite table of chat messages between a sender ID and a receiver ID,
 * and exposes its name and create statement through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 聊天消息表
 *
 */
public class GchatmessageTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "gchatmessage";
	
	/** 消息ID*/
	public static final String ChatMessageID = "ChatMessageID"; 
	/** 内容 */
	public static final String ChatMessageContent = "ChatMessageContent";
	
	/**发送者的ID*/
	public static final String SenderID = "SenderID"; 
	/** 接受者的ID */
	public static final String ReceiverID = "ReceiverID";
	
	/** 添加时间 */
	public static final String AddTime = "AddTime";
	/** 
	 * 0已读，1未读（未读的话直接读取本地存储）
	 *  */
	public static final String State = "State";

	/**
	 * AddTime is TEXT, so ordering messages by it is a string comparison and follows time order
	 * only if every value uses the same fixed-width format.
	 */
	public static final String CREATE_TABLE_SQL =
			"CREATE TABLE " + TABLE_NAME + "("
					+ _ID + " INTEGER PRIMARY KEY , "
					+ ChatMessageID + " INTEGER, "
					+ ChatMessageContent + " TEXT, "
					+ SenderID + " INTEGER, " 
					+ ReceiverID + " INTEGER, " 
					+ AddTime + " TEXT, " 
					+ State + " INTEGER  " 
					+ "); ";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}

}
