/*
 * Defines the local table that links a PhoneUserID to an AppID with a State value. Every column is
 * INTEGER besides the automatic _ID key, and the table's name and CREATE TABLE text are returned
 * through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GuserapprelationTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "guserapprelation";

    public static final String UserAppRelationID = "UserAppRelationID";
    public static final String PhoneUserID = "PhoneUserID";
    public static final String AppID = "AppID";
    public static final String State = "State";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    /**
     * The schema has no uniqueness or foreign key constraint, so a repeated user and app pair is
     * stored as another row.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY " + ", "
        + UserAppRelationID + " INTEGER" + ", "
        + PhoneUserID + " INTEGER" + ", "
        + AppID + " INTEGER" + ", "
        + State + " INTEGER" + " " + " ); ";
}
