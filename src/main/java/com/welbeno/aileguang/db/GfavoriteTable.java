/*
 * Describes the gfavorite table as fixed strings. Each column name is a constant, and
 * CREATE_TABLE_SQL joins those same constants into one CREATE TABLE statement, so renaming a
 * constant changes both the schema and every query that uses that constant. The two getters return
 * the table name and that statement through the YodaTable type.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GfavoriteTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "gfavorite";
    public static final String Address = "Address";
    public static final String DefaultPhotoURL = "DefaultPhotoURL";
    public static final String PhotoURL = "PhotoURL";
    public static final String SecondEntityID = "SecondEntityID";
    public static final String ThirdEntityID = "ThirdEntityID";
    public static final String ThirdEntityFavoriteID = "ThirdEntityFavoriteID";
    public static final String ThirdEntityName = "ThirdEntityName";
    public static final String ViewCount = "ViewCount";
    /**
     * Price has INTEGER affinity in SQLite, so 12.0 is stored as the integer 12, while 12.5 cannot
     * convert without loss and stays a REAL.
     */
    public static final String Price = "Price";
    

    /**
     * _id, taken from BaseColumns, is the only key: as an INTEGER PRIMARY KEY, SQLite fills it
     * from the rowid when an insert leaves it out. No other column is unique, so two rows may
     * share the same ThirdEntityID.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
                                               _ID+" INTEGER PRIMARY KEY , "+
                                               Address+" TEXT, "+
                                               DefaultPhotoURL+" TEXT, "+
                                               PhotoURL+" TEXT, "+
                                               SecondEntityID+" INTEGER, "+
                                               ThirdEntityID+" INTEGER, "+
                                               ThirdEntityFavoriteID+" INTEGER, "+
                                               ThirdEntityName+" TEXT, "+
                                               ViewCount+" INTEGER, "+
                                               Price+" INTEGER "+
                                               " ); ";

	public String getTableName() {
		return TABLE_NAME;
	}
	
	public String getCreateTableSql() {
		return CREATE_TABLE_SQL;
	}
	
}
