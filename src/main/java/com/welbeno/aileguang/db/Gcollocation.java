/*
 * Defines the Table_collocationitem SQLite table: constants ending in Field map to columns such as
 * ClothesCollocationID, and getCreateTableSql builds the create statement anew on each call.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class Gcollocation implements YodaTable, BaseColumns {
	public static final String TABLE_NAME = "Table_collocationitem";    		
    public static final String IDField = "ClothesCollocationID"; 
    public static final String NAMEField = "ClothesCollocationName";
    public static final String PictureField = "ListClothesPhotoName";
    public static final String StatusField = "Status";
    public static final String UserField = "UserID";
    public static final String ViewUserField = "ViewUserID";		
     
   @Override
   public String getTableName() {		  
		return TABLE_NAME;
	}
	/**
	 * The column order in the statement differs from the field order above: UserID and ViewUserID
	 * come right after _id, so positional cursor reads over SELECT * must follow this order.
	 */
	@Override
	public String getCreateTableSql() {
	   return "CREATE TABLE " + 
	             TABLE_NAME + 
		        "("+ _ID + " INTEGER PRIMARY KEY , " 
		
		         + UserField+"  INTEGER,"    
		         + ViewUserField+"  INTEGER," 
		         + IDField+"  INTEGER,"    
		         + NAMEField+"  TEXT," 
		
		         + StatusField+"  INTEGER," 
		         + PictureField+" TEXT"
		        +")";
	}
}
