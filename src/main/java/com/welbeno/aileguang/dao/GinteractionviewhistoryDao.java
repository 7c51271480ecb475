/*
 * Maps rows of the ginteractionviewhistory table, which holds an ID, an InteractionID, a UserID
 * and an AddTime string, to Ginteractionviewhistory objects and back. It uses the same pattern as
 * the other DAOs: a static column-position cache filled once by ensureIndex, a cursor reader that
 * depends on that cache, and a ContentValues writer without _id.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Ginteractionviewhistory;
import com.otech.yoda.dao.BaseDao;

public class GinteractionviewhistoryDao extends BaseDao<Ginteractionviewhistory> {

	public GinteractionviewhistoryDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "ginteractionviewhistory");
	}

	@Override
	public Ginteractionviewhistory cursorToObject(Cursor cursor) {
		ensureIndex(cursor);
		Ginteractionviewhistory ginteractionviewhistory = new Ginteractionviewhistory();
		ginteractionviewhistory.setInteractionViewHistoryID(cursor.getInt(sInteractionViewHistoryIDIndex));
		ginteractionviewhistory.setInteractionID(cursor.getInt(sInteractionIDIndex));
		ginteractionviewhistory.setUserID(cursor.getInt(sUserIDIndex));
		ginteractionviewhistory.setAddTime(cursor.getString(sAddTimeIndex));

		ginteractionviewhistory.set_id(cursor.getLong(sId));
		
		return ginteractionviewhistory;
	}
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sInteractionViewHistoryIDIndex = -1;
	private static int sInteractionIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sAddTimeIndex = -1;

	/**
	 * Synchronized one-time lookup. If any column is missing, getColumnIndexOrThrow throws before
	 * sHasIndex is set, so the next call tries the whole lookup again.
	 */
	private static synchronized void ensureIndex(Cursor cursor) {
		if (sHasIndex)
			return;

		sId = cursor.getColumnIndexOrThrow("_id");
		sInteractionViewHistoryIDIndex = cursor.getColumnIndexOrThrow("InteractionViewHistoryID");
		sInteractionIDIndex = cursor.getColumnIndexOrThrow("InteractionID");
		sUserIDIndex = cursor.getColumnIndexOrThrow("UserID");
		sAddTimeIndex = cursor.getColumnIndexOrThrow("AddTime");
		sHasIndex = true;
	}

	/**
	 * AddTime is stored exactly as the string the model holds, with no parsing or reformatting.
	 */
	@Override
	public ContentValues objectToValues(Ginteractionviewhistory ginteractionviewhistory) {
		ContentValues values = new ContentValues();
		values.put("InteractionViewHistoryID", ginteractionviewhistory.getInteractionViewHistoryID());
		values.put("InteractionID", ginteractionviewhistory.getInteractionID());
		values.put("UserID", ginteractionviewhistory.getUserID());
		values.put("AddTime", ginteractionviewhistory.getAddTime());
		return values;
	}
}
