/*
 * Defines the local table that assigns a PermissionID to a UserID, with its own
 * UserOwnPermissionID and the automatic _ID key. Its name and schema are exposed through the
 * YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GuserownpermissionTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "guserownpermission";

    public static final String UserOwnPermissionID = "UserOwnPermissionID";
    public static final String UserID = "UserID";
    public static final String PermissionID = "PermissionID";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    /**
     * All three data columns are INTEGER with no constraint, so nothing at this level stops the
     * same user and permission pair from appearing twice.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY " + ", "
        + UserOwnPermissionID + " INTEGER" + ", "
        + UserID + " INTEGER" + ", "
        + PermissionID + " INTEGER" + " " + " ); ";
}
