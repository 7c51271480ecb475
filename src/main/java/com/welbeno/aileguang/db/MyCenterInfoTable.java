/*
 * Defines a local table of per-user summary figures: friend, third-entity, information, favorite,
 * attention and download counts, plus a SystemTips text. The table name and CREATE TABLE statement
 * are returned through YodaTable, and MyDatabase registers this class in initTables.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class MyCenterInfoTable implements YodaTable, BaseColumns {
    /**
     * This table name is mixed case, unlike the lower-case names of the other tables here. SQLite
     * matches table names without regard to case, so "mycenterinfo" refers to the same table.
     */
    public static final String TABLE_NAME = "MyCenterInfo";

    public static final String FriendCount = "FriendCount";
    public static final String ThirdEntityCount = "ThirdEntityCount";
    public static final String InformationCount = "InformationCount";
    public static final String FavoriteCount = "FavoriteCount";
    public static final String AttentionCount = "AttentionCount";
    public static final String DownloadCount = "DownloadCount";
    public static final String SystemTips = "SystemTips";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }

    /**
     * Six INTEGER count columns are followed by one TEXT column. A new counter must be added both
     * as a constant and in this string.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY " + ", "
        + FriendCount + " INTEGER" + ", "
        + ThirdEntityCount + " INTEGER" + ", "
        + InformationCount + " INTEGER" + ", "
        + FavoriteCount + " INTEGER" + ", "
        + AttentionCount + " INTEGER" + ", "
        + DownloadCount + " INTEGER" + ", "
        + SystemTips + " TEXT" + " " + " ); ";
}
