/*
 * Keeps the schema of the texhibituserlogin table and hands its name and CREATE TABLE text to
 * YodaTable callers.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibituserloginTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "texhibituserlogin";
    // 登录记录ID
    public static final String ExhibitUserLoginID = "ExhibitUserLoginID";
    // 展商用户ID
    public static final String ExhibitUserID = "ExhibitUserID";
    // 登陆方式
    public static final String LoginType = "LoginType";
    // 登陆时间
    public static final String LoginTime = "LoginTime";
    // 登录IP
    public static final String IPAddress = "IPAddress";


    /**
     * LoginType is INTEGER, so under SQLite type affinity a numeric string such as "2" bound to it
     * is stored as the integer 2, while text that is not a number is kept as text; LoginTime and
     * IPAddress stay TEXT.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + ExhibitUserLoginID + " INTEGER, "
            + ExhibitUserID + " INTEGER, "
            + LoginType + " INTEGER, "
            + LoginTime + " TEXT, "
            + IPAddress + " TEXT "
            + " ); ";


    @Override
    public String getTableName() {
        return TABLE_NAME;
    }


    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

}
