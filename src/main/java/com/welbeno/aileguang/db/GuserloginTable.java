/*
 * Defines the local table of login records, one row per login, keyed by user and app, with a login
 * type, a time and an IP address. The table name and CREATE TABLE statement are returned through
 * YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GuserloginTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "guserlogin";

    public static final String UserLoginID = "UserLoginID";
    public static final String UserID = "UserID";
    public static final String AppID = "AppID";
    public static final String LoginType = "LoginType";
    public static final String LoginTime = "LoginTime";
    public static final String IPAddress = "IPAddress";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    /**
     * LoginTime and IPAddress are TEXT while the ids and LoginType are INTEGER, so login times are
     * stored as strings and not as numeric timestamps, and they sort as text.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY " + ", "
        + UserLoginID + " INTEGER" + ", "
        + UserID + " INTEGER" + ", "
        + AppID + " INTEGER" + ", "
        + LoginType + " INTEGER" + ", "
        + LoginTime + " TEXT" + ", "
        + IPAddress + " TEXT" + " " + " ); ";
}
