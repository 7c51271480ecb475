/*
 * Converts rows of the "ginformationbepraisedhistory" table to Ginformationbepraisedhistory
 * records and back. Each record holds a record ID, an information ID, a user ID and an add time.
 * cursorToObject first has ensureIndex fill static column positions from the first cursor seen,
 * then reads the row through them. objectToValues writes the four data columns and leaves "_id"
 * out.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginformationbepraisedhistory;
import com.otech.yoda.dao.BaseDao;

public class GinformationbepraisedhistoryDao extends BaseDao<Ginformationbepraisedhistory> {
	

	public GinformationbepraisedhistoryDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "ginformationbepraisedhistory");
		
	}

	@Override
	public Ginformationbepraisedhistory cursorToObject(Cursor c) {
		// The index fields start at -1, so this call has to come before the reads below.
		ensureIndex(c);
		Ginformationbepraisedhistory obj = new Ginformationbepraisedhistory();
		obj.setInformationBePraisedHistoryID(c.getInt(sInformationBePraisedHistoryIDIndex));
		obj.setInformationID(c.getInt(sInformationIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Shared by every instance; once it is true, later cursors must list the same five columns in
	 * the same order.
	 */
	private static boolean sHasIndex = false;

	private static int sId = -1;

	private static int sInformationBePraisedHistoryIDIndex = -1;

	private static int sInformationIDIndex = -1;

	private static int sUserIDIndex = -1;
	
	private static int sAddTimeIndex = -1;

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
				sId = c.getColumnIndexOrThrow("_id");
				sInformationBePraisedHistoryIDIndex = 
						c.getColumnIndexOrThrow("InformationBePraisedHistoryID");
				sInformationIDIndex = 
						c.getColumnIndexOrThrow("InformationID");
				sUserIDIndex = c.getColumnIndexOrThrow("UserID");
				sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
				// Raised only after all five lookups succeed, so a failed lookup leaves the cache
				// empty and the next call retries.
				sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Ginformationbepraisedhistory obj) {
		ContentValues v = new ContentValues();
		v.put("InformationBePraisedHistoryID",obj.getInformationBePraisedHistoryID());
		v.put("InformationID", obj.getInformationID());
		v.put("UserID", obj.getUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}


}
