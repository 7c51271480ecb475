/*
 * Defines a local table holding an online count, a total count and a system message text. Its name
 * and schema are returned through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GusersCountTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "guserscount";

    public static final String OnlineCount = "OnlineCount";
    public static final String SystemMessage = "SystemMessage";
    public static final String TotalCount = "TotalCount";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    /**
     * No column identifies a user or a date, so rows can be told apart only by the automatic _ID.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY " + ", "
        + OnlineCount + " INTEGER" + ", "
        + SystemMessage + " TEXT" + ", "
        + TotalCount + " INTEGER" + " " + " ); ";
}
