/*
 * Supplies the tgoodsfavorite table's column constants and CREATE TABLE statement through the
 * YodaTable interface.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TgoodsfavoriteTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tgoodsfavorite";
    // 商品收藏ID
    public static final String GoodsFavoriteID = "GoodsFavoriteID";
    // 展会ID
    public static final String ExhibitionID = "ExhibitionID";
    // 商品ID
    public static final String GoodsID = "GoodsID";
    // 用户ID
    public static final String PhoneUserID = "PhoneUserID";
    // 添加时间
    public static final String AddTime = "AddTime";


    /**
     * Only _id is a key; a user can hold the same GoodsID twice unless the caller checks first.
     * AddTime is TEXT, so any date format stored there sorts as a string.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + GoodsFavoriteID + " INTEGER, "
            + ExhibitionID + " INTEGER, "
            + GoodsID + " INTEGER, "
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
