/*
 * Describes the ginfor table: constants for its twenty-two named columns and a CREATE TABLE
 * statement made from them, which getTableName and getCreateTableSql return. The statement decides
 * the column positions that a cursor sees, and for one column this order differs from the order in
 * which the constants are declared.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GinforTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "ginfor";
    public static final String InformationID = "InformationID";
    public static final String InformationName = "InformationName";
    public static final String PhotoURL = "PhotoURL";
    public static final String AddTime = "AddTime";
    /**
     * AddTimeString is declared beside AddTime, but the CREATE statement places it near the end,
     * after Logo. Code that reads columns by position must follow the SQL order, not the order of
     * these declarations.
     */
    public static final String AddTimeString = "AddTimeString";
    public static final String State = "State";
    public static final String TypeID = "TypeID";
    public static final String PublishUserID = "PublishUserID";
    public static final String IsTop = "IsTop";
    public static final String TopID = "TopID";
    public static final String Content = "Content";
    public static final String BePraisedCount = "BePraisedCount";
    public static final String SecondEntityID = "SecondEntityID";
    public static final String SecondEntityName = "SecondEntityName";
    public static final String ProvinceName = "ProvinceName";
    public static final String CityName = "CityName";
    public static final String AreaName = "AreaName";
    public static final String Address = "Address";
    public static final String FirstEntityName = "FirstEntityName";
    public static final String Logo = "Logo";
    /**
     * These constants are spelled WebURL and WebURLType, while the piazza and detail tables use
     * WebUrl and WebUrlType. SQLite treats column names without regard to case, but Java code must
     * use each class's own constant.
     */
    public static final String WebURL = "WebURL";
    public static final String WebURLType = "WebURLType";
    

    /**
     * With SELECT * the positions are _id 0, InformationID 1, AddTime 4, and so on up to Logo 19,
     * AddTimeString 20, WebURL 21 and WebURLType 22, for twenty-three columns in all. Both AddTime
     * and AddTimeString are TEXT, and InformationID has no uniqueness constraint.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
                                               _ID+" INTEGER PRIMARY KEY , "+
                                               InformationID+" INTEGER, "+
                                               InformationName+" TEXT, "+
                                               PhotoURL+" TEXT, "+
                                               AddTime+" TEXT, "+
                                               State+" INTEGER, "+
                                               TypeID+" INTEGER, "+
                                               PublishUserID+" INTEGER, "+
                                               IsTop+" INTEGER, "+
                                               TopID+" INTEGER, "+
                                               Content+" TEXT, "+
                                               BePraisedCount+" INTEGER, "+
                                               SecondEntityID+" INTEGER, "+
                                               SecondEntityName+" TEXT, "+
                                               ProvinceName+" TEXT, "+
                                               CityName+" TEXT, "+
                                               AreaName+" TEXT, "+
                                               Address+" TEXT, "+
                                               FirstEntityName+ " TEXT, "+
                                               Logo+ " TEXT, "+
                                               AddTimeString+" TEXT,"+
                                               WebURL+" TEXT, "+
                                               WebURLType+" INTEGER  "+
                                               " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
	
}
