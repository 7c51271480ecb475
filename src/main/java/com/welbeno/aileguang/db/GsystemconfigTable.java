/*
 * Declares a table of system configuration entries, each identified by SystemConfigID and scoped
 * by AppID, with Value and Remark stored as TEXT. Because Value is TEXT, numeric settings come
 * back as strings that the reader has to parse; the name and CREATE TABLE text are served by the
 * two YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 系统配置
 */
public class GsystemconfigTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gsystemconfig";

    public static final String SystemConfigID="SystemConfigID";
    public static final String Value="Value";
    public static final String AppID="AppID";
    public static final String Remark="Remark";

    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SystemConfigID + " INTEGER, "
            + Value + " TEXT, "
            + AppID + " INTEGER, "
            + Remark + " TEXT  "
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
