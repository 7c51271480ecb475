/*
 * Provides the tsystemconfig table's columns and CREATE TABLE statement through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TsystemconfigTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tsystemconfig";
    // 系统配置ID
    public static final String SystemConfigID = "SystemConfigID";
    // 值
    public static final String Value = "Value";
    // 备注
    public static final String Remark = "Remark";


    /**
     * Value is TEXT, so every setting is stored as a string and the reader has to convert numbers
     * or flags itself; SystemConfigID is not unique, so one ID can appear on several rows.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SystemConfigID + " INTEGER, "
            + Value + " TEXT, "
            + Remark + " TEXT "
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
