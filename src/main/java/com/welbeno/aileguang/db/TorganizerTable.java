/*
 * Gives the two-column torganizer table and its CREATE TABLE statement to YodaTable callers.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TorganizerTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "torganizer";
    // 主办方ID
    public static final String OrganizerID = "OrganizerID";
    // 主办方名字
    public static final String OrganizerName = "OrganizerName";


    /**
     * OrganizerID is not unique, so the same organizer can be stored twice under different _id
     * values.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + OrganizerID + " INTEGER, "
            + OrganizerName + " TEXT "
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
