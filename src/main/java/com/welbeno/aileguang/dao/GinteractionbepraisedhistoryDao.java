/*
 * Converts rows of the "ginteractionbepraisedhistory" table to Ginteractionbepraisedhistory
 * records and back. Each record holds a record ID, an interaction ID, a user ID and an add time.
 * cursorToObject has ensureIndex fill static column positions from the first cursor it sees, then
 * reads the row through them. objectToValues writes the four data columns without "_id".
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginteractionbepraisedhistory;
import com.otech.yoda.dao.BaseDao;

public class GinteractionbepraisedhistoryDao extends BaseDao<Ginteractionbepraisedhistory>{

	public GinteractionbepraisedhistoryDao(SQLiteOpenHelper mOpenHelper) {
		super(mOpenHelper, "ginteractionbepraisedhistory");
		
	}

	@Override
	public Ginteractionbepraisedhistory cursorToObject(Cursor c) {
		// The index fields start at -1, so this must run before any read below.
		ensureIndex(c);
		Ginteractionbepraisedhistory obj = new Ginteractionbepraisedhistory();
		obj.setInteractionBePraisedHistoryID(c.getInt(sInteractionBePraisedHistoryIDIndex));
		obj.setInteractionID(c.getInt(sInteractionIDIndex));
		obj.setUserID(c.getInt(sUserIDIndex));
		obj.setAddTime(c.getString(sAddTimeIndex));
		obj.set_id(c.getLong(sId));
		return obj;
	}

	/**
	 * Shared by all instances; after the first lookup, every cursor must carry these five columns
	 * at the same positions.
	 */
	private static boolean sHasIndex = false;

	private static int sId = -1;

	private static int sInteractionBePraisedHistoryIDIndex = -1;

	private static int sInteractionIDIndex = -1;

	private static int sUserIDIndex = -1;
	
	private static int sAddTimeIndex = -1;

	private static synchronized void ensureIndex(Cursor c) {
		if (!sHasIndex) {
				sId = c.getColumnIndexOrThrow("_id");
				sInteractionBePraisedHistoryIDIndex = 
						c.getColumnIndexOrThrow("InteractionBePraisedHistoryID");
				sInteractionIDIndex = 
						c.getColumnIndexOrThrow("InteractionID");
				sUserIDIndex = c.getColumnIndexOrThrow("UserID");
				sAddTimeIndex = c.getColumnIndexOrThrow("AddTime");
				// Raised only once all five lookups have succeeded, so a thrown exception leaves
				// the cache unset and the next call retries.
				sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Ginteractionbepraisedhistory obj) {
		ContentValues v = new ContentValues();
		v.put("InteractionBePraisedHistoryID",obj.getInteractionBePraisedHistoryID());
		v.put("InteractionID", obj.getInteractionID());
		v.put("UserID", obj.getUserID());
		v.put("AddTime", obj.getAddTime());
		return v;
	}
}
