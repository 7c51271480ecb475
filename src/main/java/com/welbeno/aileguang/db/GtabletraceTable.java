/*
 * Declares a table of per-table change records: for each AppID and TableName it holds a StampID
 * and a LastChangeTime string. The name and CREATE TABLE text come back unchanged from the two
 * YodaTable methods, and because nothing makes AppID plus TableName unique, a table can have more
 * than one row.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 表变更记录
 */
public class GtabletraceTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gtabletrace";

    public static final String AppID="AppID";
    public static final String TableName="TableName";
    public static final String StampID="StampID";
    public static final String LastChangeTime="LastChangeTime";

    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + AppID + " INTEGER, "
            + TableName + " TEXT, "
            + StampID + " INTEGER, "
            + LastChangeTime + " TEXT  "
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
