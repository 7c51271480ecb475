/*
 * Declares the ginformationMy table: twenty column names as constants and the CREATE TABLE
 * statement built from them, which the getters return. Its columns match ginformation up to
 * SessionKey, but it then has Userid where ginformation has IsTop and TopID. Code moving rows
 * between the two tables has to allow for that difference.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinformationMyTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "ginformationMy";
    public static final String InformationID = "InformationID";
    public static final String InformationName = "InformationName";
    public static final String Content = "Content";
    public static final String PhotoURL = "PhotoURL";
    public static final String AddTime = "AddTime";
    public static final String State = "State";
    public static final String PublishUserID = "PublishUserID";
    public static final String TypeID = "TypeID";
    public static final String ViewCount = "ViewCount";
    public static final String EntityID = "EntityID";
    public static final String SecondEntityName = "SecondEntityName";
    public static final String BePraisedCount = "BePraisedCount";
    public static final String Logo = "Logo";
    public static final String UploadState = "UploadState";
    public static final String Type = "Type";
    public static final String Progress = "Progress";
    public static final String SessionKey = "SessionKey";
    public static final String Userid = "Userid";
    public static final String Distinctno = "Distinctno";
    
    /**
     * With SELECT * the positions run from _id at 0 to SessionKey at 17, then Userid 18 and
     * Distinctno 19, so there are twenty columns. A row from ginformation cannot be copied here by
     * position, because in that table positions 18 and 19 hold IsTop and TopID and Distinctno sits
     * at 20.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
                                               _ID+" INTEGER PRIMARY KEY , "+
                                               InformationID+" INTEGER, "+
                                               InformationName+" TEXT, "+
                                               Content+" TEXT, "+
                                               PhotoURL+" TEXT, "+
                                               AddTime+" TEXT, "+
                                               State+" INTEGER, "+
                                               PublishUserID+" INTEGER, "+
                                               TypeID+" INTEGER, "+
                                               ViewCount+" INTEGER, "+
                                               EntityID+" INTEGER, "+
                                               SecondEntityName+" TEXT, "+
                                               BePraisedCount+" INTEGER, "+
                                               Logo+" TEXT, "+
                                               UploadState+" INTEGER, "+
                                               Type+" INTEGER, "+
                                               Progress+" INTEGER, "+
                                               SessionKey+" TEXT, "+
                                               Userid+" INTEGER, "+
                                               Distinctno+" TEXT "+
                                               " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
	
}
