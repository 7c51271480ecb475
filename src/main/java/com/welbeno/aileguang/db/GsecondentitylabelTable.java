/*
 * Declares a link table joining second-level entities to labels: each row pairs a SecondEntityID
 * with a LabelID, alongside the link's own SecondEntityLabelID. The name and CREATE TABLE text
 * reach callers through the two YodaTable overrides, and repeated pairs are not rejected.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 二级实体标签
 */
public class GsecondentitylabelTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gsecondentitylabel";

    public static final String SecondEntityLabelID="SecondEntityLabelID";
    public static final String SecondEntityID="SecondEntityID";
    public static final String LabelID="LabelID";


    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SecondEntityLabelID + " INTEGER, "
            + SecondEntityID + " INTEGER, "
            + LabelID + " INTEGER  "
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
