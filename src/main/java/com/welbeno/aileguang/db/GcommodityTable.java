/*
 * Defines the Gcommodity SQLite table of third-entity rows with a photo, view and love counts and
 * a GroupID, and exposes its name and a create statement fixed at class load.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GcommodityTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "Gcommodity";
	
    public static final String ThirdEntityID  = "ThirdEntityID"; 
    public static final String ThirdEntityName  = "ThirdEntityName";
    public static final String Introduction  = "Introduction";		 
    public static final String PhotoURL  = "PhotoURL";		
    public static final String ViewCount  = "ViewCount";		
    public static final String LoveCount  = "LoveCount";		
    public static final String GroupID  = "GroupID";		
     
	/**
	 * GroupID matches the column name in GebagDetailTable and GebagGoodsTable, so rows can be
	 * joined on it, though no foreign key enforces this; SQLite column names ignore case, so this
	 * PhotoURL and GebagGoodsTable's PhotoUrl match in SQL.
	 */
	public static final String CREATE_TABLE_SQL =
						"CREATE TABLE " + TABLE_NAME + "("
						+ _ID + " INTEGER PRIMARY KEY , " 
                                 +ThirdEntityID+"  INTEGER," 
                                 +ThirdEntityName+"  TEXT," 
                                 +Introduction+"  TEXT," 
                                 +PhotoURL+"  TEXT," 
                                 +ViewCount+"  INTEGER," 
                                 +LoveCount+"  INTEGER," 
                                 +GroupID+"  INTEGER"
                        +");";    
   @Override
   public String getTableName() {		  
		return TABLE_NAME;
	}
	  
	@Override
	public String getCreateTableSql() {
	   return CREATE_TABLE_SQL;
	}

}
