/*
 * Maps rows of the gsecondentitybepraisedhistory table (four data columns plus _id) to and from
 * Gsecondentitybepraisedhistory objects, caching column positions in static fields on the first
 * read.
 */
package com.welbeno.aileguang.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.welbeno.aileguang.model.Gsecondentitybepraisedhistory;
import com.otech.yoda.dao.BaseDao;

public class GsecondentitybepraisedhistoryDao extends BaseDao<Gsecondentitybepraisedhistory> {

	public GsecondentitybepraisedhistoryDao(SQLiteOpenHelper openHelper) {
		super(openHelper, "gsecondentitybepraisedhistory");
	}

	@Override
	public Gsecondentitybepraisedhistory cursorToObject(Cursor cursor) {
		ensureIndex(cursor);
		Gsecondentitybepraisedhistory object = new Gsecondentitybepraisedhistory();
		object.setSecondEntityBePraisedHistoryID(cursor.getInt(sSecondEntityBePraisedHistoryIDIndex));
		object.setSecondEntityID(cursor.getInt(sSecondEntityIDIndex));
		object.setUserID(cursor.getInt(sUserIDIndex));
		object.setAddTime(cursor.getString(sAddTimeIndex));
		object.set_id(cursor.getLong(sId));
		return object;
	}
	
	
	private static boolean sHasIndex = false;
	private static int sId = -1;
	private static int sSecondEntityBePraisedHistoryIDIndex = -1;
	private static int sSecondEntityIDIndex = -1;
	private static int sUserIDIndex = -1;
	private static int sAddTimeIndex = -1;
	/**
	 * Looks up all five positions once for the whole class. sHasIndex is set only after the last
	 * lookup, so a missing column leaves the cache unfilled and the next call tries again.
	 */
	private static synchronized void ensureIndex(Cursor cursor){
		if (!sHasIndex) {
			sId = cursor.getColumnIndexOrThrow("_id");
			sSecondEntityBePraisedHistoryIDIndex = cursor
					.getColumnIndexOrThrow("SecondEntityBePraisedHistoryID");
			sSecondEntityIDIndex = cursor
					.getColumnIndexOrThrow("SecondEntityID");
			sUserIDIndex = cursor
					.getColumnIndexOrThrow("UserID");
			sAddTimeIndex = cursor
					.getColumnIndexOrThrow("AddTime");
			sHasIndex = true;
		}
	}

	@Override
	public ContentValues objectToValues(Gsecondentitybepraisedhistory object) {
		ContentValues values = new ContentValues();
		values.put("SecondEntityBePraisedHistoryID", object.getSecondEntityBePraisedHistoryID());
		values.put("SecondEntityID", object.getSecondEntityID());
		values.put("UserID", object.getUserID());
		values.put("AddTime", object.getAddTime());
		return values;
	}

}
