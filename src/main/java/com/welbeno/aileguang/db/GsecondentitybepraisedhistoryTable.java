/*
 * Describes a table recording which user praised which second-level entity: each row pairs a
 * SecondEntityID with a UserID and an AddTime string, plus the history record's own ID. The name
 * and CREATE TABLE text are returned unchanged by the two YodaTable methods, and no constraint
 * stops the same user and entity pair from being stored twice.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 二级实体被赞历史
 */
public class GsecondentitybepraisedhistoryTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gsecondentitybepraisedhistory";

    public static final String SecondEntityBePraisedHistoryID="SecondEntityBePraisedHistoryID";
    public static final String SecondEntityID="SecondEntityID";
    public static final String UserID="UserID";
    public static final String AddTime="AddTime";

    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SecondEntityBePraisedHistoryID + " INTEGER, "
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
