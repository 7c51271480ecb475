/*
 * Declares the table of third-level items favorited under a second-level entity, each row carrying
 * the parent SecondEntityID, the item's ID and name, a photo URL and a price. Price is TEXT, so it
 * keeps whatever string form was written and sorts as text; the statement and name come from the
 * two YodaTable overrides.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 二级实体下收藏的三级实体
 */
public class GthirdEntityOfSecondEntityFavoriteTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gThirdEntityOfSecondentityFavorite";

    //二级实体
    public static final String SecondEntityID="SecondEntityID";
    public static final String ThirdEntityID="ThirdEntityID";
    public static final String ThirdEntityName="ThirdEntityName";
    public static final String PhotoURL="PhotoURL";
    public static final String Price="Price";


    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SecondEntityID + " INTEGER, "
            + ThirdEntityID + " INTEGER, "
            + ThirdEntityName + " TEXT, "
            + PhotoURL + " TEXT, "
            + Price + " TEXT   "
            +"); ";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }
}
