/*
 * Defines table gmessage and returns its name and CREATE TABLE text through YodaTable. String
 * constants name most of its columns, and one int constant holds a value.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GmessageTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "gmessage";
	/**
	 * _owner_id and _tag are created here but have no name constant in this class, so code that
	 * uses them must spell the names out.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "gmessage(_id INTEGER PRIMARY KEY , "
			+ "MessageID INTEGER, "
			+ "MessageContent TEXT, "
			+ "SenderID INTEGER, "
			+ "ReceiverID INTEGER, "
			+ "AddTime TEXT, "
			+ "State INTEGER, "
			+ "SenderProfilePhotoURL TEXT, "
			+ "ReceiverProfilePhotoURL TEXT, "
			+ "_owner_id INTEGER, "
			+ "AddTimeString TEXT, "
			+ "IsSendMessage INTEGER, "
			+ "_tag TEXT "
			+ " ); ";

	public static final String MessageID = "MessageID";
	public static final String MessageContent = "MessageContent";
	public static final String SenderID = "SenderID";
	public static final String ReceiverID = "ReceiverID";
	public static final String AddTime = "AddTime";
	public static final String State = "State";
	public static final String SenderProfilePhotoURL = "SenderProfilePhotoURL";
	public static final String ReceiverProfilePhotoURL = "ReceiverProfilePhotoURL";
	public static final String AddTimeString = "AddTimeString";
	public static final String IsSendMessage = "IsSendMessage";
	
	/**
	 * An int value of 1 rather than a column name; it is the only constant in the class that is
	 * not a String.
	 */
	public static final int SEND_MESSAGE = 1;

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
