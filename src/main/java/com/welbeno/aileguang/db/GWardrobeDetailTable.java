/*
 * Defines the GWardrobeDetailTable SQLite table: each constant is both the Java name and the exact
 * column name, and getCreateTableSql joins them with SQL types into the create statement that goes
 * with getTableName under YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GWardrobeDetailTable  implements YodaTable, BaseColumns {
	
	/**
	 * The table name is the same string as the class name, and unlike most sibling tables the
	 * create statement is not kept in a constant.
	 */
	public static final String Table_Name= "GWardrobeDetailTable";    		
    public static final String ClothesPhotoID  = "ClothesPhotoID"; 
    public static final String ClothesName  = "ClothesName";
    public static final String ClothesPhotoName  = "ClothesPhotoName";		 
    public static final String ClothesPressName  = "ClothesPressName";		
    public static final String Comment  = "Comment";		
    public static final String Season  = "Season";		
    public static final String Status  = "Status";		
    public static final String AddTime  = "AddTime";		
    public static final String ViewCount  = "ViewCount";		
    public static final String ClothesPressID  = "ClothesPressID";		
    public static final String UserID  = "UserID";		
    public static final String ViewUserID  = "ViewUserID";	
     
   @Override
   public String getTableName() {		  
		return Table_Name;
	}
	  
	/**
	 * Concatenates a new string on each call, with no trailing semicolon; for example it starts
	 * "CREATE TABLE GWardrobeDetailTable(_id INTEGER PRIMARY KEY , ClothesPhotoID  INTEGER," and
	 * ends "ViewUserID INTEGER)". AddTime is TEXT, so times are stored and sorted as strings.
	 */
	@Override
	public String getCreateTableSql() {
	   return "CREATE TABLE " + Table_Name + 
			                      "("+ _ID + " INTEGER PRIMARY KEY , " 
			                         + ClothesPhotoID+"  INTEGER,"    
			                         + ClothesName+"  TEXT,"    
			                         + ClothesPhotoName+"  TEXT,"
			                         + ClothesPressName+"  TEXT,"
			                         + Comment+"  TEXT,"
			                         + Season+" INTEGER,"
			                         + Status+" INTEGER,"
			                         + AddTime+" TEXT,"
			                         + ViewCount+" INTEGER,"
			                         + ClothesPressID+" INTEGER,"
			                         + UserID+" INTEGER,"
			                         + ViewUserID+" INTEGER"
			                         +")";
	}
}
