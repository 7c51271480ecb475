/*
 * Declares the table of view-history records for second-level entities, one row per viewing,
 * holding the viewer's UserID and an AddTime string. It has the same shape as the praise-history
 * table, its name and CREATE TABLE text are returned by the two YodaTable methods, and nothing
 * limits a user to one row per entity.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 二级实体浏览历史
 */
public class GsecondentityviewhistoryTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gsecondentityviewhistory";

    public static final String SecondEntityViewHistoryID="SecondEntityViewHistoryID";
    public static final String SecondEntityID="SecondEntityID";
    public static final String UserID="UserID";
    public static final String AddTime="AddTime";

    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SecondEntityViewHistoryID + " INTEGER, "
            + SecondEntityID + " INTEGER, "
            + UserID + " INTEGER, "
            + AddTime + " TEXT  "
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
