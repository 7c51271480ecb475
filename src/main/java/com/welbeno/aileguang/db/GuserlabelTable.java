/*
 * Defines the local table that pairs a UserID with a LabelID. Each row also carries its own
 * UserLabelID and an automatic _ID primary key, and getTableName and getCreateTableSql return the
 * name and the schema built from these constants.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GuserlabelTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "guserlabel";

    public static final String UserLabelID = "UserLabelID";
    public static final String UserID = "UserID";
    public static final String LabelID = "LabelID";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY " + ", "
        + UserLabelID + " INTEGER" + ", "
        + UserID + " INTEGER" + ", "
        + LabelID + " INTEGER" + " " + " ); ";
}
