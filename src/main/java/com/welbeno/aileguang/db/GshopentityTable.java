/*
 * Defines the local table of shop entries, each with a name, logo, location text, VIP level,
 * website and several counters, and serves its name and CREATE TABLE statement through the
 * YodaTable methods. It has no SecondEntityID or other entity ID column, so rows are told apart
 * only by the _ID primary key.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 商店实体(商户)
 */
public class GshopentityTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gshopentity";

    public static final String SecondEntityName="SecondEntityName";
    public static final String Logo="Logo";
    public static final String ViewCount="ViewCount";

    public static final String TodayCount="TodayCount";
    /**
     * MaxDiscussID, MaxCharID and MaxFriendID are INTEGER columns, and SQLite INTEGER holds signed
     * values of up to 64 bits, so they fit a Java long.
     */
    public static final String MaxDiscussID="MaxDiscussID";
    public static final String MaxCharID="MaxCharID";
    public static final String MaxFriendID="MaxFriendID";
    public static final String Type="Type";
    public static final String Address="Address";
    public static final String ProvinceName="ProvinceName";
    public static final String AreaName="AreaName";
    public static final String CityName="CityName";
    public static final String VIPLevel="VIPLevel";
    public static final String WebUrl="WebUrl";//官网
    public static final String WebUrlType="WebUrlType";
    public static final String FriendCount="FriendCount";



    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SecondEntityName + " TEXT, "
            + Logo + " TEXT, "
            + ViewCount + " INTEGER, "
            + TodayCount + " INTEGER, "
            + MaxDiscussID + " INTEGER, "
            + MaxCharID + " INTEGER, "
            + MaxFriendID + " INTEGER, "
            + Type + " INTEGER, "
            + Address + " TEXT,"
            + ProvinceName + " TEXT,"
            + AreaName + " TEXT,"
            + CityName + " TEXT,"
            + VIPLevel + " INTEGER,"
            + WebUrl + " TEXT,"
            + WebUrlType + " INTEGER,"
            + FriendCount + " INTEGER "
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
