/*
 * Records which industries a phone user follows: each row pairs a PhoneUserID with an IndustryID,
 * exposed as constants plus a CREATE TABLE string.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TphoneuserfollowindustryTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tphoneuserfollowindustry";
    // 用户订阅行业ID
    public static final String PhoneUserFollowIndustryID = "PhoneUserFollowIndustryID";
    // 用户ID
    public static final String PhoneUserID = "PhoneUserID";
    // 行业ID
    public static final String IndustryID = "IndustryID";


    /**
     * No unique constraint on the pair, so following the same industry twice stores two rows, and
     * unfollowing must delete by both IDs.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + PhoneUserFollowIndustryID + " INTEGER, "
            + PhoneUserID + " INTEGER, "
            + IndustryID + " INTEGER "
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
