/*
 * Defines the local table of user roles: for each UserID it records a UserType, an EntityID, a
 * State and an IsAdmin flag. The name and CREATE TABLE text are returned through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GuserroleTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "guserrole";

    public static final String UserRoleID = "UserRoleID";
    public static final String UserID = "UserID";
    public static final String UserType = "UserType";
    public static final String EntityID = "EntityID";
    public static final String State = "State";
    /**
     * SQLite has no boolean type, so IsAdmin is declared INTEGER and its flag values are stored as
     * numbers.
     */
    public static final String IsAdmin = "IsAdmin";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY " + ", "
        + UserRoleID + " INTEGER" + ", "
        + UserID + " INTEGER" + ", "
        + UserType + " INTEGER" + ", "
        + EntityID + " INTEGER" + ", "
        + State + " INTEGER" + ", "
        + IsAdmin + " INTEGER" + " " + " ); ";
}
