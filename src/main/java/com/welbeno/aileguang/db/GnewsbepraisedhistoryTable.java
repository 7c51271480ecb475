/*
 * Declares the gnewsbepraisedhistory SQLite table for YodaTable; both methods return constants.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GnewsbepraisedhistoryTable implements YodaTable,BaseColumns{
	public static final String TABLE_NAME = "gnewsbepraisedhistory";
	
	public static final String NewsBePraisedHistoryID = "NewsBePraisedHistoryID";
	public static final String NewsID = "NewsID";
	public static final String UserID = "UserID";
	public static final String AddTime = "AddTime";
	
	/**
	 * No UNIQUE constraint covers NewsID together with UserID, so the same pair can be inserted
	 * more than once, each row getting its own _ID; AddTime is TEXT.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" 
			+ _ID + " INTEGER PRIMARY KEY , "
			+ NewsBePraisedHistoryID + " INTEGER, "
			+ NewsID + " INTEGER, "
			+ UserID + " INTEGER, "
			+ AddTime + " TEXT"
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
