/*
 * Lists the tindustry table's columns as constants and builds the CREATE TABLE text from them for
 * YodaTable callers.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TindustryTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tindustry";
    // 行业ID
    public static final String IndustryID = "IndustryID";
    // 上级ID
    public static final String ParentID = "ParentID";
    // 名称
    public static final String IndustryName = "IndustryName";
    // 是否有子类
    public static final String HasChild = "HasChild";
    // 备注
    public static final String Remark = "Remark";
    // 排序
    public static final String SortOrderNo = "SortOrderNo";
    // 级别
    public static final String Level = "Level";


    /**
     * Like tgoodstype, it stores ParentID and HasChild with no link enforced between them, and
     * adds Level as a separate INTEGER; all three must be written together to stay in agreement.
     * SortOrderNo is INTEGER and sorts numerically, 2 before 10.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + IndustryID + " INTEGER, "
            + ParentID + " INTEGER, "
            + IndustryName + " TEXT, "
            + HasChild + " INTEGER, "
            + Remark + " TEXT, "
            + SortOrderNo + " INTEGER, "
            + Level + " INTEGER "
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
