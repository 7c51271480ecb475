/*
 * Defines an SQLite table named Clothes, a name that differs from its class, holding clothes press
 * IDs, names, photo fields and a photo count, and hands its name and create statement to
 * YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GclothesPressTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "Clothes";
	
    public static final String ClothesPressID  = "ClothesPressID"; 
    public static final String ClothesPressName  = "ClothesPressName";
    /**
     * The column name is spelled exactly as this string, so SQL must use the constant; this table
     * has no column called PhotoURL.
     */
    public static final String PtotoURL  = "PtotoURL";		 
    public static final String FirstPhoto  = "FirstPhoto";		
    public static final String PhotoCount  = "PhotoCount";		
     
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
				+ _ID + " INTEGER PRIMARY KEY , " 
                   + ClothesPressID+"  INTEGER,"    
                   + ClothesPressName+"  TEXT,"    
                   + PtotoURL+"  TEXT," 
                   + FirstPhoto+"  TEXT," 
                   + PhotoCount+"  INTEGER" 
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
