/*
 * Supplies the schema of the gfirstentitypiazza table as a YodaTable. The column constants name
 * the fields, and CREATE_TABLE_SQL lists them in the same order with their SQLite types.
 * getTableName and getCreateTableSql return those two fixed strings.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GfirstentityPiazzaTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "gfirstentitypiazza";
    public static final String SecondEntityID = "SecondEntityID";
    public static final String SecondEntityName = "SecondEntityName";
    public static final String ShowPhotosURL = "ShowPhotosURL";
    public static final String IsTop = "IsTop";
    public static final String TopID = "TopID";
    public static final String ProvinceName = "ProvinceName";
    public static final String CityName = "CityName";
    public static final String AreaName = "AreaName";
    public static final String Address = "Address";
    public static final String Introduction = "Introduction";
    public static final String WebUrl = "WebUrl";
    public static final String WebUrlType = "WebUrlType";
    public static final String VIPLevel = "VIPLevel";



    /**
     * The column order matches the order of the constants, so a cursor from SELECT * has _id at
     * index 0 and SecondEntityID at index 1. IsTop, TopID, WebUrlType and VIPLevel have INTEGER
     * affinity, so the text "3" is stored as the integer 3. The statement has no IF NOT EXISTS, so
     * running it against a database that already holds this table raises an error.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
                                               _ID+" INTEGER PRIMARY KEY, "+
                                               SecondEntityID+" INTEGER, "+
                                               SecondEntityName + " TEXT, "+
                                               ShowPhotosURL + " TEXT, "+
                                               IsTop + " INTEGER, "+
                                               TopID + " INTEGER, "+
                                               ProvinceName + " TEXT, "+
                                               CityName + " TEXT, "+
                                               AreaName + " TEXT, "+
                                               Address + " TEXT, "+
                                               Introduction + " TEXT, "+
                                               WebUrl + " TEXT, "+
                                               WebUrlType + " INTEGER, "+
                                               VIPLevel + " INTEGER "+
                                               " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}

	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
    
    
}
