/*
 * Declares the local table for seller update entries, each keyed by InformationID and linked to a
 * seller by SecondEntityID, with its CREATE TABLE statement returned through the two YodaTable
 * methods. AddTimeString is stored as TEXT, so ordering by it compares strings rather than dates.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 二级实体动态（卖家动态）
 */
public class GsecondentityDynamicTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gsecondentitydynamic";

    public static final String InformationID="InformationID";
    public static final String InformationName="InformationName";
    public static final String Content="Content";
    public static final String AddTimeString="AddTimeString";
    public static final String SecondEntityID="SecondEntityID";
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + InformationID + " INTEGER, "
            + InformationName + " TEXT, "
            + Content + " TEXT, "
            + AddTimeString + " TEXT, "
            + SecondEntityID + " INTEGER  "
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
