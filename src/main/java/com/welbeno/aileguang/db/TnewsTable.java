/*
 * Holds the tnews table's column names and the CREATE TABLE text made from them, returned through
 * YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class TnewsTable implements YodaTable, BaseColumns {
    public static final String TABLE_NAME = "tnews";
    // 新闻ID
    public static final String NewsID = "NewsID";
    // 标题
    public static final String Title = "Title";
    // 内容
    public static final String Content = "Content";
    // 添加时间
    public static final String AddTime = "AddTime";
    // 查看次数
    public static final String ViewCount = "ViewCount";


    /**
     * Content is TEXT with no length limit in SQLite; ViewCount is INTEGER, so it can be
     * incremented in SQL. AddTime sorts as text.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + NewsID + " INTEGER, "
            + Title + " TEXT, "
            + Content + " TEXT, "
            + AddTime + " TEXT, "
            + ViewCount + " INTEGER "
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
