/*
 * Defines the SQLite schema for one local table of merchant detail records: a table name, one
 * String constant per column, and a CREATE TABLE statement built from those constants. The two
 * overridden methods hand the name and the statement to the YodaTable interface, so callers can
 * create or query the table without repeating literal column names. Every column except _ID is
 * nullable and unconstrained, so the same SecondEntityID can appear in several rows.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.alibaba.fastjson.annotation.JSONField;
import com.otech.yoda.db.YodaTable;

/**
 * 商家详情信息
 */
public class GsecondEntityDetailTable implements YodaTable,BaseColumns {
    /**
     * Used both inside CREATE_TABLE_SQL and by getTableName, so the two always name the same
     * table.
     */
    public static final String TABLE_NAME = "gsecondentitydetail";

    /**
     * The value of each constant is the same as its identifier and is used as the SQLite column
     * name; the statement below sets each column's type.
     */
    public static final String Address="Address";
    public static final String AreaName="AreaName";
    public static final String AssortmentID="AssortmentID";
    public static final String AssortmentName="AssortmentName";
    public static final String BeFavoritedCount="BeFavoritedCount";
    public static final String CityName="CityName";
    public static final String Contact="Contact";
    public static final String EntityAreaID="EntityAreaID";
    public static final String EntityAreaName="EntityAreaName";
    public static final String FirstEntityID="FirstEntityID";
    public static final String FirstEntityName="FirstEntityName";
    public static final String ProvinceName="ProvinceName";
    public static final String FriendCount="FriendCount";
    public static final String Introduction="Introduction";
    public static final String IsFavorited="IsFavorited";
    public static final String IsTop="IsTop";
    public static final String LicensePhotoURL="LicensePhotoURL";
    public static final String Nature="Nature";
    public static final String NewThirdEntityCount="NewThirdEntityCount";
    public static final String SecondEntityID="SecondEntityID";
    public static final String SecondEntityName="SecondEntityName";
    public static final String ShowPhotosURL="ShowPhotosURL";
    public static final String SecondEntityUserID="SecondEntityUserID";
    public static final String State="State";
    public static final String ThirdEntityCount="ThirdEntityCount";
    public static final String ViewCount="ViewCount";
    public static final String TopID="TopID";


    @JSONField(name="WebUrl")
    private String webUrl;
    public static final String WebUrl="WebUrl";
    public static final String WebUrlType="WebUrlType";


    /**
     * Built entirely from compile-time constants, including BaseColumns._ID, which is "_id". The
     * whole statement is therefore itself a constant, and Java inlines it into any class that
     * reads it. Declaring _ID as INTEGER PRIMARY KEY makes it SQLite's rowid alias, which is
     * filled in automatically when an insert leaves it out. The last column, WebUrlType, has no
     * trailing comma before the closing parenthesis, so a column added after it needs one.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + Address + " TEXT, "
            + AreaName + " TEXT, "
            + AssortmentID + " INTEGER, "
            + AssortmentName + " TEXT, "
            + BeFavoritedCount + " INTEGER, "
            + CityName + " TEXT, "
            + Contact + " TEXT, "
            + EntityAreaID + " INTEGER, "
            + EntityAreaName + " TEXT, "
            + FirstEntityID + " INTEGER, "
            + FirstEntityName + " TEXT, "
            + ProvinceName + " TEXT, "
            + FriendCount + " INTEGER, "
            + Introduction + " TEXT, "
            + IsFavorited + " INTEGER, "
            + IsTop + " INTEGER, "
            + LicensePhotoURL + " TEXT, "
            + Nature + " TEXT, "
            + NewThirdEntityCount + " INTEGER, "
            + SecondEntityID + " INTEGER, "
            + SecondEntityName + " TEXT,"
            + SecondEntityUserID + " INTEGER, "
            + ShowPhotosURL + " TEXT,"+
            State + " INTEGER, "
            + ThirdEntityCount + " INTEGER,"
            + ViewCount + " INTEGER, "

            +TopID+" INTEGER,"

            +WebUrl+ " TEXT, "
            +WebUrlType+ " INTEGER "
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
