/*
 * Holds the gfeedback table's name, its column names and the CREATE TABLE statement built from
 * them, and the two getters return these unchanged.
 */
package com.welbeno.aileguang.db;

import android.provider.BaseColumns;

import com.otech.yoda.db.YodaTable;

public class GfeedbackTable implements YodaTable,BaseColumns{

    public static final String TABLE_NAME = "gfeedback";
    public static final String FeedBackID = "FeedBackID";
    public static final String FeedBackContent = "FeedBackContent";
    public static final String ContactDetail = "ContactDetail";
    public static final String AddTime = "AddTime";

    /**
     * AddTime is TEXT, so sorting on it compares strings, not time values. FeedBackID has no
     * unique constraint, so inserting the same feedback item twice gives two separate rows, each
     * with its own _id.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE "+TABLE_NAME+"("+
    											   _ID+" INTEGER PRIMARY KEY , "+
                                               FeedBackID+" INTEGER, "+
                                               FeedBackContent+" TEXT, "+
                                               ContactDetail+" TEXT, "+
                                               AddTime+" TEXT "+
                                               " ); ";

	public String getTableName() {
		return 	TABLE_NAME;
	}

	public String getCreateTableSql() {
		return 	CREATE_TABLE_SQL;
	}
    
    
}
