/*
 * Declares the table for system message rows: title, URL, content, publish and add times stored as
 * TEXT, user IDs, an app ID, a message type and two state columns. Its name and CREATE TABLE
 * statement are returned by the YodaTable overrides.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

/**
 * 系统消息
 */
public class GsystemmessageTable implements YodaTable,BaseColumns {
    /**
     * The table name is "ginformationdetail" and is not derived from the class name; getTableName
     * returns it, so queries made through this class address that table.
     */
    public static final String TABLE_NAME = "ginformationdetail";

    public static final String SystemMessageID="SystemMessageID";
    public static final String Title="Title";
    public static final String URL="URL";
    public static final String Content="Content";
    public static final String PublishTime="PublishTime";
    public static final String MasterUserID="MasterUserID";
    public static final String MasterName="MasterName";
    public static final String SlaveUserID="SlaveUserID";
    public static final String Remark="Remark";
    public static final String AppID="AppID";
    public static final String MessageType="MessageType";
    public static final String AddTime="AddTime";
    public static final String State="State";
    public static final String StateB="StateB";
    public static final String MasterPhotoUrl="MasterPhotoUrl";


    /**
     * This statement writes the table name as a literal instead of concatenating TABLE_NAME, so
     * the two strings must be edited together to stay the same. MasterPhotoUrl comes before StateB
     * here even though it is declared after it.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE ginformationdetail"
            + "("
            + _ID + " INTEGER PRIMARY KEY , "
            + SystemMessageID + " INTEGER, "
            + Title + " TEXT, "
            + URL + " TEXT, "
            + Content + " TEXT, "
            + PublishTime + " TEXT, "

            + MasterUserID + " INTEGER, "
            + MasterName + " TEXT, "
            + SlaveUserID + " INTEGER, "
            + Remark + " TEXT, "
            + AppID + " INTEGER, "

            + MessageType + " INTEGER, "
            + AddTime + " TEXT, "
            + State + " INTEGER, "
            + MasterPhotoUrl + " TEXT, "
            + StateB + " INTEGER  "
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
