/*
 * Defines the Galbum SQLite table of album rows and returns its name and a create statement fixed
 * at class load through the YodaTable methods.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GalbumTable implements YodaTable, BaseColumns {
	public static final String TABLE_NAME = "Galbum";    		
    public static final String AlbumID  = "AlbumID"; 
    public static final String AlbumName  = "AlbumName";
    public static final String FirstPhoto  = "FirstPhoto";		 
    public static final String LookUserID  = "LookUserID";		
    public static final String PhotoCount  = "PhotoCount";		
    public static final String UserID  = "UserID";		
     
	/**
	 * LookUserID is TEXT while UserID is INTEGER, so a user ID written to LookUserID is kept as
	 * text; this statement ends without a semicolon, unlike several sibling tables.
	 */
	public static final String CREATE_TABLE_SQL =
						"CREATE TABLE " + TABLE_NAME + 
									"("+ _ID + " INTEGER PRIMARY KEY , " 
			                            + AlbumID+"  INTEGER," 
			                            +AlbumName+"  TEXT," 
			                            +FirstPhoto+"  TEXT," 
			                            +LookUserID+"  TEXT," 
			                            +PhotoCount+"  INTEGER," 
			                            +UserID+"  INTEGER" 
			                            +")";    
   @Override
   public String getTableName() {		  
		return TABLE_NAME;
	}
	  
	@Override
	public String getCreateTableSql() {
	   return CREATE_TABLE_SQL;
	}
}
