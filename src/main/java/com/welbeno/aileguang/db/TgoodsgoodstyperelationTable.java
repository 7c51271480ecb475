/*
 * Gives the tgoodsgoodstyperelation table, whose rows each pair one GoodsID with one GoodsTypeID,
 * as constants and a CREATE TABLE string.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TgoodsgoodstyperelationTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tgoodsgoodstyperelation";
    // 商品类型 商品关联ID
    public static final String GoodsGoodsTypeRelationID = "GoodsGoodsTypeRelationID";
    // 商品ID
    public static final String GoodsID = "GoodsID";
    // 商品类型ID
    public static final String GoodsTypeID = "GoodsTypeID";


    /**
     * Neither ID column is unique, so one goods row can link to several types and the same pair
     * can be stored twice; removing a link means deleting by both IDs.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + GoodsGoodsTypeRelationID + " INTEGER, "
            + GoodsID + " INTEGER, "
            + GoodsTypeID + " INTEGER "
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
