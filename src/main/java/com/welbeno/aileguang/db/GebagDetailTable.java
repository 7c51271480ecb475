/*
 * Defines the GebagDetail SQLite table of group records with a photo, an introduction, close and
 * send times, a lock state and first- and second-level entity IDs and names, and exposes the name
 * and create statement through YodaTable.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GebagDetailTable implements YodaTable, BaseColumns {
	
	public static final String TABLE_NAME = "GebagDetail";
	
    public static final String GroupID  = "GroupID"; 
    public static final String GroupName  = "GroupName";
    public static final String PhotoURL  = "PhotoURL";		 
    public static final String CountComm  = "CountComm";		
    public static final String Introduction  = "Introduction";		
    public static final String CloseTime  = "CloseTime";		
    public static final String SendTime  = "SendTime";		
    public static final String FirstEntityName  = "FirstEntityName";		
    public static final String FirstEntityID  = "FirstEntityID";		
    public static final String LockState  = "LockState";		
    public static final String SecondEntityID  = "SecondEntityID";		
    public static final String SecondEntityName  = "SecondEntityName";		
     
	/**
	 * CloseTime and SendTime are TEXT, so comparing them with the current time in SQL is a string
	 * comparison that needs one fixed format; LockState and CountComm are INTEGER. For SELECT *
	 * the columns run from 0 = _id and 1 = GroupID up to 12 = SecondEntityName.
	 */
	public static final String CREATE_TABLE_SQL =
						"CREATE TABLE " + TABLE_NAME + "("
						+ _ID + " INTEGER PRIMARY KEY , " 
                                 +GroupID+"  INTEGER," 
                                 +GroupName+"  TEXT," 
                                 +PhotoURL+"  TEXT," 
                                 +CountComm+"  INTEGER," 
                                 +Introduction+"  TEXT," 
                                 +CloseTime+"  TEXT," 
                                 +SendTime+"  TEXT," 
                                 +FirstEntityName+"  TEXT," 
                                 +FirstEntityID+"  INTEGER," 
                                 +LockState+"  INTEGER," 
                                 +SecondEntityID+"  INTEGER," 
                                 +SecondEntityName+"  TEXT" 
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
