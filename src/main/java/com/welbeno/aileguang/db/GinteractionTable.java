/*
 * Defines table ginteraction. TABLE_NAME and CREATE_TABLE_SQL fix its name and schema,
 * getTableName and getCreateTableSql return them through YodaTable, and twenty string constants
 * match the twenty columns after _id.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinteractionTable implements YodaTable, BaseColumns {

	public static final String TABLE_NAME = "ginteraction";
	/**
	 * The statement has no IF NOT EXISTS, so running it on a database that already holds
	 * ginteraction fails. Editing it changes no table created earlier. Under SQLite, _id as
	 * INTEGER PRIMARY KEY is the rowid, so a row inserted without _id is given one.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE "
			+ "ginteraction(_id INTEGER PRIMARY KEY , "
			+ "InteractionID INTEGER, "
			+ "PublishUserID INTEGER, "
			+ "PublishUserName TEXT, "
			+ "Title TEXT, "
			+ "Content TEXT, "
			+ "PhotoURL TEXT, "
			+ "InteractionTypeID INTEGER, "
			+ "ViewCount INTEGER, "
			+ "BePraisedCount INTEGER, "
			+ "DiscussCount INTEGER, "
			+ "AddTime TEXT, "
			+ "State INTEGER, "
			+ "IsTop INTEGER, "
			+ "TopID INTEGER, "
			+ "IsBePraised INTEGER, "
			+ "IsRead INTEGER, "
			+ "Remark TEXT, "
			+ "UserType INTEGER, "
			+ "EntityID INTEGER, "
			+ "EntityState INTEGER "
			+ " ); ";

	/**
	 * Each value must equal its column name in CREATE_TABLE_SQL; a constant spelt differently
	 * names no column of this table.
	 */
	public static final String InteractionID = "InteractionID";
	public static final String PublishUserID = "PublishUserID";
	public static final String PublishUserName = "PublishUserName";
	public static final String Title = "Title";
	public static final String Content = "Content";
	public static final String PhotoURL = "PhotoURL";
	public static final String InteractionTypeID = "InteractionTypeID";
	public static final String ViewCount = "ViewCount";
	public static final String BePraisedCount = "BePraisedCount";
	public static final String DiscussCount = "DiscussCount";
	public static final String AddTime = "AddTime";
	public static final String State = "State";
	public static final String IsTop = "IsTop";
	public static final String TopID = "TopID";
	public static final String IsBePraised = "IsBePraised";
	public static final String IsRead = "IsRead";
	public static final String Remark = "Remark";
	public static final String UserType = "UserType";
	public static final String EntityID = "EntityID";
	public static final String EntityState = "EntityState";

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
}
