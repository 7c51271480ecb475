/*
 * Describes the SQLite schema of the texhibitor table: each column name is a public string
 * constant, and CREATE_TABLE_SQL joins those constants into one CREATE TABLE statement. The class
 * implements YodaTable by returning that table name and statement, so code holding a YodaTable can
 * create the table without knowing its columns. The same constants serve as keys wherever rows are
 * read or written by column name, so renaming a string here changes both the schema and every
 * lookup that uses it.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibitorTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "texhibitor";
    // 展商ID
    public static final String ExhibitorID = "ExhibitorID";
    // 展会ID
    public static final String ExhibitionID = "ExhibitionID";
    // 展区ID
    public static final String AreaID = "AreaID";
    // 展商类型ID
    public static final String IndustryID = "IndustryID";
    // 展商类型名称
    public static final String IndustryName = "IndustryName";
    // 展商名称
    public static final String ExhibitorName = "ExhibitorName";
    // 展商性质
    public static final String ExhibitorNature = "ExhibitorNature";
    // 展商规模
    public static final String ExhibitorScale = "ExhibitorScale";
    // 官网地址
    public static final String ExhibitorURL = "ExhibitorURL";
    // 负责人
    public static final String Contact = "Contact";
    // 负责人电话
    public static final String ContactCellPhone = "ContactCellPhone";
    // 负责人固话
    public static final String ContactTelePhone = "ContactTelePhone";
    // 总机电话
    public static final String PhoneNumber = "PhoneNumber";
    // 地址
    public static final String Address = "Address";
    // 介绍
    public static final String Introduction = "Introduction";
    // 营业执照照片URL
    public static final String BusinessLicensePhotoURL = "BusinessLicensePhotoURL";
    // 品牌logo
    public static final String Logo = "Logo";
    // 二维码URL
    public static final String QRCode = "QRCode";
    // 是否删除( 0：否 1：是)
    public static final String IsDelete = "IsDelete";
    // 纬度
    public static final String Latitude = "Latitude";
    // 经度
    public static final String Longitude = "Longitude";
    // 添加时间
    public static final String AddTime = "AddTime";
    // 查看次数
    public static final String ViewCount = "ViewCount";
    // 展位号
    public static final String BoothDetail = "BoothDetail";
    // 登陆用户ID
    public static final String PhoneUserID = "PhoneUserID";
    /**
     * Its SQL name is "_Tag" while the Java constant is _TAG; like the other columns, it gets its
     * type only from the statement below, where it is the last column and has TEXT type.
     */
    public static final String _TAG = "_Tag";


    /**
     * _ID comes from BaseColumns and is "_id"; as INTEGER PRIMARY KEY it becomes SQLite's rowid
     * alias, so an insert that omits it gets a new number. No other column has NOT NULL or UNIQUE,
     * so a repeated ExhibitorID or missing fields are accepted. For example, the text begins
     * "CREATE TABLE texhibitor(_id INTEGER PRIMARY KEY , ExhibitorID INTEGER, ..." and ends with
     * "_Tag TEXT  ); ", so a column appended after _TAG needs a comma added before it. With no IF
     * NOT EXISTS, running it against a database that already has the table fails.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + ExhibitorID + " INTEGER, "
            + ExhibitionID + " INTEGER, "
            + AreaID + " INTEGER, "
            + IndustryID + " INTEGER, "
            + IndustryName + " TEXT, "
            + ExhibitorName + " TEXT, "
            + ExhibitorNature + " TEXT, "
            + ExhibitorScale + " TEXT, "
            + ExhibitorURL + " TEXT, "
            + Contact + " TEXT, "
            + ContactCellPhone + " TEXT, "
            + ContactTelePhone + " TEXT, "
            + PhoneNumber + " TEXT, "
            + Address + " TEXT, "
            + Introduction + " TEXT, "
            + BusinessLicensePhotoURL + " TEXT, "
            + Logo + " TEXT, "
            + QRCode + " TEXT, "
            + IsDelete + " INTEGER, "
            + Latitude + " REAL, "
            + Longitude + " REAL, "
            + AddTime + " TEXT, "
            + ViewCount + " INTEGER, "
            + BoothDetail + " TEXT, "
            + PhoneUserID + " INTEGER, "
            + _TAG + " TEXT "
            + " ); ";


    /**
     * Returns the same constant that names the table inside CREATE_TABLE_SQL, so the two cannot
     * disagree.
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }


    /**
     * Builds nothing per call: the statement is a compile-time constant, so every call returns the
     * identical string.
     */
    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

}
