/*
 * Defines the local table for favorited second-level entities, holding a display subset of each
 * entity (name, location, logo, view count, website) keyed by SecondEntityID. Its name and
 * statement are exposed through getTableName and getCreateTableSql.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 二级实体喜爱
 */
public class GsecondentityfavoriteTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gsecondentityfavorite";

    //二级实体
    public static final String SecondEntityID="SecondEntityID";
    public static final String SecondEntityName="SecondEntityName";
    public static final String Address="Address";
    public static final String AreaName="AreaName";
    public static final String CityName="CityName";
    public static final String EntityContent="EntityContent";
    public static final String Introduction="Introduction";
    public static final String Logo="Logo";
    public static final String ProvinceName="ProvinceName";
    public static final String ViewCount="ViewCount";
    /**
     * The column is spelled WebURL here, while the other tables shown use WebUrl. SQLite matches
     * column names case-insensitively, but code comparing the names as Java strings would see them
     * as different.
     */
    public static final String WebURL="WebURL";
    public static final String WebUrlType="WebUrlType";

    /**
     * The statement closes with a bare ")" and no trailing semicolon, and it is still one complete
     * CREATE TABLE statement.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + Address + " TEXT,"
            + AreaName + " TEXT,"
            + CityName + " TEXT,"
            + EntityContent + " TEXT,"
            + Introduction + " TEXT,"
            + Logo + " TEXT,"
            + ProvinceName + " TEXT,"
            + SecondEntityID + " INTEGER,"
            + SecondEntityName + " TEXT,"
            + ViewCount + " INTEGER,"
            + WebURL + " TEXT,"
            + WebUrlType + " INTEGER "
            +")";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }
}
