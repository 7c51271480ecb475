/*
 * Declares the Ggroup table for the YodaTable type as a set of column-name constants and a CREATE
 * TABLE statement made from them, which the two getters return.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GgroupTable implements YodaTable,BaseColumns{

    /**
     * SQLite matches table names without regard to case, so "Ggroup" and "ggroup" name the same
     * table.
     */
    public static final String TABLE_NAME = "Ggroup";
    public static final String GroupID = "GroupID";
    public static final String GroupName = "GroupName";
    public static final String Introduction = "Introduction";
    public static final String PhotoURL = "PhotoURL";
    public static final String IsTop = "IsTop";
    public static final String TopID = "TopID";
    public static final String CountComm = "CountComm";
    public static final String FirstEntityID = "FirstEntityID";
    public static final String LockState = "LockState";
    public static final String SecondEntityID = "SecondEntityID";
    public static final String SecondEntityName = "SecondEntityName";
    

    /**
     * There are twelve columns, and only _id is keyed. GroupID has no uniqueness constraint, so
     * storing the same group twice leaves two rows that differ only in _id.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
														_ID+" INTEGER PRIMARY KEY , "+
														GroupID+"  INTEGER,"+
														GroupName+"  TEXT,"+
														Introduction+"  TEXT,"+
														PhotoURL+"  TEXT,"+
														IsTop+"  INTEGER,"+
														TopID+"  INTEGER,"+
														CountComm+"  INTEGER,"+
														FirstEntityID+"  INTEGER,"+
														LockState+"  INTEGER,"+
														SecondEntityID+"  INTEGER,"+
														SecondEntityName+"  TEXT)";

	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
	
}
