/*
 * Describes tmyView, one table that holds both goods and exhibitor entries, told apart by the Type
 * column. Its columns cover both kinds: exhibitor fields such as Logo and Address, and goods
 * fields such as GoodsName and GoodsPhotoURL. The YodaTable methods return its name and CREATE
 * TABLE statement.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TmyViewTable implements YodaTable, BaseColumns {
    /**
     * The name has an upper-case V; SQLite matches table names without regard to case, so
     * "tmyview" in SQL names the same table.
     */
    public static final String TABLE_NAME = "tmyView";
    // 展商ID
    public static final String ExhibitorID = "ExhibitorID";
    // 展会ID
    public static final String ExhibitionID = "ExhibitionID";
    // 品牌logo
    public static final String Logo = "Logo";
    // 公司名称
    public static final String ExhibitorName = "ExhibitorName";
    // 地址
    public static final String Address = "Address";
    // 商品ID
    public static final String GoodsID = "GoodsID";
    // 商品名称
    public static final String GoodsName = "GoodsName";
    // 介绍
    public static final String Introduction = "Introduction";
    // 商品图片URL
    public static final String GoodsPhotoURL = "GoodsPhotoURL";
    // 保存时间
    public static final String SaveTime = "SaveTime";
    // 0-商品，1-我是展商
    public static final String Type = "Type";


    /**
     * No column is NOT NULL, so a row of one Type can leave the other kind's columns empty;
     * readers must filter by Type before trusting GoodsID or ExhibitorID. SaveTime is TEXT and
     * orders as a string.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + ExhibitorID + " INTEGER, "
            + ExhibitionID + " INTEGER, "
            + Logo + " TEXT, "
            + ExhibitorName + " TEXT, "
            + Address + " TEXT, "
            + GoodsID + " INTEGER, "
            + GoodsName + " TEXT, "
            + Introduction + " TEXT, "
            + GoodsPhotoURL + " TEXT, "
            + SaveTime + " TEXT, "
            + Type + " INTEGER "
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
