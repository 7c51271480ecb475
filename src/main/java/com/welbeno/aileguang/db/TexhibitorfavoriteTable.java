/*
 * Holds the texhibitorfavorite table's column names and the CREATE TABLE text made from them, both
 * returned through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibitorfavoriteTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "texhibitorfavorite";
    // 展商收藏ID
    public static final String ExhibitorFavoriteID = "ExhibitorFavoriteID";
    // 展会ID
    public static final String ExhibitionID = "ExhibitionID";
    // 展商ID
    public static final String ExhibitorID = "ExhibitorID";
    // 用户ID
    public static final String PhoneUserID = "PhoneUserID";
    // 添加时间
    public static final String AddTime = "AddTime";


    /**
     * The only key is _id, so the same ExhibitorID and PhoneUserID pair can be stored twice; a
     * check for an existing favourite has to happen before inserting, since the schema will not
     * reject a repeat.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + ExhibitorFavoriteID + " INTEGER, "
            + ExhibitionID + " INTEGER, "
            + ExhibitorID + " INTEGER, "
            + PhoneUserID + " INTEGER, "
            + AddTime + " TEXT "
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
