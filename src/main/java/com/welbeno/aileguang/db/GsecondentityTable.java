/*
 * Holds the schema of the main second-level entity table: a table name, one column-name constant
 * per field, and the CREATE TABLE string assembled from them, exposed through getTableName and
 * getCreateTableSql. The columns cover identity, classification, contact, location by both name
 * and numeric ID, media URLs, counters and flags. Nothing in the statement is UNIQUE or NOT NULL,
 * so the table accepts duplicate SecondEntityID rows and nulls in any column; any deduplication is
 * left to the code that writes to it.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 二级实体
 */
public class GsecondentityTable implements YodaTable,BaseColumns {
    public static final String TABLE_NAME = "gsecondentity";

    public static final String SecondEntityID="SecondEntityID";
    public static final String SecondEntityName="SecondEntityName";
    public static final String Nature="Nature";
    public static final String Scale="Scale";
    public static final String AssortmentID="AssortmentID";

    public static final String FirstEntityID="FirstEntityID";
    public static final String FirstEntityName="FirstEntityName";

    public static final String Contact="Contact";
    public static final String PhoneNumber="PhoneNumber";//电话
    public static final String QQ="QQ";//qq

    public static final String ProvinceName="ProvinceName";
    public static final String CityName="CityName";
    public static final String AreaName="AreaName";
    public static final String Address="Address";//地址
    public static final String Introduction="Introduction";//简介
    public static final String BusinessLicensePhotoURL="BusinessLicensePhotoURL";
    public static final String ShowPhotosURL="ShowPhotosURL";
    public static final String State="State";
    /**
     * AddTime is TEXT rather than a numeric timestamp, so sorting by it compares strings.
     */
    public static final String AddTime="AddTime";
    public static final String ViewCount="ViewCount";
    public static final String BePraisedCount="BePraisedCount";//被赞
    public static final String BeFavoritedCount="BeFavoritedCount";//收藏数量
    /**
     * The Java identifiers isFavorited and secondEntityUserID start in lower case, but their
     * values are "IsFavorited" and "SecondEntityUserID", the same column names the detail table
     * uses.
     */
    public static final String isFavorited="IsFavorited";//是否收藏
    public static final String secondEntityUserID="SecondEntityUserID";//二级实体用户id
    public static final String Label="Label";//标签
    public static final String IsTop="IsTop";//置顶
    public static final String ProvinceID="ProvinceID";//省份id
    public static final String AreaID="AreaID";//区域id
    public static final String CityID="CityID";//城市id
    public static final String TopID="TopID";

    public static final String WebUrl="WebUrl";//官网
    public static final String WebUrlType="WebUrlType";//官网类型


    /**
     * Column order here only fixes the physical order in the table; SQLite looks columns up by
     * name, so reordering these lines does not change how queries address them. The final
     * WebUrlType entry ends without a comma, so any column appended after it needs one added.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SecondEntityID + " INTEGER, "
            + SecondEntityName + " TEXT, "
            + Nature + " TEXT, "
            + Scale + " TEXT, "
            + AssortmentID + " INTEGER, "

            + FirstEntityID + " INTEGER, "
            + FirstEntityName + " TEXT, "

            + Contact + " TEXT, "
            + PhoneNumber + " TEXT, "
            + QQ + " TEXT, "

            + ProvinceName + " TEXT, "
            + CityName + " TEXT, "
            + AreaName + " TEXT, "
            + Address + " TEXT, "
            + Introduction + " TEXT, "
            + BusinessLicensePhotoURL + " TEXT, "
            + ShowPhotosURL + " TEXT, "
            + State + " INTEGER, "
            + AddTime + " TEXT, "
            + ViewCount + " INTEGER, "
            + BePraisedCount + " INTEGER, "
            + BeFavoritedCount + " INTEGER, "
            + isFavorited + " INTEGER, "
            + secondEntityUserID + " INTEGER, "
            + Label + " TEXT, "
            + IsTop + " INTEGER, "

            + ProvinceID + " INTEGER, "
            + AreaID + " INTEGER, "
            + CityID + " INTEGER, "
            + TopID + " INTEGER, "

            +WebUrl+ " TEXT, "
            +WebUrlType+ " INTEGER  "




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
