/*
 * Gives the texhibituser table's column names as constants and assembles them into a CREATE TABLE
 * string, which getTableName and getCreateTableSql return unchanged. Code that fills or reads rows
 * should use these constants as keys so its names match the schema exactly.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TexhibituserTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "texhibituser";
    // 展商用户ID
    public static final String ExhibitUserID = "ExhibitUserID";
    // 默认展商ID
    public static final String DefaultExhibitorID = "DefaultExhibitorID";
    // 用户名
    public static final String UserName = "UserName";
    // 密码
    public static final String Password = "Password";
    // 电话号码
    public static final String PhoneNumber = "PhoneNumber";
    // 昵称
    public static final String NickName = "NickName";
    // 真实姓名
    public static final String RealName = "RealName";
    // 性别
    public static final String Gender = "Gender";
    // 标题照片URL（头像）
    public static final String ProfilePhotoURL = "ProfilePhotoURL";
    // 最近登陆时间
    public static final String LastLoginTime = "LastLoginTime";
    // 登录次数
    public static final String LoginCount = "LoginCount";
    // 添加时间
    public static final String AddTime = "AddTime";


    /**
     * LastLoginTime and AddTime are TEXT, so SQLite compares and orders them as strings; ORDER BY
     * on them is chronological only if the stored format sorts the same way as time. LoginCount is
     * INTEGER, so incrementing it in SQL works numerically. AddTime closes the list with no
     * trailing comma, so a new column after it needs one inserted.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + ExhibitUserID + " INTEGER, "
            + DefaultExhibitorID + " INTEGER, "
            + UserName + " TEXT, "
            + Password + " TEXT, "
            + PhoneNumber + " TEXT, "
            + NickName + " TEXT, "
            + RealName + " TEXT, "
            + Gender + " TEXT, "
            + ProfilePhotoURL + " TEXT, "
            + LastLoginTime + " TEXT, "
            + LoginCount + " INTEGER, "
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
